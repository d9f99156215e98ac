/*
 * A question photo is posted given a topic string. The callback gets a result flag and a data
 * string, with no separate message.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface QSSubjectContract {
    //发题
    interface QSSubjectView extends BaseView {
        void afterPostPhoto(boolean result, String data);
    }

    //后台交互

    interface QSSubjectPresenter<V extends QSSubjectView> extends BasePresenter<V> {
        void postPhoto(String topic);
    }
}
