/*
 * The live room view and presenter are both empty; neither adds methods to its base type.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface LiveRoomContract {
    interface LiveRoomView extends BaseView {

    }

    interface LiveRoomPresenter<V extends LiveRoomView> extends BasePresenter<V> {

    }
}
