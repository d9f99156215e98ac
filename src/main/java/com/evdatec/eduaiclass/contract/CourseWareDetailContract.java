/*
 * Requests one courseware item's details by user id and courseware id. The view callback receives
 * a CoursewareDetailBean along with a success flag and a message.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.CoursewareDetailBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface CourseWareDetailContract {
    interface CourseWareDetailView extends BaseView {
        //课件详情
        void afterGetCoursewareDetail(boolean succeed, String msg, CoursewareDetailBean detail);
    }

    interface CourseWareDetailPresenter<V extends CourseWareDetailView> extends BasePresenter<V> {
        //课件详情
        void getCoursewareDetail(String user_id, String courseware_id);
    }
}
