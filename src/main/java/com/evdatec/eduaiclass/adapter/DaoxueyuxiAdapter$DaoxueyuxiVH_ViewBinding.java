/*
 * Binds a DaoxueyuxiVH holder to its row views and sends taps on the right-hand frame to the
 * holder's onClickEvent. The frame is looked up only to receive the listener and is not stored on
 * the holder. unbind nulls the five view fields and detaches that listener, and a second unbind
 * throws IllegalStateException.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class DaoxueyuxiAdapter$DaoxueyuxiVH_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private DaoxueyuxiAdapter.DaoxueyuxiVH target;

  /**
   * The frame that received the listener, kept so unbind can remove it.
   */
  private View view7f0901b6;

  public DaoxueyuxiAdapter$DaoxueyuxiVH_ViewBinding(
      final DaoxueyuxiAdapter.DaoxueyuxiVH target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the description string
    // names the field in that error.
    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    target.tv_beike_name = Utils.findRequiredViewAsType(source, R.id.tv_beike_name, "field 'tv_beike_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.fl_right_view_parent, "method 'onClickEvent'");
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    DaoxueyuxiAdapter.DaoxueyuxiVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_sign = null;
    target.tv_beike_name = null;
    target.tv_time = null;
    target.tv_size = null;
    target.line = null;

    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
  }
}
