/*
 * Connects MainActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each required view in the source view and stores it in the activity's
 * field. For the six tabs it also keeps its own reference and installs a DebouncingOnClickListener
 * that forwards to onViewClick. unbind reverses all of this and can succeed only once per binding.
 */
package com.evdatec.eduaiclass.ui.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.view.BottomTabView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTabTCourse;

  private View viewTabTCourseWare;

  private View viewTabTPlatform;

  private View viewTabTMe;

  private View viewTabSCourse;

  private View viewTabSMe;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no source view given, the lookup searches the activity's window decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.flMainFragment = Utils.findRequiredViewAsType(source, R.id.fl_main_fragment, "field 'flMainFragment'", FrameLayout.class);
    target.llTeacherTab = Utils.findRequiredViewAsType(source, R.id.ll_teacher_tab, "field 'llTeacherTab'", LinearLayout.class);
    target.llStudentTab = Utils.findRequiredViewAsType(source, R.id.ll_student_tab, "field 'llStudentTab'", LinearLayout.class);
    // Each tab is fetched as a plain View first so the same instance can be kept in its own field
    // for unbind, and is then cast to BottomTabView for the activity field.
    view = Utils.findRequiredView(source, R.id.tab_teacher_course, "field 'tabTCourse' and method 'onViewClick'");
    target.tabTCourse = Utils.castView(view, R.id.tab_teacher_course, "field 'tabTCourse'", BottomTabView.class);
    viewTabTCourse = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // double tap switches the tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_teacher_courseware, "field 'tabTCourseWare' and method 'onViewClick'");
    target.tabTCourseWare = Utils.castView(view, R.id.tab_teacher_courseware, "field 'tabTCourseWare'", BottomTabView.class);
    viewTabTCourseWare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_teacher_platform, "field 'tabTPlatform' and method 'onViewClick'");
    target.tabTPlatform = Utils.castView(view, R.id.tab_teacher_platform, "field 'tabTPlatform'", BottomTabView.class);
    viewTabTPlatform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_teacher_me, "field 'tabTMe' and method 'onViewClick'");
    target.tabTMe = Utils.castView(view, R.id.tab_teacher_me, "field 'tabTMe'", BottomTabView.class);
    viewTabTMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_student_course, "field 'tabSCourse' and method 'onViewClick'");
    target.tabSCourse = Utils.castView(view, R.id.tab_student_course, "field 'tabSCourse'", BottomTabView.class);
    viewTabSCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_student_me, "field 'tabSMe' and method 'onViewClick'");
    target.tabSMe = Utils.castView(view, R.id.tab_student_me, "field 'tabSMe'", BottomTabView.class);
    viewTabSMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMainFragment = null;
    target.llTeacherTab = null;
    target.llStudentTab = null;
    target.tabTCourse = null;
    target.tabTCourseWare = null;
    target.tabTPlatform = null;
    target.tabTMe = null;
    target.tabSCourse = null;
    target.tabSMe = null;

    // Listeners are cleared through the kept view references because the activity fields were set
    // to null just above.
    viewTabTCourse.setOnClickListener(null);
    viewTabTCourse = null;
    viewTabTCourseWare.setOnClickListener(null);
    viewTabTCourseWare = null;
    viewTabTPlatform.setOnClickListener(null);
    viewTabTPlatform = null;
    viewTabTMe.setOnClickListener(null);
    viewTabTMe = null;
    viewTabSCourse.setOnClickListener(null);
    viewTabSCourse = null;
    viewTabSMe.setOnClickListener(null);
    viewTabSMe = null;
  }
}
