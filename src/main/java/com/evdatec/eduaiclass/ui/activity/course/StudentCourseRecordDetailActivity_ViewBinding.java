/*
 * Binds the course record detail activity's layout views into its fields and routes clicks on the
 * question area, the exam area and the back button to the activity's one onClick handler. Each
 * lookup is a required lookup, so a view that is missing or of the wrong type fails with an
 * exception that names the field or method in the description string. unbind reverses the work: it
 * clears the activity's fields, then detaches the three click listeners.
 */
package com.evdatec.eduaiclass.ui.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class StudentCourseRecordDetailActivity_ViewBinding implements Unbinder {
  private StudentCourseRecordDetailActivity target;

  /**
   * The three click targets are also kept here, apart from the activity's fields, so unbind can
   * remove their listeners even after the fields are nulled.
   */
  private View rlQuestionView;

  private View rlExamView;

  private View llBackView;

  public StudentCourseRecordDetailActivity_ViewBinding(
      StudentCourseRecordDetailActivity target) {
    // With only the activity given, lookups start from the window's decor view, so every view in
    // the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public StudentCourseRecordDetailActivity_ViewBinding(
      final StudentCourseRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_clasname, "field 'tvClassName'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager2.class);
    // The question and exam areas are both a field and a click source, so the view is fetched
    // untyped first and then cast into the field; the untyped reference is what gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_question, "field 'rlQuestion' and method 'onClick'");
    target.rlQuestion = Utils.castView(view, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    rlQuestionView = view;
    // Butterknife's debouncing listener ignores a click that comes before the previous click has
    // been handled, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exam, "field 'rlExam' and method 'onClick'");
    target.rlExam = Utils.castView(view, R.id.rl_exam, "field 'rlExam'", RelativeLayout.class);
    rlExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSource = Utils.findRequiredViewAsType(source, R.id.ll_kj, "field 'llSource'", LinearLayout.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.llKnow = Utils.findRequiredViewAsType(source, R.id.ll_unknow, "field 'llKnow'", LinearLayout.class);
    target.ivKnow = Utils.findRequiredViewAsType(source, R.id.iv_unknow, "field 'ivKnow'", ImageView.class);
    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_unknow, "field 'tvKnow'", TextView.class);
    target.tv_indicatior = Utils.findRequiredViewAsType(source, R.id.tv_indicatior, "field 'tv_indicatior'", TextView.class);
    target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
    // The back button is bound for clicks only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentCourseRecordDetailActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views once the bindings are
    // released.
    target.tvTitle = null;
    target.tvClassName = null;
    target.tvGroup = null;
    target.view_page = null;
    target.rlQuestion = null;
    target.rlExam = null;
    target.llSource = null;
    target.llCollect = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llKnow = null;
    target.ivKnow = null;
    target.tvKnow = null;
    target.tv_indicatior = null;
    target.llNocontent = null;

    // The anonymous listeners capture the activity, so removing them also drops the views'
    // references back to it.
    rlQuestionView.setOnClickListener(null);
    rlQuestionView = null;
    rlExamView.setOnClickListener(null);
    rlExamView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
