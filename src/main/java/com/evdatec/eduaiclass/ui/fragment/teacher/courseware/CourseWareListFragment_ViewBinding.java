/*
 * Binds the fragment's refresh layout, list and empty-state view by id from the inflated layout,
 * and sets them back to null on unbind. findRequiredViewAsType fails if an id is missing or a view
 * has the wrong type. Unbinding works once; a second call throws IllegalStateException.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.courseware;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CourseWareListFragment_ViewBinding implements Unbinder {
  private CourseWareListFragment target;

  public CourseWareListFragment_ViewBinding(CourseWareListFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseWareListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind reaches the exception above instead of
    // touching the fragment again.
    this.target = null;

    target.refresh_layout = null;
    target.recyclerview = null;
    target.ll_no_data = null;
  }
}
