/*
 * Declares the exam screen's two requests, loading an exam's full info by examId and submitting
 * answers for it. The view receives a success flag, error text, and either an ExamFullInfoBean or
 * a string result.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.ExamFullInfoBean;
import com.evdatec.eduaiclass.bean.ExamQsBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.ArrayList;

public interface StuExamContract {

    interface StuExamPresenter<V extends StuExamView> extends BasePresenter<V> {
        void getExamInfo(String id, String token, String examId);

        /**
         * The answers travel as the whole ExamQsBean list in one call rather than one question at
         * a time.
         */
        void submitAnswer(ArrayList<ExamQsBean> qsList, String id, String token, String examId);
    }
    interface StuExamView extends BaseView{
        void afterGetExamInfo(boolean success, String errorMessage, ExamFullInfoBean data);

        void afterSubmitAnswer(boolean success, String errorMessage, String data);
    }
}
