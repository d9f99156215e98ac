/*
 * Uses ButterKnife to connect TeacherVideoManagerActivity's annotated view fields and its onClick
 * handler to the views of its layout. The constructor looks up each view, assigns it to the
 * activity's field and attaches a click listener to the four clickable containers. unbind reverses
 * this: it clears the fields and detaches the listeners, and it can run only once.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeacherVideoManagerActivity_ViewBinding implements Unbinder {
  private TeacherVideoManagerActivity target;

  /**
   * These click views are kept only so that unbind can detach their listeners.
   */
  private View viewBack;

  private View viewUnpublish;

  private View viewPublished;

  private View viewFilter;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity window.
   */
  public TeacherVideoManagerActivity_ViewBinding(TeacherVideoManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type. The quoted
   * field or method name appears in that error message.
   */
  public TeacherVideoManagerActivity_ViewBinding(TeacherVideoManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_published, "field 'tvPublish'", TextView.class);
    target.tvUnpublish = Utils.findRequiredViewAsType(source, R.id.tv_unpublish, "field 'tvUnpublish'", TextView.class);
    target.vUnpublish = Utils.findRequiredView(source, R.id.v_unpublish, "field 'vUnpublish'");
    target.vPublished = Utils.findRequiredView(source, R.id.v_published, "field 'vPublished'");
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.gifCircle = Utils.findRequiredViewAsType(source, R.id.gif_circle_ring, "field 'gifCircle'", LVCircularRing.class);
    // All four containers forward to the same onClick, which tells them apart by view id. The
    // debouncing listener ignores a rapid repeat click, so a double tap does not start two tab
    // reloads.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unpublish, "method 'onClick'");
    viewUnpublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_published, "method 'onClick'");
    viewPublished = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * A second call throws because target is already null. Clearing the fields and listeners means
   * the views no longer hold a reference to the activity.
   */
  @Override
  public void unbind() {
    TeacherVideoManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPublish = null;
    target.tvUnpublish = null;
    target.vUnpublish = null;
    target.vPublished = null;
    target.edtSearch = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.rvVideo = null;
    target.refreshLayout = null;
    target.llNocontent = null;
    target.rlLoading = null;
    target.gifCircle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUnpublish.setOnClickListener(null);
    viewUnpublish = null;
    viewPublished.setOnClickListener(null);
    viewPublished = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
  }
}
