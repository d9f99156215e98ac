/*
 * Groups the student home screen's requests, a reverse identify call tagged with an int type and
 * joining a class or course by code. Each has a view callback with a success flag, error text and
 * a string result.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface StuMainContract {

    interface StuMainPresenter<V extends StuMainView> extends BasePresenter<V> {
        /**
         * Location is given as longitude and latitude strings, along with a name and an email.
         */
        void requestReverseIdentify(int type,String name, String email, String longitude, String latitude);

        void requestJoinClass(String id, String token, String code);

        void requestJoinCourse(String id, String token, String code);
    }


    interface StuMainView extends BaseView {
        void afterJudgeCode(boolean success, String errorMessage, String data);

        void afterJoinClass(boolean success, String errorMessage, String data);

        /**
         * Carries an int type next to the result, matching the type argument of
         * requestReverseIdentify.
         */
        void afterReverseIdentify(boolean success, String errorMessage,int type, String data);
    }
}
