/*
 * The student management view and presenter are both empty; neither adds methods beyond its base
 * type.
 */
package com.evdatec.eduaiclass.contract;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;

public interface ManagerStudentContract {
    interface ManagerStudentView extends BaseView{

    }

    interface ManagerStudentPresenter<V extends ManagerStudentView> extends BasePresenter<V>{

    }
}
