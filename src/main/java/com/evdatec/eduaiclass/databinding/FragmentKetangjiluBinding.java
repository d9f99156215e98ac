/*
 * Inflates or wraps the fragment_ketangjilu layout, whose root is a SmartRefreshLayout, and
 * exposes three looked-up children plus the root itself. Inflation goes through bind, which checks
 * the children in the order ll_no_data, recyclerview, tv_no_data and throws on the first one that
 * is absent.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentKetangjiluBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for a child.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNoData;

  private FragmentKetangjiluBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKetangjiluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKetangjiluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.fragment_ketangjilu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKetangjiluBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast sits between two lookups, so a root that is not a SmartRefreshLayout throws
      // ClassCastException before tv_no_data is checked, even when that view is missing.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the first two arguments refer to the same root.
      return new FragmentKetangjiluBinding((SmartRefreshLayout) rootView, llNoData, recyclerview,
          refreshLayout, tvNoData);
    }
    // id still holds the failing lookup, for example R.id.tv_no_data if only that view is missing,
    // and getResourceName turns it into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
