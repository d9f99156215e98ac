/*
 * Wraps R.layout.layout_diandian_noselect. inflate builds the tree and passes its root to bind,
 * which requires a single child with id v_diandian and casts the root to FrameLayout. When the
 * child is absent, bind throws instead of returning, so vDiandian is never null in a returned
 * binding.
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

public final class LayoutDiandianNoselectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View vDiandian;

  /**
   * Private, so instances come only from bind after its lookup has succeeded.
   */
  private LayoutDiandianNoselectBinding(@NonNull FrameLayout rootView, @NonNull View vDiandian) {
    this.rootView = rootView;
    this.vDiandian = vDiandian;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiandianNoselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiandianNoselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_diandian_noselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiandianNoselectBinding bind(@NonNull View rootView) {
    // The lookup covers only views below rootView, so a root that itself carries the id v_diandian
    // does not satisfy it.
    View vDiandian = ViewBindings.findChildViewById(rootView, R.id.v_diandian);
    if (vDiandian == null) {
      // getResourceName turns the numeric id back into its resource name, so the error names the
      // layout entry rather than a number.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.v_diandian)));
    }

    return new LayoutDiandianNoselectBinding((FrameLayout) rootView, vDiandian);
  }
}
