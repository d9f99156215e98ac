/*
 * Binds the main screen's layout, R.layout.activity_main, to typed fields: a fragment container,
 * two tab rows and six BottomTabView tabs. The inflate overloads create the tree and pass it to
 * bind, which looks up 9 IDs in order and throws with the first missing ID's name if any is
 * absent. Only a complete set reaches the private constructor, and the final fields keep those
 * references afterwards.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.view.BottomTabView;

/**
 * Implements ViewBinding; its root is a LinearLayout rather than a ConstraintLayout, and getRoot
 * returns it with that type.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top view of the tree, private and reached through getRoot; bind casts the given view to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMainFragment;

  @NonNull
  public final LinearLayout llStudentTab;

  @NonNull
  public final LinearLayout llTeacherTab;

  /**
   * The six tab fields are typed as the app's BottomTabView, so a layout holding another view type
   * under any of these IDs makes bind throw ClassCastException.
   */
  @NonNull
  public final BottomTabView tabStudentCourse;

  @NonNull
  public final BottomTabView tabStudentMe;

  @NonNull
  public final BottomTabView tabTeacherCourse;

  @NonNull
  public final BottomTabView tabTeacherCourseware;

  @NonNull
  public final BottomTabView tabTeacherMe;

  @NonNull
  public final BottomTabView tabTeacherPlatform;

  /**
   * Called only from bind once every view is found; the argument order follows the field order.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMainFragment,
      @NonNull LinearLayout llStudentTab, @NonNull LinearLayout llTeacherTab,
      @NonNull BottomTabView tabStudentCourse, @NonNull BottomTabView tabStudentMe,
      @NonNull BottomTabView tabTeacherCourse, @NonNull BottomTabView tabTeacherCourseware,
      @NonNull BottomTabView tabTeacherMe, @NonNull BottomTabView tabTeacherPlatform) {
    this.rootView = rootView;
    this.flMainFragment = flMainFragment;
    this.llStudentTab = llStudentTab;
    this.llTeacherTab = llTeacherTab;
    this.tabStudentCourse = tabStudentCourse;
    this.tabStudentMe = tabStudentMe;
    this.tabTeacherCourse = tabTeacherCourse;
    this.tabTeacherCourseware = tabTeacherCourseware;
    this.tabTeacherMe = tabTeacherMe;
    this.tabTeacherPlatform = tabTeacherPlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved and the tree is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching is done by addView so the inflater
    // returns the root, not the parent. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A null lookup breaks out with id still set to that ID; lookups run in this order, so only
    // the first missing view is named.
    missingId: {
      id = R.id.fl_main_fragment;
      FrameLayout flMainFragment = ViewBindings.findChildViewById(rootView, id);
      if (flMainFragment == null) {
        break missingId;
      }

      id = R.id.ll_student_tab;
      LinearLayout llStudentTab = ViewBindings.findChildViewById(rootView, id);
      if (llStudentTab == null) {
        break missingId;
      }

      id = R.id.ll_teacher_tab;
      LinearLayout llTeacherTab = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherTab == null) {
        break missingId;
      }

      id = R.id.tab_student_course;
      BottomTabView tabStudentCourse = ViewBindings.findChildViewById(rootView, id);
      if (tabStudentCourse == null) {
        break missingId;
      }

      id = R.id.tab_student_me;
      BottomTabView tabStudentMe = ViewBindings.findChildViewById(rootView, id);
      if (tabStudentMe == null) {
        break missingId;
      }

      id = R.id.tab_teacher_course;
      BottomTabView tabTeacherCourse = ViewBindings.findChildViewById(rootView, id);
      if (tabTeacherCourse == null) {
        break missingId;
      }

      id = R.id.tab_teacher_courseware;
      BottomTabView tabTeacherCourseware = ViewBindings.findChildViewById(rootView, id);
      if (tabTeacherCourseware == null) {
        break missingId;
      }

      id = R.id.tab_teacher_me;
      BottomTabView tabTeacherMe = ViewBindings.findChildViewById(rootView, id);
      if (tabTeacherMe == null) {
        break missingId;
      }

      id = R.id.tab_teacher_platform;
      BottomTabView tabTeacherPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tabTeacherPlatform == null) {
        break missingId;
      }

      // Reached only when all 9 lookups succeed; the cast requires the top view to be a
      // LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, flMainFragment, llStudentTab,
          llTeacherTab, tabStudentCourse, tabStudentMe, tabTeacherCourse, tabTeacherCourseware,
          tabTeacherMe, tabTeacherPlatform);
    }
    // For example, if fl_main_fragment is absent, id still equals R.id.fl_main_fragment and the
    // name ends with id/fl_main_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
