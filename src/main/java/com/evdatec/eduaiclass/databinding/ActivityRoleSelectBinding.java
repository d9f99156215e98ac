/*
 * Binds the activity_role_select layout to typed view references: inflate turns the layout
 * resource into a view tree and hands its root to bind. bind looks up each of twenty required
 * child views by id and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. Callers get one object whose final fields point at those views, and getRoot returns
 * the top of the tree. Lookups run in a fixed order and stop at the first absent id, which bind
 * reports by resource name in a NullPointerException, so no partly filled binding is built.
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

public final class ActivityRoleSelectBinding implements ViewBinding {
  /**
   * The top view of the inflated tree; bind casts the view it receives to ConstraintLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivStudent;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llSelectStumsg;

  @NonNull
  public final LinearLayout llSelectTeachermsg;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final RelativeLayout rlStuselect;

  @NonNull
  public final RelativeLayout rlTeacherselect;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMystudent;

  @NonNull
  public final TextView tvMyteacher;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStudenttip;

  @NonNull
  public final TextView tvTeachertip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvYisizhengce;

  @NonNull
  public final TextView tvYonghuxieyi;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself stores the references without checking them.
   */
  private ActivityRoleSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivStudent, @NonNull ImageView ivTeacher, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llSelectStumsg,
      @NonNull LinearLayout llSelectTeachermsg, @NonNull RelativeLayout rlHwToptitle,
      @NonNull RelativeLayout rlStuselect, @NonNull RelativeLayout rlTeacherselect,
      @NonNull TextView tvConfirm, @NonNull TextView tvMystudent, @NonNull TextView tvMyteacher,
      @NonNull TextView tvSelect, @NonNull TextView tvStudenttip, @NonNull TextView tvTeachertip,
      @NonNull TextView tvTitle, @NonNull TextView tvWelcome, @NonNull TextView tvYisizhengce,
      @NonNull TextView tvYonghuxieyi) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivStudent = ivStudent;
    this.ivTeacher = ivTeacher;
    this.llBack = llBack;
    this.llPrivacy = llPrivacy;
    this.llSelectStumsg = llSelectStumsg;
    this.llSelectTeachermsg = llSelectTeachermsg;
    this.rlHwToptitle = rlHwToptitle;
    this.rlStuselect = rlStuselect;
    this.rlTeacherselect = rlTeacherselect;
    this.tvConfirm = tvConfirm;
    this.tvMystudent = tvMystudent;
    this.tvMyteacher = tvMyteacher;
    this.tvSelect = tvSelect;
    this.tvStudenttip = tvStudenttip;
    this.tvTeachertip = tvTeachertip;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
    this.tvYisizhengce = tvYisizhengce;
    this.tvYonghuxieyi = tvYonghuxieyi;
  }

  /**
   * Returns the same view that bind received, so every view reached through the fields was found
   * beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the new tree stays detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivityRoleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching, so the inflater can use the parent for
    // layout params while this method decides below whether to add the view.
    View root = inflater.inflate(R.layout.activity_role_select, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // view is added before bind runs, so if bind throws, the tree is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the listed ids, whether it came from inflate or from an
   * existing layout; each id is searched among rootView's children, and the first null ends the
   * search.
   */
  @NonNull
  public static ActivityRoleSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives all twenty checks a single exit: a break skips the constructor call
    // and falls through to the throw below, while success returns from inside the block.
    missingId: {
      // Each step stores its id in the shared variable before the lookup, so after a break it
      // still names the view that was not found; for example, if iv_check and iv_student are
      // present but iv_teacher is absent, id holds R.id.iv_teacher and no later id is checked.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_student;
      ImageView ivStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_select_stumsg;
      LinearLayout llSelectStumsg = ViewBindings.findChildViewById(rootView, id);
      if (llSelectStumsg == null) {
        break missingId;
      }

      id = R.id.ll_select_teachermsg;
      LinearLayout llSelectTeachermsg = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTeachermsg == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.rl_stuselect;
      RelativeLayout rlStuselect = ViewBindings.findChildViewById(rootView, id);
      if (rlStuselect == null) {
        break missingId;
      }

      id = R.id.rl_teacherselect;
      RelativeLayout rlTeacherselect = ViewBindings.findChildViewById(rootView, id);
      if (rlTeacherselect == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_mystudent;
      TextView tvMystudent = ViewBindings.findChildViewById(rootView, id);
      if (tvMystudent == null) {
        break missingId;
      }

      id = R.id.tv_myteacher;
      TextView tvMyteacher = ViewBindings.findChildViewById(rootView, id);
      if (tvMyteacher == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_studenttip;
      TextView tvStudenttip = ViewBindings.findChildViewById(rootView, id);
      if (tvStudenttip == null) {
        break missingId;
      }

      id = R.id.tv_teachertip;
      TextView tvTeachertip = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachertip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.tv_yisizhengce;
      TextView tvYisizhengce = ViewBindings.findChildViewById(rootView, id);
      if (tvYisizhengce == null) {
        break missingId;
      }

      id = R.id.tv_yonghuxieyi;
      TextView tvYonghuxieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvYonghuxieyi == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new ActivityRoleSelectBinding((ConstraintLayout) rootView, ivCheck, ivStudent,
          ivTeacher, llBack, llPrivacy, llSelectStumsg, llSelectTeachermsg, rlHwToptitle,
          rlStuselect, rlTeacherselect, tvConfirm, tvMystudent, tvMyteacher, tvSelect,
          tvStudenttip, tvTeachertip, tvTitle, tvWelcome, tvYisizhengce, tvYonghuxieyi);
    }
    // Turns the numeric id into its full resource name, in the package:id/name form, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this method catches the exception, so it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
