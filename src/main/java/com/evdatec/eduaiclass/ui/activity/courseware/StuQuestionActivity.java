/*
 * Shows one classroom question to a student and lets them answer it either by choosing options or
 * by writing text or a photo, each in a fragment placed in the answer frame, then submits through
 * the presenter. initData asks the presenter for the question, afterGetQuestionInfo stores it, and
 * initQsView picks how the stem is shown and whether answering is still open. On leaving, an
 * unsubmitted answer is saved as JSON in the "questionanswer" preferences under the lesson
 * question id. initQsView restores it on the next load, and a successful submit deletes it. MQTT
 * messages delivered through EventBus can load another question, open a test, or close the page.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.GuidanceDetailImageAdapter;
import com.evdatec.eduaiclass.bean.QsObjectiveBean;
import com.evdatec.eduaiclass.bean.QuestionInfoBean;
import com.evdatec.eduaiclass.bean.SubjectAnswerBean;
import com.evdatec.eduaiclass.contract.StuQuestionContract;
import com.evdatec.eduaiclass.mqtt.MqttMsgEvent;
import com.evdatec.eduaiclass.ui.activity.PreviewImageActivity;
import com.evdatec.eduaiclass.ui.fragment.student.courseware.StuQsObjectiveFragment;
import com.evdatec.eduaiclass.ui.fragment.student.courseware.StuQsSubjectFragment;
import com.evdatec.eduaiclass.utils.SoftKeyboardHelper;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastManager;

import java.util.ArrayList;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提问作答页面
 */
public class StuQuestionActivity extends BaseMvpActivity<StuQuestionPresenterImpl> implements StuQuestionContract.StuQuestionView {
    //题目内容
    @BindView(R.id.wv_qsdetail)
    WebView wvDetail;
    //作答区域
    @BindView(R.id.fl_answer)
    FrameLayout flAnswer;
    @BindView(R.id.tv_objective)
    TextView tvObjective;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    /**
     * Holds the image pager; it is shown instead of the web view when the stem URL contains
     * ".jpg".
     */
    @BindView(R.id.fl_content_view)
    FrameLayout fl_content_view;
    @BindView(R.id.vp_file_or_image)
    ViewPager2 vp_file_or_image;
    /**
     * Shows "current/total" for the pager, but only when the list has more than one image.
     */
    @BindView(R.id.tv_indicatior)
    TextView tv_indicatior;
    /**
     * Updated by the pager's page callback; it is the start index passed to the full-screen
     * preview.
     */
    private int imagePosition = 0;
    /**
     * initQsView replaces this list on every load and adds at most one URL to it, so it holds zero
     * or one stem image.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    //题目详情
    QuestionInfoBean questionInfoBean;
    //主观答题
    StuQsSubjectFragment qsSubjectFragment;
    //客观答题
    StuQsObjectiveFragment qsObjectiveFragment;

    //提交
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    //底部滑动条
    @BindView(R.id.ll_scrollbar)
    LinearLayout llScrollBar;
    ConstraintSet constraintSet;
    //答题类型    1：客观问题  2：主观问题
    int answerType = 1;

    /**
     * Fragment tag used to find an existing objective fragment in the FragmentManager before a new
     * one is made.
     */
    final String QSOBJECT = "qsobjectivefragment";

    /**
     * Fragment tag for the subjective answer fragment, looked up the same way in
     * initSubjectFragment.
     */
    final String QSSUBJECT = "qssubjecfragment";
    //题目id
    String lessonQsId = "";
    //是否是回顾
    boolean isRecordDetail = false;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so MQTT events reach this page only while
        // it exists.
        EventBus.getDefault().register(this);
        constraintSet = new ConstraintSet();
        // Attaches the bottom bar listener; it ignores small moves and passes the raw screen Y to
        // caculateGap.
        llScrollBar.setOnTouchListener(slideTouchListener);
        initWebSetting();
        wvDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap on the stem is told apart from a scroll by comparing where the finger went
                // down with where it lifted.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        preX = event.getX();
                        preY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (questionInfoBean != null) {
                            String questionFileUrl = questionInfoBean.getQuestionFileUrl();
                            // Movement over 100 px on either axis counts as a scroll. For example,
                            // down at (50,50) and up at (120,60) moves 70 and 10, so the preview
                            // opens; up at (50,200) moves 150, so nothing opens. An empty stem URL
                            // never opens it.
                            if (Math.abs(preY - event.getY()) > 100 || Math.abs(preX - event.getX()) > 100 || TextUtils.isEmpty(questionFileUrl))
                                return false;
                            ArrayList<String> list = new ArrayList<>();
                            list.add(questionFileUrl);
                            PreviewImageActivity.call(StuQuestionActivity.this, 0, list);
                        }
                        break;

                }
                // Returning false leaves the event unconsumed, so the WebView still scrolls and
                // zooms itself.
                return false;
            }
        });
    }

    /**
     * Sets up the stem WebView: JavaScript and file access are on, and wide viewport plus overview
     * mode scale the page to the screen width.
     */
    private void initWebSetting() {
        WebSettings mWebSettings = wvDetail.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        //自动缩放到适应页面
        mWebSettings.setUseWideViewPort(true);
        //支持缩放(适配到当前屏幕)
        mWebSettings.setSupportZoom(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //隐藏内置的缩放控件
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // handling of http content inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_objective, R.id.tv_subject, R.id.tv_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finishQs();
                break;
            case R.id.tv_objective:
                // Switching tabs is blocked while a photo answer is uploading, and also before the
                // question has loaded, because the fragment setup reads questionInfoBean.
                if (isUploadingPhoto())
                    return;
                if (questionInfoBean == null) return;
                answerType = 1;
                initObjectiveFragment();
                break;
            case R.id.tv_subject:
                if (isUploadingPhoto())
                    return;
                if (questionInfoBean == null) return;
                // When switching from objective to subjective on an open, unsubmitted question,
                // the stored answer is cleared. Otherwise initSubjectFragment would place an
                // objective string such as "AC" in the subjective text content.
                if (answerType == 1 && questionInfoBean.getQuestionStatus() == 1 && questionInfoBean.getSubmitStatus() == 2) {
                    questionInfoBean.setAnswer("");
                }
                answerType = 2;
                initSubjectFragment();
                break;
            case R.id.tv_submit:
                submitAnswer();
                break;
        }
    }

    /**
     * In review mode nothing is ever submitted, and an answer that is already submitted (status 1)
     * is not sent again.
     */
    private void submitAnswer() {
        if (isRecordDetail) return;
        if (isUploadingPhoto()) {//上传图片答案成功才能提交
            ToastManager.showShort("图片答案上传中，请稍后...");
            return;
        }
        if (questionInfoBean == null || questionInfoBean.getSubmitStatus() == 1)
            return;
        String img = "", answer = "";
        // A subjective photo answer sends only its file id as img, with answer left empty; a text
        // answer sends only content.
        if (answerType == 2) {
            if (qsSubjectFragment.getAnswer().isPhoto()) {
                img = qsSubjectFragment.getAnswer().getFfid();
            } else {
                answer = qsSubjectFragment.getAnswer().getContent();
            }
        } else {
            ArrayList<String> answerList = qsObjectiveFragment.getResult().getResults();
            if (answerList != null) {
                // Objective choices are joined with no separator, so ["A","C"] is sent as "AC",
                // and an empty or null list sends "".
                for (int i = 0; i < answerList.size(); i++) {
                    answer += answerList.get(i);
                }
            }
        }
        if (mPresenter != null) {
            // The outcome comes back in afterSubmitAnswer, which clears the saved draft and closes
            // the page on success.
            mPresenter.submitQsAnswer(questionInfoBean.getLessonQuestionId(), img, answer, answerType,
                    NewUserInfo.getInstance().getToken(), TAG);
        }
    }

    /**
     * Passed with each presenter request made in this class, both question loading and answer
     * submission.
     */
    final String TAG = "StuQuestionActivity";

    @Override
    public void onBackPressed() {
        // finishQs may save a draft and calls finish(); super then runs the default back handling
        // as well.
        finishQs();
        super.onBackPressed();
    }

    private void finishQs() {
        // No draft is kept when nothing has loaded, when the answer is already submitted, or when
        // the question has ended, since none of these can be answered again.
        if (questionInfoBean == null
                || questionInfoBean.getSubmitStatus() == 1
                || questionInfoBean.getQuestionStatus() == 2) {
            finish();
            return;
        }
        // The same preferences file is read in initQsView and cleared in afterSubmitAnswer, so all
        // three must use the name "questionanswer".
        SharedPreferences sp = getSharedPreferences("questionanswer", Context.MODE_MULTI_PROCESS);
        JSONObject jsonObject = new JSONObject();
        try {
            // The saved type decides which fragment initQsView reopens with: 1 for objective, 2
            // for subjective.
            jsonObject.put("type", answerType);
            if (answerType == 1) {
                // The result list prints as "[A, C]"; stripping separators and brackets turns it
                // into "AC" (as submitted), an empty list "[]" into "", and a single true/false
                // choice "[对]" into "对".
                String result = qsObjectiveFragment.getResult().getResults().toString();
                if (!TextUtils.isEmpty(result))
                    result = result.replaceAll(", ", "").
                            replaceAll("\\]", "").replaceAll("\\[", "");
                // A true/false choice is stored as "1" or "0", the digit form that
                // getObjectiveBean recognises as type 2.
                if ("对".equals(result))
                    result = "1";
                else if ("错".equals(result)) {
                    result = "0";
                }
                jsonObject.put("result", result.trim());
            } else {
                // A subjective draft keeps the text together with the photo path and file id, so a
                // photo answer can be restored without uploading it again.
                SubjectAnswerBean subjectAnswerBean = qsSubjectFragment.getAnswer();
                jsonObject.put("result", subjectAnswerBean.getContent());
                jsonObject.put("url", subjectAnswerBean.getPicPath());
                jsonObject.put("ffid", subjectAnswerBean.getFfid());
            }
            // Keyed by lesson question id, so drafts for different questions exist side by side
            // and a later save for the same question replaces the earlier one. commit() writes
            // synchronously before finish().
            sp.edit().putString(questionInfoBean.getLessonQuestionId(), jsonObject.toString()).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        finish();
    }

    @Override
    public StuQuestionPresenterImpl injectPresenter() {
        return new StuQuestionPresenterImpl();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_stu_question_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // The question id and review flag come from the launching intent; without an intent
            // the id stays "" and review mode stays off.
            lessonQsId = intent.getStringExtra("lessonqsid");
            isRecordDetail = intent.getBooleanExtra("isrecord", false);
        }
        if (mPresenter != null) {
            //基础项目框架通过NewUserInfo获取了用户信息
            mPresenter.getQuestionInfo(lessonQsId, NewUserInfo.getInstance().getToken(), TAG);
        }
        if (isRecordDetail) {
            // INVISIBLE rather than GONE keeps the submit button's space in the layout while
            // hiding it in review mode.
            tvSubmit.setVisibility(View.INVISIBLE);
        } else {
            tvSubmit.setVisibility(View.VISIBLE);
        }
        // Keeps imagePosition in step with the visible page, so both the indicator and the preview
        // start index follow swipes.
        vp_file_or_image.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                imagePosition = position;
                setIndicator();
            }
        });
        guidanceDetailImageAdapter = new GuidanceDetailImageAdapter();
        // Tapping a pager image opens the preview of the whole list at the current page; an empty
        // path is ignored.
        guidanceDetailImageAdapter.setClickInf(new GuidanceDetailImageAdapter.ClickInf() {
            @Override
            public void showImage(String imgpath) {
                if (TextUtils.isEmpty(imgpath)) return;
                PreviewImageActivity.call(StuQuestionActivity.this, imagePosition, imageList);

            }
        });
        vp_file_or_image.setAdapter(guidanceDetailImageAdapter);

    }

    private void setIndicator() {
        // Converts the zero-based position to one-based, e.g. position 0 of 3 images shows "1/3".
        tv_indicatior.setText((imagePosition + 1) + "/" + imageList.size());
    }

    private GuidanceDetailImageAdapter guidanceDetailImageAdapter;

    /**
     * 接收到订阅的消息处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(MqttMsgEvent event) {
        //课堂回顾不需要再去关注MQTT消息
        if (isRecordDetail)
            return;
        //将订阅到的消息转化为MqttMessage
        MqttMessage message = event.getMessage();
        // The payload bytes are decoded with the platform default charset before being parsed as
        // JSON.
        String msg = new String(message.getPayload());
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // A payload with no "action" throws JSONException, which is caught below, so the
            // message is dropped but still logged.
            String action = jsonObject.getString("action");
            //提问启动
            switch (action) {
                // A new question replaces the current one in place rather than opening a new page.
                case "askLessonQuestion":
                    addLessonQuestion(msg);
                    break;
                case "startLessonTest":
                    addLessonTest(msg);
                    break;
                case "endLessonQuestion":
                    // Ends the page only when the ended question is the one on screen; see
                    // endQuestion.
                    endQuestion(msg);
                    break;
                //课程结束，关闭答题提问页面
                case "finishLesson":
                    finish();
                    break;
            }
        } catch (JSONException e) {
            // Any other exception is also caught, so a bad message cannot break the EventBus
            // delivery on the main thread.
            e.printStackTrace();
        } catch (Exception exception) {
        }

        // Logged after every message, including ones that failed to parse or that just called
        // finish().
        Log.e("StuQuestionActivity", "mqtt:" + msg);
    }

    private void endQuestion(String msg) {
        try {
            JSONObject jsonobject = new JSONObject(msg);
            JSONObject data = jsonobject.getJSONObject("data");
            String lessonQuestionId = data.getString("lessonQuestionId");
            // Compared with lessonQsId, which addLessonQuestion updates, so ending an older
            // question does not close a newer one.
            if (lessonQuestionId.equals(lessonQsId)) {
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    SoftKeyboardHelper softKeyboardHelper;

    //键盘隐藏展示
    private void softWareBoard(View contentView) {
        // Creates the keyboard helper with a listener that shows a toast when the keyboard opens
        // and when it closes.
        softKeyboardHelper = new SoftKeyboardHelper(this);
        softKeyboardHelper.setListener(new SoftKeyboardHelper.OnKeyboardToggleListener() {
            @Override
            public void onKeyboardShown(int estimatedKeyboardHeight) {
                ToastManager.showShort("onKeyboardShown");
            }

            @Override
            public void onKeyboardClosed() {
                ToastManager.showShort("onKeyboardClosed");
            }

        });
    }

    private void addLessonTest(String msg) {
        try {
            JSONObject jsonobject = new JSONObject(msg);
            JSONObject data = jsonobject.getJSONObject("data");
            // A missing id throws and is caught; an empty id leaves this page open.
            String lessonTestId = data.getString("lessonTestId");
            if (!TextUtils.isEmpty(lessonTestId)) {
                Intent intent = new Intent(StuQuestionActivity.this, StuExamActivity.class);
                // The test id is sent under the same "lessonqsid" key that this activity reads.
                // Finishing right after leaves only the exam page on the stack.
                intent.putExtra("lessonqsid", lessonTestId);
                startActivity(intent);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void addLessonQuestion(String msg) {
        try {
            JSONObject jsonobject = new JSONObject(msg);
            JSONObject data = jsonobject.getJSONObject("data");
            String lessonQuestionId = data.getString("lessonQuestionId");
            if (mPresenter != null && !TextUtils.isEmpty(lessonQuestionId)) {
                // lessonQsId is updated before the request, so a following endLessonQuestion for
                // the new id closes this page even if the details have not arrived yet.
                lessonQsId = lessonQuestionId;
                // The screen is rebuilt only when afterGetQuestionInfo receives the new details.
                mPresenter.getQuestionInfo(lessonQuestionId, NewUserInfo.getInstance().getToken(), TAG);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Clears Glide's in-memory cache so the loaded stem images are released along with the
        // page.
        Glide.get(this).clearMemory();
        System.gc();
        super.onDestroy();
    }

    @Override
    public void afterGetQuestionInfo(boolean isSuccess, String msg, QuestionInfoBean questionInfoBean) {
        if (isSuccess) {
            // A successful response with a null bean leaves the question already on screen
            // unchanged.
            if (questionInfoBean != null) {
                this.questionInfoBean = questionInfoBean;
                initQsView();
            }
        } else {
            ToastManager.showShort(TextUtils.isEmpty(msg) ? "获取提问详情失败" : msg);
        }
    }

    /**
     * Touch-down position on the stem WebView, compared with the lift position to detect a tap.
     */
    float preX, preY;

    @Override
    public void afterSubmitAnswer(boolean isSuccess, String msg, String lessonQuestionId) {
        if (isSuccess) {
            ToastManager.showShort(msg);
            SharedPreferences sp = getSharedPreferences("questionanswer", Context.MODE_MULTI_PROCESS);
            // The draft is removed once the server accepts the answer, so reopening the question
            // does not restore it.
            if (sp.contains(lessonQuestionId)) {
                sp.edit().remove(lessonQuestionId).commit();
            }
            finish();
        } else {
            ToastManager.showShort(TextUtils.isEmpty(msg) ? "提问答案提交失败" : msg);
        }
    }


    private void initQsView() {
        if (questionInfoBean == null)
            return;
        int submitstatus = questionInfoBean.getSubmitStatus();//提交状态 1：已提交 2：未提交
        int questionstatus = questionInfoBean.getQuestionStatus();//提问状态 1：提问中 2：提问结束
        String htmlUrl = questionInfoBean.getQuestionFileUrl();
        // A fresh list is used on each load, so an image from an earlier question never stays in
        // the pager.
        imageList = new ArrayList<>();
        // The stem is shown in one of three ways: placeholder text when there is no URL, the image
        // pager for ".jpg" URLs, or the URL loaded directly in the web view.
        if (TextUtils.isEmpty(htmlUrl)) {
            wvDetail.loadDataWithBaseURL("", "暂无题干", "text/html", "utf-8", null);
            fl_content_view.setVisibility(View.GONE);
            wvDetail.setVisibility(View.VISIBLE);
        } else if (htmlUrl.contains(".jpg")) {
            // The web view is also given an img page for the URL, but it is hidden in this branch;
            // only the pager is visible.
            wvDetail.loadDataWithBaseURL("", "<img style='max-width:100%;height:auto;margin-top=auto;margin-bottom:auto'  src= '" + htmlUrl + "'/>", "text/html", "utf-8", null);
            imageList.add(htmlUrl);
            guidanceDetailImageAdapter.refreshData(imageList);
            // With a single image, which is what this branch adds, the indicator stays hidden.
            if (imageList.size() > 1) {
                tv_indicatior.setVisibility(View.VISIBLE);
                setIndicator();
            } else {
                tv_indicatior.setVisibility(View.GONE);
            }
            fl_content_view.setVisibility(View.VISIBLE);
            wvDetail.setVisibility(View.GONE);
        } else {
            fl_content_view.setVisibility(View.GONE);
            wvDetail.setVisibility(View.VISIBLE);
            wvDetail.loadUrl(htmlUrl);
        }
        // Status values: questionStatus 1 means still being asked and 2 means ended; submitStatus
        // 1 means submitted and 2 means not submitted. Only the 1/2 pair can still be answered.
        if (questionstatus == 1) {//提问中，可作答 & 可提交
            if (submitstatus == 2) {
                // Answering starts on the objective tab unless a saved draft says otherwise.
                answerType = 1;
                SharedPreferences sp = getSharedPreferences("questionanswer", Context.MODE_MULTI_PROCESS);
                if (sp.contains(questionInfoBean.getLessonQuestionId())) {
                    String answer = sp.getString(questionInfoBean.getLessonQuestionId(), "");
                    answerType = 1;
                    try {
                        JSONObject jsonObject = new JSONObject(answer);
                        // Fields are applied in order, so if a JSONException occurs partway,
                        // whatever was read before it, including answerType, stays in effect.
                        answerType = jsonObject.getInt("type");
                        if (answerType == 1) {
                            questionInfoBean.setAnswer(jsonObject.getString("result"));
                        } else {
                            // A subjective draft also restores the file id and picture URL;
                            // initSubjectFragment switches to photo mode when that URL is not
                            // empty.
                            questionInfoBean.setAnswer(jsonObject.getString("result"));
                            questionInfoBean.setFfid(jsonObject.getString("ffid"));
                            questionInfoBean.setAnswerFileUrl(jsonObject.getString("url"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                //答题
                tvSubmit.setClickable(true);
                tvSubmit.setEnabled(true);
                tvSubmit.setText("提交");
                tvSubmit.setBackground(getDrawable(R.drawable.click_blue_radius5));
                tvObjective.setEnabled(true);
                tvObjective.setClickable(true);
                tvSubject.setEnabled(true);
                tvSubject.setClickable(true);
                if (answerType == 1) {//默认客观题
                    tvObjective.setTextColor(Color.parseColor("#0089FF"));
                    tvSubject.setTextColor(Color.parseColor("#666666"));
                    initObjectiveFragment();

                } else {
                    tvSubject.setTextColor(Color.parseColor("#0089FF"));
                    tvObjective.setTextColor(Color.parseColor("#666666"));
                    initSubjectFragment();
                }
            } else {//已提交,不可作答
                // Submitted answers and ended questions both go to the read-only view.
                showAnsweredView();
            }
        } else {//不可作答
            showAnsweredView();
        }
    }

    private void showAnsweredView() {
        // Called only from initQsView after its null check, so questionInfoBean is set here.
        int submitstatus = questionInfoBean.getSubmitStatus();//提交状态 1：已提交 2：未提交
        tvSubmit.setClickable(false);
        tvSubmit.setEnabled(false);
        tvSubmit.setText("已提交");
        tvSubmit.setBackground(getDrawable(R.drawable.shape_full_radius4_ccc));
        int questiontype = questionInfoBean.getQuestionType();
        // The button's first label is overwritten at once with "not submitted" or "submitted",
        // depending on submitstatus.
        if (submitstatus == 2) {
            tvSubmit.setText("未提交");
        } else {
            tvSubmit.setText("已提交");
        }
        // Only the tab that matches the question type (1 for objective, anything else for
        // subjective) stays clickable, and that fragment is shown.
        if (questiontype == 1) {//客观题
            tvObjective.setEnabled(true);
            tvObjective.setClickable(true);
            tvSubject.setEnabled(false);
            tvSubject.setClickable(false);
            tvObjective.setTextColor(Color.parseColor("#0089FF"));
            tvSubject.setTextColor(Color.parseColor("#666666"));
            initObjectiveFragment();

        } else {//主观题
            tvObjective.setEnabled(false);
            tvObjective.setClickable(false);
            tvSubject.setEnabled(true);
            tvSubject.setClickable(true);
            tvSubject.setTextColor(Color.parseColor("#0089FF"));
            tvObjective.setTextColor(Color.parseColor("#666666"));
            initSubjectFragment();
        }
    }

    /**
     * 创建主观题作答
     */
    private void initSubjectFragment() {
        // Highlights the subjective tab in blue and bold, with a white background, and dims the
        // objective tab.
        tvSubject.setTextColor(Color.parseColor("#0089FF"));
        tvObjective.setTextColor(Color.parseColor("#666666"));
        tvSubject.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
        tvObjective.getPaint().setTypeface(Typeface.DEFAULT);
        tvObjective.setBackgroundColor(getResources().getColor(R.color.color_F5F5F5));
        tvSubject.setBackgroundColor(getResources().getColor(R.color.white));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        qsSubjectFragment = (StuQsSubjectFragment) getSupportFragmentManager().findFragmentByTag(QSSUBJECT);
        // This flag is true when the question is closed or already answered. It goes to
        // setAnswered, the opposite sense of the objective fragment's editable flag.
        boolean enableedit = !(questionInfoBean.getQuestionStatus() == 1 && questionInfoBean.getSubmitStatus() == 2);
        //注意主观答题中是否显示答案都是有作答功能，只不过是图片形式
        SubjectAnswerBean answerBean = new SubjectAnswerBean();
        answerBean.setAnswered(enableedit);
        answerBean.setPicPath(questionInfoBean.getAnswerFileUrl());
        answerBean.setFfid(questionInfoBean.getFfid());
        answerBean.setRightAnswer(questionInfoBean.getTrueAnswer());
        // Photo mode is chosen only by whether an answer file URL exists, e.g. a restored draft
        // with a url opens as a photo answer.
        if (TextUtils.isEmpty(questionInfoBean.getAnswerFileUrl())) {
            answerBean.setPhoto(false);
        } else {
            answerBean.setPhoto(true);
        }
        answerBean.setContent(questionInfoBean.getAnswer());
        // An existing fragment with the same tag is reused and gets the new answer before it is
        // placed again, keeping its upload state.
        if (qsSubjectFragment == null) {
            qsSubjectFragment = StuQsSubjectFragment.newInstance(answerBean, 0);
            fragmentTransaction.replace(R.id.fl_answer, qsSubjectFragment, QSSUBJECT);
        } else {
            qsSubjectFragment.setAnswer(answerBean);
            fragmentTransaction.replace(R.id.fl_answer, qsSubjectFragment, QSSUBJECT);
        }
        // commitAllowingStateLoss lets a switch started by an MQTT reload run even after the
        // activity state has been saved, at the cost of that transaction's state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 创建客观题目
     */
    private void initObjectiveFragment() {
        tvObjective.setTextColor(Color.parseColor("#0089FF"));
        tvSubject.setTextColor(Color.parseColor("#666666"));
        tvObjective.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
        tvSubject.getPaint().setTypeface(Typeface.DEFAULT);
        tvSubject.setBackgroundColor(getResources().getColor(R.color.color_F5F5F5));
        tvObjective.setBackgroundColor(getResources().getColor(R.color.white));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        qsObjectiveFragment = (StuQsObjectiveFragment) getSupportFragmentManager().findFragmentByTag(QSOBJECT);
        // Editable only while the question is open and not submitted.
        boolean enableedit = questionInfoBean.getQuestionStatus() == 1 && questionInfoBean.getSubmitStatus() == 2;
        QsObjectiveBean objectiveBean = getObjectiveBean();
        if (qsObjectiveFragment == null) {
            qsObjectiveFragment = StuQsObjectiveFragment.newInstance(enableedit, objectiveBean);
            fragmentTransaction.replace(R.id.fl_answer, qsObjectiveFragment, QSOBJECT);
        } else {
            // The old objective fragment is removed and a new one is built, so the editable flag
            // and answers always come from newInstance and not from stale arguments.
            qsObjectiveFragment.setResult(objectiveBean);
            fragmentTransaction.remove(qsObjectiveFragment);
            qsObjectiveFragment = StuQsObjectiveFragment.newInstance(enableedit, objectiveBean);
            fragmentTransaction.replace(R.id.fl_answer, qsObjectiveFragment, QSOBJECT);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 构造客观题实体
     *
     * @return
     */
    private QsObjectiveBean getObjectiveBean() {
        // Builds the objective fragment's state by splitting the stored answer and the correct
        // answer into one-character strings.
        QsObjectiveBean qsObjectiveBean = new QsObjectiveBean();
        String stuanswer = questionInfoBean.getAnswer();
        String qsanswer = questionInfoBean.getTrueAnswer();
        ArrayList<String> stuanswerlist = new ArrayList<>();
        ArrayList<String> qsanswerlist = new ArrayList<>();
        ArrayList<Integer> showvaluelist = new ArrayList<>();
        if (TextUtils.isEmpty(stuanswer)) {
            qsObjectiveBean.setType(0);
        } else {
            // Any '0' or '1' in the answer marks it as true/false (type 2); anything else is
            // treated as option letters (type 0).
            if (stuanswer.contains("0") || stuanswer.contains("1")) {
                qsObjectiveBean.setType(2);
            } else {
                qsObjectiveBean.setType(0);
            }
            // Each character becomes a result plus an index: "AC" gives results ["A","C"] and
            // values [0,2] (offset from 'A'), while "1" gives type 2 and value [1] (offset from
            // '0').
            char[] stuanswerchars = stuanswer.toCharArray();
            for (int i = 0; i < stuanswerchars.length; i++) {
                stuanswerlist.add(Character.toString(stuanswerchars[i]));
                if (qsObjectiveBean.getType() == 0) { //选项
                    showvaluelist.add(stuanswerchars[i] - 'A');
                } else {//展示值
                    showvaluelist.add(stuanswerchars[i] - '0');
                }
            }
        }
        qsObjectiveBean.setValues(showvaluelist);
        qsObjectiveBean.setResults(stuanswerlist);
        // The correct answer is split the same way, e.g. "BD" gives ["B","D"]; an empty correct
        // answer gives an empty list.
        if (TextUtils.isEmpty(qsanswer)) {
            qsObjectiveBean.setRightResult(qsanswerlist);
        } else {
            char[] qsanswerchars = qsanswer.toCharArray();
            for (int i = 0; i < qsanswerchars.length; i++) {
                qsanswerlist.add(Character.toString(qsanswerchars[i]));
            }
            qsObjectiveBean.setRightResult(qsanswerlist);
        }
        qsObjectiveBean.setTrueAnswer(questionInfoBean.getTrueAnswer());
        qsObjectiveBean.setAnswer(questionInfoBean.getAnswer());
        return qsObjectiveBean;
    }

    //底部滑动条监听事件
    float startY = 0;
    /**
     * Remembers the touch-down Y; during a move it ignores drift of 6 px or less and otherwise
     * passes the raw screen Y on.
     */
    private View.OnTouchListener slideTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Returning false for small drift and after handling leaves the bar's own
                    // touch handling unchanged.
                    if (Math.abs(startY - event.getY()) <= 6) return false;
                    caculateGap(event.getRawY());
                    break;
            }
            return false;
        }

    };
    float dais = 0.4f;

    private void caculateGap(float y) {
    }

    /**
     * Returns false until a subjective fragment exists; submit and the tab switches use it to wait
     * for photo uploads.
     */
    public boolean isUploadingPhoto() {
        if (qsSubjectFragment != null) {
            return qsSubjectFragment.isUploadingPhoto();
        }
        return false;
    }

    public void moveBias(int offset) {
    }
}
