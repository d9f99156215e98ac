/*
 * Declares saving a course from a list of TeacherCreateClassBean entries and a courseId. The view
 * receives the saved TeacherCourseBean along with a success flag and error text.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.TeacherCourseBean;
import com.evdatec.eduaiclass.bean.TeacherCreateClassBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.ArrayList;

public interface TeacherCreateCourseContract {

    interface TeacherCreateCoursePresenter<V extends TeacherCreateCourseView> extends BasePresenter<V> {

        /**
         * No token is passed, only id, the class list and courseId.
         */
        void courseSave(String id, ArrayList<TeacherCreateClassBean> classBeans, String courseId);
    }


    interface TeacherCreateCourseView extends BaseView {
        void afterCourseSave(boolean success, String errorMessage, TeacherCourseBean data);
    }
}
