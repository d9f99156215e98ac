/*
 * Screen for binding a phone number, with two panels. llHasPhone shows the bound number and a
 * modify link; llBind holds the phone and code inputs. requestCode validates the number and asks
 * the presenter to send a code. afterSendCode starts a countdown on the handler that relabels the
 * code button and enables the bind button. bindPhone validates the number and code and asks the
 * presenter to bind, and afterBindPhone closes the screen or shows the error. Both requests share
 * isRequesting, so only one runs at a time.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.contract.BindPhoneContract;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastManager;

/**
 *@describe 绑定手机界面
 */
public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenterImpl> implements BindPhoneContract.BindPhoneView{
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_codetip)
    TextView tvCodeTip;
    @BindView(R.id.tv_modify)
    TextView tvModify;

    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.ll_hasPhone)
    LinearLayout llHasPhone;
    @BindView(R.id.tv_hasphonenumber)
    TextView tvHasNumber;

    @BindView(R.id.ll_bind)
    LinearLayout llBind;



    String phone;
    String code;

    /**
     * One handler for all five click targets, dispatched by view id.
     */
    @OnClick({R.id.ll_back,R.id.tv_codetip,R.id.tv_modify,R.id.ll_delete,R.id.tv_toModify})
    public void Onclick(View v){
        switch (v.getId()){
            case R.id.ll_delete:
                edtPhone.setText("");
                break;
            // Swaps to the entry panel and leaves both input fields as they are.
            case R.id.tv_toModify:{
                llBind.setVisibility(View.VISIBLE);
                llHasPhone.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_modify:
                bindPhone();
                break;
            case R.id.tv_codetip:
                requestCode();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }



    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        tvWarning.setVisibility(View.GONE);
        // The bind button stays disabled until a code has been sent successfully.
        tvModify.setEnabled(false);
        String phoneNumber = NewUserInfo.getInstance().getPhoneNumber();
        // An empty stored number shows the entry panel; otherwise the bound number is displayed.
        if(TextUtils.isEmpty(phoneNumber)){
            llBind.setVisibility(View.VISIBLE);
            llHasPhone.setVisibility(View.GONE);
        }else{
            llHasPhone.setVisibility(View.VISIBLE);
            llBind.setVisibility(View.GONE);
            tvHasNumber.setText("\u5df2\u7ed1\u5b9a\u7684\u624b\u673a\u53f7\uff1a"+phoneNumber);
        }

    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public BindPhonePresenterImpl injectPresenter() {
        return new BindPhonePresenterImpl();
    }


    /**
     * 发送验证码
     */
    private void requestCode(){
        // The literal is the same one the runnable restores when the countdown ends. While
        // counting, the label differs, so taps are ignored.
        if(!tvCodeTip.getText().equals("\u83b7\u53d6\u9a8c\u8bc1\u7801")){
            return;
        }
        String number = edtPhone.getText().toString().trim();
        if(!checkPhoneNumber(number)){
            return;
        }
        if(isRequesting){
            return;
        }
        // Records the number the code was sent to. bindPhone later re-reads the field, so the two
        // can differ.
        phoneNumber = number;
        // The code button stays disabled until afterSendCode re-enables it or the countdown
        // finishes.
        tvCodeTip.setEnabled(false);
        tvCodeTip.setClickable(false);
        isRequesting = true;
        mPresenter.requestPhoneCode(number,NewUserInfo.getInstance().getToken(),"BindPhoneActivity");
    }



    @Override
    public void afterSendCode(boolean isSuccess, String msg, String id) {
        // The flag is cleared in both branches so that either request can follow.
        isRequesting = false;
        if(isSuccess){
            // Posting starts the countdown at once, so the first label shows 60.
            handler.post(runnable);
            tvModify.setEnabled(true);
            tvModify.setClickable(true);
            tvModify.setBackgroundDrawable(getResources().getDrawable(R.drawable.click_blue_radius5));
        }else{
            // On failure the code button becomes tappable again so the user can retry without
            // waiting.
            tvCodeTip.setEnabled(true);
            tvCodeTip.setClickable(true);
            ToastManager.showShort("\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25");
        }
    }

    @Override
    public void afterBindPhone(boolean isSuccess, String msg, String id) {
        isRequesting = false;
        if(isSuccess){
            // On success the screen closes without any message of its own.
            finish();
        }else{
            if(TextUtils.isEmpty(msg)){
                msg = "\u7ed1\u5b9a\u624b\u673a\u53f7\u5931\u8d25";
            }
            tvWarning.setText(msg);
            tvWarning.setVisibility(View.VISIBLE);
            ToastManager.showShort(msg);
        }
    }

    /**
     * 绑定手机号码
     */
    private void bindPhone(){
        if(isRequesting){
           return;
        }
        // The number is re-validated from the field, not taken from the one used for the code
        // request.
        phoneNumber = edtPhone.getText().toString().trim();
        if(!checkPhoneNumber(phoneNumber)){
            return;
        }
        String verifyCode = edtCode.getText().toString().trim();
        if(TextUtils.isEmpty(verifyCode)){
            ToastManager.showShort("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9a8c\u8bc1\u7801");
            return;
        }
        // If there is no presenter, the flag stays false and nothing is sent.
        if(mPresenter != null){
            isRequesting = true;
            mPresenter.requestBindPhone(verifyCode,phoneNumber,NewUserInfo.getInstance().getToken(),"BindPhoneActivity");
        }
    }

    /**
     * 验证码获取间隔计时器
     */
    int TIME = 60;
    /**
     * Seconds left on the countdown; it is reset to TIME when the countdown finishes.
     */
    private int countDown = TIME;
    private Handler handler = new Handler();
    /**
     * Each tick shows countDown, decrements it and reposts itself after 1000 ms. The labels run
     * from 60 down to 0; on the tick after that (countDown -1) the label and button are restored.
     * That makes 61 ticks in all.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (countDown < 0 ) {
                tvCodeTip.setEnabled(true);
                tvCodeTip.setClickable(true);
                tvCodeTip.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                handler.removeCallbacks(this);
                countDown = TIME;
            } else{
                tvCodeTip.setText(getCountDownStr());
                countDown--;
                handler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Reuses one buffer for each tick, giving the number followed by a fixed suffix, for example
     * "59" plus the suffix.
     */
    private String getCountDownStr() {
        stringBuffer.setLength(0);
        stringBuffer.append(countDown);
        stringBuffer.append("s\u540e\u91cd\u53d1");
        return stringBuffer.toString();
    }
    private StringBuffer stringBuffer = new StringBuffer();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callbacks stops the countdown so that no tick touches views after destroy.
        if(handler != null){
            handler.removeCallbacks(runnable);
            handler = null;
        }
        runnable = null;
    }
    String phoneNumber  = "";
    final String TAG = "BindPhoneActivity";
    /**
     * Shared by requestCode and bindPhone. It is set when a request starts and cleared in either
     * callback.
     */
    boolean isRequesting = false;


    /**
     * 检查手机号码合法性
     */
    private boolean checkPhoneNumber(String number){
        // The checks run in order: empty, shorter than 11 characters, then AppUtil.isMobile. Each
        // failure shows the same toast and returns false.
        if (TextUtils.isEmpty(number)){
            ToastManager.showMiddleShort("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7",R.color.color_FFFFFF);
            return false;
        }
        if(number.length()<11){
            ToastManager.showMiddleShort("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7",R.color.color_FFFFFF);
            return false;
        }
        if(!AppUtil.isMobile(number)){
            ToastManager.showMiddleShort("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7",R.color.color_FFFFFF);
            return false;
        }
        return true;
    }

    /**
     * Puts the code button into its waiting state and starts the countdown ticks.
     */
    private void updateViewGetCode() {
        tvCodeTip.setEnabled(false);
        tvModify.setBackgroundDrawable(getResources().getDrawable(R.drawable.click_blue_radius5));
        handler.post(runnable);
    }


}
