/*
 * Holds typed references to the views of the fragment_stu_course_list layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and hands it to bind. bind finds
 * nine required child views by id and passes them to the private constructor. bind can also be
 * called directly on a view tree that already exists. The fields are final, so each binding stays
 * tied to the one tree it was built from.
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
import androidx.viewpager.widget.ViewPager;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStuCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LVCircularRing gifCircleRing;

  @NonNull
  public final LinearLayout llDiandian;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final LinearLayout llNocontent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvJoinCourse;

  @NonNull
  public final ViewPager vpLiving;

  /**
   * Private, so an instance can only come from bind, which creates it only after every lookup has
   * returned a view.
   */
  private FragmentStuCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LVCircularRing gifCircleRing, @NonNull LinearLayout llDiandian,
      @NonNull LinearLayout llLiving, @NonNull LinearLayout llNocontent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlLoading,
      @NonNull RecyclerView rvCourse, @NonNull TextView tvJoinCourse,
      @NonNull ViewPager vpLiving) {
    this.rootView = rootView;
    this.gifCircleRing = gifCircleRing;
    this.llDiandian = llDiandian;
    this.llLiving = llLiving;
    this.llNocontent = llNocontent;
    this.refreshLayout = refreshLayout;
    this.rlLoading = rlLoading;
    this.rvCourse = rvCourse;
    this.tvJoinCourse = tvJoinCourse;
    this.vpLiving = vpLiving;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStuCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStuCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply the root's layout params, but attachToRoot is false,
    // so any attachment happens only in the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_stu_course_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStuCourseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching. When one comes back null and breaks out of this
    // block, id still holds that id, so the message below names the first missing view in this
    // order. For example, if the five lookups before rl_loading succeeded and rl_loading fails,
    // rl_loading is reported.
    missingId: {
      id = R.id.gif_circle_ring;
      LVCircularRing gifCircleRing = ViewBindings.findChildViewById(rootView, id);
      if (gifCircleRing == null) {
        break missingId;
      }

      id = R.id.ll_diandian;
      LinearLayout llDiandian = ViewBindings.findChildViewById(rootView, id);
      if (llDiandian == null) {
        break missingId;
      }

      id = R.id.ll_living;
      LinearLayout llLiving = ViewBindings.findChildViewById(rootView, id);
      if (llLiving == null) {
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

      id = R.id.tv_join_course;
      TextView tvJoinCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCourse == null) {
        break missingId;
      }

      id = R.id.vp_living;
      ViewPager vpLiving = ViewBindings.findChildViewById(rootView, id);
      if (vpLiving == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all nine children were found.
      return new FragmentStuCourseListBinding((ConstraintLayout) rootView, gifCircleRing,
          llDiandian, llLiving, llNocontent, refreshLayout, rlLoading, rvCourse, tvJoinCourse,
          vpLiving);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
