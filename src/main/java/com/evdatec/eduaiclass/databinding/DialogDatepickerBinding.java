/*
 * Gives typed access to the dialog_datepicker layout: three NumberPickers (datepicker, npHour,
 * npMinute) and two TextViews for cancel and confirm. Callers get an instance from inflate or
 * bind; both finish in bind, which checks the five children in a fixed order and only then runs
 * the private constructor. This class only holds the references; configuring the pickers' ranges
 * and reading their values is left to callers.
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

public final class DialogDatepickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NumberPicker; the assignment in bind casts whatever view carries this id, so a view
   * of another class there fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final NumberPicker datepicker;

  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMinute;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogDatepickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker datepicker, @NonNull NumberPicker npHour,
      @NonNull NumberPicker npMinute, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.datepicker = datepicker;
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
  public static DialogDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating first and then calling addView separately keeps bind working on the root View alone,
   * whether or not it was attached.
   */
  @NonNull
  public static DialogDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatepickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    // Example: with np_minute absent, id is R.id.np_minute at the break and the message ends with
    // that id's resource name; tv_cancel and tv_ok are never checked.
    missingId: {
      id = R.id.datepicker;
      NumberPicker datepicker = ViewBindings.findChildViewById(rootView, id);
      if (datepicker == null) {
        break missingId;
      }

      id = R.id.np_hour;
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

      // All five views are confirmed non-null by this point; only the cast of the root can still
      // fail.
      return new DialogDatepickerBinding((LinearLayout) rootView, datepicker, npHour, npMinute,
          tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
