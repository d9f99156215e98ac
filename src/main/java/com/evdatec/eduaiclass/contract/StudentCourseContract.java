/*
 * Declares the student course screen's three requests: course detail by lesson and course, leaving
 * a lesson, and fetching live lesson info. Each is paired with a view callback that takes a
 * success flag, error text and a result.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.LessonLiveBean;
import com.evdatec.eduaiclass.bean.StuRecordDetailBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface StudentCourseContract {

    interface StudentCoursePresenter<V extends StudentCourseView> extends BasePresenter<V> {
        void getStudentCourse(String id, String token, String lessonId, String courseId);

        void postLeaveState(String id, String token, String stuLessonId, String resultId);

        void getLiveCourseInfo(String id, String token, String lessonId);
    }

    interface StudentCourseView extends BaseView {
        /**
         * The success flag here is a boxed Boolean, while the other two callbacks use a primitive
         * boolean.
         */
        void afterGetCourseDetail(Boolean success, String errorMessage, StuRecordDetailBean data);

        void afterLeaveLesson(boolean success, String errorMessage, String data);

        void afterGetLiveCourseInfo(boolean success, String errorMessage, LessonLiveBean data);
    }

}
