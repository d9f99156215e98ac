/*
 * Binds the views of the activity_my_courseware layout to final typed fields: three FrameLayout
 * children and one LinearLayout under a ConstraintLayout root. inflate builds the tree and passes
 * its root to bind. bind looks up fl_back, fl_fragment_container, fl_head_view and ll_select in
 * that order and builds the binding only if all four are present; otherwise it throws, naming the
 * first one that is absent.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ActivityMyCoursewareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final FrameLayout flHeadView;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * Reached only from bind after all four views were found, so no field is ever null.
   */
  private ActivityMyCoursewareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flFragmentContainer,
      @NonNull FrameLayout flHeadView, @NonNull LinearLayout llSelect) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flFragmentContainer = flFragmentContainer;
    this.flHeadView = flHeadView;
    this.llSelect = llSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached so that root is the layout's own top view. Attaching
   * happens afterwards with addView, which requires a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static ActivityMyCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_courseware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCoursewareBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then names it for the error.
    int id;
    // A failed lookup breaks out of this block with id unchanged. For example, a tree lacking
    // fl_head_view leaves id at R.id.fl_head_view, and ll_select is never checked.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fl_head_view;
      FrameLayout flHeadView = ViewBindings.findChildViewById(rootView, id);
      if (flHeadView == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityMyCoursewareBinding((ConstraintLayout) rootView, flBack,
          flFragmentContainer, flHeadView, llSelect);
    }
    // Converts the failing numeric id to its full package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
