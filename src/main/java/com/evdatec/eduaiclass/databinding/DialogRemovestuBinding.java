/*
 * Gives typed access to the dialog_removestu layout: a LinearLayout root and the tv_cancel,
 * tv_continue and tv_dialog_info TextViews. Control runs from inflate, which loads the layout, to
 * bind, which resolves each id under the root, and then to the private constructor. A binding is
 * therefore returned only when all three views exist, and its fields stay fixed for its lifetime.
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

public final class DialogRemovestuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDialogInfo;

  private DialogRemovestuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContinue, @NonNull TextView tvDialogInfo) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvDialogInfo = tvDialogInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemovestuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemovestuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. The explicit addView below
    // does the attaching, so the root passed to bind is always the inflated view.
    View root = inflater.inflate(R.layout.dialog_removestu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemovestuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order tv_cancel, tv_continue, tv_dialog_info. The first null breaks out
    // with id left on that view, so the views after it are never searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_dialog_info;
      TextView tvDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogRemovestuBinding((LinearLayout) rootView, tvCancel, tvContinue, tvDialogInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
