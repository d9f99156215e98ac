package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.BuildingBean;
import com.evdatec.eduaiclass.bean.RoomInfoBean;
import com.evdatec.eduaiclass.bean.XunKeBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.List;

public interface XunKeContract {

    /**
     * Declares nothing beyond BasePresenter.
     */
    interface XunKePresenter <V extends XunKeView> extends BasePresenter<V>{

    }

    interface XunKeView extends BaseView {

        void afterGetXunkeList(boolean success, String error, List<XunKeBean> data);

        /**
         * These two refresh callbacks carry no success flag or error message, only the list.
         */
        void onBuildingRefresh(List<BuildingBean> data);

        void onRoomRefresh(List<RoomInfoBean> data);

    }
}
