/*
 * Shows one guidance item to a student. The item passed in the launch Intent supplies the id that
 * the presenter uses to load both the item's detail and its question list. The detail reply
 * decides whether the content appears as a paged image gallery or plays in the embedded player.
 * initData wires the views and adapters and requests the detail, while onResume reloads the
 * question list each time the screen comes back, so questions added or edited elsewhere appear.
 * onDestroy reports the viewing period to the presenter once a detail has loaded.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.GuidanceDetailImageAdapter;
import com.evdatec.eduaiclass.adapter.TeacherQuestionAdapter;
import com.evdatec.eduaiclass.bean.GuidanceDetailBean;
import com.evdatec.eduaiclass.bean.StuDxBean;
import com.evdatec.eduaiclass.bean.TeacherQuestionBean;
import com.evdatec.eduaiclass.contract.StuGuidanceDetailContract;
import com.evdatec.eduaiclass.ui.activity.PictureReviewActivity;
import com.evdatec.eduaiclass.ui.activity.PreviewImageActivity;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.eduaiclass.view.MoreQuestionDialog;
import com.evdatec.eduaiclass.view.SimpleNotifyDialog;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastManager;
import com.evdatec.library_base.util.ToastUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 学生导学详情页面
 */
public class StudentGuidanceDetailActivity extends BaseMvpActivity<StudentGuidanceDetailPresenterImpl> implements StuGuidanceDetailContract.GuidanceDetailView{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_line_daoxue)
    View view_line_daoxue;
    @BindView(R.id.view_line_question)
    View view_line_question;
    @BindView(R.id.rv_question)
    RecyclerView rv_question;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.vp_file_or_image)
    ViewPager2 vp_file_or_image;
    @BindView(R.id.tv_indicatior)
    TextView tv_indicatior;
    @BindView(R.id.iv_expand)
    ImageView iv_expand;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer video_player;

    @BindView(R.id.ll_reverting)
    LinearLayout llReverting;


    /**
     * Backing list for the question adapter; it is cleared and refilled on every successful
     * question reply.
     */
    private ArrayList<TeacherQuestionBean> questionList = new ArrayList<>();
    private TeacherQuestionAdapter questionAdapter;
    private GuidanceDetailImageAdapter guidanceDetailImageAdapter;
    /**
     * Image addresses shown in the pager; the indicator text and the full-screen preview both read
     * this same list, so its order and size must match the pages.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Index of the selected pager page, updated by the page callback and handed to the preview so
     * it opens on the same image.
     */
    private int imagePosition;
    /**
     * Item read from the launch Intent; its guidance id drives the detail and question requests,
     * and if it is null both requests are skipped.
     */
    private StuDxBean daoxueyuxiBean;
    /**
     * Created on the first qualifying long press and reused afterwards; the question it acts on is
     * set again on each show.
     */
    MoreQuestionDialog moreDialog;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    /**
     * Null until a detail reply succeeds; asking, editing and the learning record all take the
     * guidance id from it.
     */
    private GuidanceDetailBean guidanceDetailBean;
    /**
     * Set in initView; together with the time taken in onDestroy it bounds the reported learning
     * period.
     */
    private String startTime = "";
    /**
     * Class id from the Intent, used only when the learning record is sent.
     */
    String classid="";

    /**
     * @param context
     * @param stuDxBean 学生导学预习
     */
    public static void call(Context context, Fragment fragment, StuDxBean stuDxBean,String classid){
        // The extra keys here must match the ones initData reads back; the fragment, not the
        // context, starts the screen.
        Intent intent = new Intent(context,StudentGuidanceDetailActivity.class);
        intent.putExtra("daoxueyuxiBean",stuDxBean);
        intent.putExtra("classid",classid);
        fragment.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Selects the Exo2 playback core before showVideo builds any player.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        startTime = HelpUtil.getCurrentFullTime();
    }

    @Override
    public StudentGuidanceDetailPresenterImpl injectPresenter() {
        return new StudentGuidanceDetailPresenterImpl();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The bean is not checked before tv_title reads its name below, so the Intent must carry
        // it.
        daoxueyuxiBean = (StuDxBean) getIntent().getSerializableExtra("daoxueyuxiBean");
        classid=getIntent().getStringExtra("classid");
        video_player.getTitleTextView().setVisibility(View.GONE);

        video_player.getBackButton().setVisibility(View.GONE);


        //全屏按钮
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens window full screen over this activity; onBackPressed leaves it before
                // closing the screen.
                video_player.startWindowFullscreen(activity, true, true);
            }
        });


        tv_title.setText(daoxueyuxiBean.getGuidanceName());
        view_line_daoxue.setSelected(true);
        view_line_question.setSelected(true);

        //提问问题列表
        rv_question.setLayoutManager(new LinearLayoutManager(activity));
        questionAdapter = new TeacherQuestionAdapter(new TeacherQuestionAdapter.OnTeacherQuestionAdapterItemClickListener() {
            @Override
            public void onTeacherQuestionAdapterItemClick(int position, TeacherQuestionBean questionBean) {
            }

            @Override
            public void onLongClick(TeacherQuestionBean questionBean) {
                // Only questions flagged "1" by getMyQuestion can be edited or deleted; other long
                // presses are ignored.
                if (questionBean == null) {
                    return;
                }
                if (!questionBean.getMyQuestion().equals("1")) {
                    return;
                }

                //老师没有回答时
                if (TextUtils.isEmpty(questionBean.getAnswer()) && TextUtils.isEmpty(questionBean.getAnswerImgPath())) {
                    showMoreDialog(questionBean);
                } else {
                    ToastManager.showShort("提问已收到答复，不能编辑");
                }

            }

            @Override
            public void onImageClick(String filePath) {
                // Tapping an image inside a question opens it in the picture viewer.
                Intent intent = new Intent(StudentGuidanceDetailActivity.this, PictureReviewActivity.class);
                intent.putExtra("photo", filePath);
                startActivity(intent);
            }
        });
        rv_question.setAdapter(questionAdapter);
        // Keeps imagePosition and the "n/total" indicator in step with swipes.
        vp_file_or_image.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                imagePosition = position;
                setIndicator();
            }
        });
        guidanceDetailImageAdapter = new GuidanceDetailImageAdapter();
        vp_file_or_image.setAdapter(guidanceDetailImageAdapter);
        // Only the detail is requested here; the question list is loaded from onResume.
        refreshGuidance();
    }

    public void showMoreDialog(TeacherQuestionBean questionBean) {
        if (moreDialog == null) {
            // Edit opens the ask-question screen with the existing question, but only once the
            // detail has loaded; delete first asks for confirmation.
            moreDialog = new MoreQuestionDialog(this, new MoreQuestionDialog.OnMoreDialogCallBack() {
                @Override
                public void onRenameClick(TeacherQuestionBean questionBean) {
                    if (guidanceDetailBean == null) {
                        return;
                    }
                    StudentAskQuestionActivity.call(StudentGuidanceDetailActivity.this,guidanceDetailBean.getGuidanceId(),questionBean);
                }

                @Override
                public void onDeleteClick(TeacherQuestionBean questionBean) {
                    showDelete(questionBean);
                }
            });
        }
        moreDialog.show();
        moreDialog.setQuestionBean(questionBean);
    }

    public void showDelete(TeacherQuestionBean questionBean) {
        // On confirm, sends the delete tagged "StuGuidance"; the reply comes back in
        // afterDeleteQuestion. Either button dismisses the dialog.
        SimpleNotifyDialog dialog = new SimpleNotifyDialog(this, "确认删除提问吗？");
        dialog.setDelete(true);
        dialog.setClickListener(new SimpleNotifyDialog.ClickListener() {
            @Override
            public void confirmListener() {
                if (mPresenter != null) {
                    if (null != questionBean) {
                        mPresenter.postDeleteQs(questionBean.getQuestionId(), NewUserInfo.getInstance().getToken(), "StuGuidance");
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void cancelListener() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void setIndicator() {
        // The indicator is 1-based: page 0 of three images reads "1/3".
        tv_indicatior.setText((imagePosition + 1) + "/" + imageList.size());
    }

    private void refreshGuidance() {
        // If the presenter or the item is missing, this does nothing; the reply arrives in
        // afterGuidanceDetail.
        if (mPresenter != null) {
            if (null != daoxueyuxiBean) {
                mPresenter.guidanceDetail(daoxueyuxiBean.getGuidanceId(), NewUserInfo.getInstance().getToken());
            }
        }
    }

    private void refreshQuestion() {
        // The reply arrives in afterGuidanceQuestion.
        if (mPresenter != null) {
            if (null != daoxueyuxiBean) {
                mPresenter.guidanceQuestion(daoxueyuxiBean.getGuidanceId(), NewUserInfo.getInstance().getToken());
            }
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_student_guidance_detail;
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.fl_back, R.id.tv_askqs, R.id.iv_expand})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                //返回
                onBackPressed();
                break;
            case R.id.tv_askqs:
                if (guidanceDetailBean != null) {
                    // Passing null asks a new question instead of editing one.
                    StudentAskQuestionActivity.call(this,guidanceDetailBean.getGuidanceId(),null);
                }
                break;
            case R.id.iv_expand:
                // Opens the preview at the current page over the same list.
                PreviewImageActivity.call(activity, imagePosition, imageList);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // While the player is in window full screen, back only leaves full screen; a second back
        // closes the screen.
        if (GSYVideoManager.backFromWindowFull(activity)) {
            return;
        }
        super.onBackPressed();
    }

    private void showFileOrImage(int type, GuidanceDetailBean questionBean) {
        // Type 0 shows every picture of the detail; any other type shows its single file path as
        // one page.
        imageList.clear();
        if (type == 0) {
            imageList.addAll(questionBean.getPictures());
        } else {
            imageList.add(questionBean.getFilePath());
        }
        guidanceDetailImageAdapter.refreshData(imageList);
        setIndicator();
    }

    private void showVideo(GuidanceDetailBean questionBean) {
        // Configures the shared builder: touch gestures off, no caching while playing, landscape
        // locked in full screen, start at position 0. Playback then starts right away.
        gsyVideoOptionBuilder.setIsTouchWiget(false).setUrl(questionBean.getFilePath()).setVideoTitle("").setCacheWithPlay(false).setRotateViewAuto(true).setLockLand(true).setPlayTag("guidanceDetail").setShowFullAnimation(false).setNeedLockFull(true)
                .setPlayPosition(0).setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);

            }
        }).build(video_player);
        video_player.startPlayLogic();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared player pauses and resumes with the screen.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
         // Runs on first show and after each return, so the list reflects questions added, edited
         // or deleted meanwhile.
         refreshQuestion();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Players are released before the learning record is sent.
        GSYVideoManager.releaseAllVideos();
        // The end time is taken at destruction, so the period includes any time spent paused.
        String endTime = HelpUtil.getCurrentFullTime();
        // 详情未加载成功时没有导学 id，无法上报学习记录
        if (guidanceDetailBean != null) {
            mPresenter.postLearnInfo(startTime, endTime, guidanceDetailBean.getGuidanceId(), classid, NewUserInfo.getInstance().getToken(), "StudentGuidance");
        }

        super.onDestroy();
    }

    @Override
    public void afterGuidanceDetail(boolean success, String errMsg, GuidanceDetailBean data) {
        if (success) {
            guidanceDetailBean = data;
            // First reset to a default layout: reverting view shown, indicator and expand hidden.
            // It stays if there are no pictures and AppUtil classes the guidance name as none of
            // image, video or sound.
            tv_indicatior.setVisibility(View.GONE);
            llReverting.setVisibility(View.VISIBLE);
            iv_expand.setVisibility(View.GONE);
            //根据内容形式进行显示
            if (data.getPictures().size() > 0) {
                //多图
                video_player.setVisibility(View.GONE);
                // A non-empty picture list wins over the name check and fills the pager.
                vp_file_or_image.setVisibility(View.VISIBLE);
                tv_indicatior.setVisibility(View.VISIBLE);
                iv_expand.setVisibility(View.VISIBLE);
                llReverting.setVisibility(View.GONE);
                showFileOrImage(0, data);
            } else {
                //根据名称判断资源类型
                if (AppUtil.getInstance().isImage(data.getGuidanceName())) {
                    // A single image is shown through the pager using the detail's file path.
                    video_player.setVisibility(View.GONE);
                    vp_file_or_image.setVisibility(View.VISIBLE);
                    tv_indicatior.setVisibility(View.VISIBLE);
                    iv_expand.setVisibility(View.VISIBLE);
                    llReverting.setVisibility(View.GONE);
                    showFileOrImage(1, data);
                } else if (AppUtil.getInstance().isVideo(data.getGuidanceName())) {
                    // Video and sound both play in the same player.
                    video_player.setVisibility(View.VISIBLE);
                    vp_file_or_image.setVisibility(View.GONE);
                    tv_indicatior.setVisibility(View.GONE);
                    llReverting.setVisibility(View.GONE);
                    iv_expand.setVisibility(View.GONE);
                    showVideo(data);
                } else if (AppUtil.getInstance().isSound(data.getGuidanceName())) {
                    video_player.setVisibility(View.VISIBLE);
                    vp_file_or_image.setVisibility(View.GONE);
                    tv_indicatior.setVisibility(View.GONE);
                    iv_expand.setVisibility(View.GONE);
                    llReverting.setVisibility(View.GONE);
                    showVideo(data);
                }
            }


        } else {
            // On failure only a toast appears; the views keep their previous state.
            ToastUtil.init().showMessage(activity, errMsg);
        }
    }

    @Override
    public void afterGuidanceQuestion(boolean success, String errMsg, ArrayList<TeacherQuestionBean> questionBeans) {
        if (success) {
            // Each reply replaces the whole list; an empty one swaps in the no-data layout.
            questionList.clear();
            questionList.addAll(questionBeans);
            if (questionList.size() == 0) {
                ll_no_data.setVisibility(View.VISIBLE);
                rv_question.setVisibility(View.GONE);
            } else {
                ll_no_data.setVisibility(View.GONE);
                rv_question.setVisibility(View.VISIBLE);
                questionAdapter.refreshData(questionList);
            }
        } else {
            ToastUtil.init().showMessage(activity, errMsg);
        }
    }

    @Override
    public void afterDeleteQuestion(boolean success, String errMsg, String data) {
        if (success) {
            // Reloads so the deleted question disappears.
            refreshQuestion();
        } else {
            ToastUtil.init().showMessage(activity, errMsg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen started with ANSWER_REQUEST_CODE that returns RESULT_OK triggers a question
        // reload.
        if (requestCode == ANSWER_REQUEST_CODE && resultCode == RESULT_OK) {
            refreshQuestion();
        }
    }

    private static final int ANSWER_REQUEST_CODE = 256;
}
