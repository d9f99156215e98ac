/*
 * Wraps R.layout.seekbar_indicator, a layout made of a single TextView. bind does no child lookup:
 * it casts the root itself, and both getRoot() and isbProgress return that same TextView object.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatec.eduaiclass.R;

import java.util.Objects;

public final class SeekbarIndicatorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so changes made through either reference affect the one view.
   */
  @NonNull
  public final TextView isbProgress;

  private SeekbarIndicatorBinding(@NonNull TextView rootView, @NonNull TextView isbProgress) {
    this.rootView = rootView;
    this.isbProgress = isbProgress;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seekbar_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarIndicatorBinding bind(@NonNull View rootView) {
    // With no child lookup, a null root would pass both casts and yield a binding holding null.
    // This check stops that with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a TextView.
    TextView isbProgress = (TextView) rootView;

    return new SeekbarIndicatorBinding((TextView) rootView, isbProgress);
  }
}
