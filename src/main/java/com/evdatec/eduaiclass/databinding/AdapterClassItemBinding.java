/*
 * Binds the adapter_class_item layout to typed references: an editable text field and a text view,
 * both held under a LinearLayout root. Either inflate overload ends in bind, which resolves both
 * children by ID and builds an immutable holder, so callers reach the views through its final
 * fields instead of repeating lookups.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class AdapterClassItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etClassName;

  @NonNull
  public final TextView tvDelete;

  private AdapterClassItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etClassName,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.etClassName = etClassName;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a parent only supplies layout params, and attaching
    // is done below with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClassItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // If tv_delete is missing, id still holds R.id.tv_delete at the break, so the message ends
    // with that view's resource name, id/tv_delete.
    missingId: {
      id = R.id.et_class_name;
      EditText etClassName = ViewBindings.findChildViewById(rootView, id);
      if (etClassName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new AdapterClassItemBinding((LinearLayout) rootView, etClassName, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
