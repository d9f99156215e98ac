/*
 * Binds the activity_bind_phone layout to fifteen typed view fields plus its ConstraintLayout
 * root. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * each child by id in a fixed sequence and stops at the first one that is absent. Only when all
 * are found does it build the binding through the private constructor. The fields are final and
 * set once, so a binding keeps the views of the tree it was made from, and inflating again yields
 * a new binding with new views.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llHasPhone;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final TextView tvCodetip;

  @NonNull
  public final TextView tvHasphonenumber;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToModify;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWarning;

  /**
   * vGap is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vGap;

  /**
   * Private so that instances come only from bind, which has already rejected missing views.
   */
  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtCode,
      @NonNull EditText edtPhone, @NonNull LinearLayout llBack, @NonNull LinearLayout llBind,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llHasPhone,
      @NonNull RelativeLayout rlHwToptitle, @NonNull TextView tvCodetip,
      @NonNull TextView tvHasphonenumber, @NonNull TextView tvModify, @NonNull TextView tvTitle,
      @NonNull TextView tvToModify, @NonNull TextView tvType, @NonNull TextView tvWarning,
      @NonNull View vGap) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.llBack = llBack;
    this.llBind = llBind;
    this.llDelete = llDelete;
    this.llHasPhone = llHasPhone;
    this.rlHwToptitle = rlHwToptitle;
    this.tvCodetip = tvCodetip;
    this.tvHasphonenumber = tvHasphonenumber;
    this.tvModify = tvModify;
    this.tvTitle = tvTitle;
    this.tvToModify = tvToModify;
    this.tvType = tvType;
    this.tvWarning = tvWarning;
    this.vGap = vGap;
  }

  /**
   * Returns the root that was passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, which leaves the caller to place the
   * returned root.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. parent only supplies layout params, and the addView
    // call below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, such as one from the inflate overloads.
   */
  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // Each failed lookup leaves id set to the missing view's id. For example, if ll_hasPhone is
    // absent, the five views before it were found and the error names ll_hasPhone.
    missingId: {
      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = ViewBindings.findChildViewById(rootView, id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_hasPhone;
      LinearLayout llHasPhone = ViewBindings.findChildViewById(rootView, id);
      if (llHasPhone == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.tv_codetip;
      TextView tvCodetip = ViewBindings.findChildViewById(rootView, id);
      if (tvCodetip == null) {
        break missingId;
      }

      id = R.id.tv_hasphonenumber;
      TextView tvHasphonenumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHasphonenumber == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toModify;
      TextView tvToModify = ViewBindings.findChildViewById(rootView, id);
      if (tvToModify == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // This is the last lookup, and the binding is built only after it succeeds.
      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // Casting the root means a layout whose top element is not a ConstraintLayout fails here
      // with ClassCastException, even when all children exist.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, edtCode, edtPhone, llBack,
          llBind, llDelete, llHasPhone, rlHwToptitle, tvCodetip, tvHasphonenumber, tvModify,
          tvTitle, tvToModify, tvType, tvWarning, vGap);
    }
    // The message carries the resource name from getResourceName rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
