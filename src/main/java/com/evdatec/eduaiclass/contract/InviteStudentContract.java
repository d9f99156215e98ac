/*
 * A student invitation is requested by teacher id and virtual class id. The view callback receives
 * it as an InviteStudentBean with a result flag and a message.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.bean.InviteStudentBean;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface InviteStudentContract {
    interface InviteStudentView extends BaseView {
        //展示学生邀请
        void afterVitrualClassGetIncludeBase64(boolean result, String msg, InviteStudentBean invite);
    }

    interface InviteStudentPresenter<V extends InviteStudentView> extends BasePresenter<V> {
        //展示学生邀请
        void vitrualClassGetIncludeBase64(String teacher_id, String virtualClass_id);
    }
}
