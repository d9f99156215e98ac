/*
 * Gives typed access to the views of the R.layout.activity_teacher_book_lives layout, whose root
 * must be a ConstraintLayout. Both inflate overloads inflate that layout and pass the result to
 * bind. Callers that already hold the view tree can call bind directly. bind finds nine child
 * views by ID and passes them to the private constructor. Every reference is final, so the views
 * an instance points to are fixed once bind returns.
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

public final class ActivityTeacherBookLivesBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, while the nine child views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LVCircularRing gifCircleRing;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llNocontent;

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
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument; the argument order must match the call at the end of bind.
   */
  private ActivityTeacherBookLivesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LVCircularRing gifCircleRing, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llNocontent, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlHwToptitle, @NonNull RelativeLayout rlLoading,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvTitle, @NonNull View vGap) {
    this.rootView = rootView;
    this.gifCircleRing = gifCircleRing;
    this.llBack = llBack;
    this.llNocontent = llNocontent;
    this.refreshLayout = refreshLayout;
    this.rlHwToptitle = rlHwToptitle;
    this.rlLoading = rlLoading;
    this.rvVideo = rvVideo;
    this.tvTitle = tvTitle;
    this.vGap = vGap;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument, which is the top of the
   * bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and the root gets no layout params from
   * a container.
   */
  @NonNull
  public static ActivityTeacherBookLivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherBookLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the inflater returns the layout's own root rather than
    // parent. A non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_teacher_book_lives, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherBookLivesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after any break it still holds the ID whose lookup
    // failed.
    int id;
    missingId: {
      // Each step stores its ID in id before searching below the root. A null result breaks out at
      // once, so only the first missing view in this order is reported.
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

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityTeacherBookLivesBinding((ConstraintLayout) rootView, gifCircleRing,
          llBack, llNocontent, refreshLayout, rlHwToptitle, rlLoading, rvVideo, tvTitle, vGap);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the form
    // package:id/entry, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
