/*
 * Inflates or wraps the fragment_inter_action layout and holds typed references to its
 * ConstraintLayout root and four children: a LVCircularRing, a LinearLayout, a RelativeLayout and
 * a RecyclerView. Both inflate overloads end in bind, which is the only caller of the private
 * constructor, so an instance exists only when all four children were found. bind either returns a
 * complete binding or throws, naming the first id it could not find.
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

public final class FragmentInterActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LVCircularRing gifCircleRing;

  @NonNull
  public final LinearLayout llNocontent;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvCourseInteraction;

  private FragmentInterActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LVCircularRing gifCircleRing, @NonNull LinearLayout llNocontent,
      @NonNull RelativeLayout rlLoading, @NonNull RecyclerView rvCourseInteraction) {
    this.rootView = rootView;
    this.gifCircleRing = gifCircleRing;
    this.llNocontent = llNocontent;
    this.rlLoading = rlLoading;
    this.rvCourseInteraction = rvCourseInteraction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens in the next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_inter_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterActionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // set to the view that was not found.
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

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rv_course_interaction;
      RecyclerView rvCourseInteraction = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseInteraction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and it
      // runs only after all four children are found.
      return new FragmentInterActionBinding((ConstraintLayout) rootView, gifCircleRing, llNocontent,
          rlLoading, rvCourseInteraction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
