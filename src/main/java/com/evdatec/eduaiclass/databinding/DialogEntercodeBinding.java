/*
 * Binds the dialog_entercode layout: an EditText, a LinearLayout llDelete and three TextViews
 * under a LinearLayout root. inflate produces the tree, optionally adds it to a parent, and relies
 * on bind. bind fetches the five children in sequence and either constructs the binding with all
 * of them or throws, naming the first one it could not find. Each bind call returns a new object,
 * so binding the same tree twice yields two instances pointing at the same views.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class DialogEntercodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from edt_name; nothing in this class reads or checks its text.
   */
  @NonNull
  public final EditText edtName;

  /**
   * Typed as a container rather than a text or button view; any click response must be registered
   * on it by the caller.
   */
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvWarning;

  private DialogEntercodeBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName,
      @NonNull LinearLayout llDelete, @NonNull TextView tvCancel, @NonNull TextView tvContinue,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.llDelete = llDelete;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEntercodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static DialogEntercodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_entercode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEntercodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    // If tv_continue is absent, the sequence passes edt_name, ll_delete and tv_cancel, then breaks
    // with id set to R.id.tv_continue; tv_warning is never looked up.
    missingId: {
      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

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

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new DialogEntercodeBinding((LinearLayout) rootView, edtName, llDelete, tvCancel,
          tvContinue, tvWarning);
    }
    // getResourceName converts the id to its package:type/entry string and can itself throw
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
