/*
 * Binds the layout adapter_publish_2, a FrameLayout root, to three views: the FrameLayout
 * fl_check, the TextView tv_grade_name and the plain View v_gap. Both inflate overloads end in
 * bind, which checks the ids in that order. It throws a NullPointerException naming the first one
 * not found.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class AdapterPublish2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCheck;

  @NonNull
  public final TextView tvGradeName;

  /**
   * Typed only as View, so any widget class carrying the id v_gap satisfies the lookup.
   */
  @NonNull
  public final View vGap;

  private AdapterPublish2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCheck,
      @NonNull TextView tvGradeName, @NonNull View vGap) {
    this.rootView = rootView;
    this.flCheck = flCheck;
    this.tvGradeName = tvGradeName;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPublish2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPublish2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, so layout params come from the
    // parent while the returned view stays the row root; attachToParent true then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_publish_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPublish2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.fl_check;
      FrameLayout flCheck = ViewBindings.findChildViewById(rootView, id);
      if (flCheck == null) {
        break missingId;
      }

      id = R.id.tv_grade_name;
      TextView tvGradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      return new AdapterPublish2Binding((FrameLayout) rootView, flCheck, tvGradeName, vGap);
    }
    // id holds the failing lookup's id: if fl_check exists and tv_grade_name does not, the message
    // names tv_grade_name and v_gap is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
