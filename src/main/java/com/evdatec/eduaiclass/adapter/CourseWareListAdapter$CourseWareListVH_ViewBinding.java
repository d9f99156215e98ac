/*
 * Binds a CourseWareListVH holder to the views in its row layout and sends taps on the right-hand
 * frame to the holder's onClickEvent. The constructor finds each required view by id, casts it to
 * the field's type and stores it on the holder. unbind clears those fields and the click listener,
 * and it may run only once per binding.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class CourseWareListAdapter$CourseWareListVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private CourseWareListAdapter.CourseWareListVH target;

  /**
   * Keeps the frame that received the click listener so unbind can detach the listener from that
   * same view.
   */
  private View view7f0901b6;

  public CourseWareListAdapter$CourseWareListVH_ViewBinding(
      final CourseWareListAdapter.CourseWareListVH target, View source) {
    this.target = target;

    View view;
    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    target.tv_beike_name = Utils.findRequiredViewAsType(source, R.id.tv_beike_name, "field 'tv_beike_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Looked up once as a plain View so the same instance can be cast into the holder's field and
    // can also receive the listener.
    view = Utils.findRequiredView(source, R.id.fl_right_view_parent, "field 'fl_right_view_parent' and method 'onClickEvent'");
    target.fl_right_view_parent = Utils.castView(view, R.id.fl_right_view_parent, "field 'fl_right_view_parent'", FrameLayout.class);
    view7f0901b6 = view;
    // Butter Knife's debouncing listener filters out rapid repeat clicks before doClick forwards
    // the tap to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.iv_publish_to_guidance = Utils.findRequiredViewAsType(source, R.id.iv_publish_to_guidance, "field 'iv_publish_to_guidance'", ImageView.class);
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseWareListAdapter.CourseWareListVH target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_sign = null;
    target.tv_beike_name = null;
    target.tv_time = null;
    target.tv_size = null;
    target.line = null;
    target.fl_right_view_parent = null;
    target.iv_publish_to_guidance = null;
    target.iv_point = null;

    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
  }
}
