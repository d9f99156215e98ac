/*
 * Inflates the activity_xunke layout and binds its root ConstraintLayout and twelve child views to
 * public final fields, so callers reach each widget without repeated lookups. Either inflate
 * overload leads to bind, which resolves every id in a fixed order and throws if one is absent.
 * Only a complete set reaches the private constructor, so a returned binding carries every view.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ActivityXunkeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat llChocie;

  @NonNull
  public final LinearLayoutCompat llChocieClick;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final LinearLayoutCompat llSelect;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, directly or through inflate; it stores its
   * arguments unchecked because bind has already rejected nulls.
   */
  private ActivityXunkeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull LinearLayoutCompat llChocie,
      @NonNull LinearLayoutCompat llChocieClick, @NonNull LinearLayoutCompat llEmpty,
      @NonNull LinearLayoutCompat llSelect, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight,
      @NonNull TextView tvRoom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llChocie = llChocie;
    this.llChocieClick = llChocieClick;
    this.llEmpty = llEmpty;
    this.llSelect = llSelect;
    this.rlTop = rlTop;
    this.rvContent = rvContent;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tvRoom = tvRoom;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root's layout_ attributes are not turned
   * into LayoutParams here.
   */
  @NonNull
  public static ActivityXunkeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXunkeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the root's LayoutParams
    // from parent while still returning the inflated view itself, which is what bind needs; with
    // attachToRoot true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_xunke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds all twelve ids; a root of another type fails
   * with ClassCastException at the cast in the return.
   */
  @NonNull
  public static ActivityXunkeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The labelled block lets each failed lookup skip the return and fall through to the throw,
    // with id still holding the id that failed.
    missingId: {
      // Check order decides the report: if iv_search and tv_title were both absent, the break at
      // the iv_search check fires first and only that name reaches the message.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_chocie;
      LinearLayoutCompat llChocie = ViewBindings.findChildViewById(rootView, id);
      if (llChocie == null) {
        break missingId;
      }

      id = R.id.ll_chocie_click;
      LinearLayoutCompat llChocieClick = ViewBindings.findChildViewById(rootView, id);
      if (llChocieClick == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayoutCompat llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayoutCompat llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityXunkeBinding((ConstraintLayout) rootView, ivBack, ivSearch, llChocie,
          llChocieClick, llEmpty, llSelect, rlTop, rvContent, rvLeft, rvRight, tvRoom, tvTitle);
    }
    // getResourceName expands the id into its package:type/entry form, so the message names the
    // exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
