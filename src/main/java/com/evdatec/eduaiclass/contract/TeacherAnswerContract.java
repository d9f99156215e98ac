/*
 * Declares fetching an answer's detail and uploading a File as the answer for an sggId. Both view
 * callbacks carry only a success flag and an error message, with no data.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.io.File;

public interface TeacherAnswerContract {

    interface TeacherAnswerPresenter <V extends TeacherAnswerView> extends BasePresenter<V>{
        /**
         * Unlike answer, this request takes no token.
         */
        void getAnswerDetail(String id, String sggId);

        void answer(File file, String id, String token, String sggId);
    }

    interface TeacherAnswerView extends BaseView {
        void afterGetAnswer(boolean success, String errorMessage);

        void afterAnswer(boolean success, String errorMessage);
    }
}
