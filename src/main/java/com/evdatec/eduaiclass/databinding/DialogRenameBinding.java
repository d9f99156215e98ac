/*
 * Binds the dialog_rename layout: a LinearLayout root, the et_input CustomEditText, and the
 * tv_cancel, tv_sure and tv_tips TextViews. Either inflate overload loads the layout and calls
 * bind, which looks up the four children by id before building the binding through the private
 * constructor. A caller thus never gets an instance with a missing view, and the five final
 * references are set once.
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
import com.evdatec.eduaiclass.view.CustomEditText;

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTips;

  private DialogRenameBinding(@NonNull LinearLayout rootView, @NonNull CustomEditText etInput,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the layout parameters come from it.
    // Attaching is left to the addView step, which runs only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first failed lookup breaks here, leaving id on that view so the message names it.
    missingId: {
      id = R.id.et_input;
      // The generic lookup result is cast to CustomEditText on assignment. A view under et_input
      // of another class therefore throws ClassCastException instead of reaching the null check.
      CustomEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogRenameBinding((LinearLayout) rootView, etInput, tvCancel, tvSure, tvTips);
    }
    // For example, if et_input is found but tv_cancel is not, the message carries the full
    // resource name of R.id.tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
