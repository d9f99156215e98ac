/*
 * Pairs a request that binds a user to a school by id and name, with identity and classes passed
 * as strings, and the view callback that reports the outcome.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface BindSchoolContract {
    interface BindSchoolView extends BaseView {
        //绑定学校
        void afterBindSchool(boolean result, String msg, String data);
    }

    interface BindSchoolPresenter<V extends BindSchoolView> extends BasePresenter<V> {
        //绑定学校
        void requestBindSchool(String schoolId, String userId, String schoolName, String identity, String classes);
    }
}
