/*
 * Binds the class-name TextView and the gap View of a PublishSuccessClassVH from its item view,
 * and sets them back to null on unbind.
 */
package com.evdatec.eduaiclass.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class PublishSuccessClassAdapter$PublishSuccessClassVH_ViewBinding implements Unbinder {
  private PublishSuccessClassAdapter.PublishSuccessClassVH target;

  public PublishSuccessClassAdapter$PublishSuccessClassVH_ViewBinding(
      PublishSuccessClassAdapter.PublishSuccessClassVH target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source has no view with that id, instead
    // of leaving the field null.
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.v_gap = Utils.findRequiredView(source, R.id.v_gap, "field 'v_gap'");
  }

  @Override
  public void unbind() {
    PublishSuccessClassAdapter.PublishSuccessClassVH target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_class_name = null;
    target.v_gap = null;
  }
}
