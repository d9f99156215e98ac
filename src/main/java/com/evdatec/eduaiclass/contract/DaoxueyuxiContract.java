/*
 * Guidance previews are listed from a prebuilt okhttp RequestBody and deleted by course id.
 * guidanceDelete and afterGuidanceDelete both carry an int position, so the view can tie a delete
 * result to a list row.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.DaoxueyuxiBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.ArrayList;

import okhttp3.RequestBody;

public interface DaoxueyuxiContract {
    interface DaoxueyuxiView extends BaseView {
        //导学预习列表
        void afterGetGuidanceList(boolean succeed, String msg, ArrayList<DaoxueyuxiBean> data);

        //导学删除预习
        void afterGuidanceDelete(boolean succeed, String msg, int position);
    }

    interface DaoxueyuxiPresenter<V extends DaoxueyuxiView> extends BasePresenter<V> {
        //导学预习列表
        void getGuidanceList(RequestBody body, String user_id);

        //导学删除预习
        void guidanceDelete(String token, String course_id, int position);
    }
}
