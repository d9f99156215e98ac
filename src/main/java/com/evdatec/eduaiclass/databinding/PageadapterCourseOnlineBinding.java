/*
 * Holds typed references for R.layout.pageadapter_course_online, whose root must be a
 * LinearLayout. bind looks up five children in a fixed order: a CircleImageView from the
 * de.hdodenhof library, a RelativeLayout, a LinearLayout and two TextViews. It builds the
 * immutable holder only when all five are present. inflate creates the tree, optionally adds it to
 * a parent, then calls bind on the root.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PageadapterCourseOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivTeacher;

  @NonNull
  public final RelativeLayout rlCourse;

  /**
   * Typed as LinearLayout, so bind fails with ClassCastException if the view with id rl_txtinfo is
   * of another class.
   */
  @NonNull
  public final LinearLayout rlTxtinfo;

  @NonNull
  public final TextView tvCoursename;

  @NonNull
  public final TextView tvTeacherName;

  private PageadapterCourseOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivTeacher, @NonNull RelativeLayout rlCourse,
      @NonNull LinearLayout rlTxtinfo, @NonNull TextView tvCoursename,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivTeacher = ivTeacher;
    this.rlCourse = rlCourse;
    this.rlTxtinfo = rlTxtinfo;
    this.tvCoursename = tvCoursename;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageadapterCourseOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageadapterCourseOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs
    // for its casts and lookups. Adding it to the parent afterwards gives the same attached
    // result.
    View root = inflater.inflate(R.layout.pageadapter_course_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageadapterCourseOnlineBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The CircleImageView type is enforced by the assignment, so a plain ImageView with id
      // iv_teacher would fail with ClassCastException rather than produce null.
      CircleImageView ivTeacher = ViewBindings.findChildViewById(rootView, R.id.iv_teacher);
      if (ivTeacher == null) {
        id = R.id.iv_teacher;
        break missingId;
      }
      RelativeLayout rlCourse = ViewBindings.findChildViewById(rootView, R.id.rl_course);
      if (rlCourse == null) {
        id = R.id.rl_course;
        break missingId;
      }
      LinearLayout rlTxtinfo = ViewBindings.findChildViewById(rootView, R.id.rl_txtinfo);
      if (rlTxtinfo == null) {
        id = R.id.rl_txtinfo;
        break missingId;
      }
      TextView tvCoursename = ViewBindings.findChildViewById(rootView, R.id.tv_coursename);
      if (tvCoursename == null) {
        id = R.id.tv_coursename;
        break missingId;
      }
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, R.id.tv_teacher_name);
      if (tvTeacherName == null) {
        id = R.id.tv_teacher_name;
        break missingId;
      }
      return new PageadapterCourseOnlineBinding((LinearLayout) rootView, ivTeacher, rlCourse,
          rlTxtinfo, tvCoursename, tvTeacherName);
    }
    // id is definitely assigned here, because every path to this line passes through one of the
    // five breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
