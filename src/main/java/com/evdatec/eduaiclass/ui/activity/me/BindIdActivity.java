/*
 * Screen where the user enters a student or staff ID to bind to their account. initData sets the
 * role from the "role" intent extra and the user type, then fills in any existing account. A tap
 * on the modify button runs bindAccount, which validates the input and hands it to the presenter.
 * The presenter answers through afterBindAccount, which either closes the screen or shows the
 * message in tvWarning. The isRequest flag links the two halves so that only one bind request runs
 * at a time.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.contract.BindIDContract;
import com.evdatec.eduaiclass.utils.Constant;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastManager;

import java.io.Serializable;

/**
 *@describe 绑定ID界面
 */
public class BindIdActivity extends BaseMvpActivity<BindIDPresenerImpl> implements BindIDContract.BindIDView{
    @BindView(R.id.edt_id)
    EditText edtId;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Chooses the label and hint set in initData; Student is the default when the intent gives
     * nothing.
     */
    Constant.RoleType roleType = Constant.RoleType.Student;
    /**
     * True while a bind request is in flight. bindAccount sets it, and only afterBindAccount
     * clears it.
     */
    boolean isRequest = false;


    @OnClick({R.id.ll_back,R.id.tv_modify})
    public void Onclick(View view){
        switch (view.getId()){
            case R.id.tv_modify:
                bindAccount();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Blank input is ignored without feedback. Input equal to the current account shows the
     * warning and sends nothing.
     */
    private void bindAccount() {
        String account = edtId.getText().toString().trim();
        if(TextUtils.isEmpty(account)){
            return;
        }
        if(account.equals(NewUserInfo.getInstance().getAccount())){
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText("\u5df2\u7ed1\u5b9a");
            return;
        }
        if(isRequest){
            return;
        }
        // If there is no presenter, isRequest stays false and nothing is sent.
        if(mPresenter != null){
            isRequest = true;
            mPresenter.requestBindAccount(account,NewUserInfo.getInstance().getToken(),"BindIdActivity");
        }


    }

    @Override
    protected void initView() {
        // Only afterTextChanged acts. It hides the warning once the field is non-empty; clearing
        // the field leaves the warning as it was.
        edtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())){
                    tvWarning.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_bind_id;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if(intent != null){
            // With no extra the role is Student. Any other Serializable extra is cast to RoleType
            // and throws if it has a different type.
            Serializable serializable = intent.getSerializableExtra("role");
            if(serializable == null){
                roleType = Constant.RoleType.Student;
            }else{
                roleType = (Constant.RoleType) serializable;
            }
        }
        // This overrides the intent extra. For example, a user of type 1 whose extra says Student
        // is still shown the Teacher labels.
        if(NewUserInfo.getInstance().getType() != 2){
            roleType = Constant.RoleType.Teacher;
        }



        String code = NewUserInfo.getInstance().getAccount();
        // An existing account is pre-filled, and the button text changes to the modify wording.
        if(!TextUtils.isEmpty(code)){
            tvModify.setText("\u4fee\u6539\u7ed1\u5b9a");
            edtId.setText(code);
        }
        if(roleType == Constant.RoleType.Student){
            tvType.setText("\u7ed1\u5b9a\u5b66\u53f7");
            edtId.setHint("\u8bf7\u8f93\u5165\u5b66\u53f7");
        }else{
            tvType.setText("\u7ed1\u5b9a\u6559\u5de5\u53f7");
            edtId.setHint("\u8bf7\u8f93\u5165\u6559\u5de5\u53f7");
        }
    }

    @Override
    public BindIDPresenerImpl injectPresenter() {
        return new BindIDPresenerImpl();
    }

    @Override
    public void afterBindAccount(boolean isSuccess, String msg, String id) {
        // The flag is cleared before branching so that a failed bind can be retried at once.
        isRequest = false;
        if(isSuccess){
            tvWarning.setVisibility(View.GONE);
            ToastManager.showShort("\u7ed1\u5b9a\u6210\u529f");
            finish();
        }else{
            // An empty server message is replaced by a fixed failure text before it is shown.
            if(TextUtils.isEmpty(msg)){
                msg = "\u7ed1\u5b9a\u5931\u8d25";
            }
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(msg);
        }
    }
}
