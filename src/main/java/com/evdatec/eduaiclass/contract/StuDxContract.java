/*
 * Lets a presenter request the courseware for one course and lesson, and lets its view receive
 * that list as an ArrayList of StuDxBean along with a success flag and error text.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.StuDxBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.ArrayList;

public interface StuDxContract {

    interface StuDxPresenter<V extends StuDxView> extends BasePresenter<V> {

        void getCourseWareList(String id, String token, String courseId, String lessonId);
    }

    interface StuDxView extends BaseView {

        void afterGetCourseWareList(boolean isSuccess, String errorMessage, ArrayList<StuDxBean> data);
    }
}
