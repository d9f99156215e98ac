/*
 * Holds typed references to the views of the activity_student_list layout, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind resolves nineteen child views by id and constructs the holder only when every one of them
 * is found; otherwise it throws, naming the first id that was absent. The constructor is private,
 * so bind is the only path to an instance, and each public field is final and set once there.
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

import me.yokeyword.indexablerv.IndexableLayout;

public final class ActivityStudentListBinding implements ViewBinding {
  /**
   * Top of the hierarchy that bind received. It is kept private and exposed through getRoot with
   * the ConstraintLayout type that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * IndexableLayout comes from the indexablerv library. bind looks it up like the framework views
   * and fails the same way if it is absent.
   */
  @NonNull
  public final IndexableLayout idxLayout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llNostu;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlSelectBottomview;

  @NonNull
  public final TextView tvBackBottom;

  @NonNull
  public final TextView tvClassname;

  @NonNull
  public final TextView tvCoursename;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSelectnum;

  @NonNull
  public final TextView tvStip1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class carrying this id is accepted without a cast
   * mismatch.
   */
  @NonNull
  public final View viewTopLine;

  private ActivityStudentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndexableLayout idxLayout, @NonNull ImageView ivMore, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMore, @NonNull LinearLayout llNostu,
      @NonNull RelativeLayout rlHwToptitle, @NonNull RelativeLayout rlInfo,
      @NonNull RelativeLayout rlSelectBottomview, @NonNull TextView tvBackBottom,
      @NonNull TextView tvClassname, @NonNull TextView tvCoursename, @NonNull TextView tvInvite,
      @NonNull TextView tvNum, @NonNull TextView tvRemove, @NonNull TextView tvSelectnum,
      @NonNull TextView tvStip1, @NonNull TextView tvTitle, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.idxLayout = idxLayout;
    this.ivMore = ivMore;
    this.llBack = llBack;
    this.llContent = llContent;
    this.llMore = llMore;
    this.llNostu = llNostu;
    this.rlHwToptitle = rlHwToptitle;
    this.rlInfo = rlInfo;
    this.rlSelectBottomview = rlSelectBottomview;
    this.tvBackBottom = tvBackBottom;
    this.tvClassname = tvClassname;
    this.tvCoursename = tvCoursename;
    this.tvInvite = tvInvite;
    this.tvNum = tvNum;
    this.tvRemove = tvRemove;
    this.tvSelectnum = tvSelectnum;
    this.tvStip1 = tvStip1;
    this.tvTitle = tvTitle;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, so adding it to a window or parent shows the very
    // views the fields point at.
    return rootView;
  }

  @NonNull
  public static ActivityStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, is done by addView below so
    // that bind receives the layout's own root in both cases. A non-null parent still lets the
    // inflater give the root layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if tv_num is absent, the lookups through tv_invite succeed, id becomes R.id.tv_num,
    // findChildViewById returns null, and the break skips the constructor, so the message names
    // tv_num.
    missingId: {
      id = R.id.idx_layout;
      IndexableLayout idxLayout = ViewBindings.findChildViewById(rootView, id);
      if (idxLayout == null) {
        break missingId;
      }

      id = R.id.iv_more;
      // findChildViewById is generic, so if a view with this id exists but is not an ImageView,
      // the assignment throws ClassCastException instead of breaking out.
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_nostu;
      LinearLayout llNostu = ViewBindings.findChildViewById(rootView, id);
      if (llNostu == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_select_bottomview;
      RelativeLayout rlSelectBottomview = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBottomview == null) {
        break missingId;
      }

      id = R.id.tv_back_bottom;
      TextView tvBackBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBackBottom == null) {
        break missingId;
      }

      id = R.id.tv_classname;
      TextView tvClassname = ViewBindings.findChildViewById(rootView, id);
      if (tvClassname == null) {
        break missingId;
      }

      id = R.id.tv_coursename;
      TextView tvCoursename = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursename == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_selectnum;
      TextView tvSelectnum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectnum == null) {
        break missingId;
      }

      id = R.id.tv_stip1;
      TextView tvStip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStip1 == null) {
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

      // Reached only when all nineteen lookups returned non-null. The cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityStudentListBinding((ConstraintLayout) rootView, idxLayout, ivMore, llBack,
          llContent, llMore, llNostu, rlHwToptitle, rlInfo, rlSelectBottomview, tvBackBottom,
          tvClassname, tvCoursename, tvInvite, tvNum, tvRemove, tvSelectnum, tvStip1, tvTitle,
          viewTopLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads as a view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull promise of bind, and the failure
    // surfaces at binding time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
