/*
 * Connects StuMainFragment's fields to the views in its layout and sends clicks on five views to
 * its Onclick. The constructor looks up each view by id, stores it in the target's field and keeps
 * the clickable views in its own fields. unbind later clears the target's fields and detaches the
 * listeners, so it must follow the constructor and run only once.
 */
package com.evdatec.eduaiclass.ui.fragment.student.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class StuMainFragment_ViewBinding implements Unbinder {
  private StuMainFragment target;

  /**
   * These fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131296927;

  private View view2131297029;

  private View view2131296961;

  private View view2131296994;

  private View view2131296901;

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes ButterKnife throw,
   * naming the field or method in the message.
   */
  public StuMainFragment_ViewBinding(final StuMainFragment target, View source) {
    this.target = target;

    View view;
    target.flList = Utils.findRequiredViewAsType(source, R.id.fl_list, "field 'flList'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_course, "field 'llCourse' and method 'Onclick'");
    target.llCourse = Utils.castView(view, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    view2131296927 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.vCourse = Utils.findRequiredView(source, R.id.v_course, "field 'vCourse'");
    view = Utils.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'Onclick'");
    target.llLive = Utils.castView(view, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.vLive = Utils.findRequiredView(source, R.id.v_live, "field 'vLive'");
    view = Utils.findRequiredView(source, R.id.ll_videodemand, "field 'llDemand' and method 'Onclick'");
    target.llDemand = Utils.castView(view, R.id.ll_videodemand, "field 'llDemand'", LinearLayout.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tvDemand = Utils.findRequiredViewAsType(source, R.id.tv_videodemand, "field 'tvDemand'", TextView.class);
    target.vDemand = Utils.findRequiredView(source, R.id.v_videodemand, "field 'vDemand'");
    // ll_add and ll_scan only get a click listener, because the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'Onclick'");
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'Onclick'");
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StuMainFragment target = this.target;
    // A second call throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flList = null;
    target.llCourse = null;
    target.tvCourse = null;
    target.vCourse = null;
    target.llLive = null;
    target.tvLive = null;
    target.vLive = null;
    target.llDemand = null;
    target.tvDemand = null;
    target.vDemand = null;

    // Removing the listeners stops the views from reaching the fragment after unbinding.
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
  }
}
