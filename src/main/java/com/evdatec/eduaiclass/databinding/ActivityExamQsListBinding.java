/*
 * Holds typed references to the five required views of activity_exam_qs_list plus its
 * ConstraintLayout root, among them a RecyclerView. Either inflate overload inflates the layout
 * without attaching it inside the inflater, optionally adds the root to a parent, and passes it to
 * bind. bind finds each id in a fixed order and returns a binding only when none is missing. The
 * first absent id is turned into its resource name and thrown in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ActivityExamQsListBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the fields below are non-null views from inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final RecyclerView rvCourseInteraction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vGap;

  /**
   * Only bind calls this, after every lookup has passed its null check.
   */
  private ActivityExamQsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlHwToptitle,
      @NonNull RecyclerView rvCourseInteraction, @NonNull TextView tvTitle, @NonNull View vGap) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.rlHwToptitle = rlHwToptitle;
    this.rvCourseInteraction = rvCourseInteraction;
    this.tvTitle = tvTitle;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamQsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamQsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts. Passing the
    // parent still lets the inflater give the root layout params from it.
    View root = inflater.inflate(R.layout.activity_exam_qs_list, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamQsListBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      // ll_back is checked first, so it is the one reported when several views are missing.
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.rv_course_interaction;
      RecyclerView rvCourseInteraction = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseInteraction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new ActivityExamQsListBinding((ConstraintLayout) rootView, llBack, rlHwToptitle,
          rvCourseInteraction, tvTitle, vGap);
    }
    // The resource name has the package:type/name form, for example
    // com.evdatec.eduaiclass:id/v_gap when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
