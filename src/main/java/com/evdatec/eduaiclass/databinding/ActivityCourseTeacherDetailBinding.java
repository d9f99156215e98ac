/*
 * Holds typed references to the views of the activity_course_teacher_detail layout so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each of the fifteen required child views by id in a fixed order. It builds the
 * object only when all of them are present; otherwise it throws, naming the first missing id. The
 * root must be a ConstraintLayout, since bind casts it to one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ActivityCourseTeacherDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root, so getRoot can return it without a cast. The
   * public fields below are views found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor. bind only ever passes lookups
   * that passed its null checks, so callers can use these fields without checking for null.
   */
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final FrameLayout flHeadView;

  @NonNull
  public final ImageView ivStudentManager;

  @NonNull
  public final LinearLayout llClassView;

  @NonNull
  public final LinearLayout llDaoxueyuxi;

  @NonNull
  public final LinearLayout llKetangjilu;

  @NonNull
  public final LinearLayout llTabView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDaoxueyuxi;

  @NonNull
  public final TextView tvKetangjilu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDxyx;

  @NonNull
  public final View vGap;

  @NonNull
  public final View vKtjl;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor only stores references and does no lookups of its own.
   */
  private ActivityCourseTeacherDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flFragmentContainer,
      @NonNull FrameLayout flHeadView, @NonNull ImageView ivStudentManager,
      @NonNull LinearLayout llClassView, @NonNull LinearLayout llDaoxueyuxi,
      @NonNull LinearLayout llKetangjilu, @NonNull LinearLayout llTabView,
      @NonNull TextView tvClassName, @NonNull TextView tvDaoxueyuxi, @NonNull TextView tvKetangjilu,
      @NonNull TextView tvTitle, @NonNull View vDxyx, @NonNull View vGap, @NonNull View vKtjl) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flFragmentContainer = flFragmentContainer;
    this.flHeadView = flHeadView;
    this.ivStudentManager = ivStudentManager;
    this.llClassView = llClassView;
    this.llDaoxueyuxi = llDaoxueyuxi;
    this.llKetangjilu = llKetangjilu;
    this.llTabView = llTabView;
    this.tvClassName = tvClassName;
    this.tvDaoxueyuxi = tvDaoxueyuxi;
    this.tvKetangjilu = tvKetangjilu;
    this.tvTitle = tvTitle;
    this.vDxyx = vDxyx;
    this.vGap = vGap;
    this.vKtjl = vKtjl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater cannot derive layout params for the root from one, and the
   * root is not attached anywhere.
   */
  @NonNull
  public static ActivityCourseTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so inflate returns the layout root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_course_teacher_detail, parent, false);
    // Setting attachToParent to true needs a non-null parent; with null, addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTeacherDetailBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    // Labelled block: a failed lookup breaks out here with id still holding that view's id, which
    // skips the constructor call.
    missingId: {
      // Lookups run in this order. When several views are missing, only the first one in this
      // sequence is reported, so fl_back comes before fl_fragment_container, and so on.
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fl_head_view;
      FrameLayout flHeadView = ViewBindings.findChildViewById(rootView, id);
      if (flHeadView == null) {
        break missingId;
      }

      id = R.id.iv_student_manager;
      ImageView ivStudentManager = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentManager == null) {
        break missingId;
      }

      id = R.id.ll_class_view;
      LinearLayout llClassView = ViewBindings.findChildViewById(rootView, id);
      if (llClassView == null) {
        break missingId;
      }

      id = R.id.ll_daoxueyuxi;
      LinearLayout llDaoxueyuxi = ViewBindings.findChildViewById(rootView, id);
      if (llDaoxueyuxi == null) {
        break missingId;
      }

      id = R.id.ll_ketangjilu;
      LinearLayout llKetangjilu = ViewBindings.findChildViewById(rootView, id);
      if (llKetangjilu == null) {
        break missingId;
      }

      id = R.id.ll_tab_view;
      LinearLayout llTabView = ViewBindings.findChildViewById(rootView, id);
      if (llTabView == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_daoxueyuxi;
      TextView tvDaoxueyuxi = ViewBindings.findChildViewById(rootView, id);
      if (tvDaoxueyuxi == null) {
        break missingId;
      }

      id = R.id.tv_ketangjilu;
      TextView tvKetangjilu = ViewBindings.findChildViewById(rootView, id);
      if (tvKetangjilu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_dxyx;
      View vDxyx = ViewBindings.findChildViewById(rootView, id);
      if (vDxyx == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.v_ktjl;
      View vKtjl = ViewBindings.findChildViewById(rootView, id);
      if (vKtjl == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, for instance when bind is given a view from another
      // layout.
      return new ActivityCourseTeacherDetailBinding((ConstraintLayout) rootView, flBack,
          flFragmentContainer, flHeadView, ivStudentManager, llClassView, llDaoxueyuxi,
          llKetangjilu, llTabView, tvClassName, tvDaoxueyuxi, tvKetangjilu, tvTitle, vDxyx, vGap,
          vKtjl);
    }
    // Turns the numeric id into its package:type/name form, e.g.
    // "com.evdatec.eduaiclass:id/fl_back" when fl_back is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares no throws clause and the failure surfaces at
    // the call to inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
