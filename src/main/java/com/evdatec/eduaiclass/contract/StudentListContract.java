/*
 * Declares a class's student list requests: loading the list, removing a student from a group, and
 * saving a virtual class from a raw request body. The results come back with a ClassInfoBean, or
 * for the save, with a string and a groupId.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.ClassInfoBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Query;

public interface StudentListContract {

    interface StuListPresenter<V extends StuListView> extends BasePresenter<V> {

        void getStudentList(String id, String token, String groupId, String courseId);

        void quitStudentFromClass(String id, String token, String groupId, String stuId);

        /**
         * Takes a prebuilt OkHttp RequestBody, so the caller builds the body and passes the token
         * separately.
         */
        void virtualClassSave(@Body RequestBody requestBody, @Query("token") String token);
    }

    interface StuListView extends BaseView {
        void afterGetStuList(boolean success, String errorMessage, ClassInfoBean data);

        /**
         * Shares its name with the presenter's request, but this one is the view callback that
         * carries the outcome and a ClassInfoBean.
         */
        void quitStudentFromClass(boolean success, String errorMessage, ClassInfoBean data);

        void afterVirtualClassSave(boolean success, String errorMessage, String data, String groupId);
    }
}
