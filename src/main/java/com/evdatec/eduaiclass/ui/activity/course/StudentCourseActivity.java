/*
 * Student-side live lesson screen: each resume asks the presenter for the lesson detail, and each
 * successful reply stores it, refreshes the header and subscribes to the lesson's MQTT topic.
 * Pushed messages for courseware plays, questions, tests, their endings and lesson finish become
 * entries at the head of recordDetailBean's interaction list, and showInterAction hands that list
 * to the interaction fragment. The content area switches between an interaction fragment and a
 * discussion fragment by tag. Leaving goes through postLeaveState, and afterLeaveLesson finishes
 * on success or retries once. Screen mirroring connects to the group's device IP through the
 * BelneNexAPI SDK and keeps its state in shared AppEnvironment flags, which a broadcast receiver
 * resets on disconnect.
 */
package com.evdatec.eduaiclass.ui.activity.course;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.GroupBean;
import com.evdatec.eduaiclass.bean.LessonInterActionBean;
import com.evdatec.eduaiclass.bean.LessonLiveBean;
import com.evdatec.eduaiclass.bean.StuCourseBean;
import com.evdatec.eduaiclass.bean.StuRecordDetailBean;
import com.evdatec.eduaiclass.contract.StudentCourseContract;
import com.evdatec.eduaiclass.mqtt.MqttMsgEvent;
import com.evdatec.eduaiclass.mqtt.MqttService;
import com.evdatec.eduaiclass.ui.activity.StuLiveRoomActivity;
import com.evdatec.eduaiclass.ui.activity.courseware.StuExamActivity;
import com.evdatec.eduaiclass.ui.activity.courseware.StuQuestionActivity;
import com.evdatec.eduaiclass.ui.activity.group.ChatActivity;
import com.evdatec.eduaiclass.ui.activity.group.GroupActivity;
import com.evdatec.eduaiclass.ui.fragment.student.course.DiscussFragment;
import com.evdatec.eduaiclass.ui.fragment.student.course.InterActionFragment;
import com.evdatec.eduaiclass.utils.Constant;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.eduaiclass.view.ToupingDialog;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.NetworkUrl;
import com.evdatec.library_base.util.MLog;
import com.evdatec.library_base.util.ToastManager;
import com.belnenex.api.BelneNexAPI;
import com.belnenex.api.IDevice;
import com.belnenex.api.IScreen;
import com.belnenex.api.bean.Device;
import com.belnenex.api.callback.ConnectDeviceCallback;
import com.belnenex.api.utils.BelneNexException;

import java.util.ArrayList;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVP view: injectPresenter creates the presenter, and afterGetCourseDetail, afterLeaveLesson and
 * afterGetLiveCourseInfo are its replies to the requests sent from here.
 */
public class StudentCourseActivity extends BaseMvpActivity<StudentCoursePresenterImpl> implements StudentCourseContract.StudentCourseView {

    final String TAG = "StudentCourseActivity";
    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.ll_enteredgroup)
    LinearLayout llEnterGroup;
    @BindView(R.id.tv_groupname)
    TextView tvGroupName;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @BindView(R.id.ll_action)
    LinearLayout llAction;

    /**
     * 直播状态
     */
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.tv_livestate)
    TextView tvLiveState;
    @BindView(R.id.rl_live)
    RelativeLayout rlLive;
    @BindView(R.id.sf_video)
    SurfaceView sfVideo;
    @BindView(R.id.ll_fullscreen)
    LinearLayout llFullScreen;

    @BindView(R.id.ll_livestate)
    LinearLayout llLiveState;

    /**
     * 小组研讨
     */
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_tp)
    TextView tvTp;

    @BindView(R.id.ll_interaction)
    LinearLayout llInteraction;
    @BindView(R.id.v_interaction)
    View vInteraction;
    @BindView(R.id.tv_interaction)
    TextView tvInteraction;


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.v_discuss)
    View vDiscuss;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;

    /**
     * Lesson detail from the last successful getStudentCourse reply; null until then. The five
     * interaction handlers return early while it is null, so pushes that arrive before the first
     * reply are dropped.
     */
    StuRecordDetailBean recordDetailBean;

    /**
     * Set in onDestroy; stops the reload in onResume and the delayed hide of the full-screen
     * button from touching a torn-down screen.
     */
    boolean destroy = false;


    /**
     * Never reassigned here, so with this value initViewFromState always takes its first branch.
     */
    Constant.CourseState courseState = Constant.CourseState.teacherLogin;
    /**
     * Selected tab: 1 is interaction, 2 is discussion; initInterActionDetail resets it to -1
     * before rebuilding tab 1.
     */
    int TAG_INTERACTION = -1;

    DiscussFragment discussFragment;

    /**
     * Fragment-manager tags, looked up in showInterAction so an existing fragment is reused rather
     * than added a second time.
     */
    final String DISCUSS_FRAG = "discussfragment";
    final String INTERACTION_FRAG = "interactionfragment";
    InterActionFragment interActionFragment;
    /**
     * Set only when launched with the "coursecode" extra; onResume sends it to getStudentCourse
     * when non-empty and falls back to courseBean's lesson id otherwise.
     */
    String courseCode = "";
    StuCourseBean courseBean;
    /**
     * Assigned in startTouping and then used by the connect callback and by onActivityResult.
     */
    IScreen screenManager;

    MirrorBroadcastReceiver mBroadcastReceiver;
    ToupingDialog toupingDialog;


    @Override
    protected void initView() {
        // Registers for onNotifyEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // The label follows the global mirror flag because mirroring can still be running from an
        // earlier screen.
        if(AppEnvironment.SCREEN_IS_MIRROR){
            tvTp.setText("投屏中");
        }else{
            tvTp.setText("投屏");
        }
        // Listens only for the SDK's mirror-disconnected action; unregistered in onDestroy.
        mBroadcastReceiver = new MirrorBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belnenex.action.mirror.disconnected");
        registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public StudentCoursePresenterImpl injectPresenter() {
        return new StudentCoursePresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before the intent is read and while recordDetailBean is still null, so the
        // showInterAction call inside it sets up the tab without passing any interaction list.
        initViewFromState();
        Intent intent = getIntent();
        if (intent != null) {
            // The two extras are exclusive: with "coursecode", courseBean stays null until
            // initInterActionDetail builds it from the fetched detail.
            if (intent.hasExtra("coursecode")) {
                courseCode = intent.getStringExtra("coursecode");
            } else {
                courseBean = (StuCourseBean) intent.getSerializableExtra("course");
            }

        }
    }

    /**
     * Runs on the main thread; the payload is JSON with an "action" key, unknown actions fall
     * through, JSON errors are printed, other exceptions are swallowed, and the raw payload is
     * logged after dispatch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(MqttMsgEvent event) {
        // 处理消息
        MqttMessage msg = event.getMessage();
        // Decodes with the platform default charset.
        String message = new String(msg.getPayload());
        try {
            JSONObject object = new JSONObject(message);
            String action = object.getString("action");
            switch (action) {
                case "coursewarePlay":
                    coursewarePlay(message);
                    break;
                //课 堂试题推送
                case "askLessonQuestion":
                    addLessonQuestion(message);
                    break;
                //     课堂试题结束
                case "endLessonQuestion":
                    endQuestion(message);
                    break;
                //课堂测验推送
                case "startLessonTest":
                    addLessonTest(message);
                    break;
                //    课堂测验结束
                case "endLessonTest":
                    endTest(message);
                    break;
                    //课程结束
                case "finishLesson":
                    // The flag is set first so that onResume does not request the lesson again
                    // while the leave request is in flight.
                    finishLesson = true;
                    finishActivity();
                    break;


            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
        MLog.e(TAG, "mqtt:" + message);
    }


    /**
     * Marks the test named by data.lessonTestId as ended (status 2) in place; if no entry has that
     * id, a type-2 entry with only the id and status 2 is inserted at index 0. Example: list [t1
     * status 1] with push t1 gives [t1 status 2]; push t9 gives [t9 status 2, t1 status 1].
     */
    private void endTest(String message) {
        if (recordDetailBean == null) {
            return;
        }
        ArrayList<LessonInterActionBean> beans = recordDetailBean.getLessonInteractionList();
        if (beans == null) {
            beans = new ArrayList<>();
        }

        try {
            JSONObject object = new JSONObject(message);
            JSONObject jsonObject1 = object.getJSONObject("data");
            String lessonQuesttionId = jsonObject1.getString("lessonTestId");
            boolean hasData = false;
            for (int i = 0; i < beans.size(); i++) {
                LessonInterActionBean interActionBean = beans.get(i);
                // Compares each entry's id against the pushed id with equals called on the entry's
                // id; the loop stops at the first match.
                if (interActionBean.getLessonInteractionId().equals(lessonQuesttionId)) {
                    interActionBean.setInteractionStatus(2);
                    beans.set(i, interActionBean);
                    hasData = true;
                    break;
                }
            }
            if (!hasData) {
                LessonInterActionBean actionBean = new LessonInterActionBean();
                actionBean.setType(2);
                actionBean.setLessonInteractionId(lessonQuesttionId);
                actionBean.setInteractionStatus(2);
                beans.add(0, actionBean);
            }
            // Written back because the list may be the new empty one made above when the detail
            // held none.
            recordDetailBean.setLessonInteractionList(beans);
            // Switches to the interaction tab, which also hands the fragment the updated list.
            showInterAction(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as endTest but keyed by data.lessonQuestionId, and a missing entry is created as
     * type 1.
     */
    private void endQuestion(String message) {
        if (recordDetailBean == null) {
            return;
        }
        ArrayList<LessonInterActionBean> beans = recordDetailBean.getLessonInteractionList();
        if (beans == null) {
            beans = new ArrayList<>();
        }

        try {
            JSONObject object = new JSONObject(message);
            JSONObject jsonObject1 = object.getJSONObject("data");
            String lessonQuesttionId = jsonObject1.getString("lessonQuestionId");
            boolean hasData = false;
            for (int i = 0; i < beans.size(); i++) {
                LessonInterActionBean interActionBean = beans.get(i);
                if (interActionBean.getLessonInteractionId().equals(lessonQuesttionId)) {
                    interActionBean.setInteractionStatus(2);
                    beans.set(i, interActionBean);
                    hasData = true;
                    break;
                }
            }
            if (!hasData) {
                LessonInterActionBean actionBean = new LessonInterActionBean();
                actionBean.setType(1);
                actionBean.setLessonInteractionId(lessonQuesttionId);
                actionBean.setInteractionStatus(2);
                beans.add(0, actionBean);
            }

            recordDetailBean.setLessonInteractionList(beans);
            showInterAction(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Inserts a new open question (type 1, status 1, submitStatus 2, created now) at the head of
     * the list; there is no duplicate check, so the same push twice gives two entries. The answer
     * screen opens only for a non-empty id while this activity is in the foreground.
     */
    private void addLessonQuestion(String message) {
        if (recordDetailBean == null) {
            return;
        }
        ArrayList<LessonInterActionBean> beans = recordDetailBean.getLessonInteractionList();
        if (beans == null) {
            beans = new ArrayList<>();
        }
        LessonInterActionBean actionBean = new LessonInterActionBean();
        try {
            JSONObject object = new JSONObject(message);
            JSONObject jsonObject = object.getJSONObject("data");
            actionBean.setType(1);
            String id = jsonObject.getString("lessonQuestionId");
            actionBean.setLessonInteractionId(id);
            actionBean.setInteractionStatus(1);




            actionBean.setSubmitStatus(2);
            actionBean.setCreateAt(HelpUtil.getCurrentFullTime());
            beans.add(0, actionBean);
            recordDetailBean.setLessonInteractionList(beans);
            showInterAction(1);

            // When paused the question is still recorded in the list but StuQuestionActivity is
            // not started.
            if (!TextUtils.isEmpty(id) && !isPaused) {
                Intent intent = new Intent(this, StuQuestionActivity.class);
                intent.putExtra("lessonqsid", id);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }

    /**
     * True between onPause and the next onResume; gates auto-opening question and exam screens.
     */
    boolean isPaused = false;

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    /**
     * Like addLessonQuestion but type 2, with questionNumber and testDuration from the push;
     * getInt throws if either is missing or non-numeric, in which case nothing is added and no
     * exam opens.
     */
    private void addLessonTest(String message) {
        if (recordDetailBean == null) {
            return;
        }
        ArrayList<LessonInterActionBean> beans = recordDetailBean.getLessonInteractionList();
        if (beans == null) {
            beans = new ArrayList<>();
        }
        LessonInterActionBean actionBean = new LessonInterActionBean();
        try {
            JSONObject object = new JSONObject(message);
            JSONObject jsonObject = object.getJSONObject("data");
            actionBean.setType(2);
            actionBean.setQuestionNumber(jsonObject.getInt("questionNumber"));
            String id = jsonObject.getString("lessonTestId");
            actionBean.setLessonInteractionId(jsonObject.getString("lessonTestId"));
            actionBean.setInteractionStatus(1);
            actionBean.setSubmitStatus(2);
            actionBean.setCreateAt(HelpUtil.getCurrentFullTime());
            actionBean.setTestDurateion(jsonObject.getInt("testDuration"));
            beans.add(0, actionBean);
            recordDetailBean.setLessonInteractionList(beans);
            showInterAction(1);

            if (!TextUtils.isEmpty(id) && !isPaused) {
                Intent intent = new Intent(this, StuExamActivity.class);
                intent.putExtra("lessonqsid", id);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }


    /**
     * Copies every courseware field from data into a new entry at the head of the list; any
     * missing key throws before the add, so nothing is inserted.
     */
    private void coursewarePlay(String message) {
        if (recordDetailBean == null) {
            return;
        }
        ArrayList<LessonInterActionBean> beans = recordDetailBean.getLessonInteractionList();
        if (beans == null) {
            beans = new ArrayList<>();
        }
        LessonInterActionBean actionBean = new LessonInterActionBean();
        try {
            JSONObject object = new JSONObject(message);
            JSONObject jsonObject = object.getJSONObject("data");
            actionBean.setFavoriteStatus(jsonObject.getInt("favoriteStatus"));
            actionBean.setHelpStatus(jsonObject.getInt("helpStatus"));
            actionBean.setType(jsonObject.getInt("type"));
            actionBean.setFileUrl(jsonObject.getString("fileUrl"));
            // Normalises the timestamp: "T" becomes a space and everything from the last "." is
            // cut, so a value shaped like yyyy-MM-ddTHH:mm:ss.SSS becomes yyyy-MM-dd HH:mm:ss.
            String createAt = jsonObject.getString("createAt").replace("T", " ");


            if (createAt.contains(".")) {
                actionBean.setCreateAt(createAt.substring(0, createAt.lastIndexOf(".")));
            } else {
                actionBean.setCreateAt(createAt);
            }


            actionBean.setLessonInteractionId(jsonObject.getString("lessonInteractionId"));
            actionBean.setLessonId(jsonObject.getString("lessonId"));
            actionBean.setPagenum(jsonObject.getInt("pagenum"));
            beans.add(0, actionBean);
            recordDetailBean.setLessonInteractionList(beans);
            showInterAction(1);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        if(AppEnvironment.SCREEN_IS_MIRROR){
            tvTp.setText("投屏中");
        }else{
            Log.d(TAG, "onResume() returned: " + "投屏");
            tvTp.setText("投屏");
        }

        // No reload after onDestroy or after a finishLesson push.
        if (mPresenter != null && !destroy && !finishLesson) {
            if (!TextUtils.isEmpty(courseCode)) {
                mPresenter.getStudentCourse("", courseCode, NewUserInfo.getInstance().getToken(), TAG);
            } else {
                // This branch reads courseBean, so a launch without "coursecode" needs the
                // "course" extra.
                mPresenter.getStudentCourse(courseBean.getLessonId(), "", NewUserInfo.getInstance().getToken(), TAG);
            }
        }
    }

    @Override
    protected void onDestroy() {
        destroy = true;
        if (!callLeaved) {
            if (mPresenter != null && courseBean != null) {
                callLeaved = true;
                mPresenter.postLeaveState(courseBean.getLessonId(), NewUserInfo.getInstance().getUserId(), NewUserInfo.getInstance().getToken(), TAG);
            }
        }
        EventBus.getDefault().unregister(this);

        // Topic string built the same way as the subscription in afterGetCourseDetail: pre-topic,
        // "/", lesson id, then MQTT_END.
        if (courseBean != null)
            MqttService.getInstance().unSubsrcibeTopic(MqttService.getInstance().getPreTopic() + "/" + courseBean.getLessonId() + Constant.MQTT_END);
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
        // Drops Glide's in-memory image cache as the screen goes away.
        Glide.get(this).clearMemory();
        System.gc();
    }


    /**
     * ll_changegroup and tv_group both open the group screen; tv_tp needs a device IP in the
     * lesson detail.
     */
    @OnClick({R.id.ll_fullscreen, R.id.ll_livestate, R.id.ll_changegroup, R.id.tv_entergroup, R.id.tv_group, R.id.ll_interaction, R.id.ll_discuss, R.id.ll_back, R.id.sf_video,R.id.tv_tp})
    public void onClick(View view) {
        switch (view.getId()) {
            //全屏
            case R.id.ll_fullscreen:
                toFullScreenView();
                break;
            case R.id.ll_livestate:
                showVideo();
                break;
            case R.id.ll_changegroup:
                naviToGroup();
                break;
            case R.id.tv_entergroup:
                naviToChatActivity();
                break;
            case R.id.tv_tp:
                if(recordDetailBean != null && !TextUtils.isEmpty(recordDetailBean.getIp())){
                    naviToTp();
                }else{
                    showErrorToast(true,"暂不支持投屏");
                }

                break;
            case R.id.tv_group:
                naviToGroup();
                break;
            case R.id.ll_interaction:
                showInterAction(1);
                break;
            case R.id.ll_discuss:
                showInterAction(2);
                break;
            case R.id.ll_back:
                finishActivity();
                break;
            case R.id.sf_video:
                controlFullScreenBtn();
                break;
        }
    }
    /**
     * Toggle: while mirroring, asks to stop through a dialog; otherwise connects to the group's
     * device.
     */
    private void naviToTp(){
        Log.d(TAG, "naviToTp() returned: " + AppEnvironment.SCREEN_IS_MIRROR);
        if(AppEnvironment.SCREEN_IS_MIRROR){
            showToupingDialog();
        }else{
            startTouping(recordDetailBean.getIp(),recordDetailBean.getGroupName());
        }
    }
    /**
     * The positive button stops mirroring, clears both global flags and resets the label; the
     * negative button only closes the dialog.
     */
    private void showToupingDialog(){
        toupingDialog = new ToupingDialog(this);
        toupingDialog.setMessage(recordDetailBean.getGroupName());
        toupingDialog.setOnClickBottomListener(new ToupingDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                BelneNexAPI.init(StudentCourseActivity.this).screen().stopScreenMirror(StudentCourseActivity.this);
                AppEnvironment.SCREEN_IS_MIRROR  = false;
                AppEnvironment.SCREEN_IS_ACCEPT = false;
                toupingDialog.dismiss();
                tvTp.setText("投屏");
            }
            @Override
            public void onNegtiveClick() {
                toupingDialog.dismiss();
            }
        });
        toupingDialog.show();
    }
    /**
     * 投屏
     *
     * @param deviceIP   设备IP
     * @param deviceName 设备名称
     */
    public void startTouping(String deviceIP, String deviceName) {
        Log.d(TAG, "startTouping() returned:ip " + deviceIP + " name" +deviceName);
        BelneNexAPI belneNexAPI = BelneNexAPI.init(this);
        IDevice deviceManager = belneNexAPI.device();
        screenManager = belneNexAPI.screen();
        deviceManager.setClientName(NewUserInfo.getInstance().getUsername());
        deviceManager.connectDevice(deviceIP, deviceName, callback);

    }

    /**
     * Needs both the lesson and its detail, otherwise the tap does nothing.
     */
    private void naviToGroup() {
        if (courseBean == null) {
            return;
        }
        if (recordDetailBean == null) {
            return;
        }
        GroupActivity.call(this, courseBean.getLessonId(), recordDetailBean.getGroupId());
    }

    /**
     * Passes group id, name and IP from the detail to the chat screen; does nothing until both
     * beans exist.
     */
    private void naviToChatActivity() {
        if (courseBean == null) {
            return;
        }
        if (recordDetailBean == null) {
            return;
        }
        GroupBean bean = new GroupBean();
        bean.setGroupId(recordDetailBean.getGroupId());
        bean.setGroupName(recordDetailBean.getGroupName());
        bean.setIp(recordDetailBean.getIp());
        Log.d(TAG, "naviToChatActivity() returned:getIp  " + recordDetailBean.getIp());

        ChatActivity.call(this, courseBean.getLessonId(), bean);
    }

    /**
     * The full-screen button always starts hidden; the first branch shows the live-state entry and
     * the interaction tab, the second shows live video, actions and the discussion tab.
     */
    private void initViewFromState() {
        llFullScreen.setVisibility(View.GONE);
        if (courseState == Constant.CourseState.teacherLogin) {
            llLiveState.setVisibility(View.VISIBLE);
            rlLive.setVisibility(View.GONE);
            llAction.setVisibility(View.GONE);
            showInterAction(1);
        } else {
            llLiveState.setVisibility(View.GONE);
            rlLive.setVisibility(View.VISIBLE);
            llAction.setVisibility(View.VISIBLE);
            rlGroup.setVisibility(View.GONE);
            vDiscuss.setVisibility(View.VISIBLE);
            llInteraction.setVisibility(View.GONE);
            showInterAction(2);
        }
    }

    /**
     * Tag 1 replaces everything in fl_content with the interaction fragment, which also removes
     * the discuss fragment; tag 2 hides the interaction fragment and adds the discuss fragment or
     * shows the existing one. Any
     * other tag just hides both indicators. commitAllowingStateLoss lets this run from MQTT pushes
     * that can arrive after the state has been saved.
     */
    private void showInterAction(int tag) {
        // Both indicators are hidden first so that only the selected tab's indicator is shown
        // afterwards.
        TAG_INTERACTION = tag;
        vDiscuss.setVisibility(View.INVISIBLE);
        vInteraction.setVisibility(View.INVISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        switch (TAG_INTERACTION) {
            // 互动
            case 1:
                vInteraction.setVisibility(View.VISIBLE);
                // Looking it up by tag reuses a fragment the manager restored after recreation.
                interActionFragment = (InterActionFragment) getSupportFragmentManager().findFragmentByTag(INTERACTION_FRAG);
                if (interActionFragment == null) {
                    interActionFragment = InterActionFragment.newInstance(false);
                    // Because replace clears the container, the next switch to tab 2 finds no
                    // discuss fragment and creates a new one.
                    transaction.replace(R.id.fl_content, interActionFragment, INTERACTION_FRAG);
                } else {
                    transaction.replace(R.id.fl_content, interActionFragment, INTERACTION_FRAG);
                    transaction.show(interActionFragment);
                }
                if (recordDetailBean != null) {
                    // Hands the fragment the current list on every call, which is how the MQTT
                    // handlers reach the UI.
                    interActionFragment.setDetailBeans(recordDetailBean.getLessonInteractionList());
                }
                break;
            // 讨论
            case 2:
                vDiscuss.setVisibility(View.VISIBLE);
                if (interActionFragment != null) {
                    // Hide rather than remove, so the interaction fragment keeps its state behind
                    // the discussion tab.
                    transaction.hide(interActionFragment);
                }
                discussFragment = (DiscussFragment) getSupportFragmentManager().findFragmentByTag(DISCUSS_FRAG);
                if (discussFragment == null) {

                    discussFragment = DiscussFragment.newInstance();
                    transaction.add(R.id.fl_content, discussFragment, DISCUSS_FRAG);
                } else {
                    transaction.show(discussFragment);
                }
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 查看视频
     */
    private void showVideo() {
        if (recordDetailBean == null) {
            return;
        }
        String url = NetworkUrl.platformUrl;
        String lessonId = recordDetailBean.getLessonId();

        StuLiveRoomActivity.call(this,recordDetailBean.getLessonId());
    }

    /**
     * 全屏
     */
    private void toFullScreenView() {

    }

    /**
     * 是否已经退出
     */
    boolean callLeaved = false;
    //是否销课
    boolean finishLesson = false;

    /**
     * With a presenter and lesson, finish happens later in afterLeaveLesson once the leave request
     * answers; without them the screen closes at once.
     */
    private void finishActivity() {
        if (mPresenter != null && courseBean != null) {
            callLeaved = true;
            mPresenter.postLeaveState(courseBean.getLessonId(), NewUserInfo.getInstance().getUserId(), NewUserInfo.getInstance().getToken(), TAG);
        } else {
            finish();
        }
    }

    /**
     * Tapping the video toggles the full-screen button; showing it schedules a hide after 2000 ms.
     * A tap that hides it does not cancel that pending hide, which still runs later.
     */
    private void controlFullScreenBtn() {
        if (llFullScreen.getVisibility() == View.VISIBLE) {
            llFullScreen.setVisibility(View.INVISIBLE);
        } else {
            llFullScreen.setVisibility(View.VISIBLE);
            // The Handler is created on the UI thread in onClick, so the runnable already runs
            // there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!destroy) {
                                llFullScreen.setVisibility(View.INVISIBLE);
                            }
                        }
                    });


                }
            }, 2000);
        }
    }

    @Override
    public void afterGetCourseDetail(Boolean success, String msg, StuRecordDetailBean courseBeanDetail) {
        if (success) {
            if (courseBeanDetail != null) {
                this.recordDetailBean = courseBeanDetail;
                initInterActionDetail();
                // courseBean is non-null here because initInterActionDetail creates it when
                // missing.
                MqttService.getInstance().subscribeTopic(MqttService.getInstance().getPreTopic() + "/" + courseBean.getLessonId() + Constant.MQTT_END, 2);
            }
        } else {
            ToastManager.showShort(TextUtils.isEmpty(msg) ? "获取课程互动详情失败" : msg);
        }
    }


    @Override
    public int initLayoutId() {
        return R.layout.activity_student_course;
    }

    /**
     * Blocks repeated back presses while a leave request is pending; afterLeaveLesson also sets
     * it.
     */
    boolean isExiting = false;

    @Override
    public void onBackPressed() {
        if (isExiting) {
            return;
        }
        if (mPresenter != null && courseBean != null) {
            isExiting = true;
            callLeaved = true;
            mPresenter.postLeaveState(courseBean.getLessonId(), NewUserInfo.getInstance().getUserId(), NewUserInfo.getInstance().getToken(), TAG);
        } else {
            finish();
        }
    }

    /**
     * Limits retries of the leave request to one.
     */
    boolean reTryExited = false;

    @Override
    public void afterLeaveLesson(boolean success, String msg, String tag) {
        isExiting = true;
        if (success) {
            finish();
        } else {
            if (!reTryExited && mPresenter != null && courseBean != null) {
                mPresenter.postLeaveState(courseBean.getLessonId(), NewUserInfo.getInstance().getUserId(), NewUserInfo.getInstance().getToken(), TAG);
            }
            reTryExited = true;
        }
    }

    @Override
    public void afterGetLiveCourseInfo(boolean success, String msg, LessonLiveBean bean) {
        if (success && courseBean != null && bean != null) {
            courseBean.setCourseName(bean.getCourseName());
            tvTitle.setText(bean.getCourseName());
        }
    }

    /**
     * Builds courseBean from the detail when launched by course code and writes it into the
     * intent. It requests the course name only if still empty and picks the title by precedence:
     * the detail's name, then courseBean's, then a fallback label. For example, an empty detail
     * name with courseBean "Math" gives "Math".
     */
    private void initInterActionDetail() {
        if (courseBean == null) {
            courseBean = new StuCourseBean();
            courseBean.setLessonId(recordDetailBean.getLessonId());
            courseBean.setCourseName(recordDetailBean.getCourseName());
            // DiscussFragment reads the lesson from the "course" extra.
            getIntent().putExtra("course", courseBean);
        }

        if (TextUtils.isEmpty(courseBean.getCourseName())) {
            mPresenter.getLiveCourseInfo(recordDetailBean.getLessonId(), NewUserInfo.getInstance().getToken(), TAG);
        }

        String coursename = TextUtils.isEmpty(courseBean.getCourseName()) ? "直播" : courseBean.getCourseName();
        coursename = TextUtils.isEmpty(recordDetailBean.getCourseName()) ? coursename : recordDetailBean.getCourseName();
        tvTitle.setText(coursename);
        // The team flag is compared as the string "1"; any other value shows the not-in-group
        // state.
        if (recordDetailBean.getHaveTeam().equals("1")) {
            tvGroupName.setText(recordDetailBean.getGroupName());
            tvChange.setVisibility(View.VISIBLE);
            tvGroup.setText("小组研讨");
            llEnterGroup.setVisibility(View.VISIBLE);
            tvGroup.setVisibility(View.INVISIBLE);
        } else {
            tvGroupName.setText("未加入小组");
            tvChange.setVisibility(View.INVISIBLE);
            tvGroup.setText("加入小组");
            llEnterGroup.setVisibility(View.INVISIBLE);
            tvGroup.setVisibility(View.VISIBLE);
        }

        if (recordDetailBean.getLiveStatus() == 1) {
            llLive.setVisibility(View.VISIBLE);
        } else {
            llLive.setVisibility(View.GONE);
        }
        // Reset before forcing tab 1, so every detail refresh switches back to the interaction
        // list.
        TAG_INTERACTION = -1;
        showInterAction(1);
    }

    /**
     * onSuccess starts mirroring and records the start time, but flips the label only if screen
     * capture was already accepted; on a first connect the label changes in onActivityResult
     * instead.
     */
    private ConnectDeviceCallback callback = new ConnectDeviceCallback() {

        @Override
        public void onSuccess(Device device) {
            Log.d(TAG, "onSuccess() returned: " + device.toString());
            screenManager.startScreenMirror(StudentCourseActivity.this, false);
            AppEnvironment.SCREEN_START_TIME = System.currentTimeMillis();
            if (AppEnvironment.SCREEN_IS_ACCEPT && !AppEnvironment.SCREEN_IS_MIRROR) {
                tvTp.setText("投屏中");
                AppEnvironment.SCREEN_IS_MIRROR = true;
            }

        }

        @Override
        public void onError(BelneNexException e) {
            e.printStackTrace();
            // A failed connect clears the mirror flag and reports that no device was found on this
            // network.
            AppEnvironment.SCREEN_IS_MIRROR = false;
            showErrorToast(true,"当前网段没有可投屏设备");

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            Log.d(TAG, "onActivityResult() returned:requestCode " + requestCode);
            Log.d(TAG, "onActivityResult() returned: " + AppEnvironment.SCREEN_IS_ACCEPT);
            if(!AppEnvironment.SCREEN_IS_ACCEPT){
                tvTp.setText("投屏中");
                AppEnvironment.SCREEN_IS_ACCEPT = true;
                AppEnvironment.SCREEN_IS_MIRROR  = true;
                screenManager.setScreenMirrorData(this, requestCode, resultCode, data, new Intent(this, StudentCourseActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }

        }
    }


    /**
     * Inner class so it can reset this activity's label; it only clears SCREEN_IS_MIRROR, so
     * SCREEN_IS_ACCEPT keeps its value.
     */
    public class MirrorBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //接收到镜像连接断开时，可在此处完成相应操作
            Log.d(TAG, "onReceive() returned: " + "disconnected");
            // Guards the label against a view reference that is null when the broadcast arrives.
            if(tvTp!=null){
                tvTp.setText("投屏");
            }
            AppEnvironment.SCREEN_IS_MIRROR = false;
        }
    }
}
