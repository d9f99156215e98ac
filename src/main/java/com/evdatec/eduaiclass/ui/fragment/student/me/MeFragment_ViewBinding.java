/*
 * Connects MeFragment's layout to its fields and its click handler. The constructor looks up each
 * required view in the source hierarchy and casts it to its field's type. For the nine clickable
 * views it installs a DebouncingOnClickListener that forwards to MeFragment.OnClick and keeps each
 * of these views in its own field. unbind reverses this: it nulls every bound field on the
 * fragment, detaches and forgets each listener, and throws on a second call because target is
 * already null.
 */
package com.evdatec.eduaiclass.ui.fragment.student.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what tells unbind that the bindings
   * were already cleared.
   */
  private MeFragment target;

  /**
   * These nine view references are kept only so unbind can detach their click listeners.
   */
  private View viewCivHeader;

  private View viewTeacherCourse;

  private View viewPwd;

  private View viewIdNumber;

  private View viewRoleModify;

  private View viewLogout;

  private View viewPhone;

  private View viewSchool;

  private View viewEditName;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so the layout must
    // contain every id bound here. The same view object is used for both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.civ_header, "field 'ivHeader' and method 'OnClick'");
    target.ivHeader = Utils.castView(view, R.id.civ_header, "field 'ivHeader'", CircleImageView.class);
    viewCivHeader = view;
    // The debouncing listener drops clicks that come in before the previous click's debounce
    // resets, so OnClick does not fire twice for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tvSchoolName'", TextView.class);
    target.tvIdname = Utils.findRequiredViewAsType(source, R.id.tv_idname, "field 'tvIdname'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_idnumber, "field 'tvIdNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher_course, "field 'llTeacherCourse' and method 'OnClick'");
    target.llTeacherCourse = Utils.castView(view, R.id.ll_teacher_course, "field 'llTeacherCourse'", LinearLayout.class);
    viewTeacherCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCourseAll = Utils.findRequiredViewAsType(source, R.id.tv_course_all, "field 'tvCourseAll'", TextView.class);
    target.tvPublished = Utils.findRequiredViewAsType(source, R.id.tv_course_published, "field 'tvPublished'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_course_goodnum, "field 'tvGoodNum'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pwd, "field 'rlPwd' and method 'OnClick'");
    target.rlPwd = Utils.castView(view, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    viewPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvStupwd = Utils.findRequiredViewAsType(source, R.id.tv_stupwd, "field 'tvStupwd'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    // The field is a plain View, so it is stored without a cast.
    target.vNumberGap = Utils.findRequiredView(source, R.id.v_numbergap, "field 'vNumberGap'");
    view = Utils.findRequiredView(source, R.id.rl_idnumber, "field 'rlIdNumber' and method 'OnClick'");
    target.rlIdNumber = Utils.castView(view, R.id.rl_idnumber, "field 'rlIdNumber'", RelativeLayout.class);
    viewIdNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The role, logout, phone, school and name rows are bound for clicks only: the view is kept
    // here for unbinding, and no fragment field is set.
    view = Utils.findRequiredView(source, R.id.ll_role_modify, "method 'OnClick'");
    viewRoleModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'OnClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'OnClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_school, "method 'OnClick'");
    viewSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editname, "method 'OnClick'");
    viewEditName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind reaches this throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any fragment code that reads these fields gets null instead of a view.
    target.ivHeader = null;
    target.tvName = null;
    target.tvSchoolName = null;
    target.tvIdname = null;
    target.tvIdNumber = null;
    target.llTeacherCourse = null;
    target.tvCourseAll = null;
    target.tvPublished = null;
    target.tvGoodNum = null;
    target.tvPhone = null;
    target.rlPwd = null;
    target.tvStupwd = null;
    target.tvRole = null;
    target.vNumberGap = null;
    target.rlIdNumber = null;

    // Removing the listeners breaks the reference from each view to the anonymous classes that
    // capture target.
    viewCivHeader.setOnClickListener(null);
    viewCivHeader = null;
    viewTeacherCourse.setOnClickListener(null);
    viewTeacherCourse = null;
    viewPwd.setOnClickListener(null);
    viewPwd = null;
    viewIdNumber.setOnClickListener(null);
    viewIdNumber = null;
    viewRoleModify.setOnClickListener(null);
    viewRoleModify = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewSchool.setOnClickListener(null);
    viewSchool = null;
    viewEditName.setOnClickListener(null);
    viewEditName = null;
  }
}
