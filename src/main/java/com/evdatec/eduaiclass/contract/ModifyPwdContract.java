/*
 * Two password requests are tied to a user id and username: changing a password given both old and
 * new values, and setting one with no old value. Each view callback carries a result, a message
 * and a data string.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface ModifyPwdContract {
    interface ModifyPwdView extends BaseView {
        // 修改密码
        void afterModifyPwd(boolean result, String msg, String data);

        // 设置密码
        void afterSetPassword(boolean result, String msg, String data);

    }

    interface ModifyPwdPresenter<V extends ModifyPwdView> extends BasePresenter<V> {
        //修改密码
        void requestModifyPwd(String new_password, String old_password, String user_id, String username);

        //设置密码
        void requestSetPassword(String password, String user_id, String username);
    }
}
