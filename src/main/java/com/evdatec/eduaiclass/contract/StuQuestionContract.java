/*
 * Lets a presenter fetch one question's info by questionId and submit an answer. The view gets a
 * QuestionInfoBean or a string result, plus a success flag and error text.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.QuestionInfoBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface StuQuestionContract {

    interface StuQuestionPresenter<V extends StuQuestionView> extends BasePresenter<V> {

        void getQuestionInfo(String id, String token, String questionId);

        /**
         * The answer is given as a file path with an int media type, and examId names the exam it
         * belongs to.
         */
        void submitQsAnswer(String id, String token, String type, int mediaType, String filePath, String examId);
    }

    interface StuQuestionView extends BaseView {
        void afterGetQuestionInfo(boolean success, String errorMessage, QuestionInfoBean data);

        void afterSubmitAnswer(boolean success, String errorMessage, String data);
    }
}
