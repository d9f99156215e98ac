/*
 * Covers managing a teacher's course: saving it from a prebuilt okhttp RequestBody with an int
 * operation code, fetching it together with its classes, and deleting a course or a single class.
 * Each request has a matching view callback.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.TeacherCourseBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import okhttp3.RequestBody;

public interface CourseManagerContract {
    interface CourseManagerView extends BaseView {
        //课程管理
        void afterCourseManager(boolean success, String msg, TeacherCourseBean course);

        //课程详情
        void afterGetCourseAndVSClass(boolean success, String msg, TeacherCourseBean course_vs);

        //课程删除
        void afterCourseDelete(boolean success, String msg);

        //班级删除
        void afterClassDelete(boolean success, String msg, int position);
    }

    /**
     * classDelete and afterClassDelete both carry an int position, so a view can match each delete
     * result to the list row it asked about.
     */
    interface CourseManagerPresenter<V extends CourseManagerView> extends BasePresenter<V> {
        //课程管理
        void courseManager(RequestBody body, String token, int operation);

        //课程详情
        void getCourseAndVSClass(String token, String course_id);

        //课程删除
        void courseDelete(String token, String course_id);

        //班级删除
        void classDelete(String token, String class_id, int position);
    }
}
