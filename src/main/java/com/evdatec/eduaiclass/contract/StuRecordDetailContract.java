/*
 * Defines a single request for a student's lesson record by lessonId and the view callback that
 * receives it as a StuRecordDetailBean.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.StuRecordDetailBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface StuRecordDetailContract {

    interface StuRecordDetailPresenter<V extends StuRecordDetailView> extends BasePresenter<V> {
        void getStudentCourse(String id, String token, String lessonId);
    }

    interface StuRecordDetailView extends BaseView {
        /**
         * The success flag is a boxed Boolean rather than a primitive, so callers must handle null
         * before unboxing it.
         */
        void afterGetCourseDetail(Boolean success, String errorMessage, StuRecordDetailBean data);
    }

}
