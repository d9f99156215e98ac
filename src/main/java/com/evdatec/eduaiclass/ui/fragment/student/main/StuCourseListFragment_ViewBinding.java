/*
 * Connects StuCourseListFragment's annotated fields to views in the inflated layout, and routes
 * clicks on the join-course text to the fragment's OnClick method. The constructor looks up each
 * required view and fails if one is missing or is of another type. unbind nulls those fields again
 * and detaches the click listener, and it may be called only once per instance.
 */
package com.evdatec.eduaiclass.ui.fragment.student.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StuCourseListFragment_ViewBinding implements Unbinder {
  private StuCourseListFragment target;

  /**
   * Keeps the clicked view so that unbind can still remove its listener after the target's fields
   * are nulled.
   */
  private View view7f0904ee;

  public StuCourseListFragment_ViewBinding(final StuCourseListFragment target, View source) {
    this.target = target;

    View view;
    target.llLiving = Utils.findRequiredViewAsType(source, R.id.ll_living, "field 'llLiving'", LinearLayout.class);
    target.vpLiving = Utils.findRequiredViewAsType(source, R.id.vp_living, "field 'vpLiving'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llDiandian = Utils.findRequiredViewAsType(source, R.id.ll_diandian, "field 'llDiandian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_join_course, "field 'tvJoinCourse' and method 'OnClick'");
    target.tvJoinCourse = Utils.castView(view, R.id.tv_join_course, "field 'tvJoinCourse'", TextView.class);
    view7f0904ee = view;
    // DebouncingOnClickListener passes a click on to OnClick only when no other debounced click is
    // being handled, which filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.gifCircle = Utils.findRequiredViewAsType(source, R.id.gif_circle_ring, "field 'gifCircle'", LVCircularRing.class);
  }

  @Override
  public void unbind() {
    StuCourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLiving = null;
    target.vpLiving = null;
    target.refreshLayout = null;
    target.llDiandian = null;
    target.tvJoinCourse = null;
    target.rvCourse = null;
    target.llNocontent = null;
    target.rlLoading = null;
    target.gifCircle = null;

    // Removing the listener drops its reference to the fragment, which would otherwise stay
    // reachable through the view after unbinding.
    view7f0904ee.setOnClickListener(null);
    view7f0904ee = null;
  }
}
