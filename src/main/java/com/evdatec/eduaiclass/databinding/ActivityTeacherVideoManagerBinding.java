/*
 * Binds the views of the activity_teacher_video_manager layout to twenty-one final fields: an
 * EditText, an LVCircularRing, an ImageView, seven LinearLayouts, a SmartRefreshLayout, two
 * RelativeLayouts, a RecyclerView, four TextViews and three plain Views. The inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the root to bind. bind checks the
 * child ids one after another in a fixed order and constructs the binding only once all of them
 * are found. If any is absent, it stops at that id and throws a NullPointerException carrying the
 * id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTeacherVideoManagerBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot as the ConstraintLayout it was cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LVCircularRing gifCircleRing;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llNocontent;

  @NonNull
  public final LinearLayout llPublished;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTopsearch;

  @NonNull
  public final LinearLayout llUnpublish;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvPublished;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnpublish;

  @NonNull
  public final View vGap;

  @NonNull
  public final View vPublished;

  @NonNull
  public final View vUnpublish;

  /**
   * Private, so instances are created only by bind after every view has been found under the same
   * root.
   */
  private ActivityTeacherVideoManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull LVCircularRing gifCircleRing,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llBack, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llNocontent, @NonNull LinearLayout llPublished,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTopsearch,
      @NonNull LinearLayout llUnpublish, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlHwToptitle, @NonNull RelativeLayout rlLoading,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvFilter, @NonNull TextView tvPublished,
      @NonNull TextView tvTitle, @NonNull TextView tvUnpublish, @NonNull View vGap,
      @NonNull View vPublished, @NonNull View vUnpublish) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.gifCircleRing = gifCircleRing;
    this.ivFilter = ivFilter;
    this.llBack = llBack;
    this.llFilter = llFilter;
    this.llNocontent = llNocontent;
    this.llPublished = llPublished;
    this.llTab = llTab;
    this.llTopsearch = llTopsearch;
    this.llUnpublish = llUnpublish;
    this.refreshLayout = refreshLayout;
    this.rlHwToptitle = rlHwToptitle;
    this.rlLoading = rlLoading;
    this.rvVideo = rvVideo;
    this.tvFilter = tvFilter;
    this.tvPublished = tvPublished;
    this.tvTitle = tvTitle;
    this.tvUnpublish = tvUnpublish;
    this.vGap = vGap;
    this.vPublished = vPublished;
    this.vUnpublish = vUnpublish;
  }

  /**
   * Callers use this root as the view to display or attach. The public fields are all descendants
   * found under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherVideoManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherVideoManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent,
    // while the addView below performs the attachment.
    View root = inflater.inflate(R.layout.activity_teacher_video_manager, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so if a child view is missing, the exception is thrown after
    // the root is already in parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast in the return throws ClassCastException
   * otherwise, but only after all twenty-one lookups succeed.
   */
  @NonNull
  public static ActivityTeacherVideoManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labeled block past the return, so reaching the code
    // after it always means some view was missing. id keeps the last id tried. For example, if
    // edt_search, gif_circle_ring and iv_filter are found but ll_back is not, the exception names
    // ll_back and the remaining seventeen ids are not checked.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.gif_circle_ring;
      LVCircularRing gifCircleRing = ViewBindings.findChildViewById(rootView, id);
      if (gifCircleRing == null) {
        break missingId;
      }

      // The id is looked up as an ImageView, so the view with this id in the layout must be an
      // ImageView.
      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_nocontent;
      LinearLayout llNocontent = ViewBindings.findChildViewById(rootView, id);
      if (llNocontent == null) {
        break missingId;
      }

      id = R.id.ll_published;
      LinearLayout llPublished = ViewBindings.findChildViewById(rootView, id);
      if (llPublished == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_topsearch;
      LinearLayout llTopsearch = ViewBindings.findChildViewById(rootView, id);
      if (llTopsearch == null) {
        break missingId;
      }

      id = R.id.ll_unpublish;
      LinearLayout llUnpublish = ViewBindings.findChildViewById(rootView, id);
      if (llUnpublish == null) {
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

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_published;
      TextView tvPublished = ViewBindings.findChildViewById(rootView, id);
      if (tvPublished == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unpublish;
      TextView tvUnpublish = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpublish == null) {
        break missingId;
      }

      // The last three lookups target plain View elements, so any view type with these ids
      // satisfies them.
      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.v_published;
      View vPublished = ViewBindings.findChildViewById(rootView, id);
      if (vPublished == null) {
        break missingId;
      }

      id = R.id.v_unpublish;
      View vUnpublish = ViewBindings.findChildViewById(rootView, id);
      if (vUnpublish == null) {
        break missingId;
      }

      // The argument order mirrors the constructor parameters. Many arguments share the
      // LinearLayout, TextView or View type, so a reordering would compile and silently bind views
      // to the wrong fields.
      return new ActivityTeacherVideoManagerBinding((ConstraintLayout) rootView, edtSearch,
          gifCircleRing, ivFilter, llBack, llFilter, llNocontent, llPublished, llTab, llTopsearch,
          llUnpublish, refreshLayout, rlHwToptitle, rlLoading, rvVideo, tvFilter, tvPublished,
          tvTitle, tvUnpublish, vGap, vPublished, vUnpublish);
    }
    // getResourceName maps the failed id back to its resource name so the error message identifies
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
