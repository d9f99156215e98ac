/*
 * Wraps the dialog_bindschool layout, a LinearLayout root holding an EditText and three TextViews.
 * Callers get an instance either from inflate, which builds the view tree and passes it to bind,
 * or from bind on a tree they already have. bind looks up each child by id and builds the object
 * only when all four exist. Otherwise it throws a NullPointerException with the name of the first
 * missing id.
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

public final class DialogBindschoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText. bind assigns its lookup into this type, so a view with id edt_name of an
   * unrelated class fails with a ClassCastException.
   */
  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvWarning;

  private DialogBindschoolBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName,
      @NonNull TextView tvCancel, @NonNull TextView tvContinue, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form. The root is inflated without a container, so the layout_ attributes on its
   * top element are not applied.
   */
  @NonNull
  public static DialogBindschoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindschoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params, and the inflated root is returned for bind.
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_bindschool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindschoolBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so it can be reported by name.
    int id;
    // The order edt_name, tv_cancel, tv_continue, tv_warning decides which id is named when
    // several are absent.
    missingId: {
      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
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

      return new DialogBindschoolBinding((LinearLayout) rootView, edtName, tvCancel, tvContinue,
          tvWarning);
    }
    // Reached only via a break, with id set to the child whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
