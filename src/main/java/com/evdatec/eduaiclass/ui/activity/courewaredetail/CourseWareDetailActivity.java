/*
 * Shows one courseware file: initData reads the id and name passed by call() and asks the
 * presenter for the detail, and the presenter answers through afterGetCoursewareDetail, which
 * stores the bean in mBean and runs preview(). preview() picks a viewer from the file path: the
 * GSY player for audio and video, Glide into iv_gif or the zoomable PhotoView for images, and the
 * WebView with the bean's online preview address for documents. mBean is the state shared by the
 * callback and the loaders. The lifecycle overrides pause and resume the WebView and player, and
 * onDestroy releases both.
 */
package com.evdatec.eduaiclass.ui.activity.courewaredetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.CoursewareDetailBean;
import com.evdatec.eduaiclass.contract.CourseWareDetailContract;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastUtil;
import com.github.chrisbanes.photoview.PhotoView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 课件详情操作页
 */
public class CourseWareDetailActivity extends BaseMvpActivity<CourseWareDetailPresenterImpl> implements CourseWareDetailContract.CourseWareDetailView {


    @BindView(R.id.tv_folder_name)
    TextView tv_folder_name;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer video_player;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_bmp)
    PhotoView iv_bmp;
    @BindView(R.id.iv_gif)
    ImageView iv_gif;

    /**
     * Both strings are replaced in initData by getStringExtra, which returns null if the extra was
     * not put.
     */
    private String coursewareId = "";
    private String coursewareName = "";
    /**
     * Set only by a successful detail callback, and read by preview() and the Glide loaders.
     */
    private CoursewareDetailBean mBean;

    /**
     * The extra keys here must match the ones initData reads back.
     */
    public static void call(Context context, String coursewareId, String coursewareName) {
        Intent intent = new Intent(context, CourseWareDetailActivity.class);
        intent.putExtra("coursewareId", coursewareId);
        intent.putExtra("coursewareName", coursewareName);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        // Chooses the Exo2 player manager for GSY players; it is set here, before playVideo can
        // set up a source.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        webviewSetting();
    }

    /**
     * Settings for the document preview. Wide viewport plus overview mode scale the page to fit
     * the screen width.
     */
    private void webviewSetting() {
        webview.requestFocusFromTouch();
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebSettings.setUseWideViewPort(true);


        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);//支持缩放
        mWebSettings.setDisplayZoomControls(false);//不显示webview缩放按钮
        mWebSettings.setTextZoom(100);//文字大小
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setAllowFileAccess(true);//设置可以访问文件
        mWebSettings.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        mWebSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        mWebSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setStandardFontFamily("");//设置 WebView 的字体，默认字体为 "sans-serif"
        mWebSettings.setDefaultFontSize(16);//设置 WebView 字体的大小，默认大小为 16
        mWebSettings.setMinimumFontSize(8);//设置 WebView 支持的最小字体大小，默认为 8
        // Every preview is fetched from the network, so a document changed on the server shows its
        // new content.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓存
        mWebSettings.setDomStorageEnabled(true);//开启本地DOM存储
        mWebSettings.setDatabaseEnabled(true);	// 开启数据库存储
        mWebSettings.setAppCacheEnabled(true); //开启应用程序缓存
        mWebSettings.setGeolocationEnabled(true);// 启用地理定位
        // setMixedContentMode exists only from API 21. Compatibility mode lets an HTTPS page load
        // some HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }


    @Override
    public CourseWareDetailPresenterImpl injectPresenter() {
        return new CourseWareDetailPresenterImpl();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_course_ware_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        coursewareId = getIntent().getStringExtra("coursewareId");
        coursewareName = getIntent().getStringExtra("coursewareName");

        tv_folder_name.setText(coursewareName);
        // With no presenter, no request is sent and no viewer is ever shown.
        if (mPresenter != null) {
            mPresenter.getCoursewareDetail(coursewareId, NewUserInfo.getInstance().getToken());
        }
    }

    @OnClick({R.id.fl_back})
    public void onClickEvent(View view) {
        // Goes through onBackPressed so the player callbacks are cleared before the activity
        // finishes.
        onBackPressed();
    }


    @Override
    public void afterGetCoursewareDetail(boolean success, String message, CoursewareDetailBean bean) {
        // On failure mBean keeps its earlier value and only the presenter's message is shown.
        if (success) {//success
            mBean = bean;
            preview();
        } else {
            ToastUtil.init().showMessage(activity, message);
        }
    }


    /**
     * The checks run in order (audio or video, then image, then document) and the first match
     * wins. If none matches, every viewer stays hidden. Example: "x.gif" goes to the GIF branch if
     * isImage accepts it, but endsWith is case-sensitive, so "x.GIF" goes to the PhotoView.
     */
    private void preview() {
        if (mBean == null) {
            return;
        }
        String previewUrl = mBean.getCoursewareFilePath();
        if (AppUtil.getInstance().isVideo(previewUrl) || AppUtil.getInstance().isSound(previewUrl)) {
            //音视频
            video_player.setVisibility(View.VISIBLE);
            playVideo(mBean.getCoursewareFilePath());

        } else if (AppUtil.getInstance().isImage(previewUrl)) {
            //图片
            if (previewUrl.endsWith("gif")) {
                iv_gif.setVisibility(View.VISIBLE);
                loadGif();
            } else {
                iv_bmp.setVisibility(View.VISIBLE);
                loadBmpJpgPngJpeg();
            }

        } else if (AppUtil.getInstance().isFile(previewUrl)) {
            // 文档通过在线预览地址打开
            webview.setVisibility(View.VISIBLE);
            // Documents are not opened from the file path but from the separate online preview
            // address in the bean.
            webview.loadUrl(mBean.getOfficeOnlineUrl());
        }
    }

    private void loadGif() {
        // The listener only adjusts the drawable; returning false from both methods lets Glide go
        // on and set the result or the error on iv_gif.
        Glide.with(activity).load(mBean.getCoursewareFilePath()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // A loop count of 0 is Glide's GifDrawable.LOOP_INTRINSIC, so the GIF loops as
                // many times as its file says.
                if (resource instanceof GifDrawable) {
                    ((GifDrawable) resource).setLoopCount(0);
                }
                return false;
            }
        }).into(iv_gif);

    }


    private void loadBmpJpgPngJpeg() {
        // Still images go into the PhotoView, which gives pinch zoom.
        Glide.with(activity).load(mBean.getCoursewareFilePath()).into(iv_bmp);
    }

    private void playVideo(String videoUrl) {
        // The second argument asks GSY to cache the file while it plays, and the empty title
        // leaves the title view blank.
        video_player.setUp(videoUrl, true, "");
        video_player.getTitleTextView().setVisibility(View.VISIBLE);
        // Back and fullscreen are hidden, and the empty listener below makes a back click do
        // nothing.
        video_player.getBackButton().setVisibility(View.GONE);
        video_player.getFullscreenButton().setVisibility(View.GONE);//旋转屏幕 按钮
        // Turns on touch gestures on the player while it is not in fullscreen.
        video_player.setIsTouchWiget(true);
        video_player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Playback starts at once, without waiting for the user to press play.
        video_player.startPlayLogic();
    }


    @Override
    public void onBackPressed() {
        // Clears the player callbacks so no playback events reach the activity while it finishes.
        video_player.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        webview.onPause();
        // pauseTimers is process-wide: it pauses JavaScript timers in every WebView, and
        // resumeTimers in onResume undoes it.
        webview.pauseTimers();
        video_player.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webview.onResume();
        webview.resumeTimers();
        video_player.onVideoResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the GSY players before the views are torn down.
        GSYVideoManager.releaseAllVideos();
        if (webview != null) {
            // The WebView is detached from its parent before destroy(), as the platform requires.
            // It is then blanked, stopped and cleared of clients, and the field is nulled.
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.loadUrl("about:blank");
            webview.stopLoading();
            webview.setWebChromeClient(null);
            webview.setWebViewClient(null);
            webview.destroy();
            webview = null;
        }
        // Last: the base class unbinds the views, which nulls webview.
        super.onDestroy();
    }
}
