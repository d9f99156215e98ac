/*
 * Binds the views of the activity_order_video_teacher layout to final typed fields under a
 * ConstraintLayout root. These include a RecyclerView, a SmartRefreshLayout and an LVCircularRing
 * from third-party libraries. Either inflate overload produces the tree and passes its root to
 * bind. bind finds each of the thirteen required ids in turn and constructs the binding when all
 * exist; otherwise it throws with the name of the first missing id. After that, callers use the
 * fields directly, and getRoot gives the top view.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Its only constructor is private, so instances come from bind alone and never hold a null view.
 */
public final class ActivityOrderVideoTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LVCircularRing gifCircleRing;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llNocontent;

  @NonNull
  public final LinearLayout llTopsearch;

  @NonNull
  public final LinearLayout llVideotype;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideotype;

  @NonNull
  public final View vGap;

  /**
   * Assigns fields only; every check has already run in bind.
   */
  private ActivityOrderVideoTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull LVCircularRing gifCircleRing,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llNocontent,
      @NonNull LinearLayout llTopsearch, @NonNull LinearLayout llVideotype,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlHwToptitle,
      @NonNull RelativeLayout rlLoading, @NonNull RecyclerView rvVideo, @NonNull TextView tvTitle,
      @NonNull TextView tvVideotype, @NonNull View vGap) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.gifCircleRing = gifCircleRing;
    this.llBack = llBack;
    this.llNocontent = llNocontent;
    this.llTopsearch = llTopsearch;
    this.llVideotype = llVideotype;
    this.refreshLayout = refreshLayout;
    this.rlHwToptitle = rlHwToptitle;
    this.rlLoading = rlLoading;
    this.rvVideo = rvVideo;
    this.tvTitle = tvTitle;
    this.tvVideotype = tvVideotype;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and without layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityOrderVideoTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the inflater returns the layout root and a given parent only
   * contributes layout parameters. If attachToParent is true, the root is then added with addView,
   * which needs parent to be non-null.
   */
  @NonNull
  public static ActivityOrderVideoTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_video_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderVideoTeacherBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then names it for the error.
    int id;
    // Each failed lookup leaves this block early with id on the view it was searching for. For a
    // tree that has edt_search but no gif_circle_ring, id stays R.id.gif_circle_ring and the
    // remaining eleven lookups are skipped.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.gif_circle_ring;
      // findChildViewById is generic, so the expected class comes from this declaration. A view
      // with this id but a different class causes a ClassCastException here rather than the
      // missing-view error.
      LVCircularRing gifCircleRing = ViewBindings.findChildViewById(rootView, id);
      if (gifCircleRing == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_nocontent;
      LinearLayout llNocontent = ViewBindings.findChildViewById(rootView, id);
      if (llNocontent == null) {
        break missingId;
      }

      id = R.id.ll_topsearch;
      LinearLayout llTopsearch = ViewBindings.findChildViewById(rootView, id);
      if (llTopsearch == null) {
        break missingId;
      }

      id = R.id.ll_videotype;
      LinearLayout llVideotype = ViewBindings.findChildViewById(rootView, id);
      if (llVideotype == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_videotype;
      TextView tvVideotype = ViewBindings.findChildViewById(rootView, id);
      if (tvVideotype == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // Constructed only when all thirteen lookups have returned views. The root must be a
      // ConstraintLayout, or the cast throws.
      return new ActivityOrderVideoTeacherBinding((ConstraintLayout) rootView, edtSearch,
          gifCircleRing, llBack, llNocontent, llTopsearch, llVideotype, refreshLayout,
          rlHwToptitle, rlLoading, rvVideo, tvTitle, tvVideotype, vGap);
    }
    // The numeric id becomes its full package:id/entry resource name, so the message shows, for
    // example, ":id/rv_video" after the package when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException ends binding and reports only one missing view, even if several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
