/*
 * Shows the picture named by extra "msg" with Glide. For an http or https address, a tap on either
 * download control asks NewDownLoadManager to fetch it into a file in DownLoadActivity's download
 * folder. Results come back as NotifyHasObjectEvent over EventBus, which is registered in initView
 * and unregistered in onDestroy. isDownloading allows one download at a time and makes the screen
 * ignore events while it has none running.
 */
package com.evdatec.eduaiclass.ui.activity.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.NotifyHasObjectEvent;
import com.evdatec.library_base.base.BaseActivity;
import com.evdatec.library_base.util.ToastManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Full-screen view of a picture from the group chat (extra "msg": its address, or "file://" and a
 * path for a picture this user sent). A picture from the server can be downloaded into the app's
 * download folder.
 */
public class DisplayImageActivity extends BaseActivity {
    /**
     * Passed along with each download and compared with the event content, so that only events
     * tagged with this value end this screen's download.
     */
    private static final int DOWNLOAD_STATUS = 1;

    ImageView ivDisplay;
    View llDownload;
    String path;
    File saveFile;
    /**
     * Set before the request and cleared by the ending event; a tap while it is true does nothing.
     */
    boolean isDownloading = false;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ivDisplay = findViewById(R.id.iv_display);
        llDownload = findViewById(R.id.ll_download);
        findViewById(R.id.iv_image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View.OnClickListener downloadListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        };
        llDownload.setOnClickListener(downloadListener);
        findViewById(R.id.iv_download).setOnClickListener(downloadListener);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        path = getIntent().getStringExtra("msg");
        // With no path, nothing is loaded and saveFile stays null, so download() returns at once.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Glide.with(this).load(path).into(ivDisplay);
        if (isRemote()) {
            // This is the file the download writes to and the file the later existence checks look
            // at.
            saveFile = new File(DownLoadActivity.getDownloadDir(this), DownLoadActivity.getFileName(path));
        } else {
            // The user's own picture is already on the phone.
            llDownload.setVisibility(View.GONE);
            findViewById(R.id.iv_download).setVisibility(View.GONE);
        }
    }

    private boolean isRemote() {
        return path.startsWith("http://") || path.startsWith("https://");
    }

    private void download() {
        if (saveFile == null || isDownloading) {
            return;
        }
        // A non-empty file already in place counts as saved, so no new download is started.
        if (saveFile.exists() && saveFile.length() > 0) {
            ToastManager.showShort("已保存到" + saveFile.getAbsolutePath());
            return;
        }
        isDownloading = true;
        NewDownLoadManager.getInstance().download(path, saveFile.getParent(), saveFile.getName(), this, DOWNLOAD_STATUS);
    }

    /**
     * 1015 ends each attempt whether it worked or not, so the saved file decides the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyHasObjectEvent event) {
        if (!isDownloading) {
            return;
        }
        // The content is an Object, so it is compared through equals; a null or differently tagged
        // content does not end this download.
        if (event.getFlag() == 1015 && Integer.valueOf(DOWNLOAD_STATUS).equals(event.getContent())) {
            isDownloading = false;
            if (saveFile.exists() && saveFile.length() > 0) {
                ToastManager.showShort("已保存到" + saveFile.getAbsolutePath());
            } else {
                ToastManager.showShort("下载失败");
            }
        } else if (event.getFlag() == 1018) {
            isDownloading = false;
            ToastManager.showShort("下载失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the register call in initView, so the bus stops delivering
        // events to a finished screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activtiy_display_image;
    }
}
