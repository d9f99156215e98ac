/*
 * Binds the views of the activity_teacher_video_detail layout to twelve final fields: three
 * LinearLayouts, one RelativeLayout, seven TextViews and a StandardGSYVideoPlayer. The inflate
 * overloads inflate the layout and hand its root to bind, which resolves each child id in turn.
 * bind builds the instance only if every id resolves to a view. The first id that does not resolve
 * stops the sequence and is reported by name in a NullPointerException.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityTeacherVideoDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot, and never reassigned after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  @NonNull
  public final LinearLayout videoView;

  /**
   * Reachable only through bind, so each argument is a view that bind found, all under one root.
   */
  private ActivityTeacherVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llDetail,
      @NonNull RelativeLayout rlHwToptitle, @NonNull TextView tvDelete, @NonNull TextView tvPublish,
      @NonNull TextView tvRoom, @NonNull TextView tvSubject, @NonNull TextView tvTeacher,
      @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull StandardGSYVideoPlayer videoPlayer, @NonNull LinearLayout videoView) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llDetail = llDetail;
    this.rlHwToptitle = rlHwToptitle;
    this.tvDelete = tvDelete;
    this.tvPublish = tvPublish;
    this.tvRoom = tvRoom;
    this.tvSubject = tvSubject;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent, and
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_teacher_video_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any rootView that is not a ConstraintLayout fails at the cast in the return, which comes only
   * after all twelve lookups succeed.
   */
  @NonNull
  public static ActivityTeacherVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block bypasses the return and lands on the throw, with id left at the
    // lookup that failed. For example, if tv_delete is missing, the message names tv_delete and
    // tv_publish onward are not looked up.
    missingId: {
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

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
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

      // The player is looked up by its own class type, so the layout's view with this id must be a
      // StandardGSYVideoPlayer.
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

      // Argument order must match the constructor. Several arguments share the TextView type, so a
      // swap would compile silently.
      return new ActivityTeacherVideoDetailBinding((ConstraintLayout) rootView, llBack, llDetail,
          rlHwToptitle, tvDelete, tvPublish, tvRoom, tvSubject, tvTeacher, tvTime, tvTitle,
          videoPlayer, videoView);
    }
    // Converts the failing id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
