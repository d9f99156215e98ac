/*
 * Binds the activity_student_course layout. It exposes twenty-six required views and the
 * ConstraintLayout root as final fields, which callers read after a single lookup pass. The
 * inflate overloads create the tree and then call bind. bind resolves each id in declaration
 * order, stopping at the first one it cannot find. On success, every field is non-null and refers
 * to a view inside the tree returned by getRoot(). On failure, a NullPointerException names that
 * first missing id, and no binding object is produced.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

/**
 * A successful bind guarantees every listed view exists; fields are final and are never
 * reassigned, so a layout change that drops one of these ids makes every bind of that layout
 * throw.
 */
public final class ActivityStudentCourseBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot(); bind supplies it by casting the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llChangegroup;

  @NonNull
  public final LinearLayout llDiscuss;

  @NonNull
  public final LinearLayout llEnteredgroup;

  @NonNull
  public final LinearLayout llFullscreen;

  @NonNull
  public final LinearLayout llInteraction;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llLivestate;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final RelativeLayout rlLive;

  /**
   * Held like the other views; this class only stores the reference and does nothing with the
   * surface.
   */
  @NonNull
  public final SurfaceView sfVideo;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDiscuss;

  @NonNull
  public final TextView tvEntergroup;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupname;

  @NonNull
  public final TextView tvInteraction;

  @NonNull
  public final TextView tvLivestate;

  /**
   * The same id name is used by the ask-question layout; each binding resolves it only within the
   * tree it was given, so the two never share a view.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTp;

  /**
   * This and the two fields below are typed as plain View, so any view class carrying these ids
   * passes the lookup; only a missing id makes bind fail for them.
   */
  @NonNull
  public final View vDiscuss;

  @NonNull
  public final View vGap;

  @NonNull
  public final View vInteraction;

  /**
   * Private, so instances come only from bind, whose argument order matches these parameters one
   * for one.
   */
  private ActivityStudentCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llAction, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llChangegroup, @NonNull LinearLayout llDiscuss,
      @NonNull LinearLayout llEnteredgroup, @NonNull LinearLayout llFullscreen,
      @NonNull LinearLayout llInteraction, @NonNull LinearLayout llLive,
      @NonNull LinearLayout llLivestate, @NonNull RelativeLayout rlGroup,
      @NonNull RelativeLayout rlHwToptitle, @NonNull RelativeLayout rlLive,
      @NonNull SurfaceView sfVideo, @NonNull TextView tvChange, @NonNull TextView tvDiscuss,
      @NonNull TextView tvEntergroup, @NonNull TextView tvGroup, @NonNull TextView tvGroupname,
      @NonNull TextView tvInteraction, @NonNull TextView tvLivestate, @NonNull TextView tvTitle,
      @NonNull TextView tvTp, @NonNull View vDiscuss, @NonNull View vGap,
      @NonNull View vInteraction) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llAction = llAction;
    this.llBack = llBack;
    this.llChangegroup = llChangegroup;
    this.llDiscuss = llDiscuss;
    this.llEnteredgroup = llEnteredgroup;
    this.llFullscreen = llFullscreen;
    this.llInteraction = llInteraction;
    this.llLive = llLive;
    this.llLivestate = llLivestate;
    this.rlGroup = rlGroup;
    this.rlHwToptitle = rlHwToptitle;
    this.rlLive = rlLive;
    this.sfVideo = sfVideo;
    this.tvChange = tvChange;
    this.tvDiscuss = tvDiscuss;
    this.tvEntergroup = tvEntergroup;
    this.tvGroup = tvGroup;
    this.tvGroupname = tvGroupname;
    this.tvInteraction = tvInteraction;
    this.tvLivestate = tvLivestate;
    this.tvTitle = tvTitle;
    this.tvTp = tvTp;
    this.vDiscuss = vDiscuss;
    this.vGap = vGap;
    this.vInteraction = vInteraction;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can derive layout params for the root;
    // attachToRoot stays false and attaching happens below.
    View root = inflater.inflate(R.layout.activity_student_course, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    // Any missing view is reported only after the root may already have been added to parent, so a
    // failure here can leave an attached but unbound tree.
    return bind(root);
  }

  @NonNull
  public static ActivityStudentCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_content;
      // Each lookup result is typed to its local; if a view with the id exists but is of another
      // class, the assignment throws ClassCastException before the null check.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_changegroup;
      LinearLayout llChangegroup = ViewBindings.findChildViewById(rootView, id);
      if (llChangegroup == null) {
        break missingId;
      }

      id = R.id.ll_discuss;
      LinearLayout llDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (llDiscuss == null) {
        break missingId;
      }

      id = R.id.ll_enteredgroup;
      LinearLayout llEnteredgroup = ViewBindings.findChildViewById(rootView, id);
      if (llEnteredgroup == null) {
        break missingId;
      }

      id = R.id.ll_fullscreen;
      LinearLayout llFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (llFullscreen == null) {
        break missingId;
      }

      id = R.id.ll_interaction;
      LinearLayout llInteraction = ViewBindings.findChildViewById(rootView, id);
      if (llInteraction == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.ll_livestate;
      LinearLayout llLivestate = ViewBindings.findChildViewById(rootView, id);
      if (llLivestate == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.rl_live;
      RelativeLayout rlLive = ViewBindings.findChildViewById(rootView, id);
      if (rlLive == null) {
        break missingId;
      }

      id = R.id.sf_video;
      // The lookup fails on class only if the view with this id is not a SurfaceView or subclass;
      // otherwise the null check decides as for the rest.
      SurfaceView sfVideo = ViewBindings.findChildViewById(rootView, id);
      if (sfVideo == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_discuss;
      TextView tvDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscuss == null) {
        break missingId;
      }

      id = R.id.tv_entergroup;
      TextView tvEntergroup = ViewBindings.findChildViewById(rootView, id);
      if (tvEntergroup == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_groupname;
      TextView tvGroupname = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupname == null) {
        break missingId;
      }

      id = R.id.tv_interaction;
      TextView tvInteraction = ViewBindings.findChildViewById(rootView, id);
      if (tvInteraction == null) {
        break missingId;
      }

      id = R.id.tv_livestate;
      TextView tvLivestate = ViewBindings.findChildViewById(rootView, id);
      if (tvLivestate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tp;
      TextView tvTp = ViewBindings.findChildViewById(rootView, id);
      if (tvTp == null) {
        break missingId;
      }

      id = R.id.v_discuss;
      // Because the local is typed View, this lookup cannot fail on class, only on absence.
      View vDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (vDiscuss == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.v_interaction;
      View vInteraction = ViewBindings.findChildViewById(rootView, id);
      if (vInteraction == null) {
        break missingId;
      }

      // Runs only after all twenty-six lookups returned non-null; the cast requires the layout's
      // root element to be a ConstraintLayout, otherwise bind ends in ClassCastException instead
      // of returning.
      return new ActivityStudentCourseBinding((ConstraintLayout) rootView, flContent, llAction,
          llBack, llChangegroup, llDiscuss, llEnteredgroup, llFullscreen, llInteraction, llLive,
          llLivestate, rlGroup, rlHwToptitle, rlLive, sfVideo, tvChange, tvDiscuss, tvEntergroup,
          tvGroup, tvGroupname, tvInteraction, tvLivestate, tvTitle, tvTp, vDiscuss, vGap,
          vInteraction);
    }
    // id holds the last id assigned before the break. For example, if every lookup through tv_tp
    // succeeds but v_discuss is absent, id is R.id.v_discuss, and the message carries its full
    // resource name. Lookups after that point are never attempted, so only the first gap is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
