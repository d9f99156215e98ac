/*
 * Two requests share identical parameters: a token, an int type, a school code and a user id. One
 * lists classrooms as SelectRoomBean items, and the other checks room state and returns a data
 * string.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.SelectRoomBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.ArrayList;

public interface RoomSelectContract {
    interface RoomSelectView extends BaseView {
        //获取教室列表
        void afterGetRooms(boolean result, String msg, ArrayList<SelectRoomBean> beans);

        //获取教室状态
        void afterCheckRoomState(boolean result, String msg, String data);
    }

    interface RoomSelectPresenter<V extends RoomSelectView> extends BasePresenter<V> {
        //获取教室列表
        void requestSelectRooms(String token, int type, String school_code, String user_id);

        //获取教室状态
        void requestCheckRoomState(String token, int type, String school_code, String user_id);
    }
}
