/*
 * Gives typed access to the views of the activity_stu_question layout. Both inflate overloads
 * inflate the layout and pass the root to bind. bind resolves each child by id, uses the root
 * itself as clTop, and builds the immutable binding only when every lookup succeeds; otherwise it
 * throws. rootView and clTop always refer to the same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ActivityStuQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  /**
   * Same object as rootView and getRoot(), because bind takes it from the root by cast rather than
   * by lookup.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flAnswer;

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
  public final TextView tvObjective;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class carrying the id v_gap satisfies the lookup.
   */
  @NonNull
  public final View vGap;

  @NonNull
  public final WebView wvQsdetail;

  /**
   * Private, so the only way to build a binding is through bind, after every view has been checked
   * non-null.
   */
  private ActivityStuQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flAnswer, @NonNull ImageView ivScrollbar, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llScrollbar, @NonNull RelativeLayout rlHwToptitle,
      @NonNull LinearLayout rlReviewdetails, @NonNull TextView tvObjective,
      @NonNull TextView tvSubject, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull View vGap, @NonNull WebView wvQsdetail) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.clTop = clTop;
    this.flAnswer = flAnswer;
    this.ivScrollbar = ivScrollbar;
    this.llBack = llBack;
    this.llScrollbar = llScrollbar;
    this.rlHwToptitle = rlHwToptitle;
    this.rlReviewdetails = rlReviewdetails;
    this.tvObjective = tvObjective;
    this.tvSubject = tvSubject;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.vGap = vGap;
    this.wvQsdetail = wvQsdetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStuQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStuQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards, while parent still lets the inflater create suitable
    // LayoutParams. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_stu_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStuQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is updated before every lookup, so on break it names the failing view. The lookups run in
    // a fixed order, and only the first one to fail is reported: with fl_answer and wv_qsdetail
    // both missing, the message names fl_answer.
    missingId: {
      id = R.id.cl_body;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      // The root itself is clTop. ViewBindings.findChildViewById searches only beneath the root,
      // so the root is cast instead. id is not updated at this step, so a failure message can
      // never name it.
      ConstraintLayout clTop = (ConstraintLayout) rootView;

      id = R.id.fl_answer;
      FrameLayout flAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flAnswer == null) {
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

      id = R.id.wv_qsdetail;
      WebView wvQsdetail = ViewBindings.findChildViewById(rootView, id);
      if (wvQsdetail == null) {
        break missingId;
      }

      // Reached after thirteen successful lookups. rootView is cast again for the private field,
      // so both arguments are the same ConstraintLayout, and a root of any other type throws
      // ClassCastException.
      return new ActivityStuQuestionBinding((ConstraintLayout) rootView, clBody, clTop, flAnswer,
          ivScrollbar, llBack, llScrollbar, rlHwToptitle, rlReviewdetails, tvObjective, tvSubject,
          tvSubmit, tvTitle, vGap, wvQsdetail);
    }
    // The failure message carries the full resource name of the first missing id. It is computed
    // only when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
