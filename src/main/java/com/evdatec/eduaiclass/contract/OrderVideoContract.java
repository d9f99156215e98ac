/*
 * Only the video list request is declared, filtered by an OrderVideoPostBean and sent with a user
 * id and token. Its callback receives the list plus an int count.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.OrderVideoBean;
import com.evdatec.eduaiclass.bean.OrderVideoPostBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.ArrayList;

public interface OrderVideoContract {
    interface OrderVideoView extends BaseView {
        // request
        void afterGerVideoList(boolean result, String msg, ArrayList<OrderVideoBean> data, int count);

    }

    interface OrderVideoPresenter<V extends OrderVideoView> extends BasePresenter<V> {
        //获取命题视频列表
        void getVideoList(OrderVideoPostBean orderVideoPostBean, String user_id, String token);
    }
}
