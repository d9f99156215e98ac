/*
 * Two student actions act on a question: collecting its answer, and reporting it as not
 * understood. Both take a student id, a token, an int question id and an image string, and both
 * callbacks return an int type along with the result.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface InterActionContract {
    interface InterActionView extends BaseView {
        //收藏答案
        void afterCollect(boolean result, String msg, int type, String data);

        //上报不会的题
        void afterUnKnow(boolean result, String msg, int type, String data);
    }

    interface InterActionPresenter<V extends InterActionView> extends BasePresenter<V> {
        //收藏答案
        void postCollect(String student_id, String token, int qsId, String image);

        //上报不会的题
        void postUnkonw(String student_id, String token, int qsId, String image);
    }
}
