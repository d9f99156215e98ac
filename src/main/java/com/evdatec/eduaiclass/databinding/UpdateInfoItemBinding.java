/*
 * Binds R.layout.update_info_item: a RelativeLayout root holding TextViews tv_main_description and
 * tv_order. inflate builds the tree and calls bind on its root. bind finds both children and
 * throws a NullPointerException naming the first one missing. Otherwise it returns a holder with
 * the root and both text views.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class UpdateInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMainDescription;

  @NonNull
  public final TextView tvOrder;

  /**
   * Private; instances come only from bind after both lookups succeed.
   */
  private UpdateInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMainDescription, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.tvMainDescription = tvMainDescription;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToRoot false, the returned view is
    // this layout's root.
    View root = inflater.inflate(R.layout.update_info_item, parent, false);
    // Adds the root as the parent's last child; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      TextView tvMainDescription = ViewBindings.findChildViewById(rootView, R.id.tv_main_description);
      if (tvMainDescription == null) {
        id = R.id.tv_main_description;
        break missingId;
      }
      TextView tvOrder = ViewBindings.findChildViewById(rootView, R.id.tv_order);
      if (tvOrder == null) {
        id = R.id.tv_order;
        break missingId;
      }
      // The RelativeLayout cast runs last, after both children were found, so a wrong root type
      // shows up as ClassCastException rather than as a missing-view error.
      return new UpdateInfoItemBinding((RelativeLayout) rootView, tvMainDescription, tvOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
