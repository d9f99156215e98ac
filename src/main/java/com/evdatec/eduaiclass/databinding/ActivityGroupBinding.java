/*
 * Binds the activity_group layout: its ConstraintLayout root and five required views, among them a
 * RecyclerView and a LinearLayoutCompat. inflate creates the tree, attaches it to a parent only on
 * request, and delegates to bind. bind resolves each id in turn and builds the binding only if all
 * of them exist; the first missing id aborts with a NullPointerException carrying its resource
 * name.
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

public final class ActivityGroupBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvJoin;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ActivityGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat llEmpty, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvGroup, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.rlTitle = rlTitle;
    this.rvGroup = rvGroup;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so root is the layout root and not the parent, as bind requires.
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    // With attachToParent true, the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup order fixes which id the error names when more than one view is absent; iv_back
      // comes first.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayoutCompat llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // Reached only when all five views are non-null. The ConstraintLayout cast fails with
      // ClassCastException for any other root type.
      return new ActivityGroupBinding((ConstraintLayout) rootView, ivBack, llEmpty, rlTitle,
          rvGroup, tvJoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.evdatec.eduaiclass:id/tv_join".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
