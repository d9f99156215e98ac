/*
 * Binds the views of the activity_preview_image layout to final fields under a ConstraintLayout
 * root: a ViewPager, two TextViews, a LinearLayout and a RelativeLayout. inflate inflates the
 * layout detached and passes the root to bind. bind resolves ll_back, rl_hw_toptitle,
 * tv_indicatior, tv_title and view_page in that order. A complete set yields the binding, and the
 * first missing id ends it with an exception naming that id. Fields never change after
 * construction.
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
import androidx.viewpager.widget.ViewPager;

import com.evdatec.eduaiclass.R;

public final class ActivityPreviewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final TextView tvIndicatior;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Only bind calls this, after every view has been found, so no argument is null.
   */
  private ActivityPreviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlHwToptitle,
      @NonNull TextView tvIndicatior, @NonNull TextView tvTitle, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.rlHwToptitle = rlHwToptitle;
    this.tvIndicatior = tvIndicatior;
    this.tvTitle = tvTitle;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching returns the layout root instead of the parent. A requested attach
   * is done afterwards with addView and needs a non-null parent.
   */
  @NonNull
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewImageBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then names it for the error.
    int id;
    // If view_page alone is missing, the first four lookups succeed, id is left at R.id.view_page,
    // and the break skips the constructor call.
    missingId: {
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

      id = R.id.tv_indicatior;
      TextView tvIndicatior = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatior == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityPreviewImageBinding((ConstraintLayout) rootView, llBack, rlHwToptitle,
          tvIndicatior, tvTitle, viewPage);
    }
    // getResourceName gives the full package:id/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
