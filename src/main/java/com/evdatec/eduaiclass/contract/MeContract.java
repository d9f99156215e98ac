/*
 * The profile screen's requests are declared here: editing user info, binding a school by code and
 * classes, fetching a teacher's recorded video statistics, and reverse identity verification. Each
 * has its own view callback.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.TeacherVideoStaticsBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface MeContract {
    interface MeView extends BaseView {
        // 修改个人信息
        void afterModifyUserInfo(boolean result, String msg, String data);

        //绑定学校
        void afterBindSchool(boolean result, String msg, String data);

        //获取老师录课
        void afterGetTeacherVideoStatics(boolean result, String msg, TeacherVideoStaticsBean staticsBean);

        //老师反向认证
        void afterReverseIdentify(boolean result, String msg, int identity);

    }

    /**
     * requestReverseIdentify takes an int identity, and afterReverseIdentify hands an int identity
     * back to the view with the result.
     */
    interface MePresenter<V extends MeView> extends BasePresenter<V> {
        //修改个人信息
        void requestModifyUserInfo(String nickname, String client, String sex, String personIntroduction, String user_id);

        //绑定学校
        void reqeusetBindSchool(String user_id, String school_code, String classes);

        //获取老师录课
        void requestTeacherVideoStatics(String user_id, String name);

        //老师反向认证
        void requestReverseIdentify(int identity,String token, String schoolCode, String user_id);
    }
}
