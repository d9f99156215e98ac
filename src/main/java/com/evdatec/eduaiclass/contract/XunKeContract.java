/*
 * Declares building, room and list requests, where rooms are narrowed by bid and ciid and the list
 * also takes a keyword and an int queryType. The view gets buildings and rooms through refresh
 * callbacks that have no success flag, and the list with a success flag and error text.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.BuildingBean;
import com.evdatec.eduaiclass.bean.RoomInfoBean;
import com.evdatec.eduaiclass.bean.XunKeBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.List;

public interface XunKeContract {

    /**
     * The building, room and patrol-list requests of the class patrol screen.
     */
    interface XunKePresenter <V extends XunKeView> extends BasePresenter<V>{

        void getBuildingList(String bid);

        void getRoomList(String bid, String ciid);

        void getXunKeList(String bid, String ciid, String keyword, int queryType);

    }

    interface XunKeView extends BaseView {

        void afterGetXunkeList(boolean success, String error, List<XunKeBean> data);

        void onBuildingRefresh(List<BuildingBean> data);

        void onRoomRefresh(List<RoomInfoBean> data);

    }
}
