/*
 * Holds the views of the dialog_speak layout: a LinearLayout root and the tv_cancel,
 * tv_dialog_info and tv_recept TextViews. inflate loads the layout and forwards the root to bind.
 * bind searches below the root for each id and, once all are found, calls the private constructor.
 * Every instance thus has all four references, fixed from creation.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class DialogSpeakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogInfo;

  @NonNull
  public final TextView tvRecept;

  private DialogSpeakBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDialogInfo, @NonNull TextView tvRecept) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDialogInfo = tvDialogInfo;
    this.tvRecept = tvRecept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches the root, and it resolves no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeakBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the return, with id still set to that view's id. Only the
    // first missing view is reported.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_info;
      TextView tvDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInfo == null) {
        break missingId;
      }

      id = R.id.tv_recept;
      TextView tvRecept = ViewBindings.findChildViewById(rootView, id);
      if (tvRecept == null) {
        break missingId;
      }

      return new DialogSpeakBinding((LinearLayout) rootView, tvCancel, tvDialogInfo, tvRecept);
    }
    // For example, if tv_recept alone is absent, id is R.id.tv_recept, and the exception names it
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
