/*
 * Holds the root and three TextViews of the dialog_camera_or_edit layout. inflate builds the views
 * and hands them to bind. bind checks the three ids in order and constructs the binding only when
 * all are present, so its fields are never null. If one is absent, bind stops and throws a
 * NullPointerException naming that id.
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

public final class DialogCameraOrEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDialogInfo;

  private DialogCameraOrEditBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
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
  public static DialogCameraOrEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflater returns the layout's own root. Attaching,
    // when requested, is done with addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.dialog_camera_or_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraOrEditBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so it can be reported by name.
    int id;
    // With tv_cancel found but tv_continue missing, the break leaves id as tv_continue, and the
    // message ends with its full resource name.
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

      // The cast requires the layout's top element to be a LinearLayout.
      return new DialogCameraOrEditBinding((LinearLayout) rootView, tvCancel, tvContinue,
          tvDialogInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
