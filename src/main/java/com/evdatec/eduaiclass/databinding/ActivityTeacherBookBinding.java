/*
 * Wraps the views of the activity_teacher_book layout in one object with nineteen final, typed
 * fields plus a private ConstraintLayout root. inflate creates the tree from the layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind must find every listed id
 * under that root, in declaration order, before it calls the private constructor; the first failed
 * lookup stops it and raises an exception naming that id. getRoot gives back the root so it can be
 * shown or attached.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityTeacherBookBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout after the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivLocation;

  /**
   * ivSarrow and ivSarrow2 carry distinct ids, so each needs its own lookup and its own null check
   * in bind.
   */
  @NonNull
  public final ImageView ivSarrow;

  @NonNull
  public final ImageView ivSarrow2;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llClassroom;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llTopbg;

  @NonNull
  public final RelativeLayout rlAddroom;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView tvClassname;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so this lookup cannot fail on a class mismatch, only on absence.
   */
  @NonNull
  public final View viewTopLine;

  /**
   * Reachable only from bind, which passes nothing until each view has been found, so every field
   * is non-null.
   */
  private ActivityTeacherBookBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtName,
      @NonNull ImageView ivLocation, @NonNull ImageView ivSarrow, @NonNull ImageView ivSarrow2,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llClassroom, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llTopbg, @NonNull RelativeLayout rlAddroom,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlHwToptitle,
      @NonNull RelativeLayout rlTime, @NonNull TextView tvClassname, @NonNull TextView tvDate,
      @NonNull TextView tvFinish, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.ivLocation = ivLocation;
    this.ivSarrow = ivSarrow;
    this.ivSarrow2 = ivSarrow2;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llClassroom = llClassroom;
    this.llDelete = llDelete;
    this.llTopbg = llTopbg;
    this.rlAddroom = rlAddroom;
    this.rlDate = rlDate;
    this.rlHwToptitle = rlHwToptitle;
    this.rlTime = rlTime;
    this.tvClassname = tvClassname;
    this.tvDate = tvDate;
    this.tvFinish = tvFinish;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No lookup happens here; the root was fixed when bind built the instance.
    return rootView;
  }

  @NonNull
  public static ActivityTeacherBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only for layout params; attachToRoot is false so the
    // returned view is the layout root. addView below performs the attach when asked, keeping
    // bind's input the same either way.
    View root = inflater.inflate(R.layout.activity_teacher_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup, so on a break it holds exactly the failing id.
    // Example: with rl_date missing, the ten lookups before it succeed, id is R.id.rl_date, and
    // the break jumps past the return to the exception.
    missingId: {
      id = R.id.edt_name;
      // If the view under edt_name is not an EditText, this assignment throws ClassCastException
      // instead of reaching the null check.
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_sarrow;
      ImageView ivSarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSarrow == null) {
        break missingId;
      }

      id = R.id.iv_sarrow2;
      ImageView ivSarrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSarrow2 == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_classroom;
      LinearLayout llClassroom = ViewBindings.findChildViewById(rootView, id);
      if (llClassroom == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_topbg;
      LinearLayout llTopbg = ViewBindings.findChildViewById(rootView, id);
      if (llTopbg == null) {
        break missingId;
      }

      id = R.id.rl_addroom;
      RelativeLayout rlAddroom = ViewBindings.findChildViewById(rootView, id);
      if (rlAddroom == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.tv_classname;
      TextView tvClassname = ViewBindings.findChildViewById(rootView, id);
      if (tvClassname == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast fails if the layout's top view
      // is not a ConstraintLayout.
      return new ActivityTeacherBookBinding((ConstraintLayout) rootView, edtName, ivLocation,
          ivSarrow, ivSarrow2, llBack, llBottom, llClassroom, llDelete, llTopbg, rlAddroom, rlDate,
          rlHwToptitle, rlTime, tvClassname, tvDate, tvFinish, tvTime, tvTitle, viewTopLine);
    }
    // getResourceName maps the numeric id to package:type/entry so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout without a required view at bind time rather than through a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
