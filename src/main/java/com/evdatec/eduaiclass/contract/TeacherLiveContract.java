/*
 * Declares a paged teacher live list request that takes page and size along with id and token, and
 * the view callback that receives the rooms as an ArrayList of LiveRoomBean.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.LiveRoomBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.ArrayList;

/**
 * Describe: 老师端直播
 */
public interface TeacherLiveContract {

    interface TeacherLivePresenter<V extends TeacherLiveView> extends BasePresenter<V> {

        void requestLiveList(int page, int size, String id, String token);
    }

    interface TeacherLiveView extends BaseView {

        void afterGetLiveList(boolean success, String error, ArrayList<LiveRoomBean> data);
    }
}
