/*
 * The view and presenter are both empty; neither adds methods beyond its base type.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface DiscussContract {
    interface DiscussView extends BaseView {

    }

    interface DiscussPresenter<V extends DiscussView> extends BasePresenter<V> {

    }
}
