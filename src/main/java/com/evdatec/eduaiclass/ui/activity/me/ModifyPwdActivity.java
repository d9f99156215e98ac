/*
 * Screen for setting a first password or changing an existing one, chosen by the int extra "type"
 * read in initData. In set mode only two fields show and the second must repeat the first. In
 * change mode a third field appears, and the first holds the old password, which is checked
 * against the stored login info before anything is sent. modify validates the format with
 * judgePassword and the match with comparePassword, then calls the presenter. The view callbacks
 * afterModifyPwd and afterSetPassword clear the request flag, save the new password into the
 * stored login info and close the screen on success.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.LoginInfoBean;
import com.evdatec.eduaiclass.contract.ModifyPwdContract;
import com.evdatec.eduaiclass.data.sp.UserInfoSp;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModifyPwdActivity extends BaseMvpActivity<ModifyPwdPresenterImpl> implements ModifyPwdContract.ModifyPwdView {
    final String TAG = "ModifyPwdActivity";
    @BindView(R.id.edt_pwd1)
    EditText edtPwd1;
    @BindView(R.id.edt_pwd2)
    EditText edtPwd2;
    @BindView(R.id.edt_pwd3)
    EditText edtPwd3;
    @BindView(R.id.iv_pwd1_hide)
    ImageView ivPwd1Hide;
    @BindView(R.id.iv_pwd2_hide)
    ImageView ivPwd2Hide;
    @BindView(R.id.iv_pwd3_hide)
    ImageView ivPwd3Hide;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.tv_modify)
    TextView tvModify;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_pwd3)
    LinearLayout llPwd3;
    @BindView(R.id.v_gap)
    View vGap;

    /**
     * Set from the intent and defaults to 0, the set-password layout. modify() takes the change
     * path only for 1, while initWidget() shows the change layout for any value other than 0.
     */
    int typeMode = 0;
    /**
     * Set just before a presenter request and cleared in both result callbacks. While it is true,
     * further taps on the modify button do nothing, so only one request is in flight.
     */
    boolean isRequesting = false;

    /**
     * Single handler for all five click targets. Each hide button toggles its own field's
     * visibility by number.
     */
    @OnClick({R.id.ll_back, R.id.ll_pwd1_hide, R.id.ll_pwd2_hide, R.id.ll_pwd3_hide, R.id.tv_modify})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_pwd1_hide:
                reverseType(1);
                break;
            case R.id.ll_pwd2_hide:
                reverseType(2);
                break;
            case R.id.ll_pwd3_hide:
                reverseType(3);
                break;
            case R.id.tv_modify:
                modify();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // All three watchers hide the inline warning once their field holds text. Clearing a field
        // does not bring the warning back.
        edtPwd3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    tvWarning.setVisibility(View.INVISIBLE);
                }
            }
        });
        edtPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    tvWarning.setVisibility(View.INVISIBLE);
                }
            }
        });
        edtPwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    tvWarning.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public ModifyPwdPresenterImpl injectPresenter() {
        return new ModifyPwdPresenterImpl();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initData(Bundle saveState) {
        Intent it = getIntent();
        // Without an intent typeMode keeps 0, which gives the set-password layout.
        if (it != null) {
            typeMode = it.getIntExtra("type", 0);
        }
        // Must run after typeMode is read, because the layout and hints depend on it.
        initWidget();
    }


    /**
     * type 1 to 3 picks the matching field and icon. Any other value does nothing.
     */
    private void reverseType(int type) {
        boolean isHide = false;
        switch (type) {
            case 1:
                // An exact match on the masked password type switches the field to plain text and
                // shows the see icon. Any other input type is set back to masked with the no-see
                // icon, so isHide true means the text is now visible.
                if (edtPwd1.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    edtPwd1.setInputType(InputType.TYPE_CLASS_TEXT);
                    isHide = true;
                } else {
                    edtPwd1.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                }
                ivPwd1Hide.setImageResource(isHide ? R.mipmap.icon_pwd_see : R.mipmap.icon_pwd_nosee);
                // Puts the cursor at the end of the trimmed text after the input type changes.
                // Empty text is skipped.
                String pwd1 = edtPwd1.getText().toString().trim();
                if (!TextUtils.isEmpty(pwd1)) {
                    edtPwd1.setSelection(pwd1.length());
                }
                break;
            case 2:
                // Same toggle as the first case, applied to the second field and icon.
                if (edtPwd2.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    edtPwd2.setInputType(InputType.TYPE_CLASS_TEXT);
                    isHide = true;
                } else {
                    edtPwd2.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                }
                ivPwd2Hide.setImageResource(isHide ? R.mipmap.icon_pwd_see : R.mipmap.icon_pwd_nosee);
                String pwd2 = edtPwd2.getText().toString().trim();
                if (!TextUtils.isEmpty(pwd2)) {
                    edtPwd2.setSelection(pwd2.length());
                }
                break;
            case 3:
                // Same toggle again, for the third field, which is shown only in change mode.
                if (edtPwd3.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    edtPwd3.setInputType(InputType.TYPE_CLASS_TEXT);
                    isHide = true;
                } else {
                    edtPwd3.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                }
                ivPwd3Hide.setImageResource(isHide ? R.mipmap.icon_pwd_see : R.mipmap.icon_pwd_nosee);
                String pwd3 = edtPwd3.getText().toString().trim();
                if (!TextUtils.isEmpty(pwd3)) {
                    edtPwd3.setSelection(pwd3.length());
                }
                break;
        }
    }

    /**
     * Checks run in order: empty password, then empty confirmation, then mismatch, and only the
     * first failing check shows a toast. For example, ("abc123","abc124") passes both emptiness
     * checks, toasts the mismatch and returns false.
     */
    private boolean comparePassword(String password, String confirmpassword) {
        boolean isPwdRight = false;
        if (TextUtils.isEmpty(password)) {
            ToastManager.showMiddleShort("密码不能为空", R.color.color_FFFFFF);
        } else {
            if (TextUtils.isEmpty(confirmpassword)) {
                ToastManager.showMiddleShort("确认密码不能为空", R.color.color_FFFFFF);
            } else {
                if (!TextUtils.equals(password, confirmpassword)) {
                    ToastManager.showMiddleShort("两次密码输入不一致", R.color.color_FFFFFF);
                } else {
                    isPwdRight = true;
                }
            }
        }
        return isPwdRight;
    }

    private void modify() {
        if (isRequesting) {
            return;
        }
        if (typeMode == 1) {
            // In change mode field 1 is the old password and fields 2 and 3 are the new password
            // and its confirmation. All are trimmed, so surrounding spaces are ignored.
            String old = edtPwd1.getText().toString().trim();
            String new1 = edtPwd2.getText().toString().trim();
            String new2 = edtPwd3.getText().toString().trim();
            LoginInfoBean info = UserInfoSp.getLoginInfo(this);
            // The old password must equal the password saved in the stored login info, otherwise
            // an inline warning is shown and nothing is sent.
            if (!info.getPassword().equals(old)) {
                tvWarning.setText("原密码输入错误");
                tvWarning.setVisibility(View.VISIBLE);
                return;
            }
            // Format is checked before the match, so a badly formed new password shows the inline
            // warning without any match toast.
            if (judgePassword(new1)) {
                if (comparePassword(new1, new2)) {
                    isRequesting = true;
                    mPresenter.requestModifyPwd(old, new1, NewUserInfo.getInstance().getToken(), TAG);
                }
            } else {
                tvWarning.setText("请按要求设置密码");
                tvWarning.setVisibility(View.VISIBLE);
            }

        } else {
            // In set mode field 1 is the password and field 2 its confirmation. The third field is
            // hidden and not read.
            String new1 = edtPwd1.getText().toString().trim();
            String new2 = edtPwd2.getText().toString().trim();
            if (judgePassword(new1)) {
                if (comparePassword(new1, new2)) {
                    isRequesting = true;
                    // new2 is sent, and it equals new1 once comparePassword has passed.
                    mPresenter.requestSetPassword(new2, NewUserInfo.getInstance().getToken(), TAG);
                }
            } else {
                // In set mode a format failure uses a toast, not the inline warning used in change
                // mode.
                ToastManager.showShort("请按要求设置密码");
            }

        }
    }

    private void initWidget() {
        tvWarning.setVisibility(View.INVISIBLE);
        // Mode 0 hides the third row and the gap view and uses set-password titles and hints.
        // Every other mode shows the third row.
        if (typeMode == 0) {
            llPwd3.setVisibility(View.GONE);
            tvType.setText("设置密码");
            edtPwd1.setHint("请输入密码");
            edtPwd2.setHint("请再次输入密码");
            vGap.setVisibility(View.GONE);
        } else {
            llPwd3.setVisibility(View.VISIBLE);
            tvType.setText("修改密码");
            edtPwd1.setHint("请输入原密码");
            edtPwd2.setHint("请输入新密码");
            edtPwd3.setHint("请再次输入新密码");
            vGap.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterModifyPwd(boolean flag, String msg, String password) {
        // Cleared before anything else so the user can retry after either outcome.
        isRequesting = false;
        if (flag) {
            ToastManager.showShort("修改密码成功");
            // Rewrites the saved login info with the password passed back, keeping account, ip,
            // login type and token as stored. A later change-mode check then compares against the
            // new password.
            LoginInfoBean info = UserInfoSp.getLoginInfo(this);
            UserInfoSp.saveLoginInfo(this, info.getAccount(), password, info.getIp(), info.getLoginType(), info.getToken());
            finish();
        } else {
            // The fallback text is used only when the callback's msg is null or empty.
            String error_msg = "修改密码失败";
            if (!TextUtils.isEmpty(msg)) {
                error_msg = msg;
            }
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(error_msg);
        }
    }

    @Override
    public void afterSetPassword(boolean flag, String msg, String password) {
        isRequesting = false;
        if (flag) {
            ToastManager.showShort("密码设置成功");
            LoginInfoBean info = UserInfoSp.getLoginInfo(this);
            UserInfoSp.saveLoginInfo(this, info.getAccount(), password, info.getIp(), info.getLoginType(), info.getToken());
            finish();
        } else {
            // Same fallback rule as in afterModifyPwd, but the error also appears as a toast
            // besides the inline warning.
            String error_msg = "密码设置失败";
            if (!TextUtils.isEmpty(msg)) {
                error_msg = msg;
            }
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(error_msg);
            ToastManager.showShort(error_msg);
        }
    }

    private boolean judgePassword(String password) {
        // The lookaheads reject text made only of digits, only of letters, or only of the symbols
        // _ @ . + -, and the body allows 6 to 20 of those characters. So "abc123" passes, while
        // "123456", "abcdef" and "ab12" (too short) fail.
        String reg = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![_@.+-]+$)[\\da-zA-Z_@.+-]{6,20}$";//6-20位字母,数字和下划线_@-.+的至少两个组合同时包含
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(password);
        // With ^ and $ anchors, find succeeds only when the whole string matches.
        return m.find();
    }
}
