/*
 * A student's question is submitted, and edits to it are submitted separately; both take a
 * question id, label, user id, HTML content and summary, and only the edit also takes a publish
 * flag. Each has a view callback with a result, a message and a data string.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface StuAskQsContract {
    interface StuAskQsView extends BaseView {
        // 提交问题
        void afterSubmitQs(boolean result, String msg, String data);

        // 提交编辑问题
        void afterEditQs(boolean result, String msg, String data);

    }

    interface StuAskQsPresenter<V extends StuAskQsView> extends BasePresenter<V> {
        void submitAskQs(String question_id, String label, String user_id, String content_html, String summary);

        void submitEditAskQs(String question_id, String label, String user_id, String content_html, String summary, boolean publish);

    }
}
