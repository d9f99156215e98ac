/*
 * Inflates activtiy_xunke_detail and binds its ConstraintLayout root and ten child views to public
 * final fields, among them a CustomVideoPlayer and the RecyclerView rvCameras. bind resolves the
 * ids one by one in a fixed order and throws a NullPointerException naming the first missing id. A
 * binding is built only when all ten are found, and the object holds view references only.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.xunke.CustomVideoPlayer;

public final class ActivtiyXunkeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clClick is a ConstraintLayout nested in the root and distinct from rootView, which getRoot
   * returns instead.
   */
  @NonNull
  public final ConstraintLayout clClick;

  /**
   * The view under detail_player must be a CustomVideoPlayer or a subclass; any other type fails
   * at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CustomVideoPlayer detailPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvCameras;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this, after its ten null checks pass.
   */
  private ActivtiyXunkeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClick, @NonNull CustomVideoPlayer detailPlayer,
      @NonNull ImageView ivBack, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvCameras, @NonNull TextView tvEmpty,
      @NonNull TextView tvLeft, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clClick = clClick;
    this.detailPlayer = detailPlayer;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlTop = rlTop;
    this.rvCameras = rvCameras;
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
   * Delegates with a null parent and attachToParent false, so there are no parent LayoutParams and
   * no attach.
   */
  @NonNull
  public static ActivtiyXunkeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyXunkeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater builds LayoutParams for the root from it, while false
    // keeps the inflated view, not parent, as the value bind receives.
    View root = inflater.inflate(R.layout.activtiy_xunke_detail, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent is allowed when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast in the return checks this only after all ten
   * lookups succeed.
   */
  @NonNull
  public static ActivtiyXunkeDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.cl_click;
      ConstraintLayout clClick = ViewBindings.findChildViewById(rootView, id);
      if (clClick == null) {
        break missingId;
      }

      id = R.id.detail_player;
      CustomVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ivLeft and ivRight are checked in that order, so with both missing the break fires at
      // iv_left and the message names iv_left alone.
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_cameras;
      RecyclerView rvCameras = ViewBindings.findChildViewById(rootView, id);
      if (rvCameras == null) {
        break missingId;
      }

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

      return new ActivtiyXunkeDetailBinding((ConstraintLayout) rootView, clClick, detailPlayer,
          ivBack, ivLeft, ivRight, rlTop, rvCameras, tvEmpty, tvLeft, tvTitle);
    }
    // id holds the failed lookup's id here, and getResourceName expands it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
