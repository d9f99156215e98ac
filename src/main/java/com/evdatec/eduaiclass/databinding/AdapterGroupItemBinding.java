/*
 * Wraps the adapter_group_item layout, a ConstraintLayout root with three text views. As in the
 * function binding, one field, clBg, is the root itself rather than a child. The three text views
 * are resolved by ID in bind, which inflate calls after building and optionally attaching the
 * tree.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class AdapterGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as getRoot(), so changing its background or padding changes the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvGroupName;

  private AdapterGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull TextView tvCount, @NonNull TextView tvCurrent,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.tvCount = tvCount;
    this.tvCurrent = tvCurrent;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater never attaches; a true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.adapter_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // clBg is taken from the root by cast with no ID check, so a root that is not a
      // ConstraintLayout throws ClassCastException here before any lookup.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      // This is the last check; if tv_group_name alone is missing, id holds R.id.tv_group_name
      // when the break reaches the error path.
      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new AdapterGroupItemBinding((ConstraintLayout) rootView, clBg, tvCount, tvCurrent,
          tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
