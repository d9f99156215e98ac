package com.evdatec.eduaiclass.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.library_base.base.BaseActivity;

/**
 * Web page screen: the agreement and privacy pages and the platform's lesson record and lesson
 * detail pages. showTitle true shows the screen's own title bar with the given title; false
 * leaves the whole screen to the page, which brings its own header. Back steps back in the
 * page's history before it closes the screen.
 */
public class KTJLActivity extends BaseActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_SHOW_TITLE = "showtitle";

    WebView wvContent;
    TextView tvTitle;
    View rlTopTitle;

    public static void call(Context context, String url, String title, boolean showTitle) {
        Intent intent = new Intent(context, KTJLActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SHOW_TITLE, showTitle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        wvContent = findViewById(R.id.wv_content);
        tvTitle = findViewById(R.id.tv_title);
        rlTopTitle = findViewById(R.id.rl_hw_toptitle);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        WebSettings settings = wvContent.getSettings();
        // The platform pages are single-page web apps: they need scripts and local storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this screen instead of an outside browser.
        wvContent.setWebViewClient(new WebViewClient());
        wvContent.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_URL);
        String title = intent.getStringExtra(EXTRA_TITLE);
        boolean showTitle = intent.getBooleanExtra(EXTRA_SHOW_TITLE, true);
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        rlTopTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(url)) {
            wvContent.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (wvContent != null && wvContent.canGoBack()) {
            wvContent.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before BaseActivity releases the screen.
        if (wvContent != null) {
            if (wvContent.getParent() instanceof ViewGroup) {
                ((ViewGroup) wvContent.getParent()).removeView(wvContent);
            }
            wvContent.destroy();
            wvContent = null;
        }
        super.onDestroy();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_ktjlactivity;
    }
}
