/*
 * Holds typed references to the views of the fragment_stu_main layout, whose root is a
 * ConstraintLayout. The binding covers thirteen required children: one FrameLayout, five
 * LinearLayouts, one RelativeLayout, three TextViews and three plain Views. inflate builds the
 * tree and calls bind, which finds every child by id in declaration order. The private constructor
 * stores them in final fields, so each binding stays tied to one tree.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class FragmentStuMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llScan;

  /**
   * Typed as RelativeLayout, not LinearLayout, matching the type bind looks it up as.
   */
  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final LinearLayout llVideodemand;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvVideodemand;

  /**
   * vCourse, vLive and vVideodemand are plain View, so subclass methods need a cast.
   */
  @NonNull
  public final View vCourse;

  @NonNull
  public final View vLive;

  @NonNull
  public final View vVideodemand;

  /**
   * Private. Every argument comes from a successful lookup in bind, so none is null.
   */
  private FragmentStuMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flList, @NonNull LinearLayout llAdd, @NonNull LinearLayout llCourse,
      @NonNull LinearLayout llLive, @NonNull LinearLayout llScan, @NonNull RelativeLayout llTop,
      @NonNull LinearLayout llVideodemand, @NonNull TextView tvCourse, @NonNull TextView tvLive,
      @NonNull TextView tvVideodemand, @NonNull View vCourse, @NonNull View vLive,
      @NonNull View vVideodemand) {
    this.rootView = rootView;
    this.flList = flList;
    this.llAdd = llAdd;
    this.llCourse = llCourse;
    this.llLive = llLive;
    this.llScan = llScan;
    this.llTop = llTop;
    this.llVideodemand = llVideodemand;
    this.tvCourse = tvCourse;
    this.tvLive = tvLive;
    this.tvVideodemand = tvVideodemand;
    this.vCourse = vCourse;
    this.vLive = vLive;
    this.vVideodemand = vVideodemand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStuMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout params come from parent but attachment happens only in
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_stu_main, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStuMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in a fixed order from fl_list to v_videodemand. Each sets id first, so
    // the first null breaks out with id naming that view. For example, if tv_course and v_live are
    // both missing, only tv_course is reported, because v_live is never searched.
    missingId: {
      id = R.id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_videodemand;
      LinearLayout llVideodemand = ViewBindings.findChildViewById(rootView, id);
      if (llVideodemand == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_videodemand;
      TextView tvVideodemand = ViewBindings.findChildViewById(rootView, id);
      if (tvVideodemand == null) {
        break missingId;
      }

      id = R.id.v_course;
      View vCourse = ViewBindings.findChildViewById(rootView, id);
      if (vCourse == null) {
        break missingId;
      }

      id = R.id.v_live;
      View vLive = ViewBindings.findChildViewById(rootView, id);
      if (vLive == null) {
        break missingId;
      }

      id = R.id.v_videodemand;
      View vVideodemand = ViewBindings.findChildViewById(rootView, id);
      if (vVideodemand == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type, even after all thirteen children were found.
      return new FragmentStuMainBinding((ConstraintLayout) rootView, flList, llAdd, llCourse, llLive,
          llScan, llTop, llVideodemand, tvCourse, tvLive, tvVideodemand, vCourse, vLive, vVideodemand);
    }
    // getResourceName maps the failing id to its full resource name for the message. The exception
    // is an unchecked NullPointerException, so callers of bind and inflate need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
