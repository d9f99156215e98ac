/*
 * Gives typed access to the views of the activity_stu_question_new layout. It follows the same
 * path as the other bindings: inflate hands the root to bind, bind resolves each child by id in a
 * fixed order and uses the root itself as clTop, and the private constructor stores the results in
 * final fields. Compared with ActivityStuQuestionBinding, this layout also requires
 * fl_content_view, tv_indicatior and vp_file_or_image, and it expects cl_body to be a
 * NestedScrollView. If any of these is missing or of another type, bind fails instead of returning
 * a binding.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evdatec.eduaiclass.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing the
 * concrete views.
 */
public final class ActivityStuQuestionNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as NestedScrollView here, so the view with id cl_body in this layout must be one. The
   * lookup in bind would fail with ClassCastException against the ConstraintLayout that
   * ActivityStuQuestionBinding expects for the same id.
   */
  @NonNull
  public final NestedScrollView clBody;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flAnswer;

  @NonNull
  public final FrameLayout flContentView;

  @NonNull
  public final ImageView ivScrollbar;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llScrollbar;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final LinearLayout rlReviewdetails;

  @NonNull
  public final TextView tvIndicatior;

  @NonNull
  public final TextView tvObjective;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vGap;

  /**
   * The binding only holds this reference and never sets an adapter, so the caller must attach one
   * before the pager shows content.
   */
  @NonNull
  public final ViewPager2 vpFileOrImage;

  @NonNull
  public final WebView wvQsdetail;

  /**
   * Private, so every instance comes from bind, after all sixteen lookups have returned non-null
   * views.
   */
  private ActivityStuQuestionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView clBody, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flAnswer, @NonNull FrameLayout flContentView,
      @NonNull ImageView ivScrollbar, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llScrollbar, @NonNull RelativeLayout rlHwToptitle,
      @NonNull LinearLayout rlReviewdetails, @NonNull TextView tvIndicatior,
      @NonNull TextView tvObjective, @NonNull TextView tvSubject, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull View vGap, @NonNull ViewPager2 vpFileOrImage,
      @NonNull WebView wvQsdetail) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.clTop = clTop;
    this.flAnswer = flAnswer;
    this.flContentView = flContentView;
    this.ivScrollbar = ivScrollbar;
    this.llBack = llBack;
    this.llScrollbar = llScrollbar;
    this.rlHwToptitle = rlHwToptitle;
    this.rlReviewdetails = rlReviewdetails;
    this.tvIndicatior = tvIndicatior;
    this.tvObjective = tvObjective;
    this.tvSubject = tvSubject;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.vGap = vGap;
    this.vpFileOrImage = vpFileOrImage;
    this.wvQsdetail = wvQsdetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStuQuestionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStuQuestionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies LayoutParams. Attaching is
    // done below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stu_question_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding happens after attaching, a missing view throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStuQuestionNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id tracks the view being looked up, so a break reports exactly that view. Lookups run in a
    // fixed order and stop at the first failure: with both tv_indicatior and vp_file_or_image
    // absent, the message names tv_indicatior.
    missingId: {
      id = R.id.cl_body;
      NestedScrollView clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      // The root is clTop and is taken by cast, because findChildViewById looks only at
      // descendants. id keeps the value cl_body here, but that lookup has already succeeded, so a
      // later failure overwrites it.
      ConstraintLayout clTop = (ConstraintLayout) rootView;

      id = R.id.fl_answer;
      FrameLayout flAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flAnswer == null) {
        break missingId;
      }

      id = R.id.fl_content_view;
      FrameLayout flContentView = ViewBindings.findChildViewById(rootView, id);
      if (flContentView == null) {
        break missingId;
      }

      id = R.id.iv_scrollbar;
      ImageView ivScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollbar == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_scrollbar;
      LinearLayout llScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (llScrollbar == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.rl_reviewdetails;
      LinearLayout rlReviewdetails = ViewBindings.findChildViewById(rootView, id);
      if (rlReviewdetails == null) {
        break missingId;
      }

      id = R.id.tv_indicatior;
      TextView tvIndicatior = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatior == null) {
        break missingId;
      }

      id = R.id.tv_objective;
      TextView tvObjective = ViewBindings.findChildViewById(rootView, id);
      if (tvObjective == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.vp_file_or_image;
      ViewPager2 vpFileOrImage = ViewBindings.findChildViewById(rootView, id);
      if (vpFileOrImage == null) {
        break missingId;
      }

      id = R.id.wv_qsdetail;
      WebView wvQsdetail = ViewBindings.findChildViewById(rootView, id);
      if (wvQsdetail == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups are non-null. The root is cast once more for the
      // private field, so rootView and clTop are the same object.
      return new ActivityStuQuestionNewBinding((ConstraintLayout) rootView, clBody, clTop, flAnswer,
          flContentView, ivScrollbar, llBack, llScrollbar, rlHwToptitle, rlReviewdetails,
          tvIndicatior, tvObjective, tvSubject, tvSubmit, tvTitle, vGap, vpFileOrImage, wvQsdetail);
    }
    // The full resource name of the first missing id is built only on this failure path and
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
