/*
 * Pairs a request that binds a username and password to an existing user id with the view callback
 * that reports its result.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface BindIDContract {
    interface BindIDView extends BaseView {
        //绑定账户
        void afterBindAccount(boolean result, String msg, String data);
    }

    interface BindIDPresenter<V extends BindIDView> extends BasePresenter<V> {
        //账号绑定
        void requestBindAccount(String user_id, String username, String password);
    }
}
