/*
 * Inflates activtiy_display_video and binds its ConstraintLayout root and five child views to
 * public final fields; one of these views is a StandardGSYVideoPlayer from the GSYVideoPlayer
 * library. bind resolves the ids in order and stops at the first missing one with a
 * NullPointerException naming it. Otherwise it hands all views to the private constructor.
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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivtiyDisplayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a StandardGSYVideoPlayer under the id iv_display, so the layout's view with that id
   * must be that player type or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StandardGSYVideoPlayer ivDisplay;

  @NonNull
  public final ImageView ivImageBack;

  @NonNull
  public final LinearLayoutCompat llDownload;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDownload;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ActivtiyDisplayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull StandardGSYVideoPlayer ivDisplay, @NonNull ImageView ivImageBack,
      @NonNull LinearLayoutCompat llDownload, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.ivDisplay = ivDisplay;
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
   * Null parent and no attach, so the root's layout_ attributes are not turned into LayoutParams
   * here.
   */
  @NonNull
  public static ActivtiyDisplayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyDisplayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from parent yet
    // returns the inflated view itself, which bind needs.
    View root = inflater.inflate(R.layout.activtiy_display_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiyDisplayVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The five lookups run in a fixed order. For example, with rl_top and tv_download both
    // missing, the break at rl_top fires first and the message names rl_top only.
    missingId: {
      id = R.id.iv_display;
      StandardGSYVideoPlayer ivDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplay == null) {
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

      return new ActivtiyDisplayVideoBinding((ConstraintLayout) rootView, ivDisplay, ivImageBack,
          llDownload, rlTop, tvDownload);
    }
    // id holds the failed lookup's id here, and getResourceName expands it into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
