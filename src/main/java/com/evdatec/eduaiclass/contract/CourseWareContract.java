/*
 * Has a single request, which creates a folder with a given name under a parent id, and a callback
 * that carries only a success flag and a message.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface CourseWareContract {
    interface CourseWareView extends BaseView {
        //创建文件夹
        void afterCreateFolder(boolean success, String msg);
    }

    interface CourseWarePresenter<V extends CourseWareView> extends BasePresenter<V> {
        //创建文件夹
        void createFolder(String token, String parent_id,String folder_name);
    }
}
