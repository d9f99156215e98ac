/*
 * Inflates the student guidance detail layout and holds typed references to its views, among them
 * a GSY video player, a RecyclerView and a ViewPager2. Both inflate overloads funnel into bind,
 * which looks up each required view by id under the root in a fixed order. The first id that finds
 * nothing makes bind throw a NullPointerException carrying that id's resource name, so a returned
 * instance always holds all the views it lists. The root is cast to ConstraintLayout, which the
 * layout's top element must be.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evdatec.eduaiclass.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * All references are final and set once in the private constructor, so a binding never changes
 * after bind returns it.
 */
public final class ActivityStudentGuidanceDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field comes from a lookup in bind that returned a view, so none is null on a
   * returned instance.
   */
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flContentView;

  @NonNull
  public final FrameLayout flHeadView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llDaoxueView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llQuestionView;

  @NonNull
  public final LinearLayout llReverting;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvAskqs;

  @NonNull
  public final TextView tvIndicatior;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * StandardGSYVideoPlayer comes from the GSY video player library; the layout's video_player
   * element must be of that class, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Both divider lines are typed as plain View, so any view class under these ids is accepted.
   */
  @NonNull
  public final View viewLineDaoxue;

  @NonNull
  public final View viewLineQuestion;

  @NonNull
  public final ViewPager2 vpFileOrImage;

  /**
   * Private so that only bind, after all lookups succeed, can build an instance.
   */
  private ActivityStudentGuidanceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flContentView,
      @NonNull FrameLayout flHeadView, @NonNull ImageView ivExpand,
      @NonNull LinearLayout llDaoxueView, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llQuestionView, @NonNull LinearLayout llReverting,
      @NonNull RecyclerView rvQuestion, @NonNull TextView tvAskqs, @NonNull TextView tvIndicatior,
      @NonNull TextView tvNoData, @NonNull TextView tvTitle,
      @NonNull StandardGSYVideoPlayer videoPlayer, @NonNull View viewLineDaoxue,
      @NonNull View viewLineQuestion, @NonNull ViewPager2 vpFileOrImage) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flContentView = flContentView;
    this.flHeadView = flHeadView;
    this.ivExpand = ivExpand;
    this.llDaoxueView = llDaoxueView;
    this.llNoData = llNoData;
    this.llQuestionView = llQuestionView;
    this.llReverting = llReverting;
    this.rvQuestion = rvQuestion;
    this.tvAskqs = tvAskqs;
    this.tvIndicatior = tvIndicatior;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
    this.viewLineDaoxue = viewLineDaoxue;
    this.viewLineQuestion = viewLineQuestion;
    this.vpFileOrImage = vpFileOrImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentGuidanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentGuidanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root; attaching is left false
    // here and done below by hand.
    View root = inflater.inflate(R.layout.activity_student_guidance_detail, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout missing a view throws even though its root
    // was already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityStudentGuidanceDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its id is reported below.
    int id;
    // Each step first writes its id into id, then looks it up; the break leaves id pointing at the
    // first view that was not found, so the later ones are never checked.
    missingId: {
      id = R.id.fl_back;
      // The generic lookup is cast to the declared type on assignment; a view of another class
      // under this id throws a ClassCastException rather than breaking out.
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_content_view;
      FrameLayout flContentView = ViewBindings.findChildViewById(rootView, id);
      if (flContentView == null) {
        break missingId;
      }

      id = R.id.fl_head_view;
      FrameLayout flHeadView = ViewBindings.findChildViewById(rootView, id);
      if (flHeadView == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_daoxue_view;
      LinearLayout llDaoxueView = ViewBindings.findChildViewById(rootView, id);
      if (llDaoxueView == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_question_view;
      LinearLayout llQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionView == null) {
        break missingId;
      }

      id = R.id.ll_reverting;
      LinearLayout llReverting = ViewBindings.findChildViewById(rootView, id);
      if (llReverting == null) {
        break missingId;
      }

      id = R.id.rv_question;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_askqs;
      TextView tvAskqs = ViewBindings.findChildViewById(rootView, id);
      if (tvAskqs == null) {
        break missingId;
      }

      id = R.id.tv_indicatior;
      TextView tvIndicatior = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatior == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      // This lookup goes through the same null check as the plain widgets; only its type comes
      // from a library outside androidx.
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_line_daoxue;
      View viewLineDaoxue = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDaoxue == null) {
        break missingId;
      }

      id = R.id.view_line_question;
      View viewLineQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewLineQuestion == null) {
        break missingId;
      }

      id = R.id.vp_file_or_image;
      ViewPager2 vpFileOrImage = ViewBindings.findChildViewById(rootView, id);
      if (vpFileOrImage == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed, so a missing id is reported
      // ahead of any wrong root type.
      return new ActivityStudentGuidanceDetailBinding((ConstraintLayout) rootView, flBack,
          flContentView, flHeadView, ivExpand, llDaoxueView, llNoData, llQuestionView, llReverting,
          rvQuestion, tvAskqs, tvIndicatior, tvNoData, tvTitle, videoPlayer, viewLineDaoxue,
          viewLineQuestion, vpFileOrImage);
    }
    // id still holds the id whose lookup broke out of the block. The message gives its full name,
    // e.g. com.evdatec.eduaiclass:id/fl_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
