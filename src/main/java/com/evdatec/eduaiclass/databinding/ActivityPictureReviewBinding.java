/*
 * Binds the views of the activity_picture_review layout to final typed fields: a GestureImageView
 * from the gestures library, a LinearLayout, a RelativeLayout and a TextView, all under a
 * ConstraintLayout root. inflate creates the tree unattached and hands it to bind. bind requires
 * iv_img, ll_back, rl_hw_toptitle and tv_title in that order and throws, naming the first one not
 * found.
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

import com.alexvasilkov.gestures.views.GestureImageView;
import com.evdatec.eduaiclass.R;

public final class ActivityPictureReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GestureImageView ivImg;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all four lookups succeeded, so no argument is null.
   */
  private ActivityPictureReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GestureImageView ivImg, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout rlHwToptitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llBack = llBack;
    this.rlHwToptitle = rlHwToptitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because inflation never attaches, root is the layout's own top view. A true attachToParent
   * then calls addView, so it needs a non-null parent.
   */
  @NonNull
  public static ActivityPictureReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picture_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureReviewBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then names it for the error.
    int id;
    // A lookup that returns null breaks out with id still set. For example, a tree missing
    // rl_hw_toptitle reports that id, and tv_title is skipped.
    missingId: {
      id = R.id.iv_img;
      // The declared type fixes the class expected for iv_img. A view of another class with that
      // id throws ClassCastException rather than the missing-view error.
      GestureImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityPictureReviewBinding((ConstraintLayout) rootView, ivImg, llBack,
          rlHwToptitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
