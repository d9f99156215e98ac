/*
 * Gives typed access to the dialog_create layout: three LinearLayout children (llCreateFold,
 * llWendnag, llXiangce) and a cancel TextView, found once and kept in final public fields. Both
 * inflate overloads build the view tree and hand it to bind. bind can also be called directly on a
 * tree inflated elsewhere, and it alone decides whether construction succeeds. A missing child
 * aborts with a NullPointerException naming that child's resource.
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

public final class DialogCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCreateFold;

  @NonNull
  public final LinearLayout llWendnag;

  @NonNull
  public final LinearLayout llXiangce;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private so that an instance only exists after bind has found every child; no caller can build
   * one holding null references.
   */
  private DialogCreateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCreateFold,
      @NonNull LinearLayout llWendnag, @NonNull LinearLayout llXiangce,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llCreateFold = llCreateFold;
    this.llWendnag = llWendnag;
    this.llXiangce = llXiangce;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static DialogCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    // Lookups run in a fixed order and stop at the first gap: if ll_wendnag is absent, the checks
    // for ll_xiangce and tv_cancel never run, so only one missing id is reported per call.
    missingId: {
      id = R.id.ll_create_fold;
      LinearLayout llCreateFold = ViewBindings.findChildViewById(rootView, id);
      if (llCreateFold == null) {
        break missingId;
      }

      id = R.id.ll_wendnag;
      LinearLayout llWendnag = ViewBindings.findChildViewById(rootView, id);
      if (llWendnag == null) {
        break missingId;
      }

      id = R.id.ll_xiangce;
      LinearLayout llXiangce = ViewBindings.findChildViewById(rootView, id);
      if (llXiangce == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogCreateBinding((LinearLayout) rootView, llCreateFold, llWendnag, llXiangce,
          tvCancel);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
