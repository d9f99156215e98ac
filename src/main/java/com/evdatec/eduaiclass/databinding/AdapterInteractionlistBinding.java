/*
 * Binds the row layout adapter_interactionlist to twenty typed view references, so list code can
 * set texts, icons and containers without its own lookups. Either inflate overload inflates the
 * layout and hands the root to bind. bind looks up each id in a fixed order and builds the object
 * only once all of them are found. The first id that finds nothing stops the lookups and ends in a
 * NullPointerException naming that id, while a view of the wrong class ends in a
 * ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class AdapterInteractionlistBinding implements ViewBinding {
  /**
   * The inflated row itself, returned by getRoot; bind fills it by casting the passed view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivExam;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final ImageView ivUnknow;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llResource;

  @NonNull
  public final LinearLayout llUnknow;

  @NonNull
  public final RelativeLayout rlExam;

  @NonNull
  public final RelativeLayout rlQuestion;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvExam;

  @NonNull
  public final TextView tvExamstate;

  @NonNull
  public final TextView tvPagenum;

  @NonNull
  public final TextView tvQstime;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionstate;

  @NonNull
  public final TextView tvSourcetime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnknow;

  /**
   * Private so that bind is the only way in, and bind calls it only after every lookup returned a
   * view, which is why each field can be marked NonNull.
   */
  private AdapterInteractionlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivExam, @NonNull ImageView ivQuestion, @NonNull ImageView ivSource,
      @NonNull ImageView ivUnknow, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llResource, @NonNull LinearLayout llUnknow,
      @NonNull RelativeLayout rlExam, @NonNull RelativeLayout rlQuestion,
      @NonNull TextView tvCollect, @NonNull TextView tvExam, @NonNull TextView tvExamstate,
      @NonNull TextView tvPagenum, @NonNull TextView tvQstime, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionstate, @NonNull TextView tvSourcetime, @NonNull TextView tvTime,
      @NonNull TextView tvUnknow) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivExam = ivExam;
    this.ivQuestion = ivQuestion;
    this.ivSource = ivSource;
    this.ivUnknow = ivUnknow;
    this.llCollect = llCollect;
    this.llResource = llResource;
    this.llUnknow = llUnknow;
    this.rlExam = rlExam;
    this.rlQuestion = rlQuestion;
    this.tvCollect = tvCollect;
    this.tvExam = tvExam;
    this.tvExamstate = tvExamstate;
    this.tvPagenum = tvPagenum;
    this.tvQstime = tvQstime;
    this.tvQuestion = tvQuestion;
    this.tvQuestionstate = tvQuestionstate;
    this.tvSourcetime = tvSourcetime;
    this.tvTime = tvTime;
    this.tvUnknow = tvUnknow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; without a parent the inflater builds no layout
   * params for the root from its XML layout attributes.
   */
  @NonNull
  public static AdapterInteractionlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInteractionlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make fitting layout params. Attaching is kept
    // out of inflate so that root is the layout's own root view, not the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.adapter_interactionlist, parent, false);
    // attachToParent true requires a non-null parent, as addView is then called on it; bind
    // receives the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported: if both tv_exam and tv_time are absent, the lookups
   * stop at tv_exam, the twelfth, and tv_time is never checked.
   */
  @NonNull
  public static AdapterInteractionlistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is updated before each lookup so that, on a break, it still holds the id whose lookup
    // found nothing.
    missingId: {
      id = R.id.iv_collect;
      // ViewBindings.findChildViewById searches the views under rootView and yields null when none
      // has the id; its result is cast to the declared type, so a view of another class with this
      // id throws ClassCastException.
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

      id = R.id.iv_source;
      ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.iv_unknow;
      ImageView ivUnknow = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknow == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_resource;
      LinearLayout llResource = ViewBindings.findChildViewById(rootView, id);
      if (llResource == null) {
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

      id = R.id.rl_question;
      RelativeLayout rlQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion == null) {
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

      id = R.id.tv_examstate;
      TextView tvExamstate = ViewBindings.findChildViewById(rootView, id);
      if (tvExamstate == null) {
        break missingId;
      }

      id = R.id.tv_pagenum;
      TextView tvPagenum = ViewBindings.findChildViewById(rootView, id);
      if (tvPagenum == null) {
        break missingId;
      }

      id = R.id.tv_qstime;
      TextView tvQstime = ViewBindings.findChildViewById(rootView, id);
      if (tvQstime == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_questionstate;
      TextView tvQuestionstate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionstate == null) {
        break missingId;
      }

      id = R.id.tv_sourcetime;
      TextView tvSourcetime = ViewBindings.findChildViewById(rootView, id);
      if (tvSourcetime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unknow;
      TextView tvUnknow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknow == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the layout's root to be
      // a LinearLayout.
      return new AdapterInteractionlistBinding((LinearLayout) rootView, ivCollect, ivExam,
          ivQuestion, ivSource, ivUnknow, llCollect, llResource, llUnknow, rlExam, rlQuestion,
          tvCollect, tvExam, tvExamstate, tvPagenum, tvQstime, tvQuestion, tvQuestionstate,
          tvSourcetime, tvTime, tvUnknow);
    }
    // Turns the numeric id into its resource name, such as "com.evdatec.eduaiclass:id/tv_time", so
    // the message points at the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null return, so callers get either a
    // complete binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
