/*
 * Binds a LoginActivity's fields to the views of its layout and sends the clicks of nine views to
 * the activity's single OnClick(View) handler. The constructor looks up each view by id under the
 * source view. It assigns thirteen fields on the target and attaches a DebouncingOnClickListener
 * to each clickable view. The clickable views are also kept in private fields so that unbind can
 * later detach their listeners. unbind may run only once; afterwards the target's bound fields are
 * null.
 */
package com.evdatec.eduaiclass.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, and that null marks the
   * bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * References to the clickable views, held only so unbind can remove their listeners. Six of them
   * have no matching field on the activity and are reachable only from here.
   */
  private View tvLoginView;
  private View llWechatView;
  private View tvSaveIpView;
  private View tvSettingView;
  private View llBackView;
  private View llPwd1HideView;
  private View tvYonghuxieyiView;
  private View tvYisizhengceView;
  private View llPrivacyView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * window. The content view must already be set, or the required lookups below throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that gets a click listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted description names the field in that error.
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", ConstraintLayout.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtIp = Utils.findRequiredViewAsType(source, R.id.edt_ip, "field 'edtIp'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Views that are both a field and a click target are looked up once as a plain View and then
    // type-checked by castView. This way the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'OnClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap on login calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'OnClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llStartpage = Utils.findRequiredViewAsType(source, R.id.ll_startpage, "field 'llStartpage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_saveip, "field 'tvSaveIp' and method 'OnClick'");
    target.tvSaveIp = Utils.castView(view, R.id.tv_saveip, "field 'tvSaveIp'", TextView.class);
    tvSaveIpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.gifCircle = Utils.findRequiredViewAsType(source, R.id.gif_circle_ring, "field 'gifCircle'", LVCircularRing.class);
    target.ivHide = Utils.findRequiredViewAsType(source, R.id.iv_pwd1_hide, "field 'ivHide'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // Bound for its click only; the activity has no field for it, so only the private reference
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'OnClick'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd1_hide, "method 'OnClick'");
    llPwd1HideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghuxieyi, "method 'OnClick'");
    tvYonghuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yisizhengce, "method 'OnClick'");
    tvYisizhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'OnClick'");
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind call throw
    // instead of clearing twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of the old layout.
    target.llSetting = null;
    target.edtAccount = null;
    target.edtPassword = null;
    target.edtIp = null;
    target.tvTip = null;
    target.tvLogin = null;
    target.llWechat = null;
    target.llStartpage = null;
    target.tvSaveIp = null;
    target.rlLoading = null;
    target.gifCircle = null;
    target.ivHide = null;
    target.ivCheck = null;

    // Each anonymous listener holds the activity, so removing it stops the views from calling
    // OnClick after unbind.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    tvSaveIpView.setOnClickListener(null);
    tvSaveIpView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llPwd1HideView.setOnClickListener(null);
    llPwd1HideView = null;
    tvYonghuxieyiView.setOnClickListener(null);
    tvYonghuxieyiView = null;
    tvYisizhengceView.setOnClickListener(null);
    tvYisizhengceView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
  }
}
