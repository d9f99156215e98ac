/*
 * Maps the adapter_course_ware_list layout, a RelativeLayout root with eight required children,
 * onto final fields: a FrameLayout, three image views, a plain View and three text views. Callers
 * obtain an instance from inflate, which builds and optionally attaches the tree, or from bind
 * when the view already exists. bind walks the children in field order. The first absent one
 * aborts construction with a NullPointerException carrying its resource name.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class AdapterCourseWareListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRightViewParent;

  @NonNull
  public final ImageView ivPoint;

  /**
   * ivPublishToGuidance is the only child bound here that the adapter_daoxueyuxi binding lacks;
   * the other seven fields match that binding's fields.
   */
  @NonNull
  public final ImageView ivPublishToGuidance;

  @NonNull
  public final ImageView ivSign;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvBeikeName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  private AdapterCourseWareListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRightViewParent, @NonNull ImageView ivPoint,
      @NonNull ImageView ivPublishToGuidance, @NonNull ImageView ivSign, @NonNull View line,
      @NonNull TextView tvBeikeName, @NonNull TextView tvSize, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flRightViewParent = flRightViewParent;
    this.ivPoint = ivPoint;
    this.ivPublishToGuidance = ivPublishToGuidance;
    this.ivSign = ivSign;
    this.line = line;
    this.tvBeikeName = tvBeikeName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCourseWareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCourseWareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and any attaching happens below through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_course_ware_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCourseWareListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // There are eight lookups in order. If iv_sign and tv_time are both absent, the break after
    // iv_sign leaves id at R.id.iv_sign, so only that name appears in the message.
    missingId: {
      id = R.id.fl_right_view_parent;
      FrameLayout flRightViewParent = ViewBindings.findChildViewById(rootView, id);
      if (flRightViewParent == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_publish_to_guidance;
      ImageView ivPublishToGuidance = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishToGuidance == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_beike_name;
      TextView tvBeikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeikeName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast, but only after all eight lookups have
      // passed.
      return new AdapterCourseWareListBinding((RelativeLayout) rootView, flRightViewParent, ivPoint,
          ivPublishToGuidance, ivSign, line, tvBeikeName, tvSize, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
