/*
 * Inflates or wraps the activity_stu_exam_new layout and hands back its required views as final
 * typed fields, among them a NestedScrollView body, a ViewPager2 and a WebView. Both inflate
 * overloads end in bind, which alone calls the private constructor after finding every view.
 * Lookups run in a fixed order; the first id with no matching view stops the run and is reported
 * by resource name in a NullPointerException. Binding only finds views: it sets no adapter,
 * listener, text or page on any of them, so that setup belongs to whoever holds the binding.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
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
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * same views for its whole life.
 */
public final class ActivityStuExamNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; its ConstraintLayout type relies on the cast bind applies to the root it
   * was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed NestedScrollView, so the element with id cl_body in this layout must be that class or a
   * subclass, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final NestedScrollView clBody;

  @NonNull
  public final FrameLayout flAnswer;

  @NonNull
  public final FrameLayout flContentView;

  @NonNull
  public final GridView gvQsinfos;

  @NonNull
  public final ImageView ivScrollbar;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llFinised;

  @NonNull
  public final LinearLayout llQsinfo;

  @NonNull
  public final LinearLayout llScrollbar;

  @NonNull
  public final LinearLayout llSpaceview;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final LinearLayout rlReviewdetails;

  @NonNull
  public final RelativeLayout rlTopinfo;

  @NonNull
  public final TextView tvAnsweredNum;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvIndicatior;

  @NonNull
  public final TextView tvNextqs;

  @NonNull
  public final TextView tvPreqs;

  @NonNull
  public final TextView tvQsinfo;

  @NonNull
  public final TextView tvQstitle;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSeedetails;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnanswerNum;

  @NonNull
  public final View vGap;

  @NonNull
  public final View vGap2;

  /**
   * A ViewPager2 from androidx; bind only locates it, so it has no adapter until one is set on
   * this field.
   */
  @NonNull
  public final ViewPager2 vpFileOrImage;

  /**
   * The WebView is found like any other view; no settings or content are applied during binding.
   */
  @NonNull
  public final WebView wvQsdetail;

  /**
   * Private; bind passes the views positionally, and since many parameters share a type,
   * reordering parameters without the matching call in bind would still compile but wire views to
   * the wrong fields.
   */
  private ActivityStuExamNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView clBody, @NonNull FrameLayout flAnswer,
      @NonNull FrameLayout flContentView, @NonNull GridView gvQsinfos,
      @NonNull ImageView ivScrollbar, @NonNull LinearLayout llBack, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llFinised, @NonNull LinearLayout llQsinfo,
      @NonNull LinearLayout llScrollbar, @NonNull LinearLayout llSpaceview,
      @NonNull RelativeLayout rlHwToptitle, @NonNull LinearLayout rlReviewdetails,
      @NonNull RelativeLayout rlTopinfo, @NonNull TextView tvAnsweredNum, @NonNull TextView tvBack,
      @NonNull TextView tvIndicatior, @NonNull TextView tvNextqs, @NonNull TextView tvPreqs,
      @NonNull TextView tvQsinfo, @NonNull TextView tvQstitle, @NonNull TextView tvQuestion,
      @NonNull TextView tvSeedetails, @NonNull TextView tvSubmit, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUnanswerNum, @NonNull View vGap,
      @NonNull View vGap2, @NonNull ViewPager2 vpFileOrImage, @NonNull WebView wvQsdetail) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.flAnswer = flAnswer;
    this.flContentView = flContentView;
    this.gvQsinfos = gvQsinfos;
    this.ivScrollbar = ivScrollbar;
    this.llBack = llBack;
    this.llCard = llCard;
    this.llClose = llClose;
    this.llFinised = llFinised;
    this.llQsinfo = llQsinfo;
    this.llScrollbar = llScrollbar;
    this.llSpaceview = llSpaceview;
    this.rlHwToptitle = rlHwToptitle;
    this.rlReviewdetails = rlReviewdetails;
    this.rlTopinfo = rlTopinfo;
    this.tvAnsweredNum = tvAnsweredNum;
    this.tvBack = tvBack;
    this.tvIndicatior = tvIndicatior;
    this.tvNextqs = tvNextqs;
    this.tvPreqs = tvPreqs;
    this.tvQsinfo = tvQsinfo;
    this.tvQstitle = tvQstitle;
    this.tvQuestion = tvQuestion;
    this.tvSeedetails = tvSeedetails;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnanswerNum = tvUnanswerNum;
    this.vGap = vGap;
    this.vGap2 = vGap2;
    this.vpFileOrImage = vpFileOrImage;
    this.wvQsdetail = wvQsdetail;
  }

  /**
   * Gives back the exact root instance passed to bind or inflated by inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so nothing is attached and no parent-based layout
   * params are built for the root.
   */
  @NonNull
  public static ActivityStuExamNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's root instead of the
   * parent, then calls addView itself when attachToParent is true; that path needs a non-null
   * parent or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityStuExamNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stu_exam_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere if it is a ConstraintLayout holding every required id;
   * otherwise NullPointerException for a missing id or ClassCastException for a wrong root class.
   */
  @NonNull
  public static ActivityStuExamNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // A break leaves id set to the failing lookup's id and skips the return, so control reaches
    // the throw below. Example: with every view found up to v_gap but no v_gap2, the block exits
    // holding R.id.v_gap2 and vp_file_or_image is never searched.
    missingId: {
      id = R.id.cl_body;
      // findChildViewById searches the hierarchy under rootView, and the generic result is cast to
      // the declared type at this assignment.
      NestedScrollView clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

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

      id = R.id.gv_qsinfos;
      GridView gvQsinfos = ViewBindings.findChildViewById(rootView, id);
      if (gvQsinfos == null) {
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

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_finised;
      LinearLayout llFinised = ViewBindings.findChildViewById(rootView, id);
      if (llFinised == null) {
        break missingId;
      }

      id = R.id.ll_qsinfo;
      LinearLayout llQsinfo = ViewBindings.findChildViewById(rootView, id);
      if (llQsinfo == null) {
        break missingId;
      }

      id = R.id.ll_scrollbar;
      LinearLayout llScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (llScrollbar == null) {
        break missingId;
      }

      id = R.id.ll_spaceview;
      LinearLayout llSpaceview = ViewBindings.findChildViewById(rootView, id);
      if (llSpaceview == null) {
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

      id = R.id.rl_topinfo;
      RelativeLayout rlTopinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTopinfo == null) {
        break missingId;
      }

      id = R.id.tv_answered_num;
      TextView tvAnsweredNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnsweredNum == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_indicatior;
      TextView tvIndicatior = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatior == null) {
        break missingId;
      }

      id = R.id.tv_nextqs;
      TextView tvNextqs = ViewBindings.findChildViewById(rootView, id);
      if (tvNextqs == null) {
        break missingId;
      }

      id = R.id.tv_preqs;
      TextView tvPreqs = ViewBindings.findChildViewById(rootView, id);
      if (tvPreqs == null) {
        break missingId;
      }

      id = R.id.tv_qsinfo;
      TextView tvQsinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQsinfo == null) {
        break missingId;
      }

      id = R.id.tv_qstitle;
      TextView tvQstitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQstitle == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_seedetails;
      TextView tvSeedetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSeedetails == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unanswer_num;
      TextView tvUnanswerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnanswerNum == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.v_gap2;
      View vGap2 = ViewBindings.findChildViewById(rootView, id);
      if (vGap2 == null) {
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

      // Reached only when every lookup succeeded; the cast of rootView to ConstraintLayout happens
      // here, after all child searches.
      return new ActivityStuExamNewBinding((ConstraintLayout) rootView, clBody, flAnswer,
          flContentView, gvQsinfos, ivScrollbar, llBack, llCard, llClose, llFinised, llQsinfo,
          llScrollbar, llSpaceview, rlHwToptitle, rlReviewdetails, rlTopinfo, tvAnsweredNum, tvBack,
          tvIndicatior, tvNextqs, tvPreqs, tvQsinfo, tvQstitle, tvQuestion, tvSeedetails, tvSubmit,
          tvTime, tvTitle, tvUnanswerNum, vGap, vGap2, vpFileOrImage, wvQsdetail);
    }
    // The resource name has the package:type/entry form, so the v_gap2 example yields a message
    // ending in ":id/v_gap2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
