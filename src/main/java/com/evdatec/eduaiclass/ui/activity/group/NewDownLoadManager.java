/*
 * Downloads a file over HTTP with one shared OkHttpClient and reports progress and outcome through
 * EventBus events rather than return values. A download call builds the request and enqueues it,
 * and the callback streams a 200 body into saveDir, records the file name, sets the saved path on
 * the ChatMessage if one was given, and posts finish events. If writing the body fails, the
 * attempt posts a finish event and asks the main-thread handler to run the same download again
 * after one second, up to a retry cap. The retry counter and last file name are fields of the
 * single instance, so overlapping downloads share them.
 */
package com.evdatec.eduaiclass.ui.activity.group;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.util.FileInOutHelper;
import com.evdatec.eduaiclass.bean.DownloadEvent;
import com.evdatec.eduaiclass.bean.NotifyHasObjectEvent;
import com.evdatec.eduaiclass.mqtt.ChatMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class NewDownLoadManager {

    /**
     * A failed write schedules another try only while that attempt's count is below 5, so one
     * download runs at most six times: the first try (count 0) plus retries counted 1 to 5.
     */
    private static final int MaxReDownloadCount = 5;
    /**
     * Set to 0 by each first attempt and to the carried count plus one by the handler just before
     * a retry; download() copies it into attemptCount.
     */
    private int reDownloadCount = 0;
    private String TAG = "NewDownload";
    /**
     * File name passed to the latest first attempt; download() only logs it.
     */
    private String lastFileName = "";

    /**
     * Names are added under a lock on the list because onResponse runs on an OkHttp worker thread.
     */
    private ArrayList<String> hasDownLoadList = new ArrayList<>();

    private volatile boolean isDownloding = false;

    private static NewDownLoadManager instance;
    private Call currentCall;
    private static final int MSG_REDOWNLOAD = 0x01; // 重新下载消息

    /**
     * Bound to the main looper, so every retry starts on the main thread whichever thread
     * scheduled it.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REDOWNLOAD:
                    DownloadObect obj = (DownloadObect) msg.obj;
                    // The message carries the failed attempt's count, so the next attempt counts
                    // one higher; a failed first try (0) starts retry 1.
                    reDownloadCount = obj.retryCount + 1;
                    Log.d(TAG, "重下次数: " + reDownloadCount);
                    // Retries pass isFirstAttempt false and carry the retry count and ChatMessage
                    // of their own download.
                    download(obj.url, obj.saveDir, obj.fileName, obj.context, obj.status, false,
                            obj.chatMessage);
                    break;
            }
        }
    };
    private final OkHttpClient okHttpClient;

    private NewDownLoadManager() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Synchronized so two threads calling at once cannot build two instances with two clients.
     */
    public static synchronized NewDownLoadManager getInstance() {
        if (instance == null) {
            instance = new NewDownLoadManager();
        }
        return instance;
    }


    /**
     * Starts a new download with no chat message; it counts as a first attempt and resets the
     * retry counter.
     */
    public void download(final String url, final String saveDir, final String fileName, final Context context, int status) {
        this.download(url, saveDir, fileName, context, status, true, null);
    }

    public void download(final String url, final String saveDir, final String fileName, final Context context, int status,
                         ChatMessage chatMessage) {
        this.download(url, saveDir, fileName, context, status, true, chatMessage);
    }


    public void download(final String url, final String saveDir, final String fileName,
                         final Context context, int status, boolean isFirstAttempt, final ChatMessage chatMessage) {
        if (!TextUtils.isEmpty(lastFileName)){
            Log.d(TAG, "下载上次文件名" + lastFileName);
        }
        // The part after the last slash is the stored name: a/b/c.pdf gives c.pdf, and a name
        // without a slash is kept whole.
        final String realfileName = getNameFromUrl(fileName);
        getFileNameNoEx(realfileName);
        Log.d(TAG, "下载文件名 realfileName:"  + realfileName);
        Log.d(TAG, "下载文件名 status:"  + status);
        // Only a first attempt resets the shared counter; a retry keeps the value the handler has
        // just set.
        if (isFirstAttempt) {
            reDownloadCount = 0;
            lastFileName = fileName;
        }
        // Copied into a final local so the callback decides on a retry with this attempt's count,
        // even if another download changes reDownloadCount meanwhile.
        final int attemptCount = reDownloadCount;
        Log.d(TAG, "下载文件名 realfileName: ppre" + realfileName);
        Log.d(TAG, "下载文件名 realfileName: ppre" + url);
        final Request request = new Request.Builder().url(url).build();
        Log.d(TAG, "download() realfileName: 22 " + realfileName);
        // 开启下载
        processDownloadStart(context, getNameFromUrl(fileName), status);

        Log.d(TAG, "download() realfileName: 33 " + realfileName);
        // Overwritten by each call, so the field refers only to the latest request.
        currentCall = okHttpClient.newCall(request);
        Log.d(TAG, "download() realfileName: 44 " + realfileName);
        isDownloding = true;

        Log.d(TAG, "下载文件名 realfileName: pre" + realfileName);
        Log.d(TAG, "download() realfileName: 55 " + realfileName);
        currentCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                isDownloding = false;
                Log.d(TAG, "下载失败 " + e.getMessage());
                e.printStackTrace();
                // Network failures post the finish event but schedule no retry; only errors while
                // writing the body do.
                processDownloadFinish(context, status);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.d(TAG, "Http返回码：" + response.code());
                if (response.code() == 200) {

                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len;
                    FileOutputStream fos = null;

                    Log.d(TAG, "返回码 200 文件名：" + fileName);
                    // Both branches call setupOrOpenFile under the main folder; when a file of
                    // that name exists there it is deleted first.
                    if (FileInOutHelper.fileIsExists(AppEnvironment.FOLDER_MAIN + realfileName)) {
                        FileInOutHelper.deleteFile(AppEnvironment.FOLDER_MAIN + realfileName);
                        FileInOutHelper.setupOrOpenFile(AppEnvironment.FOLDER_MAIN, realfileName);
                    } else {
                        FileInOutHelper.setupOrOpenFile(AppEnvironment.FOLDER_MAIN, realfileName);
                    }

                    try {
                        is = response.body().byteStream();
                        // OkHttp reports -1 when the length is unknown, in which case no progress
                        // events are posted.
                        long total = response.body().contentLength();
                        File file = new File(saveDir, realfileName);
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Percent is truncated to an int: 1,500 of 2,000 bytes gives 75,
                                // posted once per read of up to 2,048 bytes.
                                int progress = (int) (sum * 1.0f / total * 100);
                                processDownloading(context, progress, status);
                            }
                        }
                        fos.close();
                        fos.flush();
                        // 下载完成
                        synchronized (hasDownLoadList) {
                            // Stores the name as passed in, path included, not realfileName.
                            hasDownLoadList.add(fileName);
                        }
                        Log.d(TAG, "文件下载成功 加入已下载列表");

                        Log.d(TAG, "非zip文件 无需解压 文件名:" + getFileNameNoEx(realfileName) + " 当前状态值：" + status);
                        // The full saved path is set on the message before its chat event is
                        // posted, and the status finish event follows.
                        if (chatMessage != null) {
                            chatMessage.setFilePath(saveDir + "/" + realfileName);
                            Log.d(TAG, "onResponse() returned: " + chatMessage.toString());
                            processChatDownloadFinish(context, chatMessage);
                        }
                        processDownloadFinish(context, status);

                    } catch (Exception e) {
                        Log.d(TAG, "下载文件中出现异常 :" + e.getMessage());
                        e.printStackTrace();
                        // A failed attempt still posts the finish event, before any retry is
                        // scheduled.
                        processDownloadFinish(context, status);
                        if (attemptCount < MaxReDownloadCount) {
                            // 延迟1 秒后再次下载
                            Message msg = Message.obtain();
                            msg.what = MSG_REDOWNLOAD;
                            // The retry carries this attempt's count; the handler adds one when it
                            // runs.
                            DownloadObect retryObj = new DownloadObect(url, saveDir, fileName,
                                    context, status);
                            retryObj.chatMessage = chatMessage;
                            retryObj.retryCount = attemptCount;
                            msg.obj = retryObj;
                            handler.sendMessageDelayed(msg, 1000); // 延迟1秒
                            Log.d(TAG, "1s后尝试重新下载");

                        }
                    } finally {
                        // Runs on success and on error: clears the flag and closes both streams,
                        // ignoring close errors.
                        isDownloding = false;
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } catch (IOException ignored) {
                        }
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException ignored) {
                        }
                    }
                } else {
                    Log.d(TAG, "onResponse() returned: download fail code:" + response.code());
                    isDownloding = false;
                    // A non-200 reply posts event 1018 with the HTTP code, is never retried and
                    // closes the response without reading it.
                    EventBus.getDefault().post(new NotifyHasObjectEvent(1018,
                            response.code()));
                    response.close();
                }
            }
        });
    }

    /**
     * Holds everything needed to repeat a download from a handler message, including the failed
     * attempt's count.
     */
    class DownloadObect {
        String url;
        String saveDir;
        String fileName;
        Context context;
        int status;
        ChatMessage chatMessage;
        int retryCount;

        public DownloadObect(String url, String saveDir, String fileName, Context context,
                             int status) {
            this.url = url;
            this.saveDir = saveDir;
            this.fileName = fileName;
            // Keeps the application context rather than the caller's, so a queued retry holds no
            // activity.
            this.context = context.getApplicationContext();
            this.status = status;
        }
    }

    /**
     * 从路径中获取文件名称
     *
     * @param pathandname
     */
    public String getNameFromUrl(String pathandname) {
        // Returns an empty string for null.
        if (pathandname != null) {
            return pathandname.substring(pathandname.lastIndexOf("/") + 1);
        }
        return "";

    }


    /**
     * Cuts at the last dot: report.v2.pdf gives report.v2, while a name with no dot, an empty name
     * or null comes back unchanged.
     */
    public String getFileNameNoEx(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

    /**
     * progress ui notify
     */
    private void processDownloading(Context context, int progress, int status) {
        // Carries the percent and the caller's status code.
        EventBus.getDefault().post(new DownloadEvent(progress, status));
    }


    private void processDownloadFinish(Context context, int status) {
        // Posted after success, network failure and write errors; non-200 replies post event 1018
        // instead.
        EventBus.getDefault().post(new NotifyHasObjectEvent(1015, status));
    }

    private void processChatDownloadFinish(Context context, ChatMessage chatMessage) {
        // Messages of type 4 get no chat event; all others do.
        if (chatMessage.getType() != 4) {
            EventBus.getDefault().post(new NotifyHasObjectEvent(1016, chatMessage));
        }
    }

    private void processDownloadStart(Context context, String name, int status) {
    }
}
