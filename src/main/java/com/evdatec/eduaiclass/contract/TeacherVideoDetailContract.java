/*
 * Declares three video requests (publish with a name and content, delete, and load detail) and one
 * view callback for each. The first two return a string result and the detail returns a
 * TeacherVideoDetailBean.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.TeacherVideoDetailBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface TeacherVideoDetailContract {

    interface TeacherVideoDetailPresenter <V extends TeacherVideoDetailView> extends BasePresenter<V>{

        void requestPublisVideo(String id,String token, String name, String content);

        /**
         * Takes the token before the id, unlike requestPublisVideo, so the two strings must be
         * passed in this order.
         */
        void requestDeleteVideo(String token,String id,String operateCn);

        /**
         * Needs only token and operateCn, with no id.
         */
        void requestGetVideoDetail(String token,String operateCn);

    }

    interface TeacherVideoDetailView extends BaseView {

        void afterPublishVideo(boolean success, String error, String data);

        void afterDeleteVideo(boolean success, String error, String data);

        void afterGetDetail(boolean success, String error, TeacherVideoDetailBean data);

    }

}
