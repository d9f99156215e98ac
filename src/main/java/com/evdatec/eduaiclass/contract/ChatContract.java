/*
 * Gives the chat view callbacks for loaded history messages and for upload results; the presenter
 * adds no methods beyond its base type.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.eduaiclass.mqtt.ChatMessage;
import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

import java.util.List;

public interface ChatContract {
    interface ChatView extends BaseView {
        void handleHistoryMessageloaded(List<ChatMessage> messages);

        /**
         * data is typed Object, so the view must cast it.
         */
        void handleUploadResult(boolean result, Object data);
    }
    interface ChatPresenter<V extends ChatView> extends BasePresenter<V> {

    }
}
