/*
 * Binds the layout adapter_publish, a LinearLayout root, to six views, among them a RecyclerView
 * rv_class inside the row and two plain Views, v_gap and v_gap_top. The inflate overloads pass the
 * inflated root to bind. bind checks the ids in field order and constructs the binding only when
 * each one is found. The first missing id raises a NullPointerException carrying its resource
 * name.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class AdapterPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCheck;

  @NonNull
  public final ImageView ivOpen;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Declared as View, so whatever widget carries v_gap in the layout passes the lookup; the same
   * holds for vGapTop.
   */
  @NonNull
  public final View vGap;

  @NonNull
  public final View vGapTop;

  private AdapterPublishBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCheck,
      @NonNull ImageView ivOpen, @NonNull RecyclerView rvClass, @NonNull TextView tvCourseName,
      @NonNull View vGap, @NonNull View vGapTop) {
    this.rootView = rootView;
    this.flCheck = flCheck;
    this.ivOpen = ivOpen;
    this.rvClass = rvClass;
    this.tvCourseName = tvCourseName;
    this.vGap = vGap;
    this.vGapTop = vGapTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Inflating without attaching keeps the returned view
    // the row root, and addView attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPublishBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.fl_check;
      FrameLayout flCheck = ViewBindings.findChildViewById(rootView, id);
      if (flCheck == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.rv_class;
      // As with every lookup here, findChildViewById returns null for an id absent under rootView,
      // and a view of another class with this id throws ClassCastException on assignment.
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.v_gap_top;
      View vGapTop = ViewBindings.findChildViewById(rootView, id);
      if (vGapTop == null) {
        break missingId;
      }

      return new AdapterPublishBinding((LinearLayout) rootView, flCheck, ivOpen, rvClass,
          tvCourseName, vGap, vGapTop);
    }
    // id still holds the failed lookup's value: with rv_class missing, the lookups stop at the
    // third check and the message names rv_class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
