/*
 * Binds the course manager layout, whose root is a ConstraintLayout, to typed final fields. The
 * inflate overloads build the layout and pass its root to bind. bind looks up each required
 * descendant by id in a fixed order and calls the private constructor only when none is missing;
 * otherwise it throws with the id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ActivityCourseManagerBinding implements ViewBinding {
  /**
   * Root of the layout; it is exposed only through getRoot with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flClassView;

  @NonNull
  public final FrameLayout flHeadView;

  @NonNull
  public final ImageView ivEditCourse;

  @NonNull
  public final LinearLayout llAddClass;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final TextView tvCourserName;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances come only from bind, after every argument was checked non-null.
   */
  private ActivityCourseManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flClassView, @NonNull FrameLayout flHeadView,
      @NonNull ImageView ivEditCourse, @NonNull LinearLayout llAddClass,
      @NonNull LinearLayout llCourse, @NonNull LinearLayout llNoData, @NonNull RecyclerView rvClass,
      @NonNull TextView tvCourserName, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flClassView = flClassView;
    this.flHeadView = flHeadView;
    this.ivEditCourse = ivEditCourse;
    this.llAddClass = llAddClass;
    this.llCourse = llCourse;
    this.llNoData = llNoData;
    this.rvClass = rvClass;
    this.tvCourserName = tvCourserName;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root has no layout params from a container yet.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityCourseManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from the parent,
    // while the adding stays under the flag below.
    View root = inflater.inflate(R.layout.activity_course_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException,
   * though only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityCourseManagerBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so on a break id still holds the first id not
    // found. For example, if rv_class is missing, the seven earlier lookups succeed, id is
    // R.id.rv_class, and the two later lookups never run.
    int id;
    // Labeled block: any break skips the constructor and falls to the error path below, while a
    // complete run leaves through the return.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_class_view;
      FrameLayout flClassView = ViewBindings.findChildViewById(rootView, id);
      if (flClassView == null) {
        break missingId;
      }

      id = R.id.fl_head_view;
      FrameLayout flHeadView = ViewBindings.findChildViewById(rootView, id);
      if (flHeadView == null) {
        break missingId;
      }

      id = R.id.iv_edit_course;
      ImageView ivEditCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCourse == null) {
        break missingId;
      }

      id = R.id.ll_add_class;
      LinearLayout llAddClass = ViewBindings.findChildViewById(rootView, id);
      if (llAddClass == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv_class;
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.tv_courser_name;
      TextView tvCourserName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourserName == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityCourseManagerBinding((ConstraintLayout) rootView, flBack, flClassView,
          flHeadView, ivEditCourse, llAddClass, llCourse, llNoData, rvClass, tvCourserName,
          tvNoData);
    }
    // Example message: "Missing required view with ID: com.evdatec.eduaiclass:id/rv_class".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports a required view the layout lacks, so a partial binding is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
