/*
 * Gives typed access to the views of the activity_stu_order_video_details layout, so callers avoid
 * repeated id lookups. Both inflate overloads inflate the layout and pass the result to bind. bind
 * finds each required child by id, casts the root to ConstraintLayout and hands everything to the
 * private constructor. The fields are final and set only there, so a binding either holds every
 * view or is never built, because bind throws rather than return a partial object.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityStuOrderVideoDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, and every lookup
   * in bind searches beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnpublish;

  /**
   * The generic lookup casts to this declared type at the assignment in bind, so the view with id
   * video_player must be a StandardGSYVideoPlayer or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  @NonNull
  public final LinearLayout videoView;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private ActivityStuOrderVideoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFavorite, @NonNull LinearLayout llBack, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llFavorite, @NonNull RelativeLayout rlHwToptitle,
      @NonNull TextView tvFavorite, @NonNull TextView tvSubject, @NonNull TextView tvTeacher,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUnpublish,
      @NonNull StandardGSYVideoPlayer videoPlayer, @NonNull LinearLayout videoView) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.llBack = llBack;
    this.llDetail = llDetail;
    this.llFavorite = llFavorite;
    this.rlHwToptitle = rlHwToptitle;
    this.tvFavorite = tvFavorite;
    this.tvSubject = tvSubject;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnpublish = tvUnpublish;
    this.videoPlayer = videoPlayer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStuOrderVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root, so
    // the root's layout_ attributes from the XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStuOrderVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens by hand below. Passing
    // parent still lets the inflater build matching LayoutParams for the root. When attachToParent
    // is true, parent must be non-null, because it is dereferenced.
    View root = inflater.inflate(R.layout.activity_stu_order_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if a view is missing the exception is thrown
    // with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStuOrderVideoDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each step assigns id before its lookup, so on break the id still names the view that was not
    // found. Only the first missing view is reported: if both tv_time and video_view were absent,
    // the message would name tv_time, because it is checked earlier.
    missingId: {
      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unpublish;
      TextView tvUnpublish = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpublish == null) {
        break missingId;
      }

      id = R.id.video_player;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_view;
      LinearLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityStuOrderVideoDetailsBinding((ConstraintLayout) rootView, ivFavorite,
          llBack, llDetail, llFavorite, rlHwToptitle, tvFavorite, tvSubject, tvTeacher, tvTime,
          tvTitle, tvUnpublish, videoPlayer, videoView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
