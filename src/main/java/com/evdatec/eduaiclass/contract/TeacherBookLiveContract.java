/*
 * Declares a single request for the teacher's list of booked live sessions, keyed by id and token,
 * and the view callback that gets them as an ArrayList of BookLiveBean.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.BookLiveBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.ArrayList;

/**
 * desc:老师端预约直播列表
 */

public interface TeacherBookLiveContract {

    interface TeacherBookLivePresenter <V extends TeacherBookLiveView> extends BasePresenter<V>{

        void requestGetBookList(String id, String token);
    }

    interface TeacherBookLiveView extends BaseView {

        void afterGetBookList(boolean success, String error, ArrayList<BookLiveBean> data);
    }

}
