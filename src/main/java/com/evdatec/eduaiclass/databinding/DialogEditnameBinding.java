/*
 * Wraps the dialog_editname layout, whose root is a RelativeLayout holding a CircleImageView, a
 * name EditText and three TextViews, behind typed final fields. Both inflate overloads funnel into
 * bind, which finds all five children before calling the private constructor. As a result, no
 * field is null on a returned object. getRoot returns RelativeLayout, so the layout's root element
 * must be of that type.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogEditnameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from the circleimageview library; the assignment in bind casts the view found under
   * civ_header to this class.
   */
  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvWarning;

  private DialogEditnameBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull EditText edtName, @NonNull TextView tvCancel,
      @NonNull TextView tvContinue, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.edtName = edtName;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is consulted by the inflater only for layout parameters; the manual addView afterwards
   * is skipped when attachToParent is false, which is the only choice that works with a null
   * parent.
   */
  @NonNull
  public static DialogEditnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_editname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditnameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    // The five checks run in the same order as the fields are declared; the first failure wins and
    // later ids stay unchecked, so a layout missing both tv_continue and tv_warning reports
    // tv_continue.
    missingId: {
      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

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

      // Cast to RelativeLayout rather than LinearLayout; pairing this binding with a tree whose
      // root is another ViewGroup fails here even if every child id exists.
      return new DialogEditnameBinding((RelativeLayout) rootView, civHeader, edtName, tvCancel,
          tvContinue, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
