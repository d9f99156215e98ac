/*
 * Connects the view fields of a teacher question row holder to the views of its inflated row, then
 * releases them. The constructor looks up ten views by resource id and assigns each one to the
 * matching holder field. unbind clears the same ten fields, drops the holder reference, and may be
 * called only once.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class TeacherQuestionAdapter$TeacherQuestionVH_ViewBinding implements Unbinder {
  private TeacherQuestionAdapter.TeacherQuestionVH target;

  /**
   * Each lookup throws an exception naming the field if the view with that id is missing from
   * source or has a different type, so the row layout must contain all ten ids.
   */
  public TeacherQuestionAdapter$TeacherQuestionVH_ViewBinding(TeacherQuestionAdapter.TeacherQuestionVH target,
      View source) {
    this.target = target;

    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.iv_question = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'iv_question'", ImageView.class);
    target.ll_question_owner_time_view = Utils.findRequiredViewAsType(source, R.id.ll_question_owner_time_view, "field 'll_question_owner_time_view'", LinearLayout.class);
    target.tv_question_owner = Utils.findRequiredViewAsType(source, R.id.tv_question_owner, "field 'tv_question_owner'", TextView.class);
    target.tv_question_time = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tv_question_time'", TextView.class);
    target.ll_answer_line = Utils.findRequiredViewAsType(source, R.id.ll_answer_line, "field 'll_answer_line'", LinearLayout.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.iv_answer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'iv_answer'", ImageView.class);
    target.tv_answer_time = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tv_answer_time'", TextView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeacherQuestionAdapter.TeacherQuestionVH target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used before the holder fields are nulled.
    this.target = null;

    target.tv_question = null;
    target.iv_question = null;
    target.ll_question_owner_time_view = null;
    target.tv_question_owner = null;
    target.tv_question_time = null;
    target.ll_answer_line = null;
    target.tv_answer = null;
    target.iv_answer = null;
    target.tv_answer_time = null;
    target.ivPoint = null;
  }
}
