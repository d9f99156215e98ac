/*
 * Binds R.layout.layout_diandian to typed references. The inflate overloads create the view tree
 * and hand its root to bind. bind finds both required children by id and wraps them with the root
 * in an immutable holder. A missing child makes bind throw a NullPointerException naming that id,
 * so a returned binding never holds a null field.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class LayoutDiandianBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View vDiandian;

  @NonNull
  public final View vDiandianunselect;

  private LayoutDiandianBinding(@NonNull FrameLayout rootView, @NonNull View vDiandian,
      @NonNull View vDiandianunselect) {
    this.rootView = rootView;
    this.vDiandian = vDiandian;
    this.vDiandianunselect = vDiandianunselect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiandianBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiandianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_diandian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiandianBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      View vDiandian = ViewBindings.findChildViewById(rootView, R.id.v_diandian);
      if (vDiandian == null) {
        id = R.id.v_diandian;
        break missingId;
      }
      View vDiandianunselect = ViewBindings.findChildViewById(rootView, R.id.v_diandianunselect);
      if (vDiandianunselect == null) {
        id = R.id.v_diandianunselect;
        break missingId;
      }
      return new LayoutDiandianBinding((FrameLayout) rootView, vDiandian, vDiandianunselect);
    }
    // Reached only through a break, so id holds the first child not found, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
