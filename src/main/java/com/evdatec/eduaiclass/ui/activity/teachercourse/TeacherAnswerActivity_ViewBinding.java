/*
 * Wires TeacherAnswerActivity's views. Eleven fields are looked up in the given root view and cast
 * to their declared types. Six views send clicks to onClickEvent through debouncing listeners.
 * Four of those clickable views are also stored as activity fields, while the back and delete
 * views only get a listener. unbind reverses both steps by nulling the fields and detaching every
 * listener, and it may run only once.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class TeacherAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private TeacherAnswerActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener without looking the view up
   * again.
   */
  private View viewQuestion;

  private View viewSelectImage;

  private View viewHaveSelectImage;

  private View viewCommit;

  private View viewBack;

  private View viewDelImage;

  public TeacherAnswerActivity_ViewBinding(TeacherAnswerActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherAnswerActivity_ViewBinding(final TeacherAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another class, naming
    // the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'iv_question' and method 'onClickEvent'");
    target.iv_question = Utils.castView(view, R.id.iv_question, "field 'iv_question'", ImageView.class);
    viewQuestion = view;
    // The debouncing listener ignores clicks that arrive before its pending re-enable runs on the
    // main thread, so a quick double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.tv_question_owner = Utils.findRequiredViewAsType(source, R.id.tv_question_owner, "field 'tv_question_owner'", TextView.class);
    target.tv_question_time = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tv_question_time'", TextView.class);
    target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", EditText.class);
    target.tv_answer_number = Utils.findRequiredViewAsType(source, R.id.tv_answer_number, "field 'tv_answer_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_image, "field 'iv_select_image' and method 'onClickEvent'");
    target.iv_select_image = Utils.castView(view, R.id.iv_select_image, "field 'iv_select_image'", ImageView.class);
    viewSelectImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.fl_have_select_image = Utils.findRequiredViewAsType(source, R.id.fl_have_select_image, "field 'fl_have_select_image'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_have_select_image, "field 'iv_have_select_image' and method 'onClickEvent'");
    target.iv_have_select_image = Utils.castView(view, R.id.iv_have_select_image, "field 'iv_have_select_image'", ImageView.class);
    viewHaveSelectImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClickEvent'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    // Back and delete have no field on the activity, so only the listener is set.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClickEvent'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_image, "method 'onClickEvent'");
    viewDelImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, so any later call hits the exception above.
    this.target = null;

    target.tv_title = null;
    target.tv_question = null;
    target.iv_question = null;
    target.tv_question_owner = null;
    target.tv_question_time = null;
    target.et_answer = null;
    target.tv_answer_number = null;
    target.iv_select_image = null;
    target.fl_have_select_image = null;
    target.iv_have_select_image = null;
    target.tv_commit = null;

    // Listeners are detached because each one refers to the activity, which would otherwise stay
    // reachable from the views.
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewSelectImage.setOnClickListener(null);
    viewSelectImage = null;
    viewHaveSelectImage.setOnClickListener(null);
    viewHaveSelectImage = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDelImage.setOnClickListener(null);
    viewDelImage = null;
  }
}
