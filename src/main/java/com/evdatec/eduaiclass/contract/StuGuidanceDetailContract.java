/*
 * Declares the requests behind a guidance detail screen: loading the detail, loading the teacher's
 * questions, deleting a question and posting learning info. The view has callbacks for the first
 * three, each with a success flag, error text and a result.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.GuidanceDetailBean;
import com.evdatec.eduaiclass.bean.TeacherQuestionBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.ArrayList;

/**
 * Describe: 学生辅导答疑详情
 */
public interface StuGuidanceDetailContract {

    interface GuidanceDetailPresenter<V extends GuidanceDetailView> extends BasePresenter<V> {

        void guidanceDetail(String id, String token);

        void guidanceQuestion(String id, String token);

        /**
         * The view's afterDeleteQuestion callback takes a plain string as its result.
         */
        void postDeleteQs(String id, String token, String sggId);

        void postLearnInfo(String id, String token, String sggId, String classId, String sgId, String teacherId);
    }

    interface GuidanceDetailView extends BaseView {

        void afterGuidanceDetail(boolean isSuccess, String errorMessage, GuidanceDetailBean data);

        void afterGuidanceQuestion(boolean isSuccess, String errorMessage, ArrayList<TeacherQuestionBean> data);

        void afterDeleteQuestion(boolean isSuccess, String errorMessage, String data);
    }
}
