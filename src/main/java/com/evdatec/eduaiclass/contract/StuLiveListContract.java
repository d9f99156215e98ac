/*
 * Declares a paged, title-filtered live room request and the single view callback that gets the
 * rooms as a List of LiveRoomBean.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.LiveRoomBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.List;

/**
 * describe:学生端直播列表界面
 */

public interface StuLiveListContract {

    /**
     * The view receives the room lists through afterGetRoomList.
     */
    interface StuLiveListPresenter<V extends StuLiveListView> extends BasePresenter<V> {

        /**
         * Takes no id or token, only a title filter and a page index.
         */
        void getStuLiveRooms(String title, int pageIndex);
    }

    interface StuLiveListView extends BaseView {

        void afterGetRoomList(boolean success, String errorMessage, List<LiveRoomBean> data);
    }
}
