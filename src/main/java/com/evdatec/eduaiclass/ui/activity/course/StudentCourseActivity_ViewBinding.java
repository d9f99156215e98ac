/*
 * Wires StudentCourseActivity to its layout. It stores 20 view fields on the activity and installs
 * ten debounced click listeners that all forward to target.onClick. Four of the clickable ids
 * (ll_back, ll_discuss, tv_entergroup, ll_changegroup) have no field on the activity, and their
 * views are held only here. unbind nulls the fields, detaches every listener through the saved
 * views and throws on a second call.
 */
package com.evdatec.eduaiclass.ui.activity.course;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class StudentCourseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and null afterwards marks the bindings as cleared.
   */
  private StudentCourseActivity target;

  /**
   * The ten clickable views are kept so unbind can detach their listeners. For the four ids bound
   * only for clicks, these fields are the sole references.
   */
  private View llFullScreenView;
  private View tvGroupView;
  private View sfVideoView;
  private View llInteractionView;
  private View tvTpView;
  private View llLiveStateView;
  private View llBackView;
  private View llDiscussView;
  private View tvEnterGroupView;
  private View llChangeGroupView;

  /**
   * Uses the decor view as the search root, so the activity's content view must already be set.
   */
  public StudentCourseActivity_ViewBinding(StudentCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing or wrongly typed view throws partway through, and fields bound earlier keep their
   * values.
   */
  public StudentCourseActivity_ViewBinding(final StudentCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_fullscreen, "field 'llFullScreen' and method 'onClick'");
    target.llFullScreen = Utils.castView(view, R.id.ll_fullscreen, "field 'llFullScreen'", LinearLayout.class);
    llFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupname, "field 'tvGroupName'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onClick'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    tvGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_livestate, "field 'tvLiveState'", TextView.class);
    // The SurfaceView sf_video gets a click listener like any other view, so a tap on the video
    // reaches onClick.
    view = Utils.findRequiredView(source, R.id.sf_video, "field 'sfVideo' and method 'onClick'");
    target.sfVideo = Utils.castView(view, R.id.sf_video, "field 'sfVideo'", SurfaceView.class);
    sfVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    target.rlLive = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'rlLive'", RelativeLayout.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_interaction, "field 'llInteraction' and method 'onClick'");
    target.llInteraction = Utils.castView(view, R.id.ll_interaction, "field 'llInteraction'", LinearLayout.class);
    llInteractionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInteraction = Utils.findRequiredViewAsType(source, R.id.tv_interaction, "field 'tvInteraction'", TextView.class);
    // findRequiredView makes no type check here, so vInteraction gets whatever view has the id
    // v_interaction. The same holds for vDiscuss below.
    target.vInteraction = Utils.findRequiredView(source, R.id.v_interaction, "field 'vInteraction'");
    view = Utils.findRequiredView(source, R.id.tv_tp, "field 'tvTp' and method 'onClick'");
    target.tvTp = Utils.castView(view, R.id.tv_tp, "field 'tvTp'", TextView.class);
    tvTpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    target.vDiscuss = Utils.findRequiredView(source, R.id.v_discuss, "field 'vDiscuss'");
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llEnterGroup = Utils.findRequiredViewAsType(source, R.id.ll_enteredgroup, "field 'llEnterGroup'", LinearLayout.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    // ll_livestate is both stored and clickable, while tv_livestate above is stored only.
    view = Utils.findRequiredView(source, R.id.ll_livestate, "field 'llLiveState' and method 'onClick'");
    target.llLiveState = Utils.castView(view, R.id.ll_livestate, "field 'llLiveState'", LinearLayout.class);
    llLiveStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, because no activity field is assigned for ll_back.
    // The same is true of the three views that follow.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discuss, "method 'onClick'");
    llDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_entergroup is clickable, while the ll_enteredgroup container bound above only receives a
    // field.
    view = Utils.findRequiredView(source, R.id.tv_entergroup, "method 'onClick'");
    tvEnterGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_changegroup, "method 'onClick'");
    llChangeGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the 20 activity fields first, then the ten listeners. A second call is rejected by
   * the null check.
   */
  @Override
  public void unbind() {
    StudentCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity holds no view references from this binding.
    target.llFullScreen = null;
    target.tvTitle = null;
    target.tvGroupName = null;
    target.tvChange = null;
    target.tvGroup = null;
    target.tvLiveState = null;
    target.sfVideo = null;
    target.llAction = null;
    target.rlLive = null;
    target.rlGroup = null;
    target.llInteraction = null;
    target.tvInteraction = null;
    target.vInteraction = null;
    target.tvTp = null;
    target.tvDiscuss = null;
    target.vDiscuss = null;
    target.flContent = null;
    target.llEnterGroup = null;
    target.llLive = null;
    target.llLiveState = null;

    // Each listener is removed before its saved view is dropped, so the views stop calling back
    // into the activity.
    llFullScreenView.setOnClickListener(null);
    llFullScreenView = null;
    tvGroupView.setOnClickListener(null);
    tvGroupView = null;
    sfVideoView.setOnClickListener(null);
    sfVideoView = null;
    llInteractionView.setOnClickListener(null);
    llInteractionView = null;
    tvTpView.setOnClickListener(null);
    tvTpView = null;
    llLiveStateView.setOnClickListener(null);
    llLiveStateView = null;
    // These last four views can be reached only through this binding, so this is the one place
    // their listeners are removed.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llDiscussView.setOnClickListener(null);
    llDiscussView = null;
    tvEnterGroupView.setOnClickListener(null);
    tvEnterGroupView = null;
    llChangeGroupView.setOnClickListener(null);
    llChangeGroupView = null;
  }
}
