/*
 * Connects the fragment's annotated fields and click handler to views in an inflated layout, then
 * undoes that on unbind. The constructor fills the four view fields and gives the scan and plus
 * buttons listeners that forward to onClickEvent. unbind clears the fields and listeners and works
 * only once.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.course;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CourseTeacherFragment_ViewBinding implements Unbinder {
  private CourseTeacherFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090251;

  private View view7f090238;

  @UiThread
  public CourseTeacherFragment_ViewBinding(final CourseTeacherFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a wrongly typed view fails here instead of
    // leaving a null field.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClickEvent'");
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiahao, "method 'onClickEvent'");
    view7f090238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTeacherFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recyclerview = null;
    target.ll_no_data = null;
    target.tv_no_data = null;

    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
  }
}
