/*
 * Lesson records are requested a page at a time by user id, page and page size, all passed as
 * strings. The view callback receives them as a list of CourseRecordBean.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.CourseRecordBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.ArrayList;

public interface KetangjiluContract {
    interface KetangjiluView extends BaseView {
        //课堂记录列表
        void afterListLessonRecord(boolean result, String msg, ArrayList<CourseRecordBean> data);
    }

    interface KetangjiluPresenter<V extends KetangjiluView> extends BasePresenter<V> {
        //课堂记录列表
        void listLessonRecord(String user_id, String page, String page_size);
    }
}
