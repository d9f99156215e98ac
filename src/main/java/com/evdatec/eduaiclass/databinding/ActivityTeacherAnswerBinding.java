/*
 * Binds the views of the activity_teacher_answer layout, whose top view is a LinearLayout, to
 * sixteen final typed fields. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by id in a fixed order and either builds the holder or
 * throws with the resource name of the first id it could not find. Instances exist only through
 * bind, since the constructor is private.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ActivityTeacherAnswerBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. bind casts it to LinearLayout, so a different root class
   * fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as EditText, so the lookup in bind fails with ClassCastException if the view under
   * et_answer is of another class.
   */
  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flHaveSelectImage;

  @NonNull
  public final FrameLayout flHeadView;

  @NonNull
  public final ImageView ivDelImage;

  @NonNull
  public final ImageView ivHaveSelectImage;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivSelectImage;

  @NonNull
  public final LinearLayout llAnswerLine;

  @NonNull
  public final LinearLayout llQuestionOwnerTimeView;

  @NonNull
  public final TextView tvAnswerNumber;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionOwner;

  @NonNull
  public final TextView tvQuestionTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityTeacherAnswerBinding(@NonNull LinearLayout rootView, @NonNull EditText etAnswer,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flHaveSelectImage,
      @NonNull FrameLayout flHeadView, @NonNull ImageView ivDelImage,
      @NonNull ImageView ivHaveSelectImage, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivSelectImage, @NonNull LinearLayout llAnswerLine,
      @NonNull LinearLayout llQuestionOwnerTimeView, @NonNull TextView tvAnswerNumber,
      @NonNull TextView tvCommit, @NonNull TextView tvQuestion, @NonNull TextView tvQuestionOwner,
      @NonNull TextView tvQuestionTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.flBack = flBack;
    this.flHaveSelectImage = flHaveSelectImage;
    this.flHeadView = flHeadView;
    this.ivDelImage = ivDelImage;
    this.ivHaveSelectImage = ivHaveSelectImage;
    this.ivQuestion = ivQuestion;
    this.ivSelectImage = ivSelectImage;
    this.llAnswerLine = llAnswerLine;
    this.llQuestionOwnerTimeView = llQuestionOwnerTimeView;
    this.tvAnswerNumber = tvAnswerNumber;
    this.tvCommit = tvCommit;
    this.tvQuestion = tvQuestion;
    this.tvQuestionOwner = tvQuestionOwner;
    this.tvQuestionTime = tvQuestionTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than the parent. When
    // attaching is requested, addView does it afterwards, and bind always sees the same root.
    View root = inflater.inflate(R.layout.activity_teacher_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break from anywhere in this block lands after it with id set to the lookup that failed.
    // For example, if iv_question is missing, id is R.id.iv_question when the break runs, the
    // seven earlier lookups having succeeded.
    missingId: {
      id = R.id.et_answer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_have_select_image;
      FrameLayout flHaveSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (flHaveSelectImage == null) {
        break missingId;
      }

      id = R.id.fl_head_view;
      FrameLayout flHeadView = ViewBindings.findChildViewById(rootView, id);
      if (flHeadView == null) {
        break missingId;
      }

      id = R.id.iv_del_image;
      ImageView ivDelImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDelImage == null) {
        break missingId;
      }

      id = R.id.iv_have_select_image;
      ImageView ivHaveSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHaveSelectImage == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_select_image;
      ImageView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id.ll_answer_line;
      LinearLayout llAnswerLine = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerLine == null) {
        break missingId;
      }

      id = R.id.ll_question_owner_time_view;
      // Each lookup searches beneath rootView, so the views must be descendants of the inflated
      // root.
      LinearLayout llQuestionOwnerTimeView = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionOwnerTimeView == null) {
        break missingId;
      }

      id = R.id.tv_answer_number;
      TextView tvAnswerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerNumber == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_owner;
      TextView tvQuestionOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionOwner == null) {
        break missingId;
      }

      id = R.id.tv_question_time;
      TextView tvQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeeded, so every argument is non-null here.
      return new ActivityTeacherAnswerBinding((LinearLayout) rootView, etAnswer, flBack,
          flHaveSelectImage, flHeadView, ivDelImage, ivHaveSelectImage, ivQuestion, ivSelectImage,
          llAnswerLine, llQuestionOwnerTimeView, tvAnswerNumber, tvCommit, tvQuestion,
          tvQuestionOwner, tvQuestionTime, tvTitle);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means callers of bind never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
