/*
 * Plays one chat video with the GSY player on the ExoPlayer engine and, for a server address,
 * saves a copy when asked. initView wires the buttons and registers for EventBus, and initData
 * reads the address, chooses the save file and starts playback. download hands the fetch to
 * NewDownLoadManager tagged with DOWNLOAD_STATUS, and the result comes back to onNotifyEvent as a
 * NotifyHasObjectEvent, so those two share isDownloading and saveFile. The lifecycle callbacks
 * pause, resume and release the shared GSYVideoManager, and onDestroy unregisters from the bus.
 */
package com.evdatec.eduaiclass.ui.activity.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.NotifyHasObjectEvent;
import com.evdatec.library_base.base.BaseActivity;
import com.evdatec.library_base.util.ToastManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * Plays a video from the group chat (extra "msg": its address, or "file://" and a path for a video
 * this user sent). A video from the server can be downloaded into the app's download folder.
 */
public class DisplayVideoActivity extends BaseActivity {
    /**
     * Passed with each download and compared with the event content, so this screen reacts only to
     * its own attempts; DownLoadActivity uses 3.
     */
    private static final int DOWNLOAD_STATUS = 2;

    StandardGSYVideoPlayer videoPlayer;
    View llDownload;
    String path;
    File saveFile;
    /**
     * Set by download and cleared by the result event; it also stops a second tap from starting
     * another fetch. isDownloading is only set once saveFile exists, so onNotifyEvent can read
     * saveFile without a null check.
     */
    boolean isDownloading = false;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Makes ExoPlayer the engine for GSY players before initData calls setUp and starts
        // playback.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        videoPlayer = findViewById(R.id.iv_display);
        llDownload = findViewById(R.id.ll_download);
        // The layout's own back button (iv_image_back) closes the screen instead.
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens GSY's full-screen window; onBackPressed closes that window before it
                // closes the screen.
                videoPlayer.startWindowFullscreen(DisplayVideoActivity.this, true, true);
            }
        });
        findViewById(R.id.iv_image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        path = getIntent().getStringExtra("msg");
        // With no address nothing plays and saveFile stays null, so a tap on download does
        // nothing.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        boolean remote = path.startsWith("http://") || path.startsWith("https://");
        if (remote) {
            // The name is cut from the address, so "/media/clip.mp4?t=3" saves as clip.mp4. The
            // same name is used every time, so a later tap finds the earlier copy.
            saveFile = new File(DownLoadActivity.getDownloadDir(this), DownLoadActivity.getFileName(path));
        } else {
            llDownload.setVisibility(View.GONE);
        }
        // The arguments are the address, false for no GSY playback cache, and an empty title.
        videoPlayer.setUp(path, false, "");
        videoPlayer.startPlayLogic();
    }

    private void download() {
        if (saveFile == null || isDownloading) {
            return;
        }
        // A non-empty file under that name already counts as saved, and only its location is
        // shown.
        if (saveFile.exists() && saveFile.length() > 0) {
            ToastManager.showShort("已保存到" + saveFile.getAbsolutePath());
            return;
        }
        isDownloading = true;
        // The folder and the name are passed separately from the address, and the result arrives
        // later as an EventBus event carrying DOWNLOAD_STATUS.
        NewDownLoadManager.getInstance().download(path, saveFile.getParent(), saveFile.getName(), this, DOWNLOAD_STATUS);
    }

    /**
     * 1015 ends each attempt whether it worked or not, so the saved file decides the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyHasObjectEvent event) {
        // Events that arrive while this screen has no download running are ignored.
        if (!isDownloading) {
            return;
        }
        // The content is an Object, so it is compared as a boxed Integer: only an Integer equal to
        // 2 matches, and a null content gives false instead of throwing.
        if (event.getFlag() == 1015 && Integer.valueOf(DOWNLOAD_STATUS).equals(event.getContent())) {
            isDownloading = false;
            if (saveFile.exists() && saveFile.length() > 0) {
                ToastManager.showShort("已保存到" + saveFile.getAbsolutePath());
            } else {
                ToastManager.showShort("下载失败");
            }
        } else if (event.getFlag() == 1018) {
            // 1018 ends the attempt as a failure without looking at the file.
            isDownloading = false;
            ToastManager.showShort("下载失败");
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the player's full-screen window.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared player manager has to be paused and resumed together with the activity.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps late download events from reaching a screen that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        // Releases the player manager's other videos as well, including the full-screen window's.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activtiy_display_video;
    }
}
