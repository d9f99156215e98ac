/*
 * Holds typed references to the views of the fragment_stu_live_list layout, whose root is a
 * ConstraintLayout. It looks up five ids also required by FragmentStuCourseListBinding:
 * gif_circle_ring, ll_nocontent, refreshLayout, rl_loading and rv_course. It uses none of that
 * layout's other four ids. inflate builds the tree and calls bind, which checks the five children
 * in order and only then creates the binding.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStuLiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LVCircularRing gifCircleRing;

  @NonNull
  public final LinearLayout llNocontent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvCourse;

  /**
   * Private, so only bind can create an instance, and only after all five lookups succeed.
   */
  private FragmentStuLiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LVCircularRing gifCircleRing, @NonNull LinearLayout llNocontent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlLoading,
      @NonNull RecyclerView rvCourse) {
    this.rootView = rootView;
    this.gifCircleRing = gifCircleRing;
    this.llNocontent = llNocontent;
    this.refreshLayout = refreshLayout;
    this.rlLoading = rlLoading;
    this.rvCourse = rvCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStuLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStuLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the container supply layout params without
    // attaching the root. Attachment, if any, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_stu_live_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStuLiveListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after a break it names the view that was not found.
    // For example, with gif_circle_ring present but ll_nocontent missing, the message names
    // ll_nocontent and the remaining three views are never searched.
    missingId: {
      id = R.id.gif_circle_ring;
      LVCircularRing gifCircleRing = ViewBindings.findChildViewById(rootView, id);
      if (gifCircleRing == null) {
        break missingId;
      }

      id = R.id.ll_nocontent;
      LinearLayout llNocontent = ViewBindings.findChildViewById(rootView, id);
      if (llNocontent == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type fails with ClassCastException.
      return new FragmentStuLiveListBinding((ConstraintLayout) rootView, gifCircleRing, llNocontent,
          refreshLayout, rlLoading, rvCourse);
    }
    // Reached only via break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
