/*
 * Pairs a presenter that takes an id, a token and, for the joins, a code, with a view that has one
 * callback per request. Each callback carries a success flag, error text and a result, which is a
 * StuAllCourseBean for the course list and a string for the rest.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.StuAllCourseBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface StuCourseListContract {

    /**
     * V is bound to StuCourseLsView, so an implementation can only be attached to views that
     * accept all four callbacks.
     */
    interface StuCourseLsPresenter<V extends StuCourseLsView> extends BasePresenter<V> {
        void requestJoinCourse(String id, String token, String code);

        void requestJoinClass(String id, String token, String code);

        void getStuCourseList(String id, String token);

        void requestJoinLesson(String id, String token, String code);
    }


    interface StuCourseLsView extends BaseView {
        void afterJudgeCode(boolean success, String errorMessage, String data);

        void afterJoinClass(boolean success, String errorMessage, String data);

        void afterGetCourseList(boolean success, String errorMessage, StuAllCourseBean data);

        void afterJudgeLesson(boolean success, String errorMessage, String data);
    }
}
