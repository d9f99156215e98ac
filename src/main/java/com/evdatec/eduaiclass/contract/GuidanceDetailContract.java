/*
 * Two requests keyed by user id and course id fetch a guidance item's detail and its question
 * list. Their view callbacks receive a GuidanceDetailBean and a list of TeacherQuestionBean
 * respectively.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.GuidanceDetailBean;
import com.evdatec.eduaiclass.bean.TeacherQuestionBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.ArrayList;

public interface GuidanceDetailContract {
    interface GuidanceDetailView extends BaseView {
        //导学详情页详情
        void afterGuidanceDetail(boolean result, String msg, GuidanceDetailBean detail);

        //导学详情提问列表
        void afterGuidanceQuestion(boolean result, String msg, ArrayList<TeacherQuestionBean> data);
    }

    interface GuidanceDetailPresenter<V extends GuidanceDetailView> extends BasePresenter<V> {
        //导学详情页详情
        void guidanceDetail(String user_id, String course_id);

        //导学详情提问列表
        void guidanceQuestion(String user_id, String course_id);
    }
}
