/*
 * Declares loading and cancelling a booked live session, both keyed by token, id and operateCn.
 * The view gets a BookLiveDetailBean for the detail and a string for the cancel.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.BookLiveDetailBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

/**
 * Describe:预约详情
 */
public interface TeacherLiveBookDetailContract {

    interface BookLiveDetailPresenter<V extends BookLiveDetailView> extends BasePresenter<V> {
        /**
         * The token comes before the id here, so callers must not swap the two strings.
         */
        void requestLiveDetail(String token, String id, String operateCn);

        void requestCancelLive(String token, String id, String operateCn);
    }

    interface BookLiveDetailView extends BaseView {

        void afterGetLiveDetail(boolean success, String error, BookLiveDetailBean data);

        void afterCancelLive(boolean success, String error, String data);
    }
}
