/*
 * Connects the order and description text views of an update-info row holder to its row, throwing
 * if either id is missing or has a different type. unbind nulls them and throws if called again.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class UpdateInfoAdapter$UpdateHolder_ViewBinding implements Unbinder {
  private UpdateInfoAdapter.UpdateHolder target;

  public UpdateInfoAdapter$UpdateHolder_ViewBinding(UpdateInfoAdapter.UpdateHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message if the lookup fails.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvMainDescription = Utils.findRequiredViewAsType(source, R.id.tv_main_description, "field 'tvMainDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateInfoAdapter.UpdateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvMainDescription = null;
  }
}
