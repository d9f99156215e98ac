/*
 * Shows one guidance item for a teacher: pictures in a swipeable pager, a single image file, or a
 * video or audio player, with the list of student questions below it. The item comes from the
 * DaoxueyuxiBean in the launching Intent. initData sets up the player, question list and pager,
 * then asks the presenter for the detail and the questions; the presenter answers through
 * afterGuidanceDetail and afterGuidanceQuestion, which switch view visibility and fill the
 * adapters. imageList and imagePosition are shared by the pager callback, the "n/total" indicator
 * and the expand button that opens a full preview. Returning from the answer screen with RESULT_OK
 * reloads the questions, and video playback follows the activity's pause, resume and destroy.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.evdatec.eduaiclass.bean.DaoxueyuxiBean;
import com.evdatec.eduaiclass.bean.GuidanceDetailBean;
import com.evdatec.eduaiclass.bean.TeacherQuestionBean;
import com.evdatec.eduaiclass.contract.GuidanceDetailContract;
import com.evdatec.eduaiclass.ui.activity.PictureReviewActivity;
import com.evdatec.eduaiclass.ui.activity.PreviewImageActivity;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class GuidanceDetailActivity extends BaseMvpActivity<GuidanceDetailPresenterImpl> implements GuidanceDetailContract.GuidanceDetailView {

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

    private TeacherQuestionAdapter questionAdapter;
    /**
     * Local copy of the latest question list; the adapter is refreshed from this list, not from
     * the list passed in by the presenter.
     */
    private ArrayList<TeacherQuestionBean> questionList = new ArrayList<>();

    /**
     * Pager pages: either every picture path of the detail or its single file path; the same list
     * is handed to the preview screen.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private GuidanceDetailImageAdapter guidanceDetailImageAdapter;  //图片或文件适配器

    private GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();

    /**
     * Zero-based index of the page currently shown; it is updated on page change and not reset
     * when new pages are loaded.
     */
    private int imagePosition = 0;

    /**
     * Only a result carrying this code together with RESULT_OK triggers a question reload in
     * onActivityResult.
     */
    private static final int ANSWER_REQUEST_CODE = 0x100;

    private GuidanceDetailBean guidanceDetailBean;  //导学预习详情
    private DaoxueyuxiBean daoxueyuxiBean;  //导学预习列表

    /**
     * Starts from the fragment, so any result goes to the fragment; the context argument only
     * builds the Intent, and the bean travels as a Serializable extra read back in initData.
     */
    public static void call(Context activity, Fragment fragment, DaoxueyuxiBean daoxueyuxiBean) {
        Intent intent = new Intent(activity, GuidanceDetailActivity.class);
        intent.putExtra("daoxueyuxiBean", daoxueyuxiBean);
        fragment.startActivity(intent);
    }

    @Override
    protected void initView() {
        // PlayerFactory.setPlayManager is a static setting, so the Exo2 backend applies to every
        // GSYVideoPlayer started afterwards, not only to this screen.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
    }

    @Override
    public GuidanceDetailPresenterImpl injectPresenter() {
        return new GuidanceDetailPresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The bean supplies the title and the guidance id used by both presenter requests.
        daoxueyuxiBean = (DaoxueyuxiBean) getIntent().getSerializableExtra("daoxueyuxiBean");

        //隐藏播放器内部标题
        video_player.getTitleTextView().setVisibility(View.GONE);
        video_player.getBackButton().setVisibility(View.GONE);

        //全屏播放
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player in its own full-screen window; onBackPressed checks for that
                // window first.
                video_player.startWindowFullscreen(activity, true, true);
            }
        });

        tv_title.setText(daoxueyuxiBean.getGuidanceName());

        view_line_daoxue.setSelected(true);
        view_line_question.setSelected(true);

        //初始化答疑控件
        //竖向布局
        rv_question.setLayoutManager(new LinearLayoutManager(activity));
        questionAdapter = new TeacherQuestionAdapter(new TeacherQuestionAdapter.OnTeacherQuestionAdapterItemClickListener() {
            @Override
            public void onTeacherQuestionAdapterItemClick(int position, TeacherQuestionBean entity) {
                // Passes ANSWER_REQUEST_CODE so that onActivityResult can reload the questions
                // when the answer screen finishes with RESULT_OK.
                TeacherAnswerActivity.call(activity,
                            daoxueyuxiBean.getGuidanceName(), entity, ANSWER_REQUEST_CODE);
            }

            @Override
            public void onImageClick(String path) {
                Intent intent = new Intent(GuidanceDetailActivity.this, PictureReviewActivity.class);
                intent.putExtra("photo", path);
                startActivity(intent);
            }

            @Override
            public void onLongClick(TeacherQuestionBean entity) {
            }


        });
        rv_question.setAdapter(questionAdapter);
        //图片或文件预览、播放
        vp_file_or_image.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the shown page for the indicator and the expand button; on the third of
                // five pages, position is 2 and the text reads "3/5".
                imagePosition = position;
                setIndicator();
            }
        });
        guidanceDetailImageAdapter = new GuidanceDetailImageAdapter();
        vp_file_or_image.setAdapter(guidanceDetailImageAdapter);


        // Both requests are sent together, and their replies arrive independently in
        // afterGuidanceDetail and afterGuidanceQuestion.
        refreshGuidance();
        refreshQuestion();
    }

    private void setIndicator() {
        // Converts the zero-based position to one-based for display; position 0 with 4 images
        // shows "1/4".
        tv_indicatior.setText(imagePosition + 1 + "/" + imageList.size());
    }

    private void refreshGuidance() {
        // Sends nothing if no presenter has been injected or no bean arrived; the token comes from
        // the NewUserInfo singleton.
        if (mPresenter != null && daoxueyuxiBean != null) {
            mPresenter.guidanceDetail(daoxueyuxiBean.getGuidanceId(), NewUserInfo.getInstance().getToken());
        }
    }

    private void refreshQuestion() {
        if (mPresenter != null && daoxueyuxiBean != null) {
            mPresenter.guidanceQuestion(daoxueyuxiBean.getGuidanceId(), NewUserInfo.getInstance().getToken());
        }
    }

    @Override
    public void onBackPressed() {
        // While the player is in its full-screen window, back only leaves that window and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(activity)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared GSYVideoManager playback together with the activity; onResume restores
        // it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases every player before the activity is torn down, so playback does not continue
        // after the screen closes.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @OnClick({R.id.fl_back, R.id.iv_expand})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.iv_expand:
                // Opens the preview at the page now shown and passes the whole list, so the user
                // can swipe through all pages there.
                PreviewImageActivity.call(activity, imagePosition, imageList);
                break;
        }
    }

    //显示图片或文件
    private void showFileOrImage(int type, GuidanceDetailBean guidanceDetailBean) {
        // Clearing first replaces the old pages; type 0 loads every picture path, and any other
        // type loads the single file path as one page.
        this.imageList.clear();

        if (type == 0) {
            this.imageList.addAll(guidanceDetailBean.getPictures());
        } else {
            this.imageList.add(guidanceDetailBean.getFilePath());
        }
        guidanceDetailImageAdapter.refreshData(imageList);

        // Runs after the adapter refresh, so the total in the indicator matches the new list size.
        setIndicator();
    }

    /**
     * Serves both video and sound files; the same builder is reconfigured on each call before
     * build applies it to video_player, with touch gestures off, no caching while playing, auto
     * rotation and landscape lock in full screen, and startPlayLogic starts playback at once.
     */
    private void showVideo(GuidanceDetailBean bean) {
        //播放视频
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(bean.getFilePath())
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("guidanceDetail")
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(0)
                .setVideoAllCallBack(new GSYSampleCallBack() {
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
    public void afterGuidanceDetail(boolean success, String errorMessage, GuidanceDetailBean guidanceDetailBean) {
        if (success) {
            this.guidanceDetailBean = guidanceDetailBean;

            // Sets the default state first (pager controls hidden, llReverting shown); each branch
            // below overrides it, and if no branch matches, this state stays, with the pager and
            // player left as they were.
            tv_indicatior.setVisibility(View.GONE);
            llReverting.setVisibility(View.VISIBLE);
            iv_expand.setVisibility(View.GONE);

            // Pictures take priority: the guidance name is checked for a file type only when the
            // picture list is empty; a detail with two pictures shows a two-page pager whatever
            // its name.
            if (guidanceDetailBean.getPictures().size() > 0) {
                video_player.setVisibility(View.GONE);
                vp_file_or_image.setVisibility(View.VISIBLE);
                tv_indicatior.setVisibility(View.VISIBLE);
                iv_expand.setVisibility(View.VISIBLE);
                llReverting.setVisibility(View.GONE);

                showFileOrImage(0, guidanceDetailBean);
            } else {
                // The file type is judged from the guidance name through AppUtil, not from the
                // file path that is then loaded.
                if (AppUtil.getInstance().isImage(guidanceDetailBean.getGuidanceName())) {
                    video_player.setVisibility(View.GONE);
                    vp_file_or_image.setVisibility(View.VISIBLE);
                    tv_indicatior.setVisibility(View.VISIBLE);
                    iv_expand.setVisibility(View.VISIBLE);
                    llReverting.setVisibility(View.GONE);

                    showFileOrImage(1, guidanceDetailBean);
                } else if (AppUtil.getInstance().isVideo(guidanceDetailBean.getGuidanceName())) {
                    video_player.setVisibility(View.VISIBLE);
                    vp_file_or_image.setVisibility(View.GONE);
                    tv_indicatior.setVisibility(View.GONE);
                    llReverting.setVisibility(View.GONE);
                    iv_expand.setVisibility(View.GONE);

                    showVideo(guidanceDetailBean);
                } else if (AppUtil.getInstance().isSound(guidanceDetailBean.getGuidanceName())) {
                    video_player.setVisibility(View.VISIBLE);
                    vp_file_or_image.setVisibility(View.GONE);
                    tv_indicatior.setVisibility(View.GONE);
                    iv_expand.setVisibility(View.GONE);
                    llReverting.setVisibility(View.GONE);

                    showVideo(guidanceDetailBean);
                }
            }
        } else {
            // On failure only a toast is shown, and the views keep their earlier state.
            ToastUtil.init().showMessage(activity, errorMessage);
        }
    }

    @Override
    public void afterGuidanceQuestion(boolean success, String errorMessage, ArrayList<TeacherQuestionBean> questionList) {
        if (success) {
            // Copies the reply into the local list; an empty reply shows the no-data layout and
            // hides the list without refreshing the adapter.
            this.questionList.clear();
            this.questionList.addAll(questionList);

            if (this.questionList.size() == 0) {
                ll_no_data.setVisibility(View.VISIBLE);
                rv_question.setVisibility(View.GONE);
            } else {
                ll_no_data.setVisibility(View.GONE);
                rv_question.setVisibility(View.VISIBLE);
                questionAdapter.refreshData(this.questionList);
            }
        } else {
            ToastUtil.init().showMessage(activity, errorMessage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the answer screen was launched with this request code and finished
        // with RESULT_OK; other results are ignored.
        if (requestCode == ANSWER_REQUEST_CODE && resultCode == RESULT_OK) {
            refreshQuestion();
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_guidance_detail;
    }
}
