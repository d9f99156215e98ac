/*
 * Binds the login screen's layout, R.layout.activity_login, to typed fields that the screen's code
 * can use directly. Both inflate overloads create the tree and hand it to bind; callers holding an
 * existing tree can call bind themselves. bind checks 25 IDs in a fixed order, builds the object
 * through the private constructor only if all are found, and otherwise throws with the name of the
 * first missing ID. After construction the fields are final and keep pointing at the same views.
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
import com.ldoublem.loadingviewlib.view.LVCircularRing;

/**
 * Implements ViewBinding, so getRoot returns the layout's top view; the only way to get an
 * instance is through bind, directly or through inflate.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top view of the tree; it is private and reached through getRoot, and bind's cast requires it
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtAccount;

  @NonNull
  public final EditText edtIp;

  @NonNull
  public final EditText edtPassword;

  /**
   * Typed as the imported LVCircularRing view class, so a different view type under
   * gif_circle_ring makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final LVCircularRing gifCircleRing;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPwd1Hide;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llPwd1Hide;

  /**
   * Declared as ConstraintLayout, not LinearLayout, and llTitle below as RelativeLayout; callers
   * get these declared types whatever the field names suggest.
   */
  @NonNull
  public final ConstraintLayout llSetting;

  @NonNull
  public final LinearLayout llStartpage;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSaveip;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvYisizhengce;

  @NonNull
  public final TextView tvYonghuxieyi;

  /**
   * Declared as a plain View, so only View-level calls such as visibility or layout parameters
   * work on it without a cast.
   */
  @NonNull
  public final View vGap;

  /**
   * Only bind calls this, after every argument has passed its null check; the argument order must
   * match the field order used in bind's constructor call.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtAccount,
      @NonNull EditText edtIp, @NonNull EditText edtPassword,
      @NonNull LVCircularRing gifCircleRing, @NonNull ImageView ivCheck,
      @NonNull ImageView ivPwd1Hide, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llPwd1Hide,
      @NonNull ConstraintLayout llSetting, @NonNull LinearLayout llStartpage,
      @NonNull RelativeLayout llTitle, @NonNull LinearLayout llWechat,
      @NonNull RelativeLayout rlHwToptitle, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout rlPassword, @NonNull TextView tvLogin, @NonNull TextView tvSaveip,
      @NonNull TextView tvSetting, @NonNull TextView tvTip, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvYisizhengce, @NonNull TextView tvYonghuxieyi,
      @NonNull View vGap) {
    this.rootView = rootView;
    this.edtAccount = edtAccount;
    this.edtIp = edtIp;
    this.edtPassword = edtPassword;
    this.gifCircleRing = gifCircleRing;
    this.ivCheck = ivCheck;
    this.ivPwd1Hide = ivPwd1Hide;
    this.llBack = llBack;
    this.llPrivacy = llPrivacy;
    this.llPwd1Hide = llPwd1Hide;
    this.llSetting = llSetting;
    this.llStartpage = llStartpage;
    this.llTitle = llTitle;
    this.llWechat = llWechat;
    this.rlHwToptitle = rlHwToptitle;
    this.rlLoading = rlLoading;
    this.rlPassword = rlPassword;
    this.tvLogin = tvLogin;
    this.tvSaveip = tvSaveip;
    this.tvSetting = tvSetting;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvYisizhengce = tvYisizhengce;
    this.tvYonghuxieyi = tvYonghuxieyi;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching through the inflater would make
    // it return the parent, and bind must receive the inflated root. attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup that returns null breaks out of this block with id left at the failed ID, so the
    // code after the block can name it; the return inside is the only way out of the block without
    // an exception.
    missingId: {
      id = R.id.edt_account;
      // findChildViewById looks through the views below rootView, not rootView itself, and returns
      // null when nothing has the ID; the result is cast to the variable's type.
      EditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.edt_ip;
      EditText edtIp = ViewBindings.findChildViewById(rootView, id);
      if (edtIp == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.gif_circle_ring;
      LVCircularRing gifCircleRing = ViewBindings.findChildViewById(rootView, id);
      if (gifCircleRing == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_pwd1_hide;
      ImageView ivPwd1Hide = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd1Hide == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_pwd1_hide;
      LinearLayout llPwd1Hide = ViewBindings.findChildViewById(rootView, id);
      if (llPwd1Hide == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      ConstraintLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_startpage;
      LinearLayout llStartpage = ViewBindings.findChildViewById(rootView, id);
      if (llStartpage == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_saveip;
      TextView tvSaveip = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveip == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_yisizhengce;
      TextView tvYisizhengce = ViewBindings.findChildViewById(rootView, id);
      if (tvYisizhengce == null) {
        break missingId;
      }

      id = R.id.tv_yonghuxieyi;
      TextView tvYonghuxieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvYonghuxieyi == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // Runs only after all 25 lookups succeed; casting rootView to ConstraintLayout throws
      // ClassCastException if the tree's top view is another type.
      return new ActivityLoginBinding((ConstraintLayout) rootView, edtAccount, edtIp, edtPassword,
          gifCircleRing, ivCheck, ivPwd1Hide, llBack, llPrivacy, llPwd1Hide, llSetting, llStartpage,
          llTitle, llWechat, rlHwToptitle, rlLoading, rlPassword, tvLogin, tvSaveip, tvSetting,
          tvTip, tvTip1, tvTip2, tvYisizhengce, tvYonghuxieyi, vGap);
    }
    // Example: if edt_account is present but edt_ip is absent, id still equals R.id.edt_ip, and
    // getResourceName yields a package:type/entry name ending in id/edt_ip.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so a mismatch between the layout
    // and these fields is reported at bind time rather than at a later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
