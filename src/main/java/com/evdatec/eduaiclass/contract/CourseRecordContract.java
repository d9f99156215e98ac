/*
 * Requests a course's lesson record list, filtered by type, class type and keyword. The view
 * callback receives the records as an ArrayList together with a result flag and a message.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.CourseRecordBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.ArrayList;

public interface CourseRecordContract {
    interface CourseRecordView extends BaseView {
        //课堂记录列表
        void afterGetRecord(boolean result, String msg, ArrayList<CourseRecordBean> records);
    }

    interface CourseRecordPresenter<V extends CourseRecordView> extends BasePresenter<V> {
        //课堂记录列表
        void getRecordList(String course_id, String type, String classType, String keyword);
    }


}
