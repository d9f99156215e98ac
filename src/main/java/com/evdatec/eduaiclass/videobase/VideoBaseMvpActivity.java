package com.evdatec.eduaiclass.videobase;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdatec.library_base.base.BasePresenter;
import com.evdatec.library_base.base.BaseView;
import com.evdatec.library_base.base.IPresenter;
import com.evdatec.library_base.base.IView;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * MVP base for a screen built around a detail video player, the video counterpart of
 * BaseMvpActivity. onCreate runs the same order: window setup, setContentView(initLayoutId),
 * view binding, initView, the presenter from injectPresenter, then initData. The presenter is
 * released before the screen goes away.
 */
public abstract class VideoBaseMvpActivity<P extends BasePresenter> extends GSYBaseActivityDetail<StandardGSYVideoPlayer>
        implements IPresenter<P>, IView, BaseView {
    protected Activity activity;
    protected P mPresenter;
    protected Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        activity = this;
        setContentView(initLayoutId());
        bind = ButterKnife.bind(this);
        initView();
        mPresenter = injectPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter.destroy();
        }
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        activity = null;
    }

    @Override
    public void showSuccessToast(boolean isSuccess, String message) {

    }

    @Override
    public void showErrorToast(boolean isShow, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected abstract void initView();
}
