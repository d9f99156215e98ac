/*
 * Gives typed access to twelve child views of the R.layout.activity_teacher_live layout, whose
 * root is cast to ConstraintLayout. The inflate overloads create the tree and pass it to bind.
 * bind can also wrap an existing tree. bind looks up each child by ID in a fixed order, stops at
 * the first one it cannot find, and otherwise hands all of them to the private constructor.
 * Several IDs, such as R.id.ll_back and R.id.rv_video, are also used by other layouts. An ID is
 * resolved only within the tree that bind searches.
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
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTeacherLiveBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. The twelve child views are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the following public fields are set once in the constructor and are never null on an
   * instance that bind returned.
   */
  @NonNull
  public final LVCircularRing gifCircleRing;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBookLive;

  @NonNull
  public final LinearLayout llMybook;

  @NonNull
  public final LinearLayout llNocontent;

  @NonNull
  public final LinearLayout llTop;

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
  public final View vGap;

  /**
   * Private, so bind is the only source of instances. Its arguments must follow this parameter
   * order.
   */
  private ActivityTeacherLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LVCircularRing gifCircleRing, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBookLive, @NonNull LinearLayout llMybook,
      @NonNull LinearLayout llNocontent, @NonNull LinearLayout llTop,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlHwToptitle,
      @NonNull RelativeLayout rlLoading, @NonNull RecyclerView rvVideo, @NonNull TextView tvTitle,
      @NonNull View vGap) {
    this.rootView = rootView;
    this.gifCircleRing = gifCircleRing;
    this.llBack = llBack;
    this.llBookLive = llBookLive;
    this.llMybook = llMybook;
    this.llNocontent = llNocontent;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.rlHwToptitle = rlHwToptitle;
    this.rlLoading = rlLoading;
    this.rvVideo = rvVideo;
    this.tvTitle = tvTitle;
    this.vGap = vGap;
  }

  /**
   * Returns the root ConstraintLayout that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root carries no layout params from a container.
   */
  @NonNull
  public static ActivityTeacherLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root, not parent. A
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_teacher_live, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherLiveBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Each step records its ID before searching below the root. A null result breaks out, so
      // later IDs go unchecked and only the first missing view is reported.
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

      // A view found under this ID that is not a LinearLayout fails with ClassCastException at
      // this assignment, since the lookup's type comes from the variable.
      id = R.id.ll_book_live;
      LinearLayout llBookLive = ViewBindings.findChildViewById(rootView, id);
      if (llBookLive == null) {
        break missingId;
      }

      id = R.id.ll_mybook;
      LinearLayout llMybook = ViewBindings.findChildViewById(rootView, id);
      if (llMybook == null) {
        break missingId;
      }

      id = R.id.ll_nocontent;
      LinearLayout llNocontent = ViewBindings.findChildViewById(rootView, id);
      if (llNocontent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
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

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityTeacherLiveBinding((ConstraintLayout) rootView, gifCircleRing, llBack,
          llBookLive, llMybook, llNocontent, llTop, refreshLayout, rlHwToptitle, rlLoading, rvVideo,
          tvTitle, vGap);
    }
    // Reached only through a break. getResourceName turns the stored numeric ID into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
