/*
 * Binds the views of the activity_modify_pwd layout to final, typed fields so callers can reach
 * them without repeated findViewById calls. Either inflate overload builds the view tree from the
 * layout and hands its root to bind, or a caller that already has a tree calls bind directly. bind
 * resolves each required id under the root in a fixed order and constructs an instance only when
 * every lookup succeeds; otherwise it throws, naming the first id it could not find. The object
 * holds no mutable state: the private constructor sets every field once, and getRoot returns the
 * top view.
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

/**
 * The constructor is private and only bind calls it, so all of an instance's fields come from the
 * same view tree, the one getRoot returns.
 */
public final class ActivityModifyPwdBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which fulfils the ViewBinding interface. bind casts the given
   * view to ConstraintLayout, so a layout whose top element is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtPwd1;

  @NonNull
  public final EditText edtPwd2;

  @NonNull
  public final EditText edtPwd3;

  @NonNull
  public final ImageView ivPwd1Hide;

  @NonNull
  public final ImageView ivPwd2Hide;

  @NonNull
  public final ImageView ivPwd3Hide;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llPwd1Hide;

  @NonNull
  public final LinearLayout llPwd2Hide;

  @NonNull
  public final LinearLayout llPwd3;

  @NonNull
  public final LinearLayout llPwd3Hide;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final View vGap;

  @NonNull
  public final View vTopgap;

  /**
   * Only stores its arguments. All null checks run in bind beforehand, which is why every field
   * can carry NonNull.
   */
  private ActivityModifyPwdBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtPwd1,
      @NonNull EditText edtPwd2, @NonNull EditText edtPwd3, @NonNull ImageView ivPwd1Hide,
      @NonNull ImageView ivPwd2Hide, @NonNull ImageView ivPwd3Hide, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llPwd1Hide, @NonNull LinearLayout llPwd2Hide,
      @NonNull LinearLayout llPwd3, @NonNull LinearLayout llPwd3Hide,
      @NonNull RelativeLayout rlHwToptitle, @NonNull TextView tvModify, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull TextView tvWarning, @NonNull View vGap,
      @NonNull View vTopgap) {
    this.rootView = rootView;
    this.edtPwd1 = edtPwd1;
    this.edtPwd2 = edtPwd2;
    this.edtPwd3 = edtPwd3;
    this.ivPwd1Hide = ivPwd1Hide;
    this.ivPwd2Hide = ivPwd2Hide;
    this.ivPwd3Hide = ivPwd3Hide;
    this.llBack = llBack;
    this.llPwd1Hide = llPwd1Hide;
    this.llPwd2Hide = llPwd2Hide;
    this.llPwd3 = llPwd3;
    this.llPwd3Hide = llPwd3Hide;
    this.rlHwToptitle = rlHwToptitle;
    this.tvModify = tvModify;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvWarning = tvWarning;
    this.vGap = vGap;
    this.vTopgap = vTopgap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned root is detached and gets no layout
   * parameters from any container.
   */
  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is fixed at false so the inflater returns the layout's own root rather than the
   * parent, which is the view bind needs. A non-null parent still supplies layout parameters.
   */
  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    // Attaching needs a parent: a true flag with a null parent fails here with a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on its own with a tree inflated elsewhere, as long as every id below exists
   * under rootView.
   */
  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then names it for the error.
    int id;
    // The labelled block lets any failed lookup skip the constructor call and jump straight to the
    // throw, with id left on the failing resource. For example, if edt_pwd1 and edt_pwd2 are found
    // but edt_pwd3 is not, id is R.id.edt_pwd3 and none of the later ids is looked up.
    missingId: {
      id = R.id.edt_pwd1;
      EditText edtPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd1 == null) {
        break missingId;
      }

      id = R.id.edt_pwd2;
      EditText edtPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd2 == null) {
        break missingId;
      }

      id = R.id.edt_pwd3;
      EditText edtPwd3 = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd3 == null) {
        break missingId;
      }

      id = R.id.iv_pwd1_hide;
      ImageView ivPwd1Hide = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd1Hide == null) {
        break missingId;
      }

      id = R.id.iv_pwd2_hide;
      ImageView ivPwd2Hide = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd2Hide == null) {
        break missingId;
      }

      id = R.id.iv_pwd3_hide;
      ImageView ivPwd3Hide = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd3Hide == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_pwd1_hide;
      LinearLayout llPwd1Hide = ViewBindings.findChildViewById(rootView, id);
      if (llPwd1Hide == null) {
        break missingId;
      }

      id = R.id.ll_pwd2_hide;
      LinearLayout llPwd2Hide = ViewBindings.findChildViewById(rootView, id);
      if (llPwd2Hide == null) {
        break missingId;
      }

      id = R.id.ll_pwd3;
      LinearLayout llPwd3 = ViewBindings.findChildViewById(rootView, id);
      if (llPwd3 == null) {
        break missingId;
      }

      id = R.id.ll_pwd3_hide;
      LinearLayout llPwd3Hide = ViewBindings.findChildViewById(rootView, id);
      if (llPwd3Hide == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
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

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.v_topgap;
      View vTopgap = ViewBindings.findChildViewById(rootView, id);
      if (vTopgap == null) {
        break missingId;
      }

      return new ActivityModifyPwdBinding((ConstraintLayout) rootView, edtPwd1, edtPwd2, edtPwd3,
          ivPwd1Hide, ivPwd2Hide, ivPwd3Hide, llBack, llPwd1Hide, llPwd2Hide, llPwd3, llPwd3Hide,
          rlHwToptitle, tvModify, tvTitle, tvType, tvWarning, vGap, vTopgap);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // edt_pwd3 is reported as the app package followed by ":id/edt_pwd3" rather than as a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull result true. Only the first missing
    // view is reported, so supplying it may expose the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
