/*
 * Inflates or wraps the fragment_me layout and holds final references to its ConstraintLayout root
 * and 29 child views: one CircleImageView, four ImageViews, five LinearLayouts, six
 * RelativeLayouts, eleven TextViews and two plain Views. Callers get an instance only through
 * inflate or bind. Both inflate overloads delegate to bind, which searches for the children one by
 * one and passes them to the private constructor. A layout that lacks any of the 29 ids produces a
 * NullPointerException naming the first one missing, not a binding with null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView, so the layout entry for civ_header must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ImageView ivIdarrow;

  @NonNull
  public final ImageView ivPhonearrow;

  @NonNull
  public final ImageView ivSarrow;

  @NonNull
  public final ImageView ivStupwdarrow;

  @NonNull
  public final LinearLayout llEditname;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llRoleModify;

  @NonNull
  public final LinearLayout llTeacherCourse;

  @NonNull
  public final RelativeLayout rlIdnumber;

  @NonNull
  public final RelativeLayout rlMeinfo;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final RelativeLayout rlSchool;

  @NonNull
  public final RelativeLayout rlTeacherVideo;

  @NonNull
  public final TextView tvCourseAll;

  @NonNull
  public final TextView tvCourseGoodnum;

  @NonNull
  public final TextView tvCoursePublished;

  @NonNull
  public final TextView tvIdname;

  @NonNull
  public final TextView tvIdnumber;

  @NonNull
  public final TextView tvMetitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSchoolname;

  @NonNull
  public final TextView tvStupwd;

  /**
   * Declared as plain View, so code using it has only View methods without a cast.
   */
  @NonNull
  public final View vGap;

  @NonNull
  public final View vNumbergap;

  /**
   * Takes 30 positional arguments, many of the same type in a row; swapping two TextView arguments
   * here or in the call from bind would still compile and would bind the wrong views to fields.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull ImageView ivIdarrow,
      @NonNull ImageView ivPhonearrow, @NonNull ImageView ivSarrow,
      @NonNull ImageView ivStupwdarrow, @NonNull LinearLayout llEditname,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llMiddle,
      @NonNull LinearLayout llRoleModify, @NonNull LinearLayout llTeacherCourse,
      @NonNull RelativeLayout rlIdnumber, @NonNull RelativeLayout rlMeinfo,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlPwd,
      @NonNull RelativeLayout rlSchool, @NonNull RelativeLayout rlTeacherVideo,
      @NonNull TextView tvCourseAll, @NonNull TextView tvCourseGoodnum,
      @NonNull TextView tvCoursePublished, @NonNull TextView tvIdname,
      @NonNull TextView tvIdnumber, @NonNull TextView tvMetitle, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvRole, @NonNull TextView tvSchoolname,
      @NonNull TextView tvStupwd, @NonNull View vGap, @NonNull View vNumbergap) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.ivIdarrow = ivIdarrow;
    this.ivPhonearrow = ivPhonearrow;
    this.ivSarrow = ivSarrow;
    this.ivStupwdarrow = ivStupwdarrow;
    this.llEditname = llEditname;
    this.llLogout = llLogout;
    this.llMiddle = llMiddle;
    this.llRoleModify = llRoleModify;
    this.llTeacherCourse = llTeacherCourse;
    this.rlIdnumber = rlIdnumber;
    this.rlMeinfo = rlMeinfo;
    this.rlPhone = rlPhone;
    this.rlPwd = rlPwd;
    this.rlSchool = rlSchool;
    this.rlTeacherVideo = rlTeacherVideo;
    this.tvCourseAll = tvCourseAll;
    this.tvCourseGoodnum = tvCourseGoodnum;
    this.tvCoursePublished = tvCoursePublished;
    this.tvIdname = tvIdname;
    this.tvIdnumber = tvIdnumber;
    this.tvMetitle = tvMetitle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRole = tvRole;
    this.tvSchoolname = tvSchoolname;
    this.tvStupwd = tvStupwd;
    this.vGap = vGap;
    this.vNumbergap = vNumbergap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout rather than View, narrowing the return type of ViewBinding so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is neither attached nor given layout params from any container; the
    // caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout's
    // own root rather than the parent and bind receives the ConstraintLayout it expects; a
    // non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in alphabetical order of field name, and every assignment to id comes before its
    // search, so a break always leaves id naming the view just found missing.
    missingId: {
      id = R.id.civ_header;
      // findChildViewById returns null rather than throwing when no child carries the id, and that
      // null is what routes control to the break.
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.iv_idarrow;
      ImageView ivIdarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIdarrow == null) {
        break missingId;
      }

      id = R.id.iv_phonearrow;
      ImageView ivPhonearrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPhonearrow == null) {
        break missingId;
      }

      // Example: if only iv_sarrow is absent, the three earlier lookups succeed, id is set to
      // R.id.iv_sarrow, this search returns null and control jumps past the return to the throw.
      id = R.id.iv_sarrow;
      ImageView ivSarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSarrow == null) {
        break missingId;
      }

      id = R.id.iv_stupwdarrow;
      ImageView ivStupwdarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStupwdarrow == null) {
        break missingId;
      }

      id = R.id.ll_editname;
      LinearLayout llEditname = ViewBindings.findChildViewById(rootView, id);
      if (llEditname == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_role_modify;
      LinearLayout llRoleModify = ViewBindings.findChildViewById(rootView, id);
      if (llRoleModify == null) {
        break missingId;
      }

      id = R.id.ll_teacher_course;
      LinearLayout llTeacherCourse = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherCourse == null) {
        break missingId;
      }

      id = R.id.rl_idnumber;
      RelativeLayout rlIdnumber = ViewBindings.findChildViewById(rootView, id);
      if (rlIdnumber == null) {
        break missingId;
      }

      id = R.id.rl_meinfo;
      RelativeLayout rlMeinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMeinfo == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_pwd;
      RelativeLayout rlPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlPwd == null) {
        break missingId;
      }

      id = R.id.rl_school;
      RelativeLayout rlSchool = ViewBindings.findChildViewById(rootView, id);
      if (rlSchool == null) {
        break missingId;
      }

      id = R.id.rl_teacher_video;
      RelativeLayout rlTeacherVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlTeacherVideo == null) {
        break missingId;
      }

      // Eleven TextView lookups follow. If a view with one of these ids has a different type in
      // the layout, the failure is a ClassCastException at the assignment, not the missing-view
      // error.
      id = R.id.tv_course_all;
      TextView tvCourseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseAll == null) {
        break missingId;
      }

      id = R.id.tv_course_goodnum;
      TextView tvCourseGoodnum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseGoodnum == null) {
        break missingId;
      }

      id = R.id.tv_course_published;
      TextView tvCoursePublished = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePublished == null) {
        break missingId;
      }

      id = R.id.tv_idname;
      TextView tvIdname = ViewBindings.findChildViewById(rootView, id);
      if (tvIdname == null) {
        break missingId;
      }

      id = R.id.tv_idnumber;
      TextView tvIdnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdnumber == null) {
        break missingId;
      }

      id = R.id.tv_metitle;
      TextView tvMetitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMetitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_schoolname;
      TextView tvSchoolname = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolname == null) {
        break missingId;
      }

      id = R.id.tv_stupwd;
      TextView tvStupwd = ViewBindings.findChildViewById(rootView, id);
      if (tvStupwd == null) {
        break missingId;
      }

      // v_gap and v_numbergap are only null-checked, since any View type satisfies their declared
      // type.
      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.v_numbergap;
      View vNumbergap = ViewBindings.findChildViewById(rootView, id);
      if (vNumbergap == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. The ConstraintLayout
      // cast of the root happens only here, after all 29 children exist.
      return new FragmentMeBinding((ConstraintLayout) rootView, civHeader, ivIdarrow, ivPhonearrow, ivSarrow, ivStupwdarrow, llEditname, llLogout, llMiddle, llRoleModify, llTeacherCourse, rlIdnumber, rlMeinfo, rlPhone, rlPwd, rlSchool, rlTeacherVideo, tvCourseAll, tvCourseGoodnum, tvCoursePublished, tvIdname, tvIdnumber, tvMetitle, tvName, tvPhone, tvRole, tvSchoolname, tvStupwd, vGap, vNumbergap);
    }
    // In the iv_sarrow example, the message ends with that id's resource name in package:id/entry
    // form, which points straight at the layout entry to add or rename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
