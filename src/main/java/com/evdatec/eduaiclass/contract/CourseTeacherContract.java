/*
 * Requests the courses a teacher takes, filtered by course name and sent with a token. The view
 * callback receives them as TeacherCourseBean items.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.TeacherCourseBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.ArrayList;

public interface CourseTeacherContract {
    interface CourseTeacherView extends BaseView {
        //获取老师所带课程
        void afterGetTeacherListMyCourse(boolean result, String msg, ArrayList<TeacherCourseBean> teacherCourseBeans);
    }

    interface CourseTeacherPresenter<V extends CourseTeacherView> extends BasePresenter<V> {
        //获取老师所带课程
        void getTeacherListMyCourse(String token, String course_name);
    }
}
