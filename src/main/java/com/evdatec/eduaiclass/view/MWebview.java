/*
 * WebView that configures its settings when constructed and shares drag gestures with its
 * scrolling parent. On press it claims the gesture. On each move it keeps the gesture while
 * horizontal travel from the press point exceeds vertical travel, and otherwise lets the parent
 * intercept. Every touch still reaches WebView's own handling.
 */
package com.evdatec.eduaiclass.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import me.jessyan.autosize.AutoSize;

public class MWebview extends WebView {
    float startx;
    float starty;
    float offsetx;
    float offsety;


    public MWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MWebview(Context context) {
        super(context);
        init();

    }

    /**
     * Re-applies AutoSize's global density conversion each time this is called. getContext() is
     * cast to Activity, so the view must be created with an Activity context or this throws
     * ClassCastException.
     */
    @Override
    public void setOverScrollMode(int overScrollMode) {
        super.setOverScrollMode(overScrollMode);
        AutoSize.autoConvertDensityOfGlobal((Activity) getContext());
    }

    private void init() {
        WebSettings settings = getSettings();
        //设置是否支持js
        settings.setJavaScriptEnabled(true);

        //设置是否可以访问文件系统
        settings.setAllowFileAccess(true);

        //设置是否UseWideViewPort,  放置点击变形
        settings.setUseWideViewPort(true);

        //设置是否支持缩放,
        settings.setSupportZoom(true);

        settings.setTextZoom(240);//文体字体百分比
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许加载混合内容（https 页面中的 http 图片、音视频等资源）
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
    }

    //横向滑动时拦截父控件的事件，纵向滑动时交给父控件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming on press stops the parent from taking the gesture before its direction
                // is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                startx = event.getX();
                starty = event.getY();
                Log.e("MotionEvent", "webview按下");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("MotionEvent", "webview滑动");
                offsetx = Math.abs(event.getX() - startx);
                offsety = Math.abs(event.getY() - starty);
                // Offsets are measured from the press point, not from the previous move. Moving 30
                // px across and 10 px down keeps the gesture here, while 5 across and 20 down
                // hands it to the parent. Equal offsets also go to the parent.
                if (offsetx > offsety) {
                    getParent().requestDisallowInterceptTouchEvent(true);

                    Log.e("MotionEvent", "屏蔽了父控件");

                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    Log.e("MotionEvent", "事件传递给父控件");

                }

                break;

        }
        return super.onTouchEvent(event);
    }

}
