/*
 * Connects a CourseTeacherAdapter.CourseTeacherVH to its item view by filling three view fields
 * and wiring the fl_three_point view to the holder's onClickEvent. unbind reverses both steps. The
 * constructor must run before the holder touches those fields, and unbind may run only once.
 */
package com.evdatec.eduaiclass.bean;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class CourseTeacherAdapter$CourseTeacherVH_ViewBinding implements Unbinder {
  private CourseTeacherAdapter.CourseTeacherVH target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewFlThreePoint;

  @UiThread
  public CourseTeacherAdapter$CourseTeacherVH_ViewBinding(
      CourseTeacherAdapter.CourseTeacherVH target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the id is missing or the view is of
    // another type.
    target.ll_top_view = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'll_top_view'", LinearLayout.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    // A missing fl_three_point view likewise throws, naming onClickEvent as the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.fl_three_point, "method 'onClickEvent'");
    viewFlThreePoint = view;
    // ButterKnife's debouncing listener drops taps that come too close together, so a quick double
    // tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTeacherAdapter.CourseTeacherVH target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_view = null;
    target.tv_course_name = null;
    target.recyclerview = null;

    // Removing the listener lets the view stop referring back to the holder through the anonymous
    // listener.
    viewFlThreePoint.setOnClickListener(null);
    viewFlThreePoint = null;
  }
}
