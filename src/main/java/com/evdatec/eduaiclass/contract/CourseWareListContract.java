/*
 * The courseware list screen gets four operations here: listing, renaming, deleting, and fetching
 * the teacher's courses, each with its own view callback.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.CourseWareBean;
import com.evdatec.eduaiclass.bean.TeacherCourseBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.ArrayList;

public interface CourseWareListContract {
    /**
     * afterGetCourseWareList passes an int total alongside the list, kept separate from the list's
     * own size.
     */
    interface CourseWareListView extends BaseView {
        //获取课件列表
        void afterGetCourseWareList(boolean succeed, String msg, ArrayList<CourseWareBean> courseWareBeans, int total);

        //课件重命名
        void afterRenameCourseWare(boolean succeed, String msg);

        //课件删除
        void afterDeleteCourseWare(boolean succeed, String msg);

        //获取老师所带课程
        void afterGetTeacherListMyCourse(boolean succeed, String msg, ArrayList<TeacherCourseBean> teacherCourseBeans);
    }

    /**
     * getCourseWareList takes parentId and type as ints while the other ids here are strings; the
     * course lookup has the same signature as the one in the course teacher contract.
     */
    interface CourseWareListPresenter<V extends CourseWareListView> extends BasePresenter<V> {
        //获取课件列表
        void getCourseWareList(String token, int parentId, int type, String course_id, String key);

        //课件重命名
        void renameCourseWare(String token, String courseware_id, String courseware_name);

        //课件删除
        void deleteCourseWare(String user_id, String courseware_id);

        //获取老师所带课程
        void getTeacherListMyCourse(String token, String course_name);
    }
}
