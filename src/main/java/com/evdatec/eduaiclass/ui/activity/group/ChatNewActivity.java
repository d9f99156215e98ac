/*
 * Runs one group's discussion chat inside a lesson, and screen mirroring from that chat. initView
 * registers with EventBus and initData reads the intent, builds the MQTT topic, loads the first
 * history page through the presenter and wires the input, keyboard and refresh listeners. Outgoing
 * text is added to the list at once and sent through the presenter. Picked photos, chosen files
 * and cropped camera shots are uploaded first and only published to the topic when
 * handleUploadResult reports success. Incoming MQTT events are filtered by topic, sender and group
 * before being appended. Mirroring state lives in static AppEnvironment flags that outlive the
 * activity, and a one-second ticker shows the elapsed time.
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
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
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

/**
 * The presenter comes from injectPresenter, and its two callbacks, handleUploadResult and
 * handleHistoryMessageloaded, are the only way server results reach this screen.
 */
public class ChatNewActivity extends BaseMvpActivity<ChatPresenterImpl> implements ChatContract.ChatView {
    public static final String TAG = "ChatActivity";
    public static final String PARAMS_LESSON_ID = "params_lesson_id";
    public static final String PARAMS_GROUP = "params_group";
    //拍照时会回调
    private static final int REQUEST_CODE_CAMERA = 0X97;
    /**
     * onActivityResult tells these codes apart, and also UCrop.REQUEST_CROP; any other OK result
     * is taken as the screen-capture grant.
     */
    private static final int REQUEST_CODE_FILE = 0X98;
    private static final int REQUEST_CODE_PHOTO = 0X99;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.tv_touping)
    TextView tvTouping;
    /**
     * Created and registered in initData and unregistered in onDestroy, so the activity only hears
     * the disconnect broadcast while it exists.
     */
    MirrorBroadcastReceiver mBroadcastReceiver;
    @BindView(R.id.iv_file)
    ImageView ivFile;
    private boolean ShowKeyboard;
    @BindView(R.id.et_content)
    EditText etMsg;
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;
    @BindView(R.id.ll_empty)
    LinearLayoutCompat llEmpty;
    /**
     * Holds the elapsed-mirroring ticker. It is disposed before a new one starts, and also on the
     * stop dialog, on the disconnect broadcast and in onDestroy.
     */
    Disposable countsubscribe;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.chat_list)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Ordered oldest first: history pages are inserted at index 0 and new messages appended. The
     * same list instance backs DiscussAdapter, so every change is followed by
     * notifyDataSetChanged.
     */
    List<ChatMessage> chatMessages = new ArrayList<>();
    DiscussAdapter mAdapter;
    LinearLayoutManager layoutManager;
    String topic;
    String lessonId;
    GroupBean groupBean;
    /**
     * Cleared once a history page comes back empty; after that, pull-to-refresh only shows a toast
     * and stops.
     */
    boolean hasHistory = true;
    /**
     * Assigned only in gotoCamera; the camera branch of onActivityResult is skipped while it is
     * null.
     */
    MediaStoreCompat mMediaStoreCompat;
    /**
     * Destination Uri for the crop output, set by getPictureFile just before UCrop starts.
     */
    Uri mImageUri;
    ToupingDialog toupingDialog;
    private EmotionInputDetector mDetector;
    IDevice deviceManager;
    IScreen screenManager;
    /**
     * Continues connectDevice from startTouping. The elapsed-time UI starts here only when the
     * capture grant was already recorded and no mirror is marked active; otherwise the catch-all
     * branch of onActivityResult starts it.
     */
    private ConnectDeviceCallback callback = new ConnectDeviceCallback() {
        @Override
        public void onSuccess(Device device) {
            Log.d(TAG, "onSuccess() returned: " + device.toString());
            screenManager.startScreenMirror(ChatNewActivity.this, false);
            if (AppEnvironment.SCREEN_IS_ACCEPT && !AppEnvironment.SCREEN_IS_MIRROR) {
                AppEnvironment.SCREEN_IS_MIRROR = true;
                tvTouping.setVisibility(View.VISIBLE);
                AppEnvironment.SCREEN_START_TIME = System.currentTimeMillis();
                count(0);
            }
        }

        @Override
        public void onError(BelneNexException e) {
            e.printStackTrace();
            // A failed connection clears the mirror flag, so a later ll_screen tap tries
            // connectDevice again.
            AppEnvironment.SCREEN_IS_MIRROR = false;
            showErrorToast(true, "当前网段没有可投屏设备");
        }
    };

    @Override
    protected void initView() {
        // Registered before initData runs, so both @Subscribe handlers deliver on the main thread
        // for the activity's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countsubscribe != null) {
            countsubscribe.dispose();
        }
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Shows elapsed mirroring time as preSeconds plus the ticks counted since this call, so a
     * recreated activity keeps counting instead of restarting at zero.
     */
    private void count(long preSeconds) {
        // Only one ticker may write to tvTouping, so a running one is stopped first.
        if (countsubscribe != null && !countsubscribe.isDisposed()) {
            countsubscribe.dispose();
        }
        // The first tick is 0 and arrives at once, then one tick per second. Results are observed
        // on the main thread so the TextView can be updated directly.
        countsubscribe = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Log.d(TAG, "accept() returned: " + aLong);
                        // Example: count(125) gives 125 on the first tick, so s=5, h=0 and m=2.
                        aLong = aLong + preSeconds;
                        int s = (int) (aLong % 60);
                        int h = (int) (aLong / 3600);
                        // m is minutes within the current hour; for 3725 seconds, h=1 and
                        // m=62-60=2.
                        int m = (int) (aLong / 60 - h * 60);
                        String mTime;
                        // With no hours the text has the form " 02 : 05"; values under ten are
                        // zero-padded and surrounded by spaces.
                        if (h == 0) {
                            mTime = (m >= 10 ? (" " + m + " ") : (" 0" + m + " ")) +
                                    ":" +
                                    (s >= 10 ? (" " + s) : (" 0" + s));
                        } else {
                            // For 3725 seconds this branch produces "01 : 02 : 05".
                            mTime = (h >= 10 ? ("" + h + " ") : ("0" + h + " ")) +
                                    ":" +
                                    (m >= 10 ? (" " + m + " ") : (" 0" + m + " ")) +
                                    ":" +
                                    (s >= 10 ? (" " + s) : (" 0" + s));
                        }
                        if (tvTouping != null) {
                            tvTouping.setText("投屏中..." + mTime);
                        }
                        if (deviceManager != null) {
                            Log.d(TAG, "accept() returned:deviceConnect " + deviceManager.isDeviceConnect());
                        }
                    }
                });
    }

    @Override
    public ChatPresenterImpl injectPresenter() {
        return new ChatPresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras are written by call(). If groupBean is null, no history is requested and
        // pull-to-refresh ends at once.
        groupBean = (GroupBean) getIntent().getSerializableExtra(PARAMS_GROUP);
        lessonId = getIntent().getStringExtra(PARAMS_LESSON_ID);
        // Built as the service's prefix, "/", the lesson id and Constant.MQTT_END. onNotifyEvent
        // compares incoming topics to this exact string, and handleUploadResult publishes to it.
        topic = MqttService.getInstance().getPreTopic() + "/" + lessonId + Constant.MQTT_END;
        Log.d(TAG, "initData() returned: " + topic);
        mAdapter = new DiscussAdapter(chatMessages);
        rvContent.setAdapter(mAdapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short conversation pinned to the bottom, next to the
        // input.
        layoutManager.setStackFromEnd(true);
        HeightProvider provider = new HeightProvider(this);
        provider.init();
        // The current height is always passed to the detector, but only a positive height is
        // stored as the soft-input height, so a hidden keyboard's 0 does not overwrite the last
        // known keyboard size.
        provider.setHeightListener(new HeightProvider.HeightListener() {
            @Override
            public void onHeightChanged(int height) {
                Log.d(TAG, "onHeightChanged() returned: " + height);
                mDetector.setCurrentHeight(height);
                if (height > 0) {
                    mDetector.setSoftInputHeight(height);
                }
            }
        });
        rvContent.setLayoutManager(layoutManager);
        if (groupBean != null) {
            // An empty cursor requests the newest page; later pages pass the oldest loaded
            // messageId.
            mPresenter.getHistoryMessage(lessonId, groupBean.getGroupId(), "");
        }
        etMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME send action and a hardware Enter. Returning true consumes
                // the event even for empty input, so Enter never reaches the field.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String content = etMsg.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        sendTextMessage(content);
                        etMsg.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (content.length() == 0) {
                    tvSend.setEnabled(false);
                    tvSend.setVisibility(View.GONE);
                    ivFile.setVisibility(View.VISIBLE);
                } else {
                    tvSend.setEnabled(true);
                    tvSend.setVisibility(View.VISIBLE);
                    ivFile.setVisibility(View.GONE);
                }
            }
        });
        mBroadcastReceiver = new MirrorBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belnenex.action.mirror.disconnected");
        // Unregistered in onDestroy. The action is the mirror-disconnect broadcast from the BelneNex
        // library.
        registerReceiver(mBroadcastReceiver, intentFilter);
        // The flag survives this activity. If mirroring began 90 seconds ago, count(90) shows " 01
        // : 30" straight away.
        if (AppEnvironment.SCREEN_IS_MIRROR) {
            long time = (System.currentTimeMillis() - AppEnvironment.SCREEN_START_TIME) / 1000;
            count(time);
            tvTouping.setVisibility(View.VISIBLE);
        }
        // The detector ties the attachment panel clBottom, the content area, the list, the field
        // and the ivFile toggle together. It also owns back-press and content-height locking.
        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(clBottom)
                .bindToContent(refreshLayout)
                .bindToListView(rvContent)
                .bindToEditText(etMsg)
                .bindToEmotionButton(ivFile)
                .build();


        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Paging uses the messageId of chatMessages.get(0), the oldest loaded message, as
                // the cursor. handleHistoryMessageloaded finishes the refresh animation for both
                // presenter calls.
                if (groupBean == null) {
                    refreshLayout.finishRefresh();
                } else if (hasHistory) {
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
    }


    @Override
    public void onBackPressed() {
        // The detector gets first chance to close the panel or keyboard; the activity is left only
        // when it declines.
        if (!mDetector.interceptBackPress()) {
            super.onBackPressed();
        }
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            if (this.getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
                InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(token,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lands above its top
     * edge. Touches inside it, beside it or below it (the send button, the panel) keep the
     * keyboard. Example: field top at 1500, touch at y=800 gives true; touch at y=1600 outside its
     * width gives false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                if (ev.getY() < top) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Asks to confirm stopping the mirror; the message shown is the group name.
     */
    private void showToupingDialog() {
        toupingDialog = new ToupingDialog(this);
        toupingDialog.setMessage(groupBean.getGroupName());
        toupingDialog.setOnClickBottomListener(new ToupingDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // screenManager is only assigned in startTouping, so a fresh one is fetched here
                // for an activity that took over a mirror already running.
                BelneNexAPI belneNexAPI = BelneNexAPI.init(ChatNewActivity.this);
                screenManager = belneNexAPI.screen();
                screenManager.stopScreenMirror(ChatNewActivity.this);
                // Both flags are cleared, so the next mirror needs a new connection and a new
                // capture grant.
                AppEnvironment.SCREEN_IS_MIRROR = false;
                AppEnvironment.SCREEN_IS_ACCEPT = false;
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
     * Sets the client name to the current username before connecting. No connection is attempted
     * while a mirror is marked active; the result arrives in callback.
     */
    public void startTouping(String ip, String name) {
        Log.d(TAG, "startTouping() returned:ip " + ip + " name" + name);
        BelneNexAPI belneNexAPI = BelneNexAPI.init(this);
        deviceManager = belneNexAPI.device();
        screenManager = belneNexAPI.screen();
        deviceManager.setClientName(NewUserInfo.getInstance().getUsername());
        if (!AppEnvironment.SCREEN_IS_MIRROR)
            deviceManager.connectDevice(ip, name, callback);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, and the event is always passed on, so child views still get
        // every touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d(TAG, "dispatchTouchEvent() called with: ev = [" + ev + "]");
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
                // Along with hiding the keyboard, the content height lock is released and the
                // attachment panel is closed.
                mDetector.unlockContentHeightDelayed();
                clBottom.setVisibility(View.GONE);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.iv_back, R.id.tv_send, R.id.ll_camera, R.id.ll_photo, R.id.ll_screen,
            R.id.ll_file, R.id.chat_list, R.id.tv_touping, R.id.iv_file})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_touping:
                showToupingDialog();
                break;
            // Tapping the list closes an open attachment panel.
            case R.id.chat_list:
                if (clBottom.getVisibility() == View.VISIBLE) {
                    clBottom.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_file:
                requestExternelStore(false);
                break;
            case R.id.iv_file:
                toggleBottom();
                break;
            case R.id.ll_photo:
                requestExternelStore(true);
                break;
            case R.id.ll_screen:
                // Mirroring is offered only for groups that carry an IP address.
                if (!TextUtils.isEmpty(groupBean.getIp())) {
                    startTouping(groupBean.getIp(), groupBean.getGroupName());
                } else {
                    showErrorToast(true, "暂不支持投屏");
                }
                break;
            case R.id.ll_camera:
                gotoCamera();
                break;
            case R.id.tv_send:
                String content = etMsg.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    sendTextMessage(content);
                    etMsg.setText("");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisplayEvent(DisplayContentEvent event) {
        // Type 1 marks images and videos, which open by path; every other type opens the document
        // viewer with the whole message.
        if (event.getType() == 1) {
            //图片 视频
            diaplayImage(event.getPath());
        } else {
            //显示文档
            displayFile(event);
        }
    }

    /**
     * Routes by substring: a path holding ".mp4" or ".wmv" after its first character opens the
     * video screen, such as "dir/a.mp4". Anything else opens the image screen. Both screens
     * receive the path under "msg".
     */
    public void diaplayImage(String picUrl) {
        //显示图片
        if (picUrl.indexOf(".mp4") > 0 || picUrl.indexOf(".wmv") > 0) {
            Intent intent = new Intent(this, DisplayVideoActivity.class);
            intent.putExtra("msg", picUrl);
            this.startActivity(intent);
        } else {
            Intent intent = new Intent(this, DisplayImageActivity.class);
            intent.putExtra("msg", picUrl);
            this.startActivity(intent);
        }
    }

    private void displayFile(DisplayContentEvent event) {
        Intent intent = new Intent(this, DownLoadActivity.class);
        intent.putExtra("content", event.getMessage());
        this.startActivity(intent);
    }

    /**
     * Opens another app by its package name; getLaunchIntentForPackage returns null when that app
     * is not installed, so a toast is shown instead.
     */
    private void naviToTp() {//跳转到投屏应用
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent();
        intent = packageManager.getLaunchIntentForPackage("com.evdatec.eduscreenshare2.rc");
        if (intent == null) {
            //如果没有安装指定应用，则给出提示信息
            ToastManager.showShort("请先安装指定应用");
        } else {
            startActivity(intent);
        }
    }

    private void toggleBottom() {
        if (clBottom.getVisibility() == View.VISIBLE) {
            clBottom.setVisibility(View.GONE);
        } else {
            clBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Echoes the message locally as type 6 straight away, and the presenter sends the text
     * separately with the current millisecond time as its last argument. onNotifyEvent drops
     * messages carrying this user's id, so this local copy is the only place it appears.
     */
    private void sendTextMessage(String content) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setMessage(content);
        chatMessage.setGroupId(groupBean.getGroupId());
        chatMessage.setAvatar(NewUserInfo.getInstance().getAvatarUrl());
        chatMessage.setType(6);
        chatMessage.setMac(groupBean.getMac());
        chatMessage.setCreateBy(NewUserInfo.getInstance().getUsername());
        chatMessage.setCreateAt(DateUtil.getNowDate());
        chatMessage.setUserId(NewUserInfo.getInstance().getUserId());
        mPresenter.sendTxtMessage(groupBean.getGroupId(), lessonId, content, String.valueOf(System.currentTimeMillis()));
        chatMessages.add(chatMessage);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            scrollTOEnd();
        }
    }

    public void scrollTOEnd() {
        // Integer.MIN_VALUE is LinearLayoutManager's invalid-offset marker, so the last item is
        // shown with the manager's own alignment rather than a pixel offset.
        layoutManager.scrollToPositionWithOffset(chatMessages.size() - 1, Integer.MIN_VALUE);
        if (chatMessages == null || chatMessages.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Launch entry point; GroupBean travels as a Serializable extra and initData reads it back
     * with getSerializableExtra.
     */
    public static void call(Activity context, String lessonId, GroupBean groupBean) {
        Intent intent = new Intent(context, ChatNewActivity.class);
        intent.putExtra(PARAMS_LESSON_ID, lessonId);
        intent.putExtra(PARAMS_GROUP, groupBean);
        context.startActivity(intent);
    }

    /**
     * @param take 选择照片|选择文件
     */
    private void requestExternelStore(boolean take) {
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                if (take) {
                    Intent intent = new Intent(activity, PhotoActivity.class);
                    int max = 1;
                    intent.putExtra("selectSize", max);
                    intent.putExtra("capture", true);
                    intent.putExtra("mimeType", 2);
                    startActivityForResult(intent, REQUEST_CODE_PHOTO);
                } else {
                    FileChooseActivity.call(ChatNewActivity.this, REQUEST_CODE_FILE);
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                showErrorToast(true, "未能获取到权限，无法使用");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(this),
                RxErrorHandler.builder()
                        .with(this.getApplication())
                        .responseErrorListener(ResponseErrorListener.EMPTY)
                        .build());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(MqttMsgEvent event) {
        Log.d(TAG, "onNotifyEvent() returned: " + topic);
        // Events for other topics are ignored. The payload bytes are decoded with the platform
        // default charset.
        if (event.getTopic().equals(topic)) {
            String content = new String(event.getMessage().getPayload());
            try {
                JSONObject jsonObject = new JSONObject(content);
                // Expects a JSON object with "action" and, for chat, "data". A missing key throws
                // JSONException, which is caught and only logged.
                String action = jsonObject.getString("action");
                if (action.equals("lessonDiscussionMessage")) {
                    JSONObject dataJson = jsonObject.getJSONObject("data");
                    ChatMessage chatMessage = gson.fromJson(dataJson.toString(), ChatMessage.class);
                    // Drops this user's own messages, which were already echoed locally, and
                    // messages for other groups that share the lesson topic.
                    if (!chatMessage.getUserId().equals(NewUserInfo.getInstance().getUserId())) {
                        if (chatMessage.getGroupId().equals(groupBean.getGroupId())) {
                            chatMessages.add(chatMessage);
                            mAdapter.notifyDataSetChanged();
                            scrollTOEnd();
                        }
                    }
                } else if (action.equals("finishLesson")) {
                    // When the lesson ends, the chat screen closes.
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared Gson instance for parsing incoming chat payloads; as a field initializer it is ready
     * before any event arrives.
     */
    Gson gson = new Gson();

    @Override
    public int initLayoutId() {
        return R.layout.activity_chat_new;
    }

    /**
     * Chooses where the cropped image is written: the app's own pictures directory above API 28,
     * otherwise a folder under external storage. The file name is the current time to the second
     * plus ".jpg", so two crops within one second share a path.
     */
    private void getPictureFile() {
        String path;
        if (Build.VERSION.SDK_INT > 28) {
            path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        } else {
            path = Environment.getExternalStorageDirectory() + File.separator + "evdatecAiMonitor";
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
                .format(System.currentTimeMillis());
        fileName = fileName + ".jpg";
        String newFilePath = path + "/" + fileName;
        file = new File(newFilePath);
        // onActivityResult reads this path back in the crop branch, since the crop result itself
        // is not used to locate the file.
        picSaveFilePath = newFilePath;
        // From API 24, the crop destination must be a FileProvider content Uri; the authority
        // matches the one used for camera capture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mImageUri = FileProvider.getUriForFile(this, "aiPhotoPicker", file);
        } else {
            mImageUri = Uri.fromFile(file);
        }
    }

    String picSaveFilePath = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below assumes success, so cancelled picks, captures and crops are dropped
        // here.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PHOTO) {
            // Only the first selected path is used, which fits the picker's selection limit of
            // one.
            ArrayList<String> photos = data.getStringArrayListExtra("extra_result_selection_path");
            if (photos != null && photos.size() > 0) {
                String uri = photos.get(0);
                Log.d(TAG, "onActivityResult() returned: " + uri);
                File file = new File(uri);
                // The upload starts before the local echo. When it succeeds, handleUploadResult
                // publishes the server copy to the topic.
                mPresenter.uploadFile(file, groupBean, lessonId);
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setType(mPresenter.getFileType(file));
                chatMessage.setFilePath(file.getAbsolutePath());
                chatMessage.setFileName(file.getName());
                chatMessage.setUserId(NewUserInfo.getInstance().getUserId());
                chatMessage.setMac(groupBean.getMac());
                chatMessage.setGroupId(groupBean.getGroupId());
                chatMessage.setCreateBy(NewUserInfo.getInstance().getUsername());
                chatMessage.setCreateAt(DateUtil.getNowDate());
                chatMessages.add(chatMessage);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                    scrollTOEnd();
                }
            }
        } else if (requestCode == REQUEST_CODE_FILE) {
            Log.d(TAG, "onActivityResult() returned: REQUEST_CODE_FILE");
            // The chooser returns a serialized ArrayList of File under "data". Each file gets its
            // own upload and echo, and the list is refreshed after each one.
            ArrayList<File> files = (ArrayList<File>) data.getSerializableExtra("data");
            if (files != null && files.size() > 0) {
                for (File file : files) {
                    mPresenter.uploadFile(file, groupBean, lessonId);
                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.setType(mPresenter.getFileType(file));
                    chatMessage.setFilePath(file.getAbsolutePath());
                    chatMessage.setFileName(file.getName());
                    chatMessage.setUserId(NewUserInfo.getInstance().getUserId());
                    chatMessage.setMac(groupBean.getMac());
                    chatMessage.setGroupId(groupBean.getGroupId());
                    chatMessage.setCreateBy(NewUserInfo.getInstance().getUsername());
                    chatMessage.setCreateAt(DateUtil.getNowDate());
                    chatMessages.add(chatMessage);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                        scrollTOEnd();
                    }
                }
            }

        } else if (requestCode == REQUEST_CODE_CAMERA && mMediaStoreCompat != null) {
            Uri selectedUri = mMediaStoreCompat.getCurrentPhotoUri();
            final String selectedPath = mMediaStoreCompat.getCurrentPhotoPath();
            List<Uri> selected = new ArrayList<>();
            selected.add(selectedUri);
            final List<String> photos = new ArrayList<>();
            photos.add(selectedPath);
            if (photos != null && photos.size() > 0) {
                String uri = photos.get(0);
                Log.d(TAG, "onActivityResult() returned: " + uri);
                getPictureFile();
                UCrop.Options options = new UCrop.Options();
                options.setFreeStyleCropEnabled(true);
                UCrop.of(Uri.fromFile(new File(uri)), mImageUri)
                        .withOptions(options)
                        .start(this);
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // Uses the path recorded by getPictureFile before the crop began.
            File file = new File(picSaveFilePath);
            mPresenter.uploadFile(file, groupBean, lessonId);
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setType(mPresenter.getFileType(file));
            chatMessage.setFilePath(file.getAbsolutePath());
            chatMessage.setFileName(file.getName());
            chatMessage.setUserId(NewUserInfo.getInstance().getUserId());
            chatMessage.setMac(groupBean.getMac());
            chatMessage.setGroupId(groupBean.getGroupId());
            chatMessage.setCreateBy(NewUserInfo.getInstance().getUsername());
            chatMessage.setCreateAt(DateUtil.getNowDate());
            chatMessages.add(chatMessage);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                scrollTOEnd();
            }
        } else if (resultCode == RESULT_OK && requestCode != REQUEST_CODE_CAMERA && !AppEnvironment.SCREEN_IS_ACCEPT) {
            AppEnvironment.SCREEN_IS_ACCEPT = true;
            AppEnvironment.SCREEN_IS_MIRROR = true;
            screenManager.setScreenMirrorData(this, requestCode, resultCode, data, new Intent(this, ChatNewActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            tvTouping.setVisibility(View.VISIBLE);
            AppEnvironment.SCREEN_START_TIME = System.currentTimeMillis();
            count(0);
        }
    }

    @Override
    public void handleUploadResult(boolean success, Object object) {
        if (success) {
            ChatMessage chatMessage = (ChatMessage) object;
            MqttService.getInstance().publishMessage(MessageFactory.generateChatMsgString(chatMessage), topic);
        }
    }

    @Override
    public void handleHistoryMessageloaded(List<ChatMessage> discussBeans) {
        if (discussBeans != null && discussBeans.size() > 0) {
            for (ChatMessage chatMessage : discussBeans) {
                chatMessages.add(0, chatMessage);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            hasHistory = false;
        }
        if (chatMessages == null || chatMessages.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
        refreshLayout.finishRefresh();
    }

    /**
     * The capture file is created by Matisse's MediaStoreCompat under the "aiPhotoPicker"
     * authority. Its Uri and path are read back in the REQUEST_CODE_CAMERA branch.
     */
    private void gotoCamera() {
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mMediaStoreCompat = new MediaStoreCompat(ChatNewActivity.this);
                mMediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, "aiPhotoPicker"));
                mMediaStoreCompat.dispatchCaptureIntent(ChatNewActivity.this, REQUEST_CODE_CAMERA);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                showErrorToast(true, "未能获取到权限，无法使用");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(this),
                RxErrorHandler.builder()
                        .with(this.getApplication())
                        .responseErrorListener(ResponseErrorListener.EMPTY)
                        .build());
    }

    /**
     * Runs on the library's mirror-disconnect broadcast: it stops the ticker, hides the indicator
     * and the stop dialog, and clears only SCREEN_IS_MIRROR. Because SCREEN_IS_ACCEPT stays set, a
     * later successful connection starts the timer directly in callback.onSuccess.
     */
    public class MirrorBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (countsubscribe != null) {
                countsubscribe.dispose();
            }
            if (tvTouping != null) {
                tvTouping.setVisibility(View.GONE);
            }
            if (toupingDialog != null && toupingDialog.isShowing()) {
                toupingDialog.dismiss();
            }
            AppEnvironment.SCREEN_IS_MIRROR = false;
            Log.d(TAG, "onReceive() returned: " + "disconnect");
        }
    }
}
