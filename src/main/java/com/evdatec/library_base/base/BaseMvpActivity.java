/*
 * Adds a presenter to BaseActivity: injectPresenter creates it and it is attached during onCreate
 * before initData, then it is detached and destroyed before the base onDestroy.
 */
package com.evdatec.library_base.base;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity
        implements IPresenter<P>, BaseView {
    
    protected P mPresenter;

    @Override
    protected void initPresenter() {
        mPresenter = injectPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter.destroy();
        }
        super.onDestroy();
    }

}
