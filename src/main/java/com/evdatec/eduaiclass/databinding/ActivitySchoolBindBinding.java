/*
 * Binds the activity_school_bind layout, which holds three EditText inputs among its twelve
 * required views, to typed fields on one object. inflate turns the layout resource into a view
 * tree without letting the inflater attach it, optionally adds it to a parent, and passes the root
 * to bind. bind looks up each id in a fixed order inside a labeled block and returns a binding
 * only if all twelve exist. Otherwise it throws a NullPointerException whose message carries the
 * resource name of the first missing id.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ActivitySchoolBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are final and set once in the constructor, so a binding always points at the views
   * of the tree it was built from; a new tree needs a new binding.
   */
  @NonNull
  public final EditText edtAccount;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRegisterdtag;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as View rather than a subclass, so the lookup accepts whatever view type carries this
   * id.
   */
  @NonNull
  public final View vGap;

  private ActivitySchoolBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtAccount, @NonNull EditText edtCode, @NonNull EditText edtName,
      @NonNull ImageView ivScan, @NonNull LinearLayout llBack, @NonNull LinearLayout llScan,
      @NonNull RelativeLayout rlHwToptitle, @NonNull TextView tvConfirm,
      @NonNull TextView tvRegisterdtag, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull View vGap) {
    this.rootView = rootView;
    this.edtAccount = edtAccount;
    this.edtCode = edtCode;
    this.edtName = edtName;
    this.ivScan = ivScan;
    this.llBack = llBack;
    this.llScan = llScan;
    this.rlHwToptitle = rlHwToptitle;
    this.tvConfirm = tvConfirm;
    this.tvRegisterdtag = tvRegisterdtag;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree comes back detached and the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_school_bind, parent, false);
    // If attachToParent is true, a null parent fails at addView; the view joins the parent before
    // bind checks its children, so a later failure leaves it added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it on the absent view; for example,
      // if edt_code is missing, edt_account is found, id holds R.id.edt_code at the break, and the
      // ten later lookups never run.
      id = R.id.edt_account;
      EditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_registerdtag;
      TextView tvRegisterdtag = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterdtag == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if bind receives a view of another type, even
      // when every id was found.
      return new ActivitySchoolBindBinding((ConstraintLayout) rootView, edtAccount, edtCode, edtName,
          ivScan, llBack, llScan, rlHwToptitle, tvConfirm, tvRegisterdtag, tvTips, tvTitle, vGap);
    }
    // getResourceName yields the full package:id/name form, so the exception text identifies the
    // view without its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
