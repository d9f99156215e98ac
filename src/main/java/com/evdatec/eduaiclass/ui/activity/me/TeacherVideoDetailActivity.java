/*
 * Shows one teacher video. It reads the video id from the launching intent, asks the presenter for
 * the video's details, fills the text rows and plays the returned path in the embedded player. The
 * publish and delete buttons open dialogs whose confirm handlers call the presenter, and its
 * afterGetDetail, afterDeleteVideo and afterPublishVideo callbacks update the screen. The
 * isRequest flag is set before each delete or publish request and is cleared in the matching
 * callback. Player lifecycle events go to GSYVideoManager in onPause, onResume and onDestroy.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.TeacherVideoDetailBean;
import com.evdatec.eduaiclass.contract.TeacherVideoDetailContract;
import com.evdatec.eduaiclass.view.PublishTeacherVideoDialog;
import com.evdatec.eduaiclass.view.SimpleNotifyDialog;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class TeacherVideoDetailActivity extends BaseMvpActivity<TeacherVideoDetailPresenterImpl> implements
        TeacherVideoDetailContract.TeacherVideoDetailView {

    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer video_player;

    /**
     * One builder is reused by showVideo, and its settings are applied to video_player only when
     * build is called.
     */
    private GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();

    /**
     * Starts empty and is replaced in initData by the intent extra, which is null when the extra
     * is missing. Both empty and null make publish and delete return early.
     */
    String videoId = "";

    /**
     * True while a delete or publish request is outstanding. publishVideo will not open its dialog
     * while it is set, and both after callbacks clear it whatever the result.
     */
    boolean isRequest = false;

    /**
     * The delete dialog is created fresh on each delete click and set back to null by either of
     * its buttons.
     */
    SimpleNotifyDialog dialog;
    /**
     * Created on the first publish click and then kept, so later clicks show the same dialog with
     * the videoId it was given then.
     */
    PublishTeacherVideoDialog publishDialog;
    TeacherVideoDetailBean detailBean;

    /**
     * Passed as the tag to every presenter request, and used as the log tag for detail responses.
     */
    final String TAG = "TeacherVideoDetailActivity";

    /**
     * Starts this screen with the id under the "videoid" extra that initData reads back, so the
     * key must match on both sides.
     */
    public static void call(Activity activity, String vidoId){
        Intent intent = new Intent(activity, TeacherVideoDetailActivity.class);
        intent.putExtra("videoid", vidoId);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Selects the Exo2 player core for GSY before showVideo starts any playback.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // Replaces the player's own fullscreen button handler so that a tap opens window
        // fullscreen from this activity.
        video_player.getFullscreenButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        video_player.startWindowFullscreen(activity, true, true);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Returns true when the player was in window fullscreen and has just left it. The first
        // back press then only exits fullscreen, and a second one closes the screen.
        if (GSYVideoManager.backFromWindowFull(activity)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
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
        // Releases the player before super.onDestroy, while the activity still exists.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * Applies the option set to video_player and starts playing url from position 0. It is called
     * once for each successful detail response that carries a bean.
     */
    private void showVideo(String url) {

        // Turns off touch gestures and caching while playing, turns on auto-rotate, locks
        // landscape in fullscreen and disables the fullscreen animation.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(url)
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("tvideoDetail")
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(0)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // A play error only shows a toast, and the detail rows that are already
                        // filled stay on screen.
                        ToastManager.showShort("视频播放失败");
                    }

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

        // Starts playback right after build, so the video loads without a tap on the play button.
        video_player.startPlayLogic();
    }

    /**
     * Bound by the view binding to the back area and the delete and publish views, and each click
     * arrives through a debouncing listener.
     */
    @OnClick({R.id.ll_back, R.id.tv_delete, R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_delete:
                deleteVideo();
                break;
            case R.id.tv_publish:
                publishVideo();
                break;
            default:
                break;
        }
    }

    private void publishVideo() {
        // No dialog opens without a video id or while an earlier delete or publish is still
        // running.
        if (TextUtils.isEmpty(videoId) || isRequest) return;
        if (publishDialog == null) {
            publishDialog = new PublishTeacherVideoDialog(this, new PublishTeacherVideoDialog.OnPublishDialogSureClickCallBack() {
                @Override
                public void onPublishDialogSureClick(String classId) {
                    if (mPresenter != null) {
                        isRequest = true;
                        // Passes the dialog's value as the first argument and an empty string as
                        // the second. With an empty classId the presenter takes its
                        // postPublishSchoolTeacherVideo branch.
                        mPresenter.requestPublisVideo(classId, "", NewUserInfo.getInstance().getToken(), TAG);
                    }
                }
            }, videoId);
        }
        publishDialog.show();
    }

    private void deleteVideo() {
        if (TextUtils.isEmpty(videoId)) return;
        dialog = new SimpleNotifyDialog(this, "确定要删除视频吗？");
        dialog.setClickListener(new SimpleNotifyDialog.ClickListener() {
            @Override
            public void confirmListener() {
                if (mPresenter != null) {
                    isRequest = true;
                    // The result arrives in afterDeleteVideo, which clears isRequest and closes
                    // the screen on success.
                    mPresenter.requestDeleteVideo(videoId, NewUserInfo.getInstance().getToken(), TAG);
                }

                // The dialog is dismissed and dropped after confirming, so the next delete click
                // builds a new one.
                dialog.dismiss();
                dialog = null;
            }

            @Override
            public void cancelListener() {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.setDelete(true, "删除");
        dialog.show();
    }

    @Override
    public TeacherVideoDetailPresenterImpl injectPresenter() {
        return new TeacherVideoDetailPresenterImpl();
    }

    @Override
    public void initData(Bundle mBundle) {
        Intent intent = getIntent();
        if (intent != null) {
            videoId = intent.getStringExtra("videoid");
        }

        if (mPresenter != null) {
            // With an empty or null id the presenter answers at once through afterGetDetail with a
            // failure message, which appears here as a toast.
            mPresenter.requestGetVideoDetail(videoId, TAG);
        }
    }

    private void showVideoDetail() {
        if (detailBean == null) return;
        tvTime.setText("时间：" + detailBean.getCreateAt());
        tvTeacher.setText("教师：" + detailBean.getTeacher());
        tvSubject.setText("课程：" + detailBean.getVideoName());
        // The room row is hidden when the room is null or empty.
        if (TextUtils.isEmpty(detailBean.getRoom())) {
            tvRoom.setVisibility(View.GONE);
        } else {
            tvRoom.setText("地点：" + detailBean.getRoom());
        }
        // A publish value of "1" hides both publish and delete, so a published video offers
        // neither action. Any other value shows both.
        if (detailBean.getPublish().equals("1")){
            tvPublish.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        } else {
            tvPublish.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void afterGetDetail(boolean isSuccess, String msg, TeacherVideoDetailBean detailBean) {
        if (isSuccess) {
            if (detailBean != null) {
                // The bean is stored before showVideoDetail runs, because that method reads the
                // field and not a parameter.
                this.detailBean = detailBean;
                showVideoDetail();
                showVideo(this.detailBean.getPath());
            }
        } else {
            ToastManager.showShort(TextUtils.isEmpty(msg) ? "获取详情失败" : msg);
        }
    }

    @Override
    public void afterDeleteVideo(boolean isSuccess, String msg, String videoId) {
        // Cleared first so that a failed delete can be tried again.
        isRequest = false;
        if (isSuccess) {
            finish();
        } else {
            ToastManager.showShort(TextUtils.isEmpty(msg) ? "删除失败" : msg);
        }
    }

    @Override
    public void afterPublishVideo(boolean isSuccess, String msg, String videoId) {
        isRequest = false;
        if (isSuccess) {
            // Sets the same hidden state that showVideoDetail sets for publish "1", without
            // requesting the details again.
            tvPublish.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            ToastManager.showShort("发布成功");
        } else {
            ToastManager.showShort(TextUtils.isEmpty(msg) ? "发布失败" : msg);
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_teacher_video_detail;
    }
}
