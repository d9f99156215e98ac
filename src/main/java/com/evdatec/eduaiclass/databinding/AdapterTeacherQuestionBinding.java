/*
 * Wraps the adapter_teacher_question row layout and holds direct references to ten of its child
 * views plus its LinearLayout root. Callers either pass a LayoutInflater to inflate, which builds
 * the view tree and hands it to bind, or pass an existing tree straight to bind. bind resolves
 * every child by id in a fixed order and calls the private constructor only after all of them are
 * found, so a built object never holds a null view. A missing child ends in a NullPointerException
 * that names that id instead.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class AdapterTeacherQuestionBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns. bind fills it by casting the passed view, so
   * the layout's top element must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llAnswerLine;

  @NonNull
  public final LinearLayout llQuestionOwnerTimeView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionOwner;

  @NonNull
  public final TextView tvQuestionTime;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private AdapterTeacherQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnswer, @NonNull ImageView ivPoint, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout llAnswerLine, @NonNull LinearLayout llQuestionOwnerTimeView,
      @NonNull TextView tvAnswer, @NonNull TextView tvAnswerTime, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionOwner, @NonNull TextView tvQuestionTime) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivPoint = ivPoint;
    this.ivQuestion = ivQuestion;
    this.llAnswerLine = llAnswerLine;
    this.llQuestionOwnerTimeView = llQuestionOwnerTimeView;
    this.tvAnswer = tvAnswer;
    this.tvAnswerTime = tvAnswerTime;
    this.tvQuestion = tvQuestion;
    this.tvQuestionOwner = tvQuestionOwner;
    this.tvQuestionTime = tvQuestionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching, so the root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static AdapterTeacherQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTeacherQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params that match that container.
    // attachToRoot stays false so the call returns the inflated root rather than the parent, and
    // attaching is then done by hand. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_teacher_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTeacherQuestionBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so it can be reported by name.
    int id;
    // Lookups run in this order, so if several children are missing only the first one checked is
    // reported. For example, with iv_point and tv_answer both absent, the message names iv_point.
    missingId: {
      id = R.id.iv_answer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_answer_line;
      LinearLayout llAnswerLine = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerLine == null) {
        break missingId;
      }

      id = R.id.ll_question_owner_time_view;
      LinearLayout llQuestionOwnerTimeView = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionOwnerTimeView == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_time;
      TextView tvAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTime == null) {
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

      return new AdapterTeacherQuestionBinding((LinearLayout) rootView, ivAnswer, ivPoint,
          ivQuestion, llAnswerLine, llQuestionOwnerTimeView, tvAnswer, tvAnswerTime, tvQuestion,
          tvQuestionOwner, tvQuestionTime);
    }
    // getResourceName returns the package-qualified "package:id/name" form, so a missing iv_point
    // gives "Missing required view with ID: " followed by that full name. If the id has no
    // resource entry, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
