/*
 * Gives typed access to the dialog_timepicker layout: a LinearLayout root, the np_hour and
 * np_minute NumberPickers, and the tv_cancel and tv_ok TextViews. Either inflate overload loads
 * the layout and calls bind. bind resolves the four child ids in order and then builds the binding
 * through the private constructor. Every instance therefore holds all five references, each final
 * and set once.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class DialogTimepickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMinute;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogTimepickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker npHour,
      @NonNull NumberPicker npMinute, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.npHour = npHour;
    this.npMinute = npMinute;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching takes the layout parameters from it. The
    // explicit addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.dialog_timepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimepickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out of this block, and id keeps that view's id for the
    // message.
    missingId: {
      id = R.id.np_hour;
      // The generic lookup is cast to NumberPicker on assignment. A view under np_hour of another
      // class therefore throws ClassCastException instead of a missing-view error.
      NumberPicker npHour = ViewBindings.findChildViewById(rootView, id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.np_minute;
      NumberPicker npMinute = ViewBindings.findChildViewById(rootView, id);
      if (npMinute == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogTimepickerBinding((LinearLayout) rootView, npHour, npMinute, tvCancel, tvOk);
    }
    // For example, if both pickers are found but tv_cancel is not, the message names
    // R.id.tv_cancel in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
