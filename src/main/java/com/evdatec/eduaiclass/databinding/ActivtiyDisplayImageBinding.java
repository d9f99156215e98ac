/*
 * Inflates the activtiy_display_image layout and binds the root ConstraintLayout and six child
 * views to public final fields. inflate leads to bind, which looks up each id in a fixed order and
 * throws on the first one it cannot find. Only a full set reaches the private constructor.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ActivtiyDisplayImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivDisplay is bound as an ImageView here, so the layout's view under iv_display must be an
   * ImageView or a subclass, or the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final ImageView ivDisplay;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivImageBack;

  @NonNull
  public final LinearLayoutCompat llDownload;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDownload;

  /**
   * Instances exist only through bind, which has checked each argument for null.
   */
  private ActivtiyDisplayImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDisplay, @NonNull ImageView ivDownload, @NonNull ImageView ivImageBack,
      @NonNull LinearLayoutCompat llDownload, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.ivDisplay = ivDisplay;
    this.ivDownload = ivDownload;
    this.ivImageBack = ivImageBack;
    this.llDownload = llDownload;
    this.rlTop = rlTop;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so nothing is attached and no parent
   * LayoutParams are applied.
   */
  @NonNull
  public static ActivtiyDisplayImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyDisplayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activtiy_display_image, parent, false);
    // parent is dereferenced only in this branch, so a null parent is accepted when attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in alphabetical order, from iv_display to tv_download. For example, if
   * ll_download and tv_download are both absent, the ll_download check breaks first and only its
   * name is reported.
   */
  @NonNull
  public static ActivtiyDisplayImageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_display;
      ImageView ivDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplay == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_image_back;
      ImageView ivImageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBack == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayoutCompat llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      return new ActivtiyDisplayImageBinding((ConstraintLayout) rootView, ivDisplay, ivDownload,
          ivImageBack, llDownload, rlTop, tvDownload);
    }
    // Reached only by a break; id then names the failed lookup, which getResourceName expands for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
