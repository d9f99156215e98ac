/*
 * Runs the login screen: it restores saved credentials and server address, optionally logs in
 * automatically, and supports account/password login and WeChat authorization. Each login path
 * first resolves the server address from the IP field, falling back to Constant.DEFAULT_URL, and
 * passes it to NetworkUrl.initUrls before calling the presenter. The presenter reports back
 * through afterAccountLogin, afterWxLogin, afterUpdateToken and afterGetUserInfo. Login type "1"
 * marks an account login and "2" a WeChat login in the saved info, and initData uses it to pick
 * the auto-login path. After a successful login, user type 0 opens RoleSelectActivity and keeps
 * this activity alive, while any other type opens MainActivity and finishes this one.
 */
package com.evdatec.eduaiclass.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.LoginInfoBean;
import com.evdatec.eduaiclass.contract.LoginContract;
import com.evdatec.eduaiclass.data.sp.UserInfoSp;
import com.evdatec.eduaiclass.ui.activity.KTJLActivity;
import com.evdatec.eduaiclass.ui.activity.RoleSelectActivity;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.utils.Constant;
import com.evdatec.eduaiclass.wxapi.WXEntryActivity;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.NetworkUrl;
import com.evdatec.library_base.util.PermissionUtil;
import com.evdatec.library_base.util.ToastManager;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class LoginActivity extends BaseMvpActivity<LoginPresenterImpl> implements LoginContract.LoginView {
    String TAG = LoginActivity.class.getSimpleName();
    /**
     * Filled by loginWithAccount with the values actually sent, so afterAccountLogin saves exactly
     * what succeeded rather than whatever the fields hold when the callback arrives.
     */
    String account = "";
    String password = "";
    /**
     * Server address used by the most recent login attempt. It is never empty once set, because
     * each setter falls back to Constant.DEFAULT_URL.
     */
    String ip = "";
    /**
     * Agreement checkbox state; both login buttons refuse to act while false. initView replaces
     * this default with the persisted value.
     */
    boolean allowRegistred = true;

    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_pwd1_hide)
    ImageView ivHide;
    @BindView(R.id.ll_startpage)
    LinearLayout llStartpage;
    @BindView(R.id.gif_circle_ring)
    LVCircularRing gifCircle;

    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_setting)
    ConstraintLayout llSetting;
    @BindView(R.id.edt_ip)
    EditText edtIp;
    @BindView(R.id.tv_saveip)
    TextView tvSaveIp;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @OnClick({R.id.ll_back, R.id.tv_login,R.id.tv_saveip, R.id.tv_setting, R.id.ll_pwd1_hide,R.id.ll_wechat,R.id.tv_yonghuxieyi,R.id.tv_yisizhengce,R.id.ll_privacy})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                llSetting.setVisibility(View.GONE);
                break;
            case R.id.tv_login:
                // Account login and WeChat login share this agreement gate; the two links and the
                // checkbox row stay usable so the user can read and accept first.
                if (!allowRegistred){
                    ToastManager.showShort("请先阅读并同意《服务协议》及《隐私政策》");
                    return;
                }
                loginWithAccount();
                break;
            case R.id.tv_saveip:
                saveIp();
                break;
            case R.id.tv_setting:
                showSetting();
                break;
            case R.id.ll_pwd1_hide:
                reverseType();
                break;
            case R.id.ll_wechat:
                if (!allowRegistred){
                    ToastManager.showShort("请先阅读并同意《服务协议》及《隐私政策》");
                    return;
                }
                authWithWechat();
                break;
            case R.id.tv_yonghuxieyi:
                KTJLActivity.call(this, "http://www.school-service.example:15980/statement/AIClassRoom/userlogin.html", "用户协议", true);
                break;
            case R.id.tv_yisizhengce:
                KTJLActivity.call(this, "http://www.school-service.example:15980/statement/AIClassRoom/AIservice.html", "隐私政策", true);
                break;
            case R.id.ll_privacy:
                    // Toggling persists immediately through setAllowedState, so the choice
                    // survives a restart.
                    allowRegistred = !allowRegistred;
                    setAllowedState();

                break;
        }
    }

    /**
     * Keeps the checkbox icon and the stored preference in step with allowRegistred; every change
     * to the flag goes through here.
     */
    private void setAllowedState() {
        if (allowRegistred) {
            ivCheck.setImageResource(R.mipmap.icon_register_checked);
        } else {
            ivCheck.setImageResource(R.mipmap.icon_register_uncheck);
        }
        UserInfoSp.saveLoginAllowed(LoginActivity.this,allowRegistred);
    }

    @Override
    protected void initView() {
        setIpFilter();
        gifCircle.setViewColor(getResources().getColor(R.color.color_0089FF));
        // The start page covers the form until a login path hides it, or until a successful login
        // leaves the screen.
        llStartpage.setVisibility(View.VISIBLE);
        requestExternelStoreToFile();
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Both watchers run the same check on the trimmed text: the button is enabled only
                // when account and password are both non-empty, so whitespace-only input keeps it
                // disabled.
                String account = edtAccount.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                    tvLogin.setClickable(true);
                    tvLogin.setEnabled(true);
                    tvLogin.setBackgroundResource(R.drawable.click_blue_radius5);
                } else {
                    tvLogin.setClickable(false);
                    tvLogin.setEnabled(false);
                    tvLogin.setBackgroundResource(R.drawable.shape_radius5_lightblue);
                }

            }
        });
        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String account = edtAccount.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                    tvLogin.setClickable(true);
                    tvLogin.setEnabled(true);
                    tvLogin.setBackgroundResource(R.drawable.click_blue_radius5);
                } else {
                    tvLogin.setClickable(false);
                    tvLogin.setEnabled(false);
                    tvLogin.setBackgroundResource(R.drawable.shape_radius5_lightblue);
                }
            }
        });
        // The flag is read from preferences after the watchers are attached, and the icon is
        // refreshed to match.
        allowRegistred = UserInfoSp.getLoginAllowed(LoginActivity.this);
        setAllowedState();
    }

    private void reverseType() {
        int type = edtPassword.getInputType();
        boolean showHide; // 是否显示为密码类型可看
        // Only the exact combination TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD counts as
        // hidden; any other input type, including plain text, is switched to that masked type.
        if (type == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            showHide = true;
        } else {
            edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            showHide = false;
        }
        // Changing the input type can move the caret, so it is put back at the end of the trimmed
        // text.
        String password = edtPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(password)) {
            edtPassword.setSelection(password.length());
        }
        ivHide.setImageResource(showHide ? R.mipmap.icon_pwd_see : R.mipmap.icon_pwd_nosee); // 点我显示密码时，切换成密码可见，图标变成可见图标

    }

    /**
     * 过滤汉字和特殊字符输入
     */
    private void setIpFilter() {

        // Long addresses scroll sideways in a single line instead of wrapping.
        edtIp.setHorizontallyScrolling(true);
        InputFilter inputFilter1 = (source, start, end, dest, dstart, dend) -> {
            // Rejects any character in the CJK block U+4E00 to U+9FA5.
            Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            Matcher matcher = pattern.matcher(source);
            if (matcher.find())
                return "";
            else
                return null;
        };
        InputFilter inputFilter2 = (source, start, end, dest, dstart, dend) -> {
            // ASCII '.', ':', '/' and '-' are not in this class, so host:port and URL-style input
            // still gets through.
            String regEx = "[`~!@#$%^&*()+=|{}';,\\[\\]<>?！￥…（）—【】‘；：”“’。，、？]";
            Pattern pattern = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            Matcher matcher = pattern.matcher(source);
            if (matcher.find())
                return "";
            else
                return null;
        };
        edtIp.setFilters(new InputFilter[]{inputFilter1, inputFilter2});
    }

    /**
     * The Handler is bound to the calling thread's looper. After the delay (500, 800 or 1200 ms
     * depending on the caller) the start page is hidden, posted again through runOnUiThread.
     */
    private void hideStartPage(long millis) {
        Handler startPageHandler;
        startPageHandler = new Handler();
        startPageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        llStartpage.setVisibility(View.GONE);
                    }
                });
            }
        }, millis);
    }


    @Override
    public LoginPresenterImpl injectPresenter() {
        return new LoginPresenterImpl();
    }


    @Override
    public int initLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing intent or a missing "autologin" extra both mean auto-login.
        boolean isAutoLogin = true;
        if (intent != null) {
            isAutoLogin = intent.getBooleanExtra("autologin", true);
        }

        LoginInfoBean loginInfoBean = UserInfoSp.getLoginInfo(this);
        String account = loginInfoBean.getAccount();
        String password = loginInfoBean.getPassword();
        loginInfoBean.getIp();
        String savedIp = UserInfoSp.getIP(this);

        edtAccount.setText(account);
        edtPassword.setText(password);
        edtIp.setText(savedIp);
        Log.e(TAG, "login:" + loginInfoBean.getLoginType());
        Log.e(TAG, "login token present:" + !TextUtils.isEmpty(loginInfoBean.getToken()));
        // Login type "1" retries the saved account; any other type uses the saved token for the
        // WeChat path; with no token the start page simply fades after 1200 ms. Without auto-login
        // it is hidden at once.
        if (isAutoLogin) {
            if (loginInfoBean.getLoginType().equals("1")) {
                loginWithAccount();
            } else {
                if (!TextUtils.isEmpty(loginInfoBean.getToken())) {
                    loginWithWx(loginInfoBean.getToken());
                } else {
                    hideStartPage(1200);

                }
            }
        } else {
            llStartpage.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the overlay used only by the WeChat code exchange; afterWxLogin is what hides it.
     */
    private void startLoading() {
        gifCircle.startAnim(2000);
        rlLoading.setVisibility(View.VISIBLE);
    }

    private void stopLoading() {
        gifCircle.stopAnim();
        rlLoading.setVisibility(View.GONE);
    }

    /**
     * Starts the token path: updateToken leads to afterUpdateToken, then getUserInfo, then
     * afterGetUserInfo. The login button stays disabled, and that chain never re-enables it.
     */
    private void loginWithWx(String token) {
        ip = edtIp.getText().toString().trim();
        if (TextUtils.isEmpty(ip)) {
            ip = Constant.DEFAULT_URL;
        }
        NetworkUrl.initUrls(ip);
        tvLogin.setEnabled(false);
        tvLogin.setClickable(false);
        mPresenter.updateToken(token, TAG);
    }

    private void loginWithAccount() {
        account = edtAccount.getText().toString().trim();
        password = edtPassword.getText().toString().trim();
        ip = edtIp.getText().toString().trim().trim();
        if (TextUtils.isEmpty(ip)) {
            ip = Constant.DEFAULT_URL;
        }
        // With empty saved or typed credentials no request is made; during auto-login this is what
        // uncovers the form after 1200 ms.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            NetworkUrl.initUrls(ip);
            // Disabling the button blocks a second submission until afterAccountLogin re-enables
            // it and restores its label.
            tvLogin.setEnabled(false);
            tvLogin.setClickable(false);
            tvLogin.setText("登录中...");
            mPresenter.loginWithAccount(account, password, TAG);
        } else {
            hideStartPage(1200);
        }

    }


    /**
     * All three permission callbacks are empty, so the outcome of the request does not change how
     * the screen behaves.
     */
    private void requestExternelStoreToFile() {
        PermissionUtil.externalBeike(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(this), RxErrorHandler
                .builder()
                .with(getApplication())
                .responseErrorListener(ResponseErrorListener.EMPTY)
                .build());
    }

    /**
     * Checks the text again with the same character classes the input filters use and refuses to
     * save on any match.
     */
    private void saveIp() {
        Pattern pattern1 = Pattern.compile("[\u4e00-\u9fa5]");//过滤中文
        String regEx = "[`~!@#$%^&*()+=|{}';,\\[\\]<>?！￥…（）—【】‘；：”“’。，、？]";
        Pattern pattern2 = Pattern.compile(regEx);
        String ip0 = edtIp.getText().toString().trim();
        if (pattern1.matcher(ip0).find() || pattern2.matcher(ip0).find()) {
            ToastManager.showShort("配置服务地址错误");
            return;
        }
        String ip1 = ip0.replaceAll(" ", "").trim();
        LoginInfoBean loginInfoBean = UserInfoSp.getLoginInfo(this);
        UserInfoSp.saveIP(this, ip1);
        // Saves the new address with type "1" and an empty token while keeping the stored account
        // and password, so the next auto-login takes the account path.
        UserInfoSp.saveLoginInfo(this, loginInfoBean.getAccount(), loginInfoBean.getPassword(), ip1, "1", "");
        // An empty saved address is stored as empty, but the live URLs fall back to
        // Constant.DEFAULT_URL.
        NetworkUrl.initUrls(TextUtils.isEmpty(ip1) ? Constant.DEFAULT_URL : ip1);
        llSetting.setVisibility(View.GONE);

    }

    private void showSetting() {
        llSetting.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterAccountLogin(boolean logined, String msg) {
        tvLogin.setClickable(true);
        tvLogin.setEnabled(true);
        tvLogin.setText("登录");
        if (logined) {
            // The token comes from the NewUserInfo singleton, which the presenter is expected to
            // have filled before reporting success.
            UserInfoSp.saveLoginInfo(this, account, password, ip, "1", NewUserInfo.getInstance().getToken());
            if (NewUserInfo.getInstance().getType() == 0) {
                llStartpage.setVisibility(View.GONE);
                // Before opening role selection, Constant.activities is cleared and this activity
                // is added as its only entry; the activity itself is not finished.
                Constant.activities.clear();
                Constant.activities.add(this);
                startActivity(new Intent(LoginActivity.this, RoleSelectActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            hideStartPage(800);
            ToastManager.showShort(msg);
        }


    }



    IWXAPI api;
    /**
     * Request code that onActivityResult matches to recognise the WXEntryActivity result.
     */
    final int WXAUTHCODE = 35;
    private void authWithWechat() {
        Intent intent = new Intent(LoginActivity.this, WXEntryActivity.class);
        startActivityForResult(intent, WXAUTHCODE);
    }



    /**
     * Second step of token auto-login. A successful update with an empty userIdNew just uncovers
     * the form. A non-empty one is stored in the last saveLoginInfo argument (the slot other
     * callers fill with the token), keeping the other saved fields, and then user info is fetched.
     */
    @Override
    public void afterUpdateToken(boolean isUpdated, String msg, String userIdNew) {
        if (isUpdated) {
            if (TextUtils.isEmpty(userIdNew)) {
                hideStartPage(500);
            } else {
                LoginInfoBean saved = UserInfoSp.getLoginInfo(this);
                UserInfoSp.saveLoginInfo(this, saved.getAccount(), saved.getPassword(), saved.getIp(), saved.getLoginType(), userIdNew);
                mPresenter.getUserInfo(userIdNew, TAG);
            }
        } else {
            hideStartPage(500);
            if (TextUtils.isEmpty(msg)) {
                msg = "微信授权登录失败";
            }
            ToastManager.showShort(msg);
        }
    }

    @Override
    public void afterWxLogin(boolean logined, String msg) {
        stopLoading();
        if (logined) {
            int type = NewUserInfo.getInstance().getType();
            // The address is read from the field again rather than from ip, and the result is
            // saved with empty credentials, type "2" and the new token, so the next launch
            // auto-logs in through loginWithWx.
            ip = edtIp.getText().toString().trim();
            if (TextUtils.isEmpty(ip))
                ip = Constant.DEFAULT_URL;
            UserInfoSp.saveLoginInfo(this, "", "", ip, "2", NewUserInfo.getInstance().getToken());
            Log.e(TAG, "afterwxlogin token present:" + !TextUtils.isEmpty(NewUserInfo.getInstance().getToken()));
            if (type == 0) {
                Constant.activities.clear();
                Constant.activities.add(this);
                startActivity(new Intent(LoginActivity.this, RoleSelectActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            // An empty failure message is replaced by a default WeChat failure text so the toast
            // is never blank.
            if (TextUtils.isEmpty(msg)) {
                msg = "微信授权登录失败";
            }
            ToastManager.showShort(msg);
        }
    }

    /**
     * Final step of token auto-login, routing by user type just like the account path. On failure
     * it uncovers the form after 500 ms and shows a default message if none was given.
     */
    @Override
    public void afterGetUserInfo(boolean ifFinished, String msg) {
        if (ifFinished) {
            if (NewUserInfo.getInstance().getType() == 0) {
                llStartpage.setVisibility(View.GONE);
                Constant.activities.clear();
                Constant.activities.add(this);
                startActivity(new Intent(LoginActivity.this, RoleSelectActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            hideStartPage(500);
            if (TextUtils.isEmpty(msg)) {
                msg = "获取用户信息失败";
            }
            ToastManager.showShort(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for WXAUTHCODE starts the exchange; any other result leaves the
        // screen unchanged.
        if (requestCode == WXAUTHCODE && resultCode == RESULT_OK) {
            String code = data.getStringExtra("code");
            Log.e(TAG, "code present:" + !TextUtils.isEmpty(code));
            startLoading();
            ip = edtIp.getText().toString().trim();
            if (TextUtils.isEmpty(ip)) {
                ip = Constant.DEFAULT_URL;
            }
            NetworkUrl.initUrls(ip);
            // The authorization code is sent with the address just applied; afterWxLogin handles
            // the reply and stops the loading overlay.
            mPresenter.loginWithWx(code, TAG);
        }
    }
}
