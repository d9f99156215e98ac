/*
 * Lets the user bind the account to a school by entering an invitation code, a name and a
 * student/staff number, or by scanning a QR code for the invitation code. initData fills the
 * fields from the NewUserInfo singleton and locks the whole form when all three values are already
 * present. TextWatchers cap field lengths as the user types, submit validates the input and sends
 * it through BindSchoolPresenterImpl, and afterBindSchool receives the result. isRequest blocks a
 * second submission until that result arrives, and one shared tips label shows every validation or
 * server message.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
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
import com.evdatec.eduaiclass.contract.BindSchoolContract;
import com.evdatec.eduaiclass.ui.activity.scan.ScanActivity;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *@功能描述：学校认证绑定
 */
public class SchoolBindActivity extends BaseMvpActivity<BindSchoolPresenterImpl> implements BindSchoolContract.BindSchoolView {

    /**
     * Request code passed with the scan intent and matched again in onActivityResult.
     */
    public static int CAPTURE_REQUEST_CODE = 111;
    @BindView(R.id.edt_code)
    EditText edtCode;//邀请码
    @BindView(R.id.edt_name)
    EditText edtName;//姓名
    @BindView(R.id.edt_account)
    EditText edtAccount;//学号/工号
    @BindView(R.id.tv_registerdtag)
    TextView tvRegisted;//已认证学校
    @BindView(R.id.tv_tips)
    TextView tvTips;//填写提示
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.tv_confirm)
    TextView tvSubmit;//提交按钮

    /**
     * Loaded from NewUserInfo in initData and overwritten with the submitted values in submit.
     */
    String code="",fullname="",schoolname="",userid="";
    /**
     * Set in submit just before the request goes out and cleared in afterBindSchool.
     */
    boolean isRequest = false;//正在请求中

    @Override
    public BindSchoolPresenterImpl injectPresenter() {
        return new BindSchoolPresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        code = NewUserInfo.getInstance().getInvitationCode();//邀请码
        schoolname = NewUserInfo.getInstance().getSchoolName();//学校名称
        fullname = NewUserInfo.getInstance().getFullname();//姓名
        userid = NewUserInfo.getInstance().getAccount();//学号/工号
        if(!TextUtils.isEmpty(code))
            edtCode.setText(code);
        if(!TextUtils.isEmpty(fullname))
            edtName.setText(fullname);
        if(!TextUtils.isEmpty(userid))
            edtAccount.setText(userid);
        // If any one of the three values is missing, the account counts as not yet bound: the form
        // stays editable and both scan and submit are enabled.
        if(TextUtils.isEmpty(code) || TextUtils.isEmpty(fullname) || TextUtils.isEmpty(userid)){
            ivScan.setImageResource(R.mipmap.icon_school_scan_blue);
            llScan.setEnabled(true);
            llScan.setClickable(true);
            tvRegisted.setVisibility(View.GONE);
            tvSubmit.setEnabled(true);
            tvSubmit.setClickable(true);
            tvSubmit.setBackgroundResource(R.drawable.click_blue_radius5);
        }else{
            /**已认证*/
            tvRegisted.setVisibility(View.VISIBLE);
            // All three inputs are disabled and greyed, and scan and submit are switched off, so a
            // bound account cannot be resubmitted from this screen.
            edtCode.setEnabled(false);
            edtCode.setFocusable(false);
            edtAccount.setEnabled(false);
            edtAccount.setFocusable(false);
            edtName.setEnabled(false);
            edtName.setFocusable(false);
            tvSubmit.setEnabled(false);
            tvSubmit.setClickable(false);
            tvRegisted.setText("已认证"+schoolname);
            ivScan.setImageResource(R.mipmap.icon_school_scan_gray);
            llScan.setEnabled(false);
            llScan.setClickable(false);
            edtCode.setTextColor(Color.parseColor("#999999"));
            edtName.setTextColor(Color.parseColor("#999999"));
            edtAccount.setTextColor(Color.parseColor("#999999"));
            tvSubmit.setBackgroundResource(R.drawable.shape_full_radius4_ccc);
        }
    }

    @Override
    protected void initView() {
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                String content = edtName.getText().toString();
                // Input over 20 characters is cut back to 20. The setText call re-enters this
                // method, which hides the tip because the text is now 20 characters, so the tip is
                // made visible again only after that nested call returns.
                if(s.toString().length()>20){
                    edtName.setText(s.toString().substring(0, 20));
                    // The cursor goes to the trimmed length, which is the end of the text unless
                    // it has leading or trailing spaces.
                    edtName.setSelection(edtName.getText().toString().trim().length());
                    tvTips.setText("姓名限制2~20位");
                    tvTips.setVisibility(View.VISIBLE);
                }else{
                    // Any edit within the limit hides the shared tip, including a tip left by
                    // submit or by a server error.
                    tvTips.setVisibility(View.INVISIBLE);
                }
            }
        });
        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                String content = edtAccount.getText().toString();
                // The student/staff number is capped at 20 characters the same way as the name.
                if(s.toString().length()>20){
                    edtAccount.setText(s.toString().substring(0, 20));
                    edtAccount.setSelection(edtAccount.getText().toString().trim().length());
                    tvTips.setText("学号/工号限制6~20位");
                    tvTips.setVisibility(View.VISIBLE);
                }else{
                    tvTips.setVisibility(View.INVISIBLE);
                }
            }
        });
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                String content = edtCode.getText().toString();
                // The invitation code is capped at 10 characters here, and submit does not check
                // its length again.
                if(s.toString().length()>10){
                    edtCode.setText(s.toString().substring(0, 10));
                    edtCode.setSelection(edtCode.getText().toString().trim().length());
                    tvTips.setText("邀请码不能超过10位");
                    tvTips.setVisibility(View.VISIBLE);
                }else{
                    tvTips.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void submit() {
        // A tap while still waiting for the server is ignored.
        if(isRequest)
            return;
        String inviteCode = edtCode.getText().toString().trim();
        String username = edtName.getText().toString().trim();
        String userAccount = edtAccount.getText().toString().trim();
        // Checks run in this order and stop at the first failure, each writing its own message to
        // tvTips.
        if(TextUtils.isEmpty(username)) {
            tvTips.setText("请输入姓名");
            tvTips.setVisibility(View.VISIBLE);
            return;
        }
        if(TextUtils.isEmpty(inviteCode)) {
            tvTips.setText("邀请码不能为空");
            tvTips.setVisibility(View.VISIBLE);
            return;
        }
        if(TextUtils.isEmpty(userAccount)) {
            tvTips.setText("请输入学号/工号");
            tvTips.setVisibility(View.VISIBLE);
            return;
        }
        if(username.length()<2 || username.length()>20){
            tvTips.setText("姓名限制2~20位");
            tvTips.setVisibility(View.VISIBLE);
            return;
        }
        if(userAccount.length()<6 || userAccount.length()>20){
            tvTips.setText("学号/工号限制6~20位");
            tvTips.setVisibility(View.VISIBLE);
            return;
        }
        // Only ASCII letters and digits are allowed. For example, "ab-1234" passes the length
        // check above but fails here and shows the same length message.
        Pattern pattern =  Pattern.compile("^[\\da-zA-Z]{6,20}$");
        Matcher matcher = pattern.matcher(userAccount);
        if(!matcher.find()) {
            tvTips.setText("学号/工号限制6~20位");
            tvTips.setVisibility(View.VISIBLE);
            return;
        }
        // The flag is set before the call so that repeated taps are blocked; if mPresenter is null
        // nothing is sent and the flag stays set.
        isRequest = true;
        code = inviteCode;
        fullname = username;
        userid = userAccount;
        if(mPresenter!=null)
            mPresenter.requestBindSchool(userAccount,username,inviteCode,NewUserInfo.getInstance().getToken(),"SchoolBind");
    }


    @Override
    public void afterBindSchool(boolean isSuccess, String message, String params) {
        // Clearing the flag first lets the user submit again after a failure.
        isRequest = false;
        if(isSuccess){
            tvTips.setVisibility(View.GONE);
            ToastManager.showShort("绑定成功");
            finish();
        }else{
            // An empty server message falls back to a default failure text.
            message = TextUtils.isEmpty(message)?"绑定失败":message;
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(message);
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_school_bind;
    }

    @OnClick({R.id.ll_back, R.id.tv_confirm,R.id.ll_scan})
    public void OnClick(View v){
        // Back closes the screen, confirm runs submit, and scan opens ScanActivity and waits for
        // its result.
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_confirm://提交
                submit();
                break;
            case R.id.ll_scan:
                startActivityForResult(ScanActivity.getStartIntent(this), CAPTURE_REQUEST_CODE);
                break;
        }
    }//OnClick

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored.
        if (requestCode == CAPTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("SCAN_RESULT");
                if(!TextUtils.isEmpty(content)){
                    if(!content.contains("invitationCode=")){
                        ToastManager.showShort("无法识别二维码");
                        return;
                    }
                    // Everything after the last "invitationCode=" is taken as the code; for
                    // example, "...?invitationCode=AB12 " gives "AB12". Any trailing parameters
                    // stay in the text, and the code watcher then cuts it to 10 characters.
                    int pos = content.lastIndexOf("invitationCode=");
                    String inviteCode = content.substring(pos+"invitationCode=".length()).trim();
                    edtCode.setText(inviteCode);
                }else{
                    ToastManager.showShort("无法识别二维码");
                }
            }
        }
    }
}
