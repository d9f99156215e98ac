/*
 * Shows one file from the group chat and either fetches it or opens it, depending on whether a
 * non-empty copy is on the phone. initData checks the ChatMessage, fills in the name and icon,
 * chooses localFile and calls showState. The single button calls download or openFile according to
 * isDownloaded. NewDownLoadManager reports back over EventBus: DownloadEvent carries the progress,
 * and NotifyHasObjectEvent ends the attempt, after which showState redraws from the file itself.
 * getDownloadDir and getFileName are also used by DisplayVideoActivity, so both screens save into
 * the same folder.
 */
package com.evdatec.eduaiclass.ui.activity.group;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.DownloadEvent;
import com.evdatec.eduaiclass.bean.NotifyHasObjectEvent;
import com.evdatec.eduaiclass.mqtt.ChatMessage;
import com.evdatec.library_base.base.BaseActivity;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastManager;

import java.io.File;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A file sent in the group chat (extra "content", the ChatMessage): its name, kind and, once on
 * the phone, its size. Download fetches it through NewDownLoadManager into the app's download
 * folder, showing the progress; a downloaded file, or one this user sent from the phone, opens in
 * another app.
 */
public class DownLoadActivity extends BaseActivity {
    /**
     * Tells this screen's downloads apart from others' in NewDownLoadManager's events.
     */
    private static final int DOWNLOAD_STATUS = 3;

    TextView tvFileName;
    TextView tvFileSize;
    TextView tvDownload;
    ImageView ivType;

    ChatMessage chatMessage;
    /**
     * The file on the phone: the download target, or the sender's own file.
     */
    File localFile;
    /**
     * True from a tap on download until a 1015 or 1018 event ends the attempt; it blocks repeat
     * taps and progress events from other attempts.
     */
    boolean isDownloading = false;

    /**
     * Folder for chat downloads: the app's own download folder, made when missing.
     */
    static File getDownloadDir(Context context) {
        // This folder is app-specific, so no storage permission is needed. It is null when
        // external storage is unavailable, and then a Download folder under internal storage is
        // used.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so a folder that could not be made still comes
            // back.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The last part of a path or address, the name the download manager saves under.
     */
    static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // lastIndexOf gives -1 when there is no slash, so the whole string is kept. Then anything
        // from '?' is cut: "/files/a/report.pdf?v=2" gives "report.pdf".
        String name = path.substring(path.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query >= 0 ? name.substring(0, query) : name;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvFileName = findViewById(R.id.tv_file_name);
        tvFileSize = findViewById(R.id.tv_file_size);
        tvDownload = findViewById(R.id.tv_download);
        ivType = findViewById(R.id.iv_type);
        findViewById(R.id.tv_album).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDownloaded()) {
                    openFile();
                } else {
                    download();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The message is passed as a Serializable extra under "content".
        chatMessage = (ChatMessage) getIntent().getSerializableExtra("content");
        if (chatMessage == null || TextUtils.isEmpty(chatMessage.getFilePath())) {
            // Without an address there is nothing to fetch or open, so the screen closes at once.
            ToastManager.showShort("文件信息有误");
            finish();
            return;
        }
        String path = chatMessage.getFilePath();
        // The sender's file name is preferred, and the last part of the address is used only when
        // it is missing.
        String fileName = TextUtils.isEmpty(chatMessage.getFileName()) ? getFileName(path) : chatMessage.getFileName();
        tvFileName.setText(fileName);
        ivType.setImageResource(getTypeIcon(fileName));
        if (path.startsWith("http://") || path.startsWith("https://")) {
            // The display name is passed through getFileName as well, so any folder part in it is
            // dropped and the file lands directly in the download folder.
            localFile = new File(getDownloadDir(this), getFileName(fileName));
        } else {
            // A file this user sent is still on the phone.
            localFile = new File(path.startsWith("file://") ? path.substring("file://".length()) : path);
        }
        // When the file is already there, the screen opens straight into the "open" state with its
        // size shown.
        showState();
    }

    private boolean isDownloaded() {
        // A zero-length file counts as not downloaded, so an empty file left by a failed fetch
        // gives the download button back.
        return localFile != null && localFile.exists() && localFile.length() > 0;
    }

    private void showState() {
        if (isDownloaded()) {
            // The size is read from the file on the phone, not from the message.
            tvFileSize.setText("文件大小：" + AppUtil.bytes2kb(localFile.length()));
            tvDownload.setText("用其他应用打开");
        } else {
            tvFileSize.setText("");
            tvDownload.setText("下载");
        }
    }

    private void download() {
        if (isDownloading) {
            return;
        }
        isDownloading = true;
        tvDownload.setText("下载中...");
        // The ChatMessage goes along with the request as an extra argument; folder and name come
        // from localFile, so the file is saved exactly where isDownloaded looks.
        NewDownLoadManager.getInstance().download(chatMessage.getFilePath(), localFile.getParent(),
                localFile.getName(), this, DOWNLOAD_STATUS, chatMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent event) {
        // Only progress for this screen's tag is shown while an attempt is running; negative
        // values are skipped.
        if (event.getStatus() == DOWNLOAD_STATUS && isDownloading && event.getProgress() >= 0) {
            tvDownload.setText("下载中 " + event.getProgress() + "%");
        }
    }

    /**
     * 1015 ends every attempt, good or bad, so the file itself says whether it came; 1018 is a
     * refused request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyHasObjectEvent event) {
        if (event.getFlag() == 1015 && Integer.valueOf(DOWNLOAD_STATUS).equals(event.getContent())) {
            // A file that is now present always redraws the screen, even when the attempt was not
            // started here.
            if (isDownloaded()) {
                isDownloading = false;
                showState();
            } else if (isDownloading) {
                isDownloading = false;
                showState();
                ToastManager.showShort("下载失败");
            }
        } else if (event.getFlag() == 1018 && isDownloading) {
            isDownloading = false;
            showState();
            ToastManager.showShort("下载失败");
        }
    }

    private void openFile() {
        try {
            // FileProvider throws IllegalArgumentException when the file lies outside the paths it
            // shares; the catch below turns that into a message.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", localFile);
            String extension = localFile.getName().substring(localFile.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, TextUtils.isEmpty(mimeType) ? "*/*" : mimeType);
            // The chooser's target app may read the content URI only because of this flag.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "选择打开方式"));
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            ToastManager.showShort("没有可以打开此文件的应用");
        }
    }

    /**
     * Same icons as the chat's file rows.
     */
    private int getTypeIcon(String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        if (name.endsWith(".pdf")) {
            return R.mipmap.icon_file_pdf;
        } else if (name.endsWith(".doc") || name.endsWith(".docx")) {
            return R.mipmap.icon_file_item_word;
        } else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
            return R.mipmap.icon_file_excel;
        } else if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
            return R.mipmap.icon_file_ppt;
        } else if (name.endsWith(".mp4")) {
            return R.mipmap.icon_file_video;
        }
        return R.mipmap.icon_file_other;
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration in initView, so no events reach the screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_download;
    }
}
