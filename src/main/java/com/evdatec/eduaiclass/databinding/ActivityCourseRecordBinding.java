/*
 * Binds the course record layout, rooted in a ConstraintLayout, to typed final fields, among them
 * a loading ring from the loadingview library and several plain View references. Either inflate
 * overload inflates the layout and hands its root to bind. bind looks up every required descendant
 * by id, stopping at the first absent one, and only a complete set reaches the private
 * constructor. A missing view ends in an exception naming its id, so no field of a returned
 * binding is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

public final class ActivityCourseRecordBinding implements ViewBinding {
  /**
   * The layout's root, kept private and returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDxyx;

  /**
   * Typed as LVCircularRing, so the view under gif_circle_ring must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LVCircularRing gifCircleRing;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDxyx;

  @NonNull
  public final LinearLayout llKtjl;

  @NonNull
  public final LinearLayout llNocontent;

  @NonNull
  public final LinearLayout llStus;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvKtjl;

  @NonNull
  public final TextView tvClassname;

  @NonNull
  public final TextView tvDxyx;

  @NonNull
  public final TextView tvKyjl;

  @NonNull
  public final TextView tvNocontent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View vDxyx;

  @NonNull
  public final View vGap;

  @NonNull
  public final View vKyjl;

  /**
   * Private, so every instance is created by bind after all arguments were found non-null.
   */
  private ActivityCourseRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDxyx, @NonNull LVCircularRing gifCircleRing,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llDxyx, @NonNull LinearLayout llKtjl,
      @NonNull LinearLayout llNocontent, @NonNull LinearLayout llStus,
      @NonNull RelativeLayout rlHwToptitle, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvKtjl, @NonNull TextView tvClassname,
      @NonNull TextView tvDxyx, @NonNull TextView tvKyjl, @NonNull TextView tvNocontent,
      @NonNull TextView tvTitle, @NonNull View vDxyx, @NonNull View vGap, @NonNull View vKyjl) {
    this.rootView = rootView;
    this.flDxyx = flDxyx;
    this.gifCircleRing = gifCircleRing;
    this.llBack = llBack;
    this.llDxyx = llDxyx;
    this.llKtjl = llKtjl;
    this.llNocontent = llNocontent;
    this.llStus = llStus;
    this.rlHwToptitle = rlHwToptitle;
    this.rlLoading = rlLoading;
    this.rlTop = rlTop;
    this.rvKtjl = rvKtjl;
    this.tvClassname = tvClassname;
    this.tvDxyx = tvDxyx;
    this.tvKyjl = tvKyjl;
    this.tvNocontent = tvNocontent;
    this.tvTitle = tvTitle;
    this.vDxyx = vDxyx;
    this.vGap = vGap;
    this.vKyjl = vKyjl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it.
   */
  @NonNull
  public static ActivityCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attach is false,
    // so the add happens in the step below.
    View root = inflater.inflate(R.layout.activity_course_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Works on any root, including one inflated elsewhere; the root must be a ConstraintLayout,
   * which the final cast checks only after all lookups succeed.
   */
  @NonNull
  public static ActivityCourseRecordBinding bind(@NonNull View rootView) {
    // id is written before each lookup and kept on a failed one, so the error path names the first
    // missing view and no later lookup runs.
    int id;
    // Labeled block whose only normal exit is the return; each break jumps past it to the error
    // path.
    missingId: {
      // Lookups follow a fixed order. For example, if rl_loading is missing, the eight earlier
      // lookups succeed, id becomes R.id.rl_loading, findChildViewById returns null, and the break
      // leaves that id for the message.
      id = R.id.fl_dxyx;
      FrameLayout flDxyx = ViewBindings.findChildViewById(rootView, id);
      if (flDxyx == null) {
        break missingId;
      }

      id = R.id.gif_circle_ring;
      LVCircularRing gifCircleRing = ViewBindings.findChildViewById(rootView, id);
      if (gifCircleRing == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_dxyx;
      LinearLayout llDxyx = ViewBindings.findChildViewById(rootView, id);
      if (llDxyx == null) {
        break missingId;
      }

      id = R.id.ll_ktjl;
      LinearLayout llKtjl = ViewBindings.findChildViewById(rootView, id);
      if (llKtjl == null) {
        break missingId;
      }

      id = R.id.ll_nocontent;
      LinearLayout llNocontent = ViewBindings.findChildViewById(rootView, id);
      if (llNocontent == null) {
        break missingId;
      }

      id = R.id.ll_stus;
      LinearLayout llStus = ViewBindings.findChildViewById(rootView, id);
      if (llStus == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_ktjl;
      RecyclerView rvKtjl = ViewBindings.findChildViewById(rootView, id);
      if (rvKtjl == null) {
        break missingId;
      }

      id = R.id.tv_classname;
      TextView tvClassname = ViewBindings.findChildViewById(rootView, id);
      if (tvClassname == null) {
        break missingId;
      }

      id = R.id.tv_dxyx;
      TextView tvDxyx = ViewBindings.findChildViewById(rootView, id);
      if (tvDxyx == null) {
        break missingId;
      }

      id = R.id.tv_kyjl;
      TextView tvKyjl = ViewBindings.findChildViewById(rootView, id);
      if (tvKyjl == null) {
        break missingId;
      }

      id = R.id.tv_nocontent;
      TextView tvNocontent = ViewBindings.findChildViewById(rootView, id);
      if (tvNocontent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_dxyx;
      View vDxyx = ViewBindings.findChildViewById(rootView, id);
      if (vDxyx == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.v_kyjl;
      View vKyjl = ViewBindings.findChildViewById(rootView, id);
      if (vKyjl == null) {
        break missingId;
      }

      // Casts rootView for the private root field; this line is reached only when every lookup
      // returned non-null.
      return new ActivityCourseRecordBinding((ConstraintLayout) rootView, flDxyx, gifCircleRing,
          llBack, llDxyx, llKtjl, llNocontent, llStus, rlHwToptitle, rlLoading, rlTop, rvKtjl,
          tvClassname, tvDxyx, tvKyjl, tvNocontent, tvTitle, vDxyx, vGap, vKyjl);
    }
    // Example message: "Missing required view with ID: com.evdatec.eduaiclass:id/rl_loading". An
    // id absent from these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a required view the layout lacks, so a partial binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
