/*
 * Runs a student's lesson test screen: it asks the presenter for the test by id, then shows the
 * stem pictures in a pager (or a WebView placeholder) and one question at a time in an objective
 * or subjective answer fragment. Answers live in qsBeans and are copied out of the visible
 * fragment by saveAnswer before page changes, the answer card, submission and exit. While test
 * status and submit status are both 2, a one-second Timer counts down from the server's left time
 * using wall-clock elapsed time and submits at zero. Leaving the screen drafts all answers into
 * the "examanswer" SharedPreferences under the test id, and loadSavedAnswer restores them on the
 * next load. MQTT messages delivered through EventBus can switch tests, end the test, open a
 * question screen or close this one.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.GuidanceDetailImageAdapter;
import com.evdatec.eduaiclass.adapter.QsNumAdapter;
import com.evdatec.eduaiclass.bean.ExamFullInfoBean;
import com.evdatec.eduaiclass.bean.ExamObjectiveBean;
import com.evdatec.eduaiclass.bean.ExamQsBean;
import com.evdatec.eduaiclass.bean.SubjectAnswerBean;
import com.evdatec.eduaiclass.contract.StuExamContract;
import com.evdatec.eduaiclass.mqtt.MqttMsgEvent;
import com.evdatec.eduaiclass.ui.activity.PreviewImageActivity;
import com.evdatec.eduaiclass.ui.fragment.student.courseware.StuExamObjectiveFragment;
import com.evdatec.eduaiclass.ui.fragment.student.courseware.StuQsSubjectFragment;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.eduaiclass.view.SimpleNotifyDialog;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.MLog;
import com.evdatec.library_base.util.ToastManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学生端课件测验详情界面
 */
public class StuExamActivity extends BaseMvpActivity<StuExamPresenterImpl> implements StuExamContract.StuExamView {

    @BindView(R.id.tv_qstitle)
    TextView tvQstitle;
    @BindView(R.id.wv_qsdetail)
    WebView wvDetail;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.ll_scrollbar)
    LinearLayout llScrollBar;

    @BindView(R.id.fl_answer)
    FrameLayout flAnswer;

    /**
     * Stays -1 until exam info arrives with a non-empty question list, where it is set to 0; every
     * navigation and save path checks it against 0..size-1 before indexing qsBeans.
     */
    int currentPosition = -1;
    @BindView(R.id.tv_indicatior)
    TextView tv_indicatior;
    @BindView(R.id.vp_file_or_image)
    ViewPager2 vp_file_or_image;
    @BindView(R.id.fl_content_view)
    FrameLayout fl_content_view;

    /**
     * Finger-down point on the stem WebView, compared on release to tell a tap from a scroll.
     */
    float preX;
    float preY;

    /**
     * Page shown in the stem image pager, kept in step by the page-change callback and passed as
     * the start index when the preview opens.
     */
    private int imagePosition = 0;
    private ArrayList<String> imageList = new ArrayList<>();

    @BindView(R.id.tv_question)
    TextView tvQsNumInfo;

    @BindView(R.id.ll_qsinfo)
    LinearLayout llQsinfos;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.gv_qsinfos)
    GridView gvQsinfos;
    //答题卡相关
    @BindView(R.id.tv_answered_num)
    TextView tvAnsweredNum;
    @BindView(R.id.tv_unanswer_num)
    TextView tvUnanswerNum;
    @BindView(R.id.tv_qsinfo)
            TextView tvQsinfo;
    @BindView(R.id.tv_back)
            TextView tvBack;
    @BindView(R.id.ll_finised)
    LinearLayout llFinished;
    @BindView(R.id.tv_seedetails)
    TextView tvSeeDetails;

    /**
     * These two references are reassigned by initObjectiveFragment and initSubjectFragment, and
     * saveAnswer reads whichever one matches the current question's type, so it must still hold
     * the page being left.
     */
    StuExamObjectiveFragment qsObjectiveFragment;
    StuQsSubjectFragment qsSubjectFragment;

    /**
     * Latest exam info from the presenter; its test status and submit status decide whether
     * answers are saved, the timer runs and the submit button shows.
     */
    ExamFullInfoBean examFullInfoBean;
    /**
     * Id sent to getExamInfo; it is replaced when a startLessonTest message names a new test, and
     * endTest compares incoming ids against it.
     */
    String lessonQsId = "";
    /**
     * Read from the "isrecord" extra; when true, saving, submitting and MQTT handling all return
     * early, so the screen is view-only.
     */
    boolean isRecordDetail = false;//记录详情

    final String TAG = "StuQuestionActivity";
    /**
     * Tags under which the answer fragments are placed in fl_answer, so findFragmentByTag can pick
     * up the existing instance on the next page.
     */
    final String QSOBJECT = "qsobjectivefragment";
    final String QSSUBJECT = "qssubjecfragment";

    /**
     * Working question list that carries the student's answers; saveAnswer writes into it and the
     * whole list is what the presenter submits.
     */
    ArrayList<ExamQsBean> qsBeans;
    private GuidanceDetailImageAdapter guidanceDetailImageAdapter;

    @BindView(R.id.tv_preqs)//上一题
            TextView tvPreQs;
    @BindView(R.id.tv_nextqs)//下一题
            TextView tvNextQs;
    ConstraintSet constraintSet;

    /**
     * Countdown state: startLimitTime is the seconds left when counting began, startMills the
     * wall-clock start, and limitTime the value shown, recomputed as startLimitTime minus whole
     * seconds elapsed.
     */
    Timer timer;
    TimerTask timerTask;
    int limitTime = 0;
    /**
     * Set in onPause and onStop so the timer stops updating the label, and checked in onResume to
     * trigger a recount after the screen was hidden.
     */
    boolean isPausing = false;
    /**
     * True after a successful submission or when the loaded test is not open for answering; it
     * stops the timer, endTest and the confirm dialog from submitting again.
     */
    boolean submited = false;
    long startMills = 0;//记录限时测验的当前系统时间戳
    int startLimitTime = 0;
    boolean hasSubmited = false;

    float startY = 0;

    /**
     * Returns false so the touch also reaches the scroll bar's other handlers; it only tracks the
     * vertical drag.
     */
    private View.OnTouchListener slideTouchListener = (v, event) -> {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://记录按下位置
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE://手指在滑动条上移动超过阈值时计算滚动距离
                float bias = Math.abs(startY - event.getY());
                // Moves of 6 px or less from the down point are treated as jitter and ignored.
                if (!(bias <= 6)) {
                    caculateGap(event.getRawY());
                }
                break;
        }

        return false;
    };

    float dais = 0.4f;

    private void caculateGap(float raw) {
    }

    public void moveBias(int gap) {
    }

    @Override
    protected void initView() {
        // Needed for onNotifyEvent to receive MQTT events; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        constraintSet = new ConstraintSet();

        llScrollBar.setOnTouchListener(slideTouchListener);

        initWebSetting();

        // A tap on the stem opens the picture list in the full-screen preview.
        wvDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下
                        preX = event.getX();
                        preY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP://松手
                        if (examFullInfoBean != null) {
                            // A move over 100 px on either axis counts as a scroll, so no preview
                            // opens.
                            if (Math.abs(preY - event.getY()) > 100 || Math.abs(preX - event.getX()) > 100)
                                return false;//手指移动超出该范围，视为滑动，不打开预览
                            ArrayList<String> urls = examFullInfoBean.getTestFilePictureUrlList();
                            if (urls != null && urls.size() > 0) {
                                // The preview always opens at the first picture here, unlike the
                                // pager click, which passes imagePosition.
                                PreviewImageActivity.call(StuExamActivity.this, 0, urls);
                            }
                        }
                        break;
                }
                // Returning false leaves the WebView's own scrolling and zooming working.
                return false;
            }
        });
    }

    /**
     * Configures the WebView that shows the stem HTML or the placeholder text.
     */
    private void initWebSetting() {
        WebSettings webSettings = wvDetail.getSettings();

// 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        // Renders text at 240 % of normal size, with wide viewport and overview mode fitting the
        // page to the screen width.
        webSettings.setTextZoom(240);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);

        // setMixedContentMode exists from API 21, hence the version check; it lets http images
        // load inside the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped here so its background thread no longer posts submissions or label
        // updates to this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        stopTimer();
        // Drops Glide's in-memory image cache, which the stem pictures filled.
        Glide.get(this).clearMemory();
        System.gc();
    }

    /**
     * Counts down once per second from a wall-clock base. Example: startLimitTime 600 and 125 s
     * since startMills gives limitTime 475, so time spent asleep or in the background is still
     * deducted.
     */
    private void startTimer(boolean isResume) {
        // Cancels any earlier timer first so only one countdown task exists.
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Reaching zero calls submitAnswer on the UI thread each tick; the isSubmiting and
                // submited checks inside it absorb the repeats until the timer is stopped.
                if (limitTime <= 0) {//倒计时为0，提交答案
                    runOnUiThread(StuExamActivity.this::submitAnswer);
                } else {
                    --limitTime;
                    long currentMills = System.currentTimeMillis();
                    //相差毫秒数 Math.abs()取绝对值
                    int offset = (int) Math.abs(currentMills - startMills) / 1000;
                    limitTime = startLimitTime - offset;
                    if (limitTime <= 0) {//倒计时为0，提交答案
                        runOnUiThread(StuExamActivity.this::submitAnswer);
                    }
                    // Skips the label while paused; onResume recomputes and restarts the
                    // countdown.
                    if (!isPausing)
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvTime.setText("倒计时 " + HelpUtil.getTime(limitTime));
                            }
                        });
                }
            }
        };
        // On resume the original startMills is kept so elapsed time is measured from the first
        // start, not from the restart.
        if (!isResume)
            startMills = System.currentTimeMillis();
        // First tick after 100 ms, then one per second.
        timer.schedule(timerTask, 100, 1000);//每1000毫秒执行一次
    }

    /**
     * Cancels both the Timer and its task and clears them; safe to call when no timer is running.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
            timerTask = null;
            timer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the screen as hidden so onResume knows to recompute the countdown.
        isPausing = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isPausing = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounts only for a limited test that was paused and not yet submitted and is still open
        // (both statuses 2); otherwise the timer is left as it was.
        if (startLimitTime > 0 && isPausing && !submited) {
            if (examFullInfoBean != null) {
                if (examFullInfoBean.getSubmitStatus() == 2 && examFullInfoBean.getTestStatus() == 2) {
                    //重新进入 计算倒计时数值
                    long currentMills = System.currentTimeMillis();
                    //相差毫秒数 Math.abs()取绝对值
                    int offset = (int) Math.abs(currentMills - startMills) / 1000;
                    limitTime = startLimitTime - offset;
                    stopTimer();
                    if (limitTime <= 0) {//倒计时为0，提交答案
                        submitAnswer();
                    } else
                        startTimer(true);

                }
            }
        }
        // Cleared after the check so the next pause starts fresh.
        isPausing = false;
    }


    /**
     * Single click handler for the toolbar, navigation, answer card and result panel views bound
     * through ButterKnife.
     */
    @OnClick({R.id.ll_back, R.id.tv_preqs, R.id.tv_nextqs, R.id.tv_submit, R.id.ll_spaceview, R.id.tv_seedetails, R.id.ll_card, R.id.tv_back, R.id.ll_close})
    public void OnClick(View v) {
        switch (v.getId()) {
            // Hides the finished panel and reloads the test; with its status no longer open the
            // questions come back read-only.
            case R.id.tv_seedetails:
                llFinished.setVisibility(View.GONE);
                if (mPresenter != null) {
                    mPresenter.getExamInfo(lessonQsId, NewUserInfo.getInstance().getToken(), TAG);
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_close:
            case R.id.ll_spaceview:
                // Both the close button and the empty area around the card hide the answer card
                // panel.
                llQsinfos.setVisibility(View.GONE);
                break;
            case R.id.ll_card:
                llQsinfos.setVisibility(View.VISIBLE);
                showQsInfoLayout();
                break;
            case R.id.ll_back:
                // Back in the toolbar goes through finishActivity so an open test is drafted
                // locally before closing.
                finishActivity();
                break;
            case R.id.tv_preqs:
                preQs();
                break;
            case R.id.tv_nextqs:
                nextQs();
                break;
            case R.id.tv_submit:
                submitClick();
                break;
        }
    }

    /**
     * Fills the answer card: counts answered and unanswered questions and builds a number grid
     * whose cells jump to a question.
     */
    private void showQsInfoLayout() {
        if (qsBeans == null)
            return;
        if (currentPosition >= 0 && currentPosition < qsBeans.size()) {
            int noanswerNum = 0;
            for (int i = 0; i < qsBeans.size(); i++) {
                ExamQsBean tmqs = qsBeans.get(i);
                // Here a question counts as unanswered when both the text answer and the answer
                // picture URL are empty; e.g. 5 questions with 2 empty show "已答 3" and "未答 2".
                if (TextUtils.isEmpty(tmqs.getAnswer()) && TextUtils.isEmpty(tmqs.getAnswerFileUrl())) {
                    noanswerNum++;
                }
            }
            tvAnsweredNum.setText("已答 " + (qsBeans.size() - noanswerNum));
            tvUnanswerNum.setText("未答 " + noanswerNum);

            // Copies the visible page's input into qsBeans before the grid adapter is built from
            // that list.
            saveAnswer(qsBeans.get(currentPosition), currentPosition);

            QsNumAdapter numAdapter = new QsNumAdapter(this, new QsNumAdapter.QsNumListener() {
                @Override
                public void onQsNumClick(int position, ExamQsBean bean) {
                    // Jumping is refused while a photo answer is uploading, so the upload result
                    // is not bound to the wrong page.
                    if (isUploadingPhoto()) {
                        return;
                    }
                    currentPosition = position;
                    changeExamView();
                    llQsinfos.setVisibility(View.GONE);
                }
            }, qsBeans);
            gvQsinfos.setAdapter(numAdapter);
        }
    }

    /**
     * Presenter callback for a submission; the in-flight flag is cleared on both outcomes so a
     * failed submission can be retried.
     */
    @Override
    public void afterSubmitAnswer(boolean isSuccess, String desc, String lessonTestId) {
        isSubmiting = false;
        if (isSuccess) {
            submited = true;

            // After a successful submission the local draft for this test id is removed so it is
            // not restored on the next load.
            SharedPreferences sharedPreferences = getSharedPreferences("examanswer", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            if (sharedPreferences.contains(lessonTestId)) {
                sharedPreferences.edit().remove(lessonTestId).commit();
            }

            // Shows the panel with the see-details and back buttons.
            llFinished.setVisibility(View.VISIBLE);
        } else {
            ToastManager.showShort(TextUtils.isEmpty(desc) ? "测验答案提交失败" : desc);
        }
    }

    /**
     * Manual submit: saves the current page, counts unanswered questions and asks for confirmation
     * before sending.
     */
    private void submitClick() {
        if (isRecordDetail) {
            return;
        }
        if (qsBeans != null && qsBeans.size() > 0) {
            if (currentPosition >= 0 && currentPosition < qsBeans.size()) {
                saveAnswer(qsBeans.get(currentPosition), currentPosition);
            }
            //未答题数量
            int noAnswerLen = 0;
            String msg = "";
            for (int i = 0; i < qsBeans.size(); i++) {
                ExamQsBean tmqs = qsBeans.get(i);
                // For submission a question is unanswered when it has no text and its answer file
                // id is empty or "0".
                if (TextUtils.isEmpty(tmqs.getAnswer()) && (TextUtils.isEmpty(tmqs.getAnswerFileId()) || "0".equals(tmqs.getAnswerFileId()))) {
                    noAnswerLen++;
                }
            }
            if (noAnswerLen > 0) {
                msg = "还有" + noAnswerLen + "道题未作答，确认交卷吗？";
            } else {
                msg = "已完成所有题目，确认交卷吗？";
            }

            SimpleNotifyDialog simpleNotifyDialog = new SimpleNotifyDialog(this, msg);
            simpleNotifyDialog.setSubmitText("交卷");
            // Passes the unanswered count to the dialog only when there is at least one.
            if (noAnswerLen > 0)
                simpleNotifyDialog.setSelectStr(noAnswerLen);
            simpleNotifyDialog.setClickListener(new SimpleNotifyDialog.ClickListener() {
                @Override
                public void confirmListener() {
                    // isSubmiting and submited keep a double tap, the timer or an endLessonTest
                    // message from sending a second submission.
                    if (mPresenter != null && !isSubmiting && !submited) {
                        isSubmiting = true;
                        mPresenter.submitAnswer(qsBeans, NewUserInfo.getInstance().getToken(), examFullInfoBean.getLessonTestId(), TAG);
                    }
                    //停止倒计时
                    stopTimer();
                    simpleNotifyDialog.dismiss();
                }

                @Override
                public void cancelListener() {
                    simpleNotifyDialog.dismiss();
                }
            });
            simpleNotifyDialog.show();
        }
    }

    boolean isFinishLesson = false;//是否是课程结束
    boolean isSubmiting = false;

    /***
     * 自动提交答案：倒计时结束或收到结束测验消息时调用
     */
    private void submitAnswer() {
        //课程已结束且测验不在进行中时，直接退出界面
        if (isFinishLesson && (examFullInfoBean.getSubmitStatus() != 2 || examFullInfoBean.getTestStatus() != 2)) {
            finish();
        } else {
            // View-only records never submit.
            if (isRecordDetail) {
                return;
            }
            // Nothing is submitted without questions; the current page is saved first so its
            // latest input goes out.
            if (qsBeans != null && qsBeans.size() > 0) {
                if (currentPosition >= 0 && currentPosition < qsBeans.size()) {
                    saveAnswer(qsBeans.get(currentPosition), currentPosition);
                }
                //保存作答记录，若已交卷或正在交卷，则不再交卷
                if (!isSubmiting && !submited) {
                    // isSubmiting is set before the request and cleared in afterSubmitAnswer or on
                    // a successful reload.
                    if (mPresenter != null) {
                        //标记正在向服务器提交答案
                        isSubmiting = true;
                        mPresenter.submitAnswer(qsBeans, NewUserInfo.getInstance().getToken(), examFullInfoBean.getLessonTestId(), TAG);
                    }
                    //停止倒计时
                    stopTimer();
                }
            }
        }
    }

    /***
     * 保存当前大题的答案，包括选择题和非选择题及拍照答案
     * @param bean
     */
    private void saveAnswer(ExamQsBean bean, int index) {
        // No saving in view-only records or when no bean is given.
        if (isRecordDetail) {
            return;
        }
        if (bean == null) {
            return;
        }

        //仅在测验进行中且未提交时保存答案
        if (examFullInfoBean.getTestStatus() == 2 && examFullInfoBean.getSubmitStatus() == 2) {
            // Types 4, 5 and 6 use the subjective fragment; their answer is either a photo (file
            // id plus URL) or text, and the other fields are cleared so only one form is stored.
            if (bean.getQuestionType() == 5 || bean.getQuestionType() == 6 || bean.getQuestionType() == 4) {
                //非选择题
                String answer = "";
                String answerFileId = "";
                String answerFileUrl = "";
                // This reads the fragment's current input, which still belongs to the page being
                // left because callers save before changing currentPosition.
                if (qsSubjectFragment.getAnswer().isPhoto()) {
                    answerFileId = qsSubjectFragment.getAnswer().getFfid();
                    answerFileUrl = qsSubjectFragment.getAnswer().getPicPath();
                } else {
                    answer = qsSubjectFragment.getAnswer().getContent();
                }

                bean.setAnswer(answer);
                bean.setAnswerFileId(answerFileId);
                bean.setAnswerFileUrl(answerFileUrl);
            } else {
                //选择题
                ArrayList<String> answerResults = qsObjectiveFragment.getResult().getResults();
                // Joins the non-empty selections in order: ["A", "", "C"] becomes "AC"; objective
                // answers never carry a file.
                String answer = "";
                String answerFileId = "";
                String answerFileUrl = "";
                if (answerResults != null) {
                    for (int i = 0; i < answerResults.size(); i++) {
                        if (!TextUtils.isEmpty(answerResults.get(i)))
                            answer += answerResults.get(i);
                    }
                }
                bean.setAnswer(answer);
                bean.setAnswerFileId(answerFileId);
                bean.setAnswerFileUrl(answerFileUrl);
            }
            // Writes the updated bean back at its index in qsBeans.
            qsBeans.set(index, bean);
        }
    }

    /**
     * Moves to the next question, saving the current one first.
     */
    private void nextQs() {
        if (examFullInfoBean == null)
            return;
        if (isUploadingPhoto()) {
            return;
        }
        ArrayList<ExamQsBean> beans = examFullInfoBean.getLessonTestStudentAnswerDetailVOList();
        // Works on the test's question list from examFullInfoBean and ignores an out-of-range
        // position.
        if (beans == null || currentPosition < 0 || currentPosition >= beans.size())
            return;
        // Saving happens before the last-question check, so pressing next on the last page still
        // stores its input.
        saveAnswer(beans.get(currentPosition), currentPosition);

        if (currentPosition >= beans.size() - 1) {
            ToastManager.showShort("当前已是最后一题");
            return;
        }
        currentPosition++;

        changeExamView();
    }

    /**
     * Moves to the previous question, saving the current one first, including on the first page
     * where it then stops.
     */
    private void preQs() {
        if (examFullInfoBean == null)
            return;
        if (isUploadingPhoto()) {
            return;
        }
        ArrayList<ExamQsBean> beans = examFullInfoBean.getLessonTestStudentAnswerDetailVOList();
        if (beans == null || currentPosition < 0 || currentPosition >= beans.size())
            return;
        saveAnswer(beans.get(currentPosition), currentPosition);
        if (currentPosition <= 0) {
            ToastManager.showShort("当前已是第一题");
            return;
        }
        currentPosition--;

        changeExamView();
    }

    /**
     * Closes the screen; for an open test it first saves the current page and drafts all answers
     * to SharedPreferences so reopening restores them.
     */
    private void finishActivity() {
        if (examFullInfoBean != null && (examFullInfoBean.getSubmitStatus() == 2 && examFullInfoBean.getTestStatus() == 2)) {
            if (qsBeans == null) {
                finish();
                return;
            }

            if (qsBeans.size() > currentPosition && currentPosition >= 0)
                saveAnswer(qsBeans.get(currentPosition), currentPosition);

            //将当前作答暂存到本地
            SharedPreferences sharedPreferences = getSharedPreferences("examanswer", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            // Draft format: {"answerSheetList":[{answer, answerFileId, answerFileUrl,
            // lessonTestAnswerSheetId}, ...]}, stored under the lesson test id.
            JSONObject jsonObject = new JSONObject();
            try {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < qsBeans.size(); i++) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("answer", qsBeans.get(i).getAnswer());
                    jsonObject1.put("answerFileId", qsBeans.get(i).getAnswerFileId());
                    jsonObject1.put("answerFileUrl", qsBeans.get(i).getAnswerFileUrl());
                    jsonObject1.put("lessonTestAnswerSheetId", qsBeans.get(i).getLessonTestAnswerSheetId());

                    jsonArray.put(jsonObject1);
                }
                jsonObject.put("answerSheetList", jsonArray);

                // commit writes synchronously, so the draft is on disk before finish runs.
                sharedPreferences.edit().putString(examFullInfoBean.getLessonTestId(), jsonObject.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            finish();
        } else {
            finish();
        }
    }

    @Override
    public StuExamPresenterImpl injectPresenter() {
        return new StuExamPresenterImpl();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_stu_exam_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();

        if (intent != null) {
            // Expects the test id in "lessonqsid" and the view-only flag in "isrecord" (false if
            // absent).
            lessonQsId = intent.getStringExtra("lessonqsid");
            isRecordDetail = intent.getBooleanExtra("isrecord", false);
        }
        // The load request goes out here; the page is filled when afterGetExamInfo returns.
        if (mPresenter != null) {
            mPresenter.getExamInfo(lessonQsId, NewUserInfo.getInstance().getToken(), TAG);
        }

        // Tracks the visible stem picture for the indicator and the preview start index.
        vp_file_or_image.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                imagePosition = position;
                setIndicator();
            }
        });
        guidanceDetailImageAdapter = new GuidanceDetailImageAdapter();
        // Tapping a picture in the pager opens the preview at the current page over the whole
        // list; empty URLs are ignored.
        guidanceDetailImageAdapter.setClickInf(new GuidanceDetailImageAdapter.ClickInf() {
            @Override
            public void showImage(String url) {
                if (TextUtils.isEmpty(url)) return;
                PreviewImageActivity.call(StuExamActivity.this, imagePosition, imageList);
            }
        });
        vp_file_or_image.setAdapter(guidanceDetailImageAdapter);
    }

    private void setIndicator() {
        // One-based position over the list size, e.g. page 0 of 3 pictures shows "1/3".
        tv_indicatior.setText((imagePosition + 1) + "/" + imageList.size());
    }

    /***
     * EventBus订阅 MQTT 传过来的消息事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(MqttMsgEvent event) {
        // Handles the MQTT event types this screen cares about; view-only records ignore them all.
        if (isRecordDetail) return;
        MqttMessage mqttMessage = event.getMessage();
        // The payload bytes are decoded with the platform default charset and must be a JSON
        // object with an "action" string.
        String jsonText = new String(mqttMessage.getPayload());
        try {
            JSONObject jsonObject = new JSONObject(jsonText);
            String action = jsonObject.getString("action");
            // Actions not listed here fall through and are only logged.
            switch (action) {
                case "askLessonQuestion":
                    addLessonQuestion(jsonText);
                    break;
                case "startLessonTest":
                    addLessonTest(jsonText);
                    break;
                case "endLessonTest"://结束测验
                    endTest(jsonText);
                    break;
                case "finishLesson":
                    // Set before finish so a timer tick still pending sees the lesson as finished
                    // and only closes the screen.
                    isFinishLesson = true;
                    finish();
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception exception) {
            //忽略其他异常
        }
        // Every message is logged, including ones that failed to parse.
        MLog.e(TAG, "mqtt:" + jsonText);
    }

    /**
     * Auto-submits when the ended test is the one shown and it has not been submitted yet; other
     * test ids are ignored.
     */
    private void endTest(String msgText) {
        try {
            JSONObject jsonObject = new JSONObject(msgText);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            String lessonTestId = dataObject.getString("lessonTestId");
            //当前测验被结束且未提交时，自动提交
            if (lessonTestId.equals(lessonQsId)) {
                if (!submited) {
                    submitAnswer();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches this screen to a newly started test by updating lessonQsId and loading its info; an
     * empty id changes nothing.
     */
    private void addLessonTest(String msgText) {
        try {
            JSONObject jsonObject = new JSONObject(msgText);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            String lessonTestId = dataObject.getString("lessonTestId");
            if (mPresenter != null && !TextUtils.isEmpty(lessonTestId)) {
                //切换到新测验并重新获取测验信息
                lessonQsId = lessonTestId;
                mPresenter.getExamInfo(lessonTestId, NewUserInfo.getInstance().getToken(), TAG);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the question screen for the given question id, passing it as "lessonqsid", and closes
     * this test screen.
     */
    private void addLessonQuestion(String msgText) {
        try {
            JSONObject jsonObject = new JSONObject(msgText);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            String lessonQuestionId = dataObject.getString("lessonQuestionId");
            if (!TextUtils.isEmpty(lessonQuestionId)) {
                //打开提问界面并关闭当前测验界面
                Intent intent = new Intent(this, StuQuestionActivity.class);
                intent.putExtra("lessonqsid", lessonQuestionId);
                startActivity(intent);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success this replaces the test, resets to the first question, restores any draft, redraws
     * and starts or triggers the countdown; on failure it only shows a toast.
     */
    @Override
    public void afterGetExamInfo(boolean isSuccess, String desc, ExamFullInfoBean examFullInfoBean) {
        if (isSuccess) {
            // A fresh load clears the in-flight flag and hides the finished panel, which matters
            // after see-details or a test switch.
            isSubmiting = false;
            llFinished.setVisibility(View.GONE);

            if (examFullInfoBean != null) {
                this.examFullInfoBean = examFullInfoBean;
                ArrayList<ExamQsBean> examQsBeanArrayList = examFullInfoBean.getLessonTestStudentAnswerDetailVOList();
                if (examQsBeanArrayList != null && examQsBeanArrayList.size() > 0) {
                    // Position is reset only for a non-empty list; with an empty list it keeps its
                    // previous value.
                    currentPosition = 0;
                }
                this.qsBeans = examQsBeanArrayList;
                if (qsBeans != null && qsBeans.size() > 0) {
                    // The draft must be loaded before showExamView so the first page already shows
                    // restored answers.
                    loadSavedAnswer();
                    showExamView();

                    // Server seconds left become both the live counter and the base for the
                    // wall-clock recount.
                    int leftTime = examFullInfoBean.getLeftTime();
                    limitTime = leftTime;
                    startLimitTime = leftTime;

                    // An open test with no time left is submitted immediately; an open test with
                    // time left starts a fresh countdown; closed or submitted tests start no
                    // timer.
                    if (leftTime <= 0 && examFullInfoBean.getSubmitStatus() == 2 && examFullInfoBean.getTestStatus() == 2) {//倒计时为0
                        submitAnswer();
                    } else if (examFullInfoBean.getSubmitStatus() == 2 && examFullInfoBean.getTestStatus() == 2) {
                        startTimer(false);
                    }
                }
            }
        } else {
            ToastManager.showShort(TextUtils.isEmpty(desc) ? "获取测验详情失败" : desc);
        }
    }

    /**
     * Restores drafted answers for an open test only, matching each entry to a question by its
     * answer sheet id so order differences in the server list do not matter.
     */
    private void loadSavedAnswer() {
        if (examFullInfoBean.getTestStatus() == 2 && examFullInfoBean.getSubmitStatus() == 2) {
            //需要查看本地是否有暂存的答案,如果有,则显示
            SharedPreferences sharedPreferences = getSharedPreferences("examanswer", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            if (!sharedPreferences.contains(examFullInfoBean.getLessonTestId())) {
                return;
            }
            String json = sharedPreferences.getString(examFullInfoBean.getLessonTestId(), "");
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.getJSONArray("answerSheetList");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String answer = jsonArray.getJSONObject(i).optString("answer");
                        String answerFileId = jsonArray.getJSONObject(i).optString("answerFileId");
                        String answerFileUrl = jsonArray.getJSONObject(i).optString("answerFileUrl");
                        // A missing sheet id throws here and stops the restore, leaving entries
                        // already applied in place.
                        String lessonTestAnswerSheetId = jsonArray.getJSONObject(i).getString("lessonTestAnswerSheetId");
                        for (int j = 0; j < qsBeans.size(); j++) {
                            // Entries with no matching question are skipped.
                            if (qsBeans.get(j).getLessonTestAnswerSheetId().equals(lessonTestAnswerSheetId)) {
                                ExamQsBean tmbean = qsBeans.get(j);
                                tmbean.setAnswerFileId(answerFileId);
                                tmbean.setAnswer(answer);
                                tmbean.setAnswerFileUrl(answerFileUrl);
                                qsBeans.set(j, tmbean);
                                break;
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws the stem and the current question and sets the countdown label, submit button and
     * submited flag from the test's statuses.
     */
    private void showExamView() {
        if (examFullInfoBean == null) {
            return;
        }
        // Shows the server's left time once before the first timer tick.
        tvTime.setText("倒计时 " + HelpUtil.getTime(examFullInfoBean.getLeftTime()));

        String html = "";
        ArrayList<String> filePicturePatestFilePictureUrlList = examFullInfoBean.getTestFilePictureUrlList();
        imageList = new ArrayList<>();
        if (filePicturePatestFilePictureUrlList != null) {
            for (int i = 0; i < filePicturePatestFilePictureUrlList.size(); i++) {
                // Each picture URL becomes an img tag followed by a line break; the same URLs fill
                // imageList for the pager and preview.
                html += "<img src='" + filePicturePatestFilePictureUrlList.get(i) + "'/></br>";
                imageList.add(filePicturePatestFilePictureUrlList.get(i));
            }
            // The indicator is only useful with two or more pictures.
            if (imageList.size() > 1) {
                tv_indicatior.setVisibility(View.VISIBLE);
                setIndicator();
            } else {
                tv_indicatior.setVisibility(View.GONE);
            }
            guidanceDetailImageAdapter.refreshData(imageList);
            // With a picture list the pager replaces the WebView; without one the WebView shows
            // the placeholder text.
            wvDetail.setVisibility(View.GONE);
            fl_content_view.setVisibility(View.VISIBLE);
        } else {
            wvDetail.setVisibility(View.VISIBLE);
            fl_content_view.setVisibility(View.GONE);
            html = "暂无题干信息";
        }

        // Loads the HTML built above, with an empty base URL.
        wvDetail.loadDataWithBaseURL("", html, "text/html", "utf-8", null);

        // Builds the answer fragment for currentPosition before the status controls are set.
        changeExamView();
        if (examFullInfoBean.getTestStatus() == 2 && examFullInfoBean.getSubmitStatus() == 2) {
            //测验进行中且未提交，显示倒计时和交卷按钮
            tvTime.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
            // An open test is marked unsubmitted so the timer and submit paths work again after a
            // reload.
            submited = false;
        } else {
            tvTime.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.GONE);
            // A closed or submitted test is treated as submitted, which blocks auto-submission and
            // endTest.
            submited = true;
        }

    }

    /**
     * Only the subjective fragment can upload photos; without one nothing is uploading.
     */
    public boolean isUploadingPhoto() {
        if (qsSubjectFragment != null) {
            return qsSubjectFragment.isUploadingPhoto();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    /**
     * 改变展示界面详情
     * 进入题目或翻页，更改大题题目内容
     */
    private void changeExamView() {
        // Ignored when there are no questions or the position is out of range.
        if (qsBeans == null || qsBeans.size() <= currentPosition || currentPosition < 0) {
            return;
        }
        ExamQsBean bean = qsBeans.get(currentPosition);
        // One-based header, e.g. position 2 of 10 shows "题目 3/10"; the question line shows
        // "3.[score分]".
        tvQsNumInfo.setText("题目 " + (currentPosition + 1) + "/" + qsBeans.size());
        tvQstitle.setText(HelpUtil.getExamQsTypeName(bean.getQuestionType()));
        tvQsinfo.setText((currentPosition + 1) + ".[" + bean.getScore() + "分]");

        //根据当前位置修改上一题下一题状态
        tvNextQs.setTextColor(Color.parseColor("#ffffff"));
        tvNextQs.setBackground(getDrawable(R.drawable.click_blue_radius5));

        tvPreQs.setTextColor(Color.parseColor("#ffffff"));
        tvPreQs.setBackground(getDrawable(R.drawable.click_blue_radius5));

        // Both buttons are first reset to blue, then the first question grays the previous button
        // and the last question grays the next button.
        if (currentPosition == 0) {
            tvPreQs.setTextColor(Color.parseColor("#D1D1D1"));
            tvPreQs.setBackground(getDrawable(R.drawable.click_gray_radius5));
        } else if (currentPosition == qsBeans.size() - 1) {
            tvNextQs.setTextColor(Color.parseColor("#D1D1D1"));
            tvNextQs.setBackground(getDrawable(R.drawable.click_gray_radius5));
        }
        // Types 1, 2, 3 and 7 use the objective fragment and types 4, 5 and 6 the subjective one;
        // any other type keeps the old fragment.
        switch (bean.getQuestionType()) {
            case 1:
            case 2:
            case 3:
            case 7:
                initObjectiveFragment(bean);
                break;
            case 4:
            case 5:
            case 6:
                initSubjectFragment(bean);
                break;
        }
    }

    /**
     * 非选择题及拍照输入答案界面初始化
     * @param bean
     */
    private void initSubjectFragment(ExamQsBean bean) {
        // Shows the subjective fragment for a question, reusing the tagged instance and handing it
        // a fresh answer bean.
        MLog.e(TAG, "initSubjectFragment:" + currentPosition);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        qsSubjectFragment = (StuQsSubjectFragment) getSupportFragmentManager().findFragmentByTag(QSSUBJECT);
        boolean isOperable = false;

        // True when the test is not open (statuses not both 2), and it is passed as the answered
        // flag.
        isOperable = !(examFullInfoBean.getTestStatus() == 2 && examFullInfoBean.getSubmitStatus() == 2);

        SubjectAnswerBean answerBean = new SubjectAnswerBean();
        answerBean.setAnswered(isOperable);
        answerBean.setPicPath(bean.getAnswerFileUrl());
        answerBean.setFfid(bean.getAnswerFileId());
        answerBean.setRightAnswer(bean.getTrueAnswer());
        if (!TextUtils.isEmpty(bean.getTrueAnswerFileUrl())) {
            answerBean.setRightAnswerFile(bean.getTrueAnswerFileUrl());
        }

        // Right answers are shown only when the test status is 3.
        if (examFullInfoBean.getTestStatus() == 3) {
            //展示正确答案
            answerBean.setShowRightAnswer(true);
        } else {
            answerBean.setShowRightAnswer(false);
        }
        // A stored answer picture URL switches the fragment to photo mode; otherwise it shows the
        // text answer.
        if (TextUtils.isEmpty(bean.getAnswerFileUrl()))//拍照
        {
            answerBean.setPhoto(false);
        } else {
            answerBean.setPhoto(true);
        }
        answerBean.setType(bean.getQuestionType());
        answerBean.setContent(bean.getAnswer());
        // An existing fragment gets the new bean through setAnswer; commitAllowingStateLoss lets
        // the switch happen even after state has been saved.
        if (qsSubjectFragment == null) {
            qsSubjectFragment = StuQsSubjectFragment.newInstance(answerBean, 1);
            transaction.replace(R.id.fl_answer, qsSubjectFragment, QSSUBJECT);
        } else {
            qsSubjectFragment.setAnswer(answerBean);
            transaction.replace(R.id.fl_answer, qsSubjectFragment, QSSUBJECT);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the objective fragment for a question, replacing any previous one with a new instance.
     */
    private void initObjectiveFragment(ExamQsBean bean) {
        MLog.e(TAG, "initObjectiveFragment:" + currentPosition);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        qsObjectiveFragment = (StuExamObjectiveFragment) getSupportFragmentManager().findFragmentByTag(QSOBJECT);
        ExamObjectiveBean objectiveBean = getObjectiveBean(bean);
        boolean isOprable = false;
        if (examFullInfoBean.getTestStatus() == 3) {
            //展示正确答案
            objectiveBean.setShowRightAnswer(true);
        } else {
            objectiveBean.setShowRightAnswer(false);
        }

        // Options can be changed only while the test is open (both statuses 2).
        isOprable = examFullInfoBean.getTestStatus() == 2 && examFullInfoBean.getSubmitStatus() == 2;

        // Fragment mode: question type 3 maps to 2, type 4 to 1, and all other types to 4.
        int type = bean.getQuestionType() == 3 ? 2 : 4;
        type = bean.getQuestionType() == 4 ? 1 : type;
        if (qsObjectiveFragment == null) {
            qsObjectiveFragment = StuExamObjectiveFragment.newInstance(isOprable, type, objectiveBean);
            transaction.replace(R.id.fl_answer, qsObjectiveFragment, QSOBJECT);
        } else {
            // The old instance is removed and a new one built so no selection from the previous
            // page carries over.
            transaction.remove(qsObjectiveFragment);
            qsObjectiveFragment = StuExamObjectiveFragment.newInstance(isOprable, type, objectiveBean);
            qsObjectiveFragment.setObjectiveBean(objectiveBean);
            transaction.replace(R.id.fl_answer, qsObjectiveFragment, QSOBJECT);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Turns the stored answer strings into the lists the objective fragment uses: per-character
     * results, option indexes and right-answer characters.
     */
    private ExamObjectiveBean getObjectiveBean(ExamQsBean bean) {
        ExamObjectiveBean objectiveBean = new ExamObjectiveBean();
        String answer = bean.getAnswer();
        String rightResult = bean.getTrueAnswer();
        ArrayList<String> results = new ArrayList<>();
        ArrayList<Integer> values = new ArrayList<>();
        ArrayList<String> rightResults = new ArrayList<>();
        objectiveBean.setType(bean.getQuestionType());
        if (!TextUtils.isEmpty(answer)) {
            char[] strs = answer.toCharArray();
            // Type 4 keeps the whole answer as one result and produces no indexes.
            if (objectiveBean.getType() == 4) {
                results.add(answer);
            } else {
                for (int i = 0; i < strs.length; i++) {
                    results.add(Character.toString(strs[i]));
                    //字母选项按'A'换算，其余按'0'换算
                    if (objectiveBean.getType() == 1 || objectiveBean.getType() == 2 || objectiveBean.getType() == 7) {
                        // Letter options map from 'A' to 0: type 2 with answer "AC" gives results
                        // ["A","C"] and values [0,2].
                        values.add(strs[i] - 65);
                    } else {
                        // Other types map digits from '0': type 3 with answer "1" gives value 1.
                        values.add(strs[i] - 48);
                    }
                }
            }


        }
        objectiveBean.setValues(values);
        objectiveBean.setResults(results);

        objectiveBean.setObjanswerFile(bean.getTrueAnswerFileUrl());
        // An empty right answer becomes an empty list, not null.
        if (TextUtils.isEmpty(rightResult)) {
            objectiveBean.setRightResult(new ArrayList<>());
        } else {
            if (objectiveBean.getType() == 4) {
                rightResults.add(rightResult);
                objectiveBean.setRightResult(rightResults);
            } else {
                // The right answer is split into single characters, e.g. "BD" becomes ["B","D"].
                char[] strs = rightResult.toCharArray();
                for (int i = 0; i < strs.length; i++) {
                    rightResults.add(Character.toString(strs[i]));
                }
                objectiveBean.setRightResult(rightResults);
            }
        }
        // Option count and raw answer strings are passed through unchanged.
        objectiveBean.setAnswerNums(bean.getOptionsNumber());
        objectiveBean.setTrueAnswer(bean.getTrueAnswer());
        objectiveBean.setAnswer(bean.getAnswer());
        return objectiveBean;
    }
}
