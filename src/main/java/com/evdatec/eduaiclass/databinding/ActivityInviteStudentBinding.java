/*
 * Wraps one inflated layout of three FrameLayouts, an ImageView and four TextViews in an object
 * with typed final fields, so callers reach those views without casts. inflate creates the tree
 * and passes its root to bind. bind checks each required ID in sequence and throws at the first
 * absent one. Otherwise it calls the private constructor, which only stores what bind found.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ActivityInviteStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flHeadView;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYaoqingma;

  private ActivityInviteStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flHeadView, @NonNull FrameLayout flShare,
      @NonNull ImageView ivQrcode, @NonNull TextView tvClassName, @NonNull TextView tvCourseName,
      @NonNull TextView tvTitle, @NonNull TextView tvYaoqingma) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flHeadView = flHeadView;
    this.flShare = flShare;
    this.ivQrcode = ivQrcode;
    this.tvClassName = tvClassName;
    this.tvCourseName = tvCourseName;
    this.tvTitle = tvTitle;
    this.tvYaoqingma = tvYaoqingma;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so this is the layout root even when
   * inflate has attached it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without parent-derived layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned View as the layout root; with attach true
    // the inflater would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_invite_student, parent, false);
    // A true attachToParent is only valid with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteStudentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first miss. If tv_class_name and tv_yaoqingma
    // were both missing, the break at tv_class_name comes first, so the exception names
    // tv_class_name.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_head_view;
      FrameLayout flHeadView = ViewBindings.findChildViewById(rootView, id);
      if (flHeadView == null) {
        break missingId;
      }

      id = R.id.fl_share;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yaoqingma;
      TextView tvYaoqingma = ViewBindings.findChildViewById(rootView, id);
      if (tvYaoqingma == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityInviteStudentBinding((ConstraintLayout) rootView, flBack, flHeadView,
          flShare, ivQrcode, tvClassName, tvCourseName, tvTitle, tvYaoqingma);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name of the missing ID, so the failure points to one
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
