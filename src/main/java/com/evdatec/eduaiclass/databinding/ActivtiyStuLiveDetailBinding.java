/*
 * Inflates activtiy_stu_live_detail and binds its ConstraintLayout root and seven child views to
 * public final fields, including a nested ConstraintLayout clClick and a CustomGSYVideoPlayer
 * detailPlayer. bind looks up each id in a fixed order and throws on the first absent one. Only a
 * complete set reaches the private constructor, so every field of a returned binding is non-null.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.xunke.CustomGSYVideoPlayer;

public final class ActivtiyStuLiveDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clClick is a second ConstraintLayout inside the root, separate from rootView; getRoot returns
   * rootView, not this one.
   */
  @NonNull
  public final ConstraintLayout clClick;

  /**
   * The view under detail_player must be a CustomGSYVideoPlayer or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CustomGSYVideoPlayer detailPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so it is reachable only from bind, whose checks guarantee non-null arguments.
   */
  private ActivtiyStuLiveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClick, @NonNull CustomGSYVideoPlayer detailPlayer,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTop, @NonNull TextView tvEmpty,
      @NonNull TextView tvLeft, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clClick = clClick;
    this.detailPlayer = detailPlayer;
    this.ivBack = ivBack;
    this.rlTop = rlTop;
    this.tvEmpty = tvEmpty;
    this.tvLeft = tvLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach.
   */
  @NonNull
  public static ActivtiyStuLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyStuLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from it, while false keeps the inflated view
    // as the value returned to bind.
    View root = inflater.inflate(R.layout.activtiy_stu_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, which is checked only by the cast once all seven lookups
   * succeed.
   */
  @NonNull
  public static ActivtiyStuLiveDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.cl_click;
      ConstraintLayout clClick = ViewBindings.findChildViewById(rootView, id);
      if (clClick == null) {
        break missingId;
      }

      id = R.id.detail_player;
      CustomGSYVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // Three TextViews follow, checked as tv_empty, tv_left, then tv_title. If the first two were
      // both absent, id would still be R.id.tv_empty at the break and only that name would be
      // reported.
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivtiyStuLiveDetailBinding((ConstraintLayout) rootView, clClick, detailPlayer,
          ivBack, rlTop, tvEmpty, tvLeft, tvTitle);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
