/*
 * Inflates the student course detail layout and holds typed references to its views so that
 * callers need no id lookups. Both inflate overloads funnel into bind, which looks each required
 * view up by id under the root, in a fixed order. If any lookup comes back empty, bind throws a
 * NullPointerException naming that id instead of returning a partly filled object. A returned
 * instance therefore holds every listed view, and its root is the ConstraintLayout at the top of
 * the layout.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evdatec.eduaiclass.R;

/**
 * Instances are immutable once built: every reference is final and assigned once in the private
 * constructor, which only bind calls.
 */
public final class ActivityStudentCourseDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the root through the ViewBinding
   * interface rather than by field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set from a successful lookup in bind, so none of them can be null on
   * a returned instance.
   */
  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivExam;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivUnknow;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llKj;

  @NonNull
  public final LinearLayout llNocontent;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final LinearLayout llUnknow;

  @NonNull
  public final RelativeLayout rlExam;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final RelativeLayout rlQuestion;

  @NonNull
  public final TextView tvClasname;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvExam;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvIndicatior;

  @NonNull
  public final TextView tvNocontent;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnknow;

  /**
   * Typed as a plain View, so this lookup succeeds for whatever view class the layout gives v_gap.
   */
  @NonNull
  public final View vGap;

  /**
   * ViewPager2 comes from the androidx library; the layout element with id view_page must be of
   * that class or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityStudentCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollect, @NonNull ImageView ivExam, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivUnknow, @NonNull LinearLayout llBack, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llKj, @NonNull LinearLayout llNocontent, @NonNull LinearLayout llSource,
      @NonNull LinearLayout llUnknow, @NonNull RelativeLayout rlExam, @NonNull RelativeLayout rlGroup,
      @NonNull RelativeLayout rlHwToptitle, @NonNull RelativeLayout rlQuestion,
      @NonNull TextView tvClasname, @NonNull TextView tvCollect, @NonNull TextView tvExam,
      @NonNull TextView tvGroup, @NonNull TextView tvIndicatior, @NonNull TextView tvNocontent,
      @NonNull TextView tvQuestion, @NonNull TextView tvTitle, @NonNull TextView tvUnknow,
      @NonNull View vGap, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivExam = ivExam;
    this.ivQuestion = ivQuestion;
    this.ivUnknow = ivUnknow;
    this.llBack = llBack;
    this.llCollect = llCollect;
    this.llKj = llKj;
    this.llNocontent = llNocontent;
    this.llSource = llSource;
    this.llUnknow = llUnknow;
    this.rlExam = rlExam;
    this.rlGroup = rlGroup;
    this.rlHwToptitle = rlHwToptitle;
    this.rlQuestion = rlQuestion;
    this.tvClasname = tvClasname;
    this.tvCollect = tvCollect;
    this.tvExam = tvExam;
    this.tvGroup = tvGroup;
    this.tvIndicatior = tvIndicatior;
    this.tvNocontent = tvNocontent;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
    this.tvUnknow = tvUnknow;
    this.vGap = vGap;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its rootView argument.
    return rootView;
  }

  @NonNull
  public static ActivityStudentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but
    // attachToParent is always false here; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_student_course_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStudentCourseDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its id is reported below.
    int id;
    // Lookups run in the order of the constructor's parameters; each one first stores its id in
    // id, so a break always leaves the id of the view that failed.
    missingId: {
      id = R.id.iv_collect;
      // findChildViewById is generic, so the returned view is cast to the declared type on
      // assignment; a view of another class under this id would fail with a ClassCastException
      // rather than a null.
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_exam;
      ImageView ivExam = ViewBindings.findChildViewById(rootView, id);
      if (ivExam == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_unknow;
      ImageView ivUnknow = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknow == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_kj;
      LinearLayout llKj = ViewBindings.findChildViewById(rootView, id);
      if (llKj == null) {
        break missingId;
      }

      id = R.id.ll_nocontent;
      LinearLayout llNocontent = ViewBindings.findChildViewById(rootView, id);
      if (llNocontent == null) {
        break missingId;
      }

      id = R.id.ll_source;
      LinearLayout llSource = ViewBindings.findChildViewById(rootView, id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.ll_unknow;
      LinearLayout llUnknow = ViewBindings.findChildViewById(rootView, id);
      if (llUnknow == null) {
        break missingId;
      }

      id = R.id.rl_exam;
      RelativeLayout rlExam = ViewBindings.findChildViewById(rootView, id);
      if (rlExam == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.rl_question;
      RelativeLayout rlQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion == null) {
        break missingId;
      }

      id = R.id.tv_clasname;
      TextView tvClasname = ViewBindings.findChildViewById(rootView, id);
      if (tvClasname == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_exam;
      TextView tvExam = ViewBindings.findChildViewById(rootView, id);
      if (tvExam == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_indicatior;
      TextView tvIndicatior = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatior == null) {
        break missingId;
      }

      id = R.id.tv_nocontent;
      TextView tvNocontent = ViewBindings.findChildViewById(rootView, id);
      if (tvNocontent == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unknow;
      TextView tvUnknow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknow == null) {
        break missingId;
      }

      id = R.id.v_gap;
      // As with the other lookups, only the absence of v_gap stops binding here.
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has succeeded, so a missing
      // view is reported before a root of the wrong type would be.
      return new ActivityStudentCourseDetailBinding((ConstraintLayout) rootView, ivCollect, ivExam,
          ivQuestion, ivUnknow, llBack, llCollect, llKj, llNocontent, llSource, llUnknow, rlExam,
          rlGroup, rlHwToptitle, rlQuestion, tvClasname, tvCollect, tvExam, tvGroup, tvIndicatior,
          tvNocontent, tvQuestion, tvTitle, tvUnknow, vGap, viewPage);
    }
    // This line is reached only through a break, so id holds the missing view's id. The message
    // carries its full name, e.g. com.evdatec.eduaiclass:id/iv_collect.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of inflate or bind see
    // it without any declared exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
