/*
 * Binds the fragment_t_platform layout, rooted in a ConstraintLayout, to a GridView, seven
 * LinearLayout rows and a title TextView. inflate expands the resource and passes the root to
 * bind. bind resolves each required id under that root in order and builds the object only once
 * all nine are found; otherwise it throws, naming the first missing id.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class FragmentTPlatformBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as found; this class sets no adapter or items on the grid.
   */
  @NonNull
  public final GridView gvFunc;

  @NonNull
  public final LinearLayout llDb;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llTp;

  @NonNull
  public final LinearLayout llTpk;

  @NonNull
  public final LinearLayout llWlgk;

  @NonNull
  public final LinearLayout llXkdd;

  @NonNull
  public final LinearLayout llZb;

  @NonNull
  public final TextView tvMetitle;

  private FragmentTPlatformBinding(@NonNull ConstraintLayout rootView, @NonNull GridView gvFunc,
      @NonNull LinearLayout llDb, @NonNull LinearLayout llScan, @NonNull LinearLayout llTp,
      @NonNull LinearLayout llTpk, @NonNull LinearLayout llWlgk, @NonNull LinearLayout llXkdd,
      @NonNull LinearLayout llZb, @NonNull TextView tvMetitle) {
    this.rootView = rootView;
    this.gvFunc = gvFunc;
    this.llDb = llDb;
    this.llScan = llScan;
    this.llTp = llTp;
    this.llTpk = llTpk;
    this.llWlgk = llWlgk;
    this.llXkdd = llXkdd;
    this.llZb = llZb;
    this.tvMetitle = tvMetitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may only be true with a non-null parent, because the attach is a direct
   * parent.addView call.
   */
  @NonNull
  public static FragmentTPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_t_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in field order; with ll_scan and tv_metitle both missing, the exception names
   * ll_scan.
   */
  @NonNull
  public static FragmentTPlatformBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.gv_func;
      GridView gvFunc = ViewBindings.findChildViewById(rootView, id);
      if (gvFunc == null) {
        break missingId;
      }

      id = R.id.ll_db;
      LinearLayout llDb = ViewBindings.findChildViewById(rootView, id);
      if (llDb == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_tp;
      LinearLayout llTp = ViewBindings.findChildViewById(rootView, id);
      if (llTp == null) {
        break missingId;
      }

      id = R.id.ll_tpk;
      LinearLayout llTpk = ViewBindings.findChildViewById(rootView, id);
      if (llTpk == null) {
        break missingId;
      }

      id = R.id.ll_wlgk;
      LinearLayout llWlgk = ViewBindings.findChildViewById(rootView, id);
      if (llWlgk == null) {
        break missingId;
      }

      id = R.id.ll_xkdd;
      LinearLayout llXkdd = ViewBindings.findChildViewById(rootView, id);
      if (llXkdd == null) {
        break missingId;
      }

      id = R.id.ll_zb;
      LinearLayout llZb = ViewBindings.findChildViewById(rootView, id);
      if (llZb == null) {
        break missingId;
      }

      id = R.id.tv_metitle;
      TextView tvMetitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMetitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all nine
      // lookups succeeded.
      return new FragmentTPlatformBinding((ConstraintLayout) rootView, gvFunc, llDb, llScan, llTp,
          llTpk, llWlgk, llXkdd, llZb, tvMetitle);
    }
    // Only reachable through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
