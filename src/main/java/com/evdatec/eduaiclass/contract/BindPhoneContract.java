/*
 * Phone binding runs in two steps: the presenter first requests a verification code, then submits
 * the phone number with that code. Each step has its own view callback carrying a result flag, a
 * message and a data string.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface BindPhoneContract {
    interface BindPhoneView extends BaseView {
        //发送验证码
        void afterSendCode(boolean result, String msg, String data);

        //绑定手机
        void afterBindPhone(boolean result, String msg, String data);
    }

    interface BindPhonePresenter<V extends BindPhoneView> extends BasePresenter<BindPhoneView> {
        //发送验证码
        void requestPhoneCode(String phone, String token, String type);

        //绑定手机
        void requestBindPhone(String phone, String code, String type, String user_id);
    }
}
