/*
 * Shows the interaction record of one lesson: title, class, group, a swipeable pager of lecture
 * items, and entry rows for quizzes and questions. The lesson id arrives as the "lessonid" extra
 * set by call() and read in initData. Each onResume asks the presenter for the detail again. The
 * answer comes back in afterGetCourseDetail, which stores the bean and rebuilds the UI in
 * initInterActionDetail. That method splits the interactions into three lists. The pager callback
 * and the click handlers read those lists, so they reflect the most recent successful fetch.
 */
package com.evdatec.eduaiclass.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.KJPreviewAdapter;
import com.evdatec.eduaiclass.adapter.PreViewImagePagerAdapter;
import com.evdatec.eduaiclass.bean.LessonInterActionBean;
import com.evdatec.eduaiclass.bean.StuCourseBean;
import com.evdatec.eduaiclass.bean.StuRecordDetailBean;
import com.evdatec.eduaiclass.contract.StuRecordDetailContract;
import com.evdatec.eduaiclass.ui.activity.PreviewImageActivity;
import com.evdatec.eduaiclass.ui.activity.courseware.ExamQsListActivity;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastManager;

import java.util.ArrayList;
import java.util.Collections;

public class StudentCourseRecordDetailActivity extends BaseMvpActivity<StudentCourseRecordDetailPresenterImpl>
        implements StuRecordDetailContract.StuRecordDetailView {


    @BindView(R.id.tv_clasname)
    TextView tvClassName;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the last detail received with success. It is replaced on each refetch and read only by
     * initInterActionDetail.
     */
    StuRecordDetailBean recordDetailBean;
    /**
     * sourceList feeds the pager, examList the quiz screen and questionList the question screen.
     * All three are rebuilt together in initInterActionDetail.
     */
    ArrayList<LessonInterActionBean> sourceList;
    ArrayList<LessonInterActionBean> examList;
    ArrayList<LessonInterActionBean> questionList;
    @BindView(R.id.iv_unknow)
    ImageView ivKnow;
    @BindView(R.id.tv_unknow)
    TextView tvKnow;
    @BindView(R.id.ll_unknow)
    LinearLayout llKnow;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;
    @BindView(R.id.rl_exam)
    RelativeLayout rlExam;
    @BindView(R.id.rl_question)
    RelativeLayout rlQuestion;
    @BindView(R.id.view_page)
    ViewPager2 view_page;
    KJPreviewAdapter previewImageAdapter;
    @BindView(R.id.ll_kj)
    LinearLayout llSource;
    @BindView(R.id.tv_indicatior)
   TextView tv_indicatior;
    //翻页视图

    private PreViewImagePagerAdapter pagerAdapter;
    final String TAG = "StudentCourseActivity";
    /**
     * Flags kept from the lifecycle: destroy is set before super.onDestroy, and isPaused mirrors
     * onPause/onResume.
     */
    boolean destroy = false;//当前页面是否销毁
    String lessonId = "";
    boolean isPaused = false;
    boolean callLeaved = false;


    /**
     * Entry point for other screens. The lesson id travels as the "lessonid" extra, and initData
     * reads it under the same key.
     */
    public static void call(Context context, String lessonId) {
        Intent intent = new Intent(context, StudentCourseRecordDetailActivity.class);
        intent.putExtra("lessonid", lessonId);
        context.startActivity(intent);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_student_course_detail;
    }

    @Override
    protected void initView() {
        // On each page change the indicator shows a 1-based position over the total, for example
        // position 0 of 5 items gives "1/5". The 不懂 and 收藏 badges appear only when that item's
        // helpStatus or favoriteStatus is 1.
        view_page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if(sourceList!=null && sourceList.size()>0){
                    tv_indicatior.setText(position+1+"/"+sourceList.size());
                }
                LessonInterActionBean actionsBean = sourceList.get(position);
                if (actionsBean.getHelpStatus() == 1) {
                    llKnow.setVisibility(View.VISIBLE);
                } else {
                    llKnow.setVisibility(View.GONE);
                }
                if (actionsBean.getFavoriteStatus() == 1) {
                    llCollect.setVisibility(View.VISIBLE);
                } else {
                    llCollect.setVisibility(View.GONE);
                }
            }
        });
        // The badges are always drawn in their selected style. Whether they show at all is decided
        // per page by the callback above.
        ivKnow.setSelected(true);
        tvKnow.setTextColor(Color.parseColor("#FFA82C"));
        llKnow.setBackgroundResource(R.drawable.shape_radius_ffa82c);
        ivCollect.setSelected(true);
        tvCollect.setTextColor(Color.parseColor("#0089FF"));
        llCollect.setBackgroundResource(R.drawable.click_blue_line_fullradius);


    }

    @Override
    public StudentCourseRecordDetailPresenterImpl injectPresenter() {
        return new StudentCourseRecordDetailPresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, so lessonId can be null rather
            // than "" when the presenter is called.
            lessonId = getIntent().getStringExtra("lessonid");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        if (mPresenter != null) {
            // The fetch runs on every resume, including the return from the preview or quiz
            // screens, so the page reloads each time the user comes back.
            mPresenter.getStudentCourse(lessonId, NewUserInfo.getInstance().getToken(), TAG);
        }
    }

    @Override
    protected void onDestroy() {
        destroy = true;
        super.onDestroy();
    }


    @OnClick({R.id.ll_back, R.id.rl_exam, R.id.rl_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finishActivity();
                break;
            case R.id.rl_exam:
                // The quiz and question rows are visible only when their lists are non-empty, so
                // these clicks normally pass a filled list.
                ExamQsListActivity.call(this, "测验", examList);
                break;
            case R.id.rl_question:
                ExamQsListActivity.call(this, "提问", questionList);
                break;
        }
    }


    private void finishActivity() {
        finish();
    }


    @Override
    public void afterGetCourseDetail(Boolean result, String msg, StuRecordDetailBean recordDetailBean) {
        if (result) {
            if (recordDetailBean != null) {
                this.recordDetailBean = recordDetailBean;
                initInterActionDetail();
            }
        } else {
            // On failure the empty-state view is shown, and the server message is toasted when
            // present, else the default text. On success with a null bean nothing changes.
            llNocontent.setVisibility(View.VISIBLE);
            ToastManager.showShort(TextUtils.isEmpty(msg) ? "获取课程互动详情失败" : msg);
        }
    }

    private void initInterActionDetail() {
        StuCourseBean courseBean = new StuCourseBean();
        courseBean.setLessonId(recordDetailBean.getLessonId());
        courseBean.setCourseName(recordDetailBean.getCourseName());
        // courseBean holds the same course name as recordDetailBean, so the title ends up as the
        // course name when it is non-empty and "直播" otherwise.
        String title = TextUtils.isEmpty(courseBean.getCourseName()) ? "直播" : courseBean.getCourseName();
        title = TextUtils.isEmpty(recordDetailBean.getCourseName()) ? title : recordDetailBean.getCourseName();
        tvTitle.setText(title);
        tvClassName.setText(recordDetailBean.getClassName());

        // The group name is shown only when haveTeam is exactly the string "1". Any other value
        // hides the group label.
        if (recordDetailBean.getHaveTeam().equals("1")) {
            tvGroup.setText(recordDetailBean.getGroupName());
        } else {
            tvGroup.setVisibility(View.GONE);
        }
        sourceList = new ArrayList<>();
        examList = new ArrayList<>();
        questionList = new ArrayList<>();
        ArrayList<LessonInterActionBean> interActionList = recordDetailBean.getLessonInteractionList();
        if (interActionList != null) {
            for (int i = 0; i < interActionList.size(); i++) {
                LessonInterActionBean actionsBean = interActionList.get(i);
                // Types 1, 2 and 3/4 go to the question, quiz and lecture lists. Interactions of
                // any other type are dropped and counted nowhere.
                if (actionsBean.getType() == 1) {
                    //提问
                    questionList.add(actionsBean);
                } else if (actionsBean.getType() == 2) {
                    //测验
                    examList.add(actionsBean);
                } else if (actionsBean.getType() == 3 || actionsBean.getType() == 4) {
                    //看讲
                    sourceList.add(actionsBean);
                }
            }
        }
        if (sourceList.size() > 0) {
            // The lecture list is reversed in place, so with incoming order [A, B, C] the pager
            // opens on C.
            Collections.reverse(sourceList);
        }
        if (examList.size() > 0) {
            rlExam.setVisibility(View.VISIBLE);
        } else {
            rlExam.setVisibility(View.GONE);
        }
        if (questionList.size() > 0) {
            rlQuestion.setVisibility(View.VISIBLE);
        } else {
            rlQuestion.setVisibility(View.GONE);
        }
        if (sourceList.size() > 0) {
            llSource.setVisibility(View.VISIBLE);
            previewImageAdapter = new KJPreviewAdapter();
            view_page.setAdapter(previewImageAdapter);
            previewImageAdapter.refreshData(sourceList);
            view_page.setCurrentItem(0);
            previewImageAdapter.setClickListener(new KJPreviewAdapter.ClickListener() {
                @Override
                public void onPhotoClick(LessonInterActionBean actionsBean) {
                    ArrayList<String> photoList = new ArrayList<>();
                    int clickPosition = 0;
                    // The start index comes from matching interaction ids, and the last match
                    // wins. The URL list is built in the same reversed order, so the index points
                    // at the clicked image in PreviewImageActivity.
                    for (int i = 0; i < sourceList.size(); i++) {
                        if (sourceList.get(i).getLessonInteractionId().equals(actionsBean.getLessonInteractionId())) {
                            clickPosition = i;
                        }
                        photoList.add(sourceList.get(i).getFileUrl());
                    }
                    PreviewImageActivity.call(StudentCourseRecordDetailActivity.this, clickPosition, photoList);
                }
            });
        } else {
            llSource.setVisibility(View.GONE);
        }
        // The empty-state view is shown only when all three lists are empty. Otherwise it is
        // hidden, which also clears it after an earlier failed load.
        if (sourceList.size() <= 0 && examList.size() <= 0 && questionList.size() <= 0) {
            llNocontent.setVisibility(View.VISIBLE);
        } else {
            llNocontent.setVisibility(View.GONE);
        }
    }


    private void toFullScreenView() {

    }
}
