/*
 * Base presenter that holds the view only between attachView and detachView, plus an RxManager
 * that destroy cleans once and then drops, so a second destroy does nothing.
 */
package com.evdatec.library_base.base;

import com.evdatec.library_base.util.RxManager;

public class BasePresenterImp<V extends BaseView> implements BasePresenter<V> {

    protected V mView;
    protected RxManager rxManager=new RxManager();
    @Override
    public void attachView(V mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void destroy() {
        if(rxManager!=null){
            rxManager.clean();
            rxManager=null;
        }
    }
    
    
    
}
