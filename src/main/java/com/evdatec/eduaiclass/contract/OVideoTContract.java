/*
 * A teacher's video list is filtered by an OrderVideoPostBean, and one video can be urgently
 * withdrawn; postUnpublish has the same signature as in the video detail contract.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.OrderVideoBean;
import com.evdatec.eduaiclass.bean.OrderVideoPostBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.ArrayList;

public interface OVideoTContract {
    /**
     * The list callback carries an int count in addition to the list.
     */
    interface OVideoTView extends BaseView {
        // request
        void afterGerVideoList(boolean result, String msg, ArrayList<OrderVideoBean> data, int count);

        void afterUnpublish(boolean result, String msg, String data);

    }

    interface OVideoTPresenter<V extends OVideoTView> extends BasePresenter<V> {
        //获取命题视频列表
        void getVideoList(OrderVideoPostBean orderVideoPostBean, String user_id, String token);

        //紧急打回
        void postUnpublish(String video_id, String user_id, String token);
    }
}
