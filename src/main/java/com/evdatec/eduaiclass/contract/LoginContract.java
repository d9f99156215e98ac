/*
 * Login works either by username and password or by a WeChat code, both sent with a device id.
 * Fetching user info and refreshing the token for a user id are also declared, with one view
 * callback per request.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface LoginContract {

    interface LoginView extends BaseView {
        void afterGetUserInfo(boolean result, String msg);

        void afterAccountLogin(boolean result, String msg);

        void afterWxLogin(boolean result, String msg);

        /**
         * Only the token refresh callback also returns a data string.
         */
        void afterUpdateToken(boolean result, String msg, String data);
    }

    interface LoginPresenter<V extends LoginView> extends BasePresenter<V> {
        void getUserInfo(String user_id, String token);

        void loginWithAccount(String username, String password, String deviceId);

        void loginWithWx(String wxCore, String deviceId);

        void updateToken(String user_id, String token);
    }

}
