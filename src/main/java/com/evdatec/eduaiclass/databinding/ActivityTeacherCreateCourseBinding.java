/*
 * Gives typed access to the eighteen child views of the R.layout.activity_teacher_create_course
 * layout, whose root must be a ConstraintLayout. The inflate overloads build the view tree and end
 * in bind. bind can also wrap a tree the caller already has. It looks up each child by ID in a
 * fixed order and fails with the first ID it cannot find. An instance is only a set of final
 * references, so it stays valid as long as the views it points to.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ActivityTeacherCreateCourseBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. The child views below are public so callers can reach them
   * directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and each public field below is assigned once in the constructor from a lookup in
   * bind. It is therefore never null on an instance that bind returned.
   */
  @NonNull
  public final ConstraintLayout clPublishSuccessView;

  @NonNull
  public final ConstraintLayout clPublishView;

  /**
   * Typed as EditText because bind assigns the lookup result to an EditText variable. A view with
   * this ID of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final EditText etCourseName;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flBackToHomepage;

  /**
   * The field name follows the ID fl_bootom_view as spelled, so code that uses it must keep that
   * spelling.
   */
  @NonNull
  public final FrameLayout flBootomView;

  @NonNull
  public final FrameLayout flHeadView;

  @NonNull
  public final ImageView ivPublishSuccess;

  /**
   * This field and rvNeedCreateClass are two separate RecyclerViews found under different IDs.
   * Each needs its own adapter and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView rvHaveCreatedClass;

  @NonNull
  public final RecyclerView rvNeedCreateClass;

  @NonNull
  public final TextView tvBackToHomepage;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCreateClass;

  @NonNull
  public final TextView tvHaveCreatedCourse;

  @NonNull
  public final TextView tvInviteStudentsJoin;

  @NonNull
  public final TextView tvPublishSuccess;

  /**
   * Private, so the only way to get an instance is bind. There the null checks for all eighteen
   * views have already passed, and the arguments must arrive in this order.
   */
  private ActivityTeacherCreateCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPublishSuccessView, @NonNull ConstraintLayout clPublishView,
      @NonNull EditText etCourseName, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flBackToHomepage, @NonNull FrameLayout flBootomView,
      @NonNull FrameLayout flHeadView, @NonNull ImageView ivPublishSuccess,
      @NonNull RecyclerView rvHaveCreatedClass, @NonNull RecyclerView rvNeedCreateClass,
      @NonNull TextView tvBackToHomepage, @NonNull TextView tvClass, @NonNull TextView tvComplete,
      @NonNull TextView tvCourse, @NonNull TextView tvCreateClass,
      @NonNull TextView tvHaveCreatedCourse, @NonNull TextView tvInviteStudentsJoin,
      @NonNull TextView tvPublishSuccess) {
    this.rootView = rootView;
    this.clPublishSuccessView = clPublishSuccessView;
    this.clPublishView = clPublishView;
    this.etCourseName = etCourseName;
    this.flBack = flBack;
    this.flBackToHomepage = flBackToHomepage;
    this.flBootomView = flBootomView;
    this.flHeadView = flHeadView;
    this.ivPublishSuccess = ivPublishSuccess;
    this.rvHaveCreatedClass = rvHaveCreatedClass;
    this.rvNeedCreateClass = rvNeedCreateClass;
    this.tvBackToHomepage = tvBackToHomepage;
    this.tvClass = tvClass;
    this.tvComplete = tvComplete;
    this.tvCourse = tvCourse;
    this.tvCreateClass = tvCreateClass;
    this.tvHaveCreatedCourse = tvHaveCreatedCourse;
    this.tvInviteStudentsJoin = tvInviteStudentsJoin;
    this.tvPublishSuccess = tvPublishSuccess;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, the top of the inflated or
   * bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The root then gets no container layout params
   * until it is added somewhere.
   */
  @NonNull
  public static ActivityTeacherCreateCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than
    // parent. A non-null parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_teacher_create_course, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherCreateCourseBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labeled block knows which view
    // was missing.
    int id;
    missingId: {
      // Every step stores the ID in id, then searches the root's descendants. A null result leaves
      // the block at once, so the later IDs are not checked.
      id = R.id.cl_publish_success_view;
      ConstraintLayout clPublishSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (clPublishSuccessView == null) {
        break missingId;
      }

      id = R.id.cl_publish_view;
      ConstraintLayout clPublishView = ViewBindings.findChildViewById(rootView, id);
      if (clPublishView == null) {
        break missingId;
      }

      // The lookup's generic return type is inferred from this EditText variable. A found view of
      // another class fails here with ClassCastException rather than with the missing-view error.
      id = R.id.et_course_name;
      EditText etCourseName = ViewBindings.findChildViewById(rootView, id);
      if (etCourseName == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_back_to_homepage;
      FrameLayout flBackToHomepage = ViewBindings.findChildViewById(rootView, id);
      if (flBackToHomepage == null) {
        break missingId;
      }

      id = R.id.fl_bootom_view;
      FrameLayout flBootomView = ViewBindings.findChildViewById(rootView, id);
      if (flBootomView == null) {
        break missingId;
      }

      id = R.id.fl_head_view;
      FrameLayout flHeadView = ViewBindings.findChildViewById(rootView, id);
      if (flHeadView == null) {
        break missingId;
      }

      id = R.id.iv_publish_success;
      ImageView ivPublishSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishSuccess == null) {
        break missingId;
      }

      // This ID and R.id.rv_need_create_class are checked in this order, so if both are absent the
      // error names rv_have_created_class.
      id = R.id.rv_have_created_class;
      RecyclerView rvHaveCreatedClass = ViewBindings.findChildViewById(rootView, id);
      if (rvHaveCreatedClass == null) {
        break missingId;
      }

      id = R.id.rv_need_create_class;
      RecyclerView rvNeedCreateClass = ViewBindings.findChildViewById(rootView, id);
      if (rvNeedCreateClass == null) {
        break missingId;
      }

      id = R.id.tv_back_to_homepage;
      TextView tvBackToHomepage = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToHomepage == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_create_class;
      TextView tvCreateClass = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateClass == null) {
        break missingId;
      }

      id = R.id.tv_have_created_course;
      TextView tvHaveCreatedCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveCreatedCourse == null) {
        break missingId;
      }

      id = R.id.tv_invite_students_join;
      TextView tvInviteStudentsJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteStudentsJoin == null) {
        break missingId;
      }

      id = R.id.tv_publish_success;
      TextView tvPublishSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishSuccess == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the view given to bind is not a
      // ConstraintLayout, even when all eighteen children were found.
      return new ActivityTeacherCreateCourseBinding((ConstraintLayout) rootView,
          clPublishSuccessView, clPublishView, etCourseName, flBack, flBackToHomepage, flBootomView,
          flHeadView, ivPublishSuccess, rvHaveCreatedClass, rvNeedCreateClass, tvBackToHomepage,
          tvClass, tvComplete, tvCourse, tvCreateClass, tvHaveCreatedCourse, tvInviteStudentsJoin,
          tvPublishSuccess);
    }
    // Only reached after a break. getResourceName turns the stored numeric ID into a
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
