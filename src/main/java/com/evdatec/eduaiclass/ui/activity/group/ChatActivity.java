/*
 * Runs a lesson's group discussion screen, with a text box, attachments and screen mirroring. It
 * keeps one message list, chatMessages, which backs the adapter. Older pages are prepended on
 * pull-down. Sent text and picked photos, files and cropped camera shots are appended right away
 * as local copies. Files go through the presenter's upload, and a successful upload comes back to
 * handleUploadResult, which publishes it over MQTT. Incoming MQTT events arrive through EventBus
 * and are accepted only when the topic, action and group match and the sender is someone else.
 * Screen mirroring runs through the BelneNex API, with a once-a-second banner counter driven by an
 * Rx interval.
 */
package com.evdatec.eduaiclass.ui.activity.group;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.DiscussAdapter;
import com.evdatec.eduaiclass.bean.DisplayContentEvent;
import com.evdatec.eduaiclass.bean.GroupBean;
import com.evdatec.eduaiclass.contract.ChatContract;
import com.evdatec.eduaiclass.mqtt.ChatMessage;
import com.evdatec.eduaiclass.mqtt.MessageFactory;
import com.evdatec.eduaiclass.mqtt.MqttMsgEvent;
import com.evdatec.eduaiclass.mqtt.MqttService;
import com.evdatec.eduaiclass.utils.Constant;
import com.evdatec.eduaiclass.utils.DateUtil;
import com.evdatec.eduaiclass.view.ToupingDialog;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.base.album.PhotoActivity;
import com.evdatec.library_base.base.file.FileChooseActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.PermissionUtil;
import com.evdatec.library_base.util.ToastManager;
import com.belnenex.api.BelneNexAPI;
import com.belnenex.api.IDevice;
import com.belnenex.api.IScreen;
import com.belnenex.api.bean.Device;
import com.belnenex.api.callback.ConnectDeviceCallback;
import com.belnenex.api.utils.BelneNexException;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BaseMvpActivity<ChatPresenterImpl> implements ChatContract.ChatView {

    public static final String TAG = "ChatActivity";
    /**
     * Intent extra keys shared by call() and initData(). The group extra must be present, because
     * initData and most handlers dereference groupBean without a null check.
     */
    public static final String PARAMS_LESSON_ID = "params_lesson_id";
    public static final String PARAMS_GROUP = "params_group";
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.et_content)
    EditText etMsg;
    @BindView(R.id.iv_file)
    ImageView ivFile;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    DiscussAdapter mAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Ordered oldest at index 0 to newest at the end: history pages are inserted at the front and
     * new messages are appended. The adapter holds this same list, so every change must be
     * followed by notifyDataSetChanged.
     */
    List<ChatMessage> chatMessages = new ArrayList<>();
    /**
     * Becomes false once a history request returns nothing; after that, pull-down only shows a
     * toast and issues no request.
     */
    boolean hasHistory = true;
    Gson gson = new Gson();
    String lessonId;
    String topic;
    @BindView(R.id.layout_main)
    ConstraintLayout layoutMain;
    @BindView(R.id.tv_touping)
    TextView tvTouping;

    /**
     * Assigned only in startTouping; read in the last branch of onActivityResult to hand over the
     * mirroring result.
     */
    IScreen screenManager;


    private boolean ShowKeyboard;

    GroupBean groupBean;


    @Override
    public ChatPresenterImpl injectPresenter() {
        return new ChatPresenterImpl();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_chat;
    }

    /**
     * Created in gotoCamera after permission is granted; the camera result branch runs only when
     * it is non-null.
     */
    MediaStoreCompat mMediaStoreCompat;
    /**
     * 拍摄返回码
     */
    private static final int REQUEST_CODE_CAMERA = 151;
    /**
     * Any requestCode other than these, UCrop.REQUEST_CROP and the camera code falls to the
     * mirroring branch of onActivityResult.
     */
    private static final int REQUEST_CODE_FILE = 152;
    private static final int REQUEST_CODE_PHOTO = 153;

    @Override
    protected void initView() {
        // Subscribes onDisplayEvent and onNotifyEvent; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the mirroring counter so its main-thread callbacks do not keep running after the
        // screen is gone.
        if (countsubscribe != null) {
            countsubscribe.dispose();
        }

        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras are read before anything else because the topic, the history request and
        // every outgoing message depend on them.
        groupBean = (GroupBean) getIntent().getSerializableExtra(PARAMS_GROUP);
        lessonId = getIntent().getStringExtra(PARAMS_LESSON_ID);

        // Only MQTT events on exactly this topic are handled. For example, prefix "p" and lessonId
        // "42" give "p/42" followed by Constant.MQTT_END.
        topic = MqttService.getInstance().getPreTopic() + "/" + lessonId + Constant.MQTT_END;

        Log.d(TAG, "initData() returned: " + topic);

        Log.d(TAG, "initData() returned:groupBean " + groupBean.toString() );

        mAdapter = new DiscussAdapter(chatMessages);
        rvContent.setAdapter(mAdapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Fills the list from the bottom, so the newest messages sit just above the input bar.
        layoutManager.setStackFromEnd(true);
        rvContent.setLayoutManager(layoutManager);

        // An empty cursor asks for the most recent page; later pages pass the oldest loaded
        // messageId.
        mPresenter.getHistoryMessage(lessonId, groupBean.getGroupId(), "");

        etMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's send action or on any Enter key event. It returns true
                // even when the text is empty, so Enter never inserts a newline; clearing the box
                // afterwards also swaps the send button back to the attachment icon through the
                // watcher below.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    String str = etMsg.getText().toString();
                    if (!TextUtils.isEmpty(str)) {
                        sendTextMessage(str);
                        etMsg.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly one of the send button and the attachment (+) icon is visible at a time,
                // chosen by whether the box has any text.
                if (s.toString().length() == 0) {//空的时候隐藏发送按钮显示+号
                    tvSend.setEnabled(false);
                    tvSend.setVisibility(View.GONE);
                    ivFile.setVisibility(View.VISIBLE);
                } else {// 非空时显示发送按钮，隐藏+号
                    tvSend.setEnabled(true);
                    tvSend.setVisibility(View.VISIBLE);
                    ivFile.setVisibility(View.GONE);
                }
            }

        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The cursor is the messageId of the message at index 0, the oldest shown.
                // handleHistoryMessageloaded always calls finishRefresh, so the spinner stops
                // whatever the result.
                if (hasHistory) {
                    if (chatMessages != null && chatMessages.size() > 0) {
                        mPresenter.getHistoryMessage(lessonId, groupBean.getGroupId(), chatMessages.get(0).getMessageId());
                    } else {
                        mPresenter.getHistoryMessage(lessonId, groupBean.getGroupId(), "");
                    }
                } else {
                    showErrorToast(true, "没有更多历史消息了");
                    refreshLayout.finishRefresh();
                }
            }
        });

        // Listens for the mirroring-disconnected broadcast so the banner and counter can be
        // cleared when the link drops.
        mBroadcastReceiver = new MirrorBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belnenex.action.mirror.disconnected");
        registerReceiver(mBroadcastReceiver, filter);

        // Resumes the banner when mirroring was started earlier and is still flagged in
        // AppEnvironment. For example, a start time 125000 ms ago gives cut 125, so the counter
        // begins at 02:05.
        if (AppEnvironment.SCREEN_IS_MIRROR) {
            long cut = (System.currentTimeMillis() - AppEnvironment.SCREEN_START_TIME) / 1000;
            count(cut);
            tvTouping.setVisibility(View.VISIBLE);
        }
    }

    Disposable countsubscribe;
    /**
     * Replaces any running counter. interval emits 0, 1, 2, … once a second starting at once, and
     * each tick adds pre to give the elapsed seconds. For 3725: h=1, m=62-60=2, s=5, shown as "01
     * : 02 : 05"; under an hour, 125 shows as " 02 : 05".
     */
    private void count(long pre) {
        if (countsubscribe != null) {
            countsubscribe.dispose();
        }
        countsubscribe = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())//在子线程中操作耗时操作
                .observeOn(AndroidSchedulers.mainThread())//在主线程中更新ui
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Log.d(TAG, "accept() returned: " + aLong);
                        aLong += pre;
                        int s = (int) (aLong % 60);
                        int h = (int) (aLong / 3600);
                        int m = (int) (aLong / 60 - h * 60);
                        String time;
                        if (h == 0) {
                            time = (m < 10 ? " 0" : " ") + m + " " + ":" + (s < 10 ? " 0" : " ") + s;
                        } else {
                            time = (h < 10 ? "0" : "") + h + " " + ":" + (m < 10 ? " 0" : " ") + m + " " + ":" + (s < 10 ? " 0" : " ") + s;
                        }
                        // Guards against the view being gone while a tick is still delivered.
                        if (tvTouping != null) {
                            tvTouping.setText("投屏中..." + time);
                        }
                    }
                });
    }

    MirrorBroadcastReceiver mBroadcastReceiver;


    ToupingDialog toupingDialog;

    /**
     * The positive button stops mirroring through a fresh IScreen from BelneNexAPI.init, clears
     * the global mirror flag, stops the counter and hides the banner. The negative button only
     * closes the dialog.
     */
    private void showToupingDialog() {
        toupingDialog = new ToupingDialog(this);
        toupingDialog.setMessage(groupBean.getGroupName());
        toupingDialog.setOnClickBottomListener(new ToupingDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                BelneNexAPI api = BelneNexAPI.init(ChatActivity.this);
                IScreen screenManager = api.screen();
                screenManager.stopScreenMirror(ChatActivity.this);
                AppEnvironment.SCREEN_IS_MIRROR = false;
                if (countsubscribe != null) {
                    countsubscribe.dispose();
                }
                tvTouping.setVisibility(View.GONE);
                toupingDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                toupingDialog.dismiss();
            }
        });
        toupingDialog.show();
    }

    /**
     * Registered in initData for the mirroring-disconnected action. On receipt it stops the
     * counter, hides the banner and closes the stop dialog if it is open; each step is
     * null-checked because the broadcast can come at any time.
     */
    public class MirrorBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (countsubscribe != null) {
                countsubscribe.dispose();
            }
            if (tvTouping != null) {
                tvTouping.setVisibility(View.GONE);
            }
            if (toupingDialog != null && toupingDialog.isShowing()) {
                toupingDialog.dismiss();
            }
        }
    }

    /**
     * Connects to the device at ip under the current username and, on success, starts mirroring
     * and records the start time in AppEnvironment for initData to resume from. The banner and
     * counter themselves start in the last branch of onActivityResult. On failure the global flag
     * is cleared and a no-device toast is shown.
     */
    public void startTouping(String ip, String deviceName) {
        Log.d(TAG, "startTouping() returned:ip " + ip + " name" + deviceName);

        BelneNexAPI api = BelneNexAPI.init(this);
        IDevice deviceManager = api.device();
        screenManager = api.screen();

        deviceManager.setClientName(NewUserInfo.getInstance().getUsername());
        deviceManager.connectDevice(ip, deviceName, new ConnectDeviceCallback() {
            @Override
            public void onSuccess(Device device) {
                Log.d(TAG, "onSuccess() returned: " + device.toString());
                screenManager.startScreenMirror(ChatActivity.this, false);
                AppEnvironment.SCREEN_IS_MIRROR = true;
                AppEnvironment.SCREEN_START_TIME = System.currentTimeMillis();
            }

            @Override
            public void onError(BelneNexException error) {
                error.printStackTrace();
                AppEnvironment.SCREEN_IS_MIRROR = false;
                showErrorToast(true, "当前网段没有可投屏设备");
            }
        });
    }

    /**
     * On each ACTION_DOWN, passes the event and the focused view to AppUtil to hide the keyboard,
     * then dispatches normally so children still receive the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            AppUtil.getInstance().hideKeyboard(ev, v, this);
        }
        return super.dispatchTouchEvent(ev);

    }

    @OnClick({R.id.iv_back, R.id.iv_file, R.id.tv_send, R.id.ll_camera, R.id.ll_screen, R.id.rv_content, R.id.ll_photo, R.id.ll_file, R.id.tv_touping})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_file:
                toggleBottom();
                break;
            case R.id.tv_send:
                //发送文字消息
                String str = etMsg.getText().toString();
                if (!TextUtils.isEmpty(str)) {
                    sendTextMessage(str);
                    etMsg.setText("");
                }
                break;
            case R.id.ll_camera:

                gotoCamera();

                break;
            case R.id.ll_screen:
                // Mirroring needs the group's ip; groups without one get a not-supported toast.
                if (!TextUtils.isEmpty(groupBean.getIp())) {
                    startTouping(groupBean.getIp(), groupBean.getGroupName());
                } else {
                    showErrorToast(true, "暂不支持投屏");
                }
                break;
            // Tapping the message list closes the attachment panel if it is open.
            case R.id.rv_content:
                if (clBottom.getVisibility() == View.VISIBLE) {
                    clBottom.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_photo:
                requestExternelStore(true);
                break;
            case R.id.ll_file:
                requestExternelStore(false);
                break;
            case R.id.tv_touping:
                showToupingDialog();
                break;
            default:
                break;
        }
    }


    /**
     * Type 1 carries a media path to show; any other type opens the download screen with the
     * event's message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisplayEvent(DisplayContentEvent event) {
        if (event.getType() == 1) {
            diaplayImage(event.getPath());
        } else {
            displayFile(event);
        }
    }

    public void diaplayImage(String path) {
        // Matches ".mp4" or ".wmv" anywhere after the first character, not only as a suffix:
        // "a.mp4.jpg" goes to the video screen. Everything else is treated as an image.
        if (path.indexOf(".mp4") > 0 || path.indexOf(".wmv") > 0) {
            Intent intent = new Intent(ChatActivity.this, DisplayVideoActivity.class);
            intent.putExtra("msg", path);
            startActivity(intent);
        } else {
            Intent intent = new Intent(ChatActivity.this, DisplayImageActivity.class);
            intent.putExtra("msg", path);
            startActivity(intent);
        }
    }

    private void displayFile(DisplayContentEvent event) {
        Intent intent = new Intent(ChatActivity.this, DownLoadActivity.class);
        intent.putExtra("content", event.getMessage());
        startActivity(intent);
    }

    /**
     * Resolves a launch intent for a fixed package name; when none is found (the package is not
     * installed) it shows a toast instead.
     */
    private void naviToTp() {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent();
        String packageName = "com.evdatec.eduscreenshare2.rc";
        intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ToastManager.showShort("请先安装指定应用");
        } else {
            startActivity(intent);
        }

    }


    /**
     * Also opened by the + icon and closed by tapping the message list.
     */
    private void toggleBottom() {
        if (clBottom.getVisibility() == View.VISIBLE) {
            clBottom.setVisibility(View.GONE);
        } else {
            clBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a local copy (type 6) stamped with the current user and group and appends it at once,
     * without waiting for the presenter's send. It does not wait for MQTT either: onNotifyEvent
     * drops messages whose userId is the current user, so this copy is the only one displayed.
     */
    private void sendTextMessage(String str) {
        ChatMessage message = new ChatMessage();
        message.setMessage(str);
        message.setGroupId(groupBean.getGroupId());
        message.setAvatar(NewUserInfo.getInstance().getAvatarUrl());
        message.setType(6);
        message.setMac(groupBean.getMac());
        message.setCreateBy(NewUserInfo.getInstance().getUsername());
        message.setCreateAt(DateUtil.getNowDate());
        message.setUserId(NewUserInfo.getInstance().getUserId());
        // Current time in milliseconds is passed as the last argument of the send.
        mPresenter.sendTxtMessage(groupBean.getGroupId(), lessonId, str, String.valueOf(System.currentTimeMillis()));
        chatMessages.add(message);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            scrollTOEnd();
        }
    }

    private void scrollTOEnd() {
        // Only called right after an add, so the index is at least 0 and points at the newest
        // message.
        layoutManager.scrollToPositionWithOffset(chatMessages.size() - 1, Integer.MIN_VALUE);
    }

    /**
     * Starts ChatNewActivity, not this class, passing the same two extra keys.
     */
    public static void call(Activity activity, String lessonId, GroupBean groupBean) {
        Intent intent = new Intent(activity, ChatNewActivity.class);
        intent.putExtra(PARAMS_LESSON_ID, lessonId);
        intent.putExtra(PARAMS_GROUP, groupBean);
        activity.startActivity(intent);
    }

    /**
     * Runs the PermissionUtil.launchCamera request, then opens either the photo picker with
     * REQUEST_CODE_PHOTO or the file chooser with REQUEST_CODE_FILE. Denial shows a toast; a
     * permanent denial does nothing.
     */
    private void requestExternelStore(boolean isPhoto) {
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //request success
                if (isPhoto) {
                    Intent intent = new Intent(activity, PhotoActivity.class);
                    intent.putExtra("selectSize", 1);
                    intent.putExtra("capture", true);
                    intent.putExtra("mimeType", 2);
                    startActivityForResult(intent, REQUEST_CODE_PHOTO);
                } else {
                    FileChooseActivity.call(ChatActivity.this, REQUEST_CODE_FILE);
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                showErrorToast(true, "未能获取到权限，无法使用");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, new RxPermissions(this), RxErrorHandler.builder()
                .with(getApplication())
                .responseErrorListener(ResponseErrorListener.EMPTY)
                .build());
    }

    /**
     * Decodes the payload bytes with the default charset and parses them as JSON. A missing or
     * invalid "action" or "data" raises JSONException, which is caught and printed.
     * "lessonDiscussionMessage" appends other users' messages for this group only; "finishLesson"
     * closes the screen; other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(MqttMsgEvent event) {

        Log.d(TAG, "onNotifyEvent() returned: " + topic);
        if (event.getTopic().equals(topic)) {
            String msg = new String(event.getMessage().getPayload());

            try {
                JSONObject jsonObject = new JSONObject(msg);
                String action = jsonObject.getString("action");
                if (action.equals("lessonDiscussionMessage")) {
                    JSONObject contentJson = jsonObject.getJSONObject("data");
                    ChatMessage chatMessage = gson.fromJson(contentJson.toString(), ChatMessage.class);
                    if (!chatMessage.getUserId().equals(NewUserInfo.getInstance().getUserId())
                    && chatMessage.getGroupId().equals(groupBean.getGroupId())) {
                        chatMessages.add(chatMessage);
                        mAdapter.notifyDataSetChanged();
                        scrollTOEnd();
                    }
                } else if (action.equals("finishLesson")){
                    finish();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set together by getPictureFile: mImageUri is the crop output target, and picSaveFilePath is
     * the file the crop result branch later uploads.
     */
    String picSaveFilePath = "";
    Uri mImageUri;

    /**
     * Above Android P it uses the app's own Pictures directory; otherwise it uses a folder on
     * shared external storage, creating it if missing. The file is named from the current time to
     * the second plus ".jpg".
     */
    private void getPictureFile() {

        String path;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        } else {
            path = Environment.getExternalStorageDirectory()
                    + File.separator + "evdatecAiMonitor";
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        String name = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(System.currentTimeMillis());
        String path2 = path + "/" + name + ".jpg";
        File picFile = new File(path2);
        // Stored so the UCrop result branch, which receives no path, knows which file to upload.
        picSaveFilePath = path2;
        // 拍完照片照片存储的地址
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            mImageUri = FileProvider.getUriForFile(this, "aiPhotoPicker", picFile);
        } else {
            mImageUri = Uri.fromFile(picFile);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for every request, including the mirroring
        // handover.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PHOTO) {
            //photo
            List<String> resultList = data.getStringArrayListExtra("extra_result_selection_path");
            // Only the first selected path is used.
            if (resultList != null && resultList.size() > 0) {
                String path = resultList.get(0);
                Log.d(TAG, "onActivityResult() returned: " + path);
                File file = new File(path);
                // Uploading and showing the local copy both happen right away; handleUploadResult
                // publishes only if the upload succeeds.
                mPresenter.uploadFile(file, groupBean, lessonId);
                ChatMessage message = new ChatMessage();
                message.setType(mPresenter.getFileType(file));
                message.setFilePath(file.getAbsolutePath());
                message.setFileName(file.getName());
                message.setUserId(NewUserInfo.getInstance().getUserId());
                message.setMac(groupBean.getMac());
                message.setGroupId(groupBean.getGroupId());
                message.setCreateBy(NewUserInfo.getInstance().getUsername());
                message.setCreateAt(DateUtil.getNowDate());
                chatMessages.add(message);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                    scrollTOEnd();
                }
            }
        } else if (requestCode == REQUEST_CODE_FILE) {
            Log.d(TAG, "onActivityResult() returned: REQUEST_CODE_FILE");
            ArrayList<File> resultList = (ArrayList<File>) data.getSerializableExtra("data");
            if (resultList != null && resultList.size() > 0) {
                //上传文件并发送到服务端
                for (File file : resultList) {
                    // Each chosen file is uploaded and shown separately, in the chooser's order.
                    mPresenter.uploadFile(file, groupBean, lessonId);
                    ChatMessage message = new ChatMessage();
                    message.setType(mPresenter.getFileType(file));
                    message.setFilePath(file.getAbsolutePath());
                    message.setFileName(file.getName());
                    message.setUserId(NewUserInfo.getInstance().getUserId());
                    message.setMac(groupBean.getMac());
                    message.setGroupId(groupBean.getGroupId());
                    message.setCreateBy(NewUserInfo.getInstance().getUsername());
                    message.setCreateAt(DateUtil.getNowDate());
                    chatMessages.add(message);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                        scrollTOEnd();
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && mMediaStoreCompat != null) {
            Uri photoUri = mMediaStoreCompat.getCurrentPhotoUri();
            String filePath = mMediaStoreCompat.getCurrentPhotoPath();
            List<Uri> mSelected = new ArrayList<>();
            mSelected.add(photoUri);
            List<String> resultList = new ArrayList<>();
            resultList.add(filePath);
            if (resultList != null && resultList.size() > 0) {
                String path = resultList.get(0);
                Log.d(TAG, "onActivityResult() returned: " + path);
                // Must run before UCrop starts, since it sets both the output Uri and the path the
                // crop branch reads.
                getPictureFile();
                //裁剪图片
                UCrop.Options options = new UCrop.Options();
                // Lets the user drag the crop frame to any aspect ratio.
                options.setFreeStyleCropEnabled(true);
                Uri uri = Uri.fromFile(new File(path));
                UCrop.of(uri, mImageUri)
                        .withOptions(options)
                        .start(this);
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // Relies on picSaveFilePath having been set by the camera branch earlier in this same
            // activity instance.
            File file = new File(picSaveFilePath);
            mPresenter.uploadFile(file, groupBean, lessonId);
            ChatMessage message = new ChatMessage();
            message.setType(mPresenter.getFileType(file));
            message.setFilePath(file.getAbsolutePath());
            message.setFileName(file.getName());
            message.setUserId(NewUserInfo.getInstance().getUserId());
            message.setMac(groupBean.getMac());
            message.setGroupId(groupBean.getGroupId());
            message.setCreateBy(NewUserInfo.getInstance().getUsername());
            message.setCreateAt(DateUtil.getNowDate());
            chatMessages.add(message);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                scrollTOEnd();
            }
        } else {
            // Treated as the mirroring result. The return intent uses CLEAR_TOP|SINGLE_TOP so the
            // existing instance of this screen is reused, and the counter then starts from zero.
            screenManager.setScreenMirrorData(this, requestCode, resultCode, data,
                    new Intent(this, ChatActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            tvTouping.setVisibility(View.VISIBLE);
            count(0);
        }
    }

    @Override
    public void handleUploadResult(boolean success, Object o) {
        if (success) {
            ChatMessage message = (ChatMessage) o;
            String json = MessageFactory.generateChatMsgString(message);
            MqttService.getInstance().publishMessage(json, topic);
        }
    }

    @Override
    public void handleHistoryMessageloaded(List<ChatMessage> messages) {
        if (messages != null && messages.size() > 0) {
            for (ChatMessage message : messages) {
                chatMessages.add(0, message);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            hasHistory = false;
        }
        refreshLayout.finishRefresh();
    }

    /**
     * After permission, opens the camera through MediaStoreCompat with the "aiPhotoPicker"
     * provider authority. The result arrives as REQUEST_CODE_CAMERA and is sent to UCrop before
     * uploading.
     */
    private void gotoCamera() {
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //request success
                mMediaStoreCompat = new MediaStoreCompat(ChatActivity.this);
                mMediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, "aiPhotoPicker"));
                mMediaStoreCompat.dispatchCaptureIntent(ChatActivity.this, REQUEST_CODE_CAMERA);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                showErrorToast(true, "未能获取到权限，无法使用");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, new RxPermissions(this), RxErrorHandler.builder()
                .with(getApplication())
                .responseErrorListener(ResponseErrorListener.EMPTY)
                .build());
    }
}
