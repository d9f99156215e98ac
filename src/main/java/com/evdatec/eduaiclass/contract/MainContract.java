/*
 * The one presenter request fetches MQTT connection info and connects, given an Android Context;
 * the view adds nothing.
 */
package com.evdatec.eduaiclass.contract;

import android.content.Context;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface MainContract {

    interface MainView extends BaseView {
    }

    interface MainPresenter<V extends MainView> extends BasePresenter<V> {
        void getMqttConnectInfoAndConnect(Context context);
    }
}
