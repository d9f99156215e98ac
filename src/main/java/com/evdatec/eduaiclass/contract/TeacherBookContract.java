/*
 * Declares one request to publish a scheduled live session, given a token, an int chapterId, an
 * id, a title, a duration and operateCn, and a view callback with a string result.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

/**
 * Describe: 预约直播
 */
public interface TeacherBookContract {

    interface TeacherBookPresenter<V extends TeacherBookView> extends BasePresenter<V> {

        void requestPublisLive(String token, int chapterId, String id,String trTitle, String trDuration, String operateCn);
    }

    interface TeacherBookView extends BaseView {

        void afterPublishLive(boolean success, String error, String data);
    }
}
