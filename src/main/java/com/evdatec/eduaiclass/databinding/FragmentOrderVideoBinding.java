/*
 * Inflates or wraps the fragment_order_video layout and keeps references to its ConstraintLayout
 * root and seven children, among them an EditText, a LVCircularRing, a SmartRefreshLayout and a
 * RecyclerView. inflate delegates to bind, which looks up each child by id in a fixed order and
 * throws a NullPointerException naming the first one that is absent. Here refreshLayout is a child
 * found by R.id.refreshLayout, so it is a different object from the root that getRoot returns.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LVCircularRing gifCircleRing;

  @NonNull
  public final LinearLayout llNocontent;

  @NonNull
  public final LinearLayout llTopsearch;

  /**
   * Found by lookup under rootView, so it is a separate object from the root returned by getRoot.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvVideo;

  private FragmentOrderVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull LVCircularRing gifCircleRing,
      @NonNull LinearLayout llNocontent, @NonNull LinearLayout llTopsearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlLoading,
      @NonNull RecyclerView rvVideo) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.gifCircleRing = gifCircleRing;
    this.llNocontent = llNocontent;
    this.llTopsearch = llTopsearch;
    this.refreshLayout = refreshLayout;
    this.rlLoading = rlLoading;
    this.rvVideo = rvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when one is given. The addView below is the only
    // attach step, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Order of checks: edt_search, gif_circle_ring, ll_nocontent, ll_topsearch, refreshLayout,
    // rl_loading, rv_video; only the first missing one is reported.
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

      // Example: if the layout holds every view but this one, id is R.id.refreshLayout when the
      // break runs, and the message names that id.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // The root cast runs last, so a missing child is reported before a wrong root type would be.
      return new FragmentOrderVideoBinding((ConstraintLayout) rootView, edtSearch, gifCircleRing,
          llNocontent, llTopsearch, refreshLayout, rlLoading, rvVideo);
    }
    // getResourceName converts the saved int id into its textual resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
