/*
 * Screen that shows one on-demand video: it reads a video id from the launching Intent, asks
 * OVideoPresenterImpl for the details, then fills the text fields, the like state and the
 * unpublish button and starts playback in a GSYVideoPlayer. Clicks on the like area and on
 * unpublish go back to the presenter. Its after* callbacks update detailBean and the views, or
 * show a toast. detailBean stays null until the first successful detail reply, and the like and
 * unpublish callbacks act only when the returned id matches the shown video. The player is paused,
 * resumed and released along with the activity lifecycle.
 */
package com.evdatec.eduaiclass.ui.activity.ordervideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.OrderVideoDetailBean;
import com.evdatec.eduaiclass.contract.OVideoDetailContract;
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

public class OrderVideoDetailsActivity extends BaseMvpActivity<OVideoPresenterImpl> implements OVideoDetailContract.VideoDetailView {
    @BindView(R.id.iv_favorite)
    ImageView ivFavorite;
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_unpublish)
    TextView tvUnpublish;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer video_player;

    /**
     * Empty until initData reads the videoid extra; it is the id used for the detail request.
     */
    String videoId = "";
    /**
     * Passed as the flag argument of every presenter call made here.
     */
    final String TAG = "StuOrderVideoDetailsActivity";
    /**
     * Created once in the constructor and reused by showVideo to configure the player.
     */
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Null until afterGetDetail receives a bean; the click handlers and callbacks read the video
     * id and like status from it.
     */
    OrderVideoDetailBean detailBean;

    /**
     * Starts this screen with the id under the videoid extra, the same key initData reads back.
     */
    public static void call(Activity activity,String videoid){
        Intent intent = new Intent(activity,OrderVideoDetailsActivity.class);
        intent.putExtra("videoid",videoid);
        activity.startActivity(intent);
    }

    public OrderVideoDetailsActivity() {
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    }

    @Override
    protected void initView() {
        // Routes the player's own full-screen button to a window full-screen on this activity.
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                video_player.startWindowFullscreen(activity, true, true);
            }
        });
        // Selects the ExoPlayer-based engine for GSYVideoPlayer globally; it must be set before
        // showVideo starts playback, which only happens once details arrive.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

    }

    @Override
    public void onBackPressed() {
        // When the player is in window full-screen, back only leaves full-screen and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(activity)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback together with the activity; onResume resumes it.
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
        // Any exception from releasing the player is swallowed so releaseAllVideos and
        // super.onDestroy still run.
        try {
            if (video_player != null) {
                video_player.release();
            }
        } catch (Exception e) {

        }
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * Applies the reused option builder to video_player with caching off, touch gestures off,
     * automatic rotation and landscape lock in full-screen, then starts playback of the given URL,
     * which comes from the detail bean's path.
     */
    private void showVideo(String videoUrl) {
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(videoUrl)
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("ordervideoDetail")
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(0)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // Playback errors only show a toast; the other overridden callbacks just
                        // defer to the base class.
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

        // setUp repeats the same URL with caching off and an empty title, and startPlayLogic then
        // begins loading.
        video_player.setUp(videoUrl, false, "");
        video_player.startPlayLogic();
    }

    @OnClick({R.id.ll_back, R.id.ll_favorite, R.id.tv_unpublish})
    public void Onclick(View v) {
        // One handler for the three bound views: back closes the screen, the like area toggles the
        // like state and unpublish asks for confirmation first.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_favorite:
                postFaverateState();
                break;
            case R.id.tv_unpublish:
                showUnpublish();
                break;
        }
    }

    /**
     * Held so the dialog's own listeners can dismiss it; set back to null after either button.
     */
    SimpleNotifyDialog dialog;

    private void showUnpublish() {
        dialog = new SimpleNotifyDialog(this, "确定要取消发布吗？");
        dialog.setClickListener(new SimpleNotifyDialog.ClickListener() {
            @Override
            public void confirmListener() {
                //取消发布
                if (mPresenter != null) {
                    // Only the request is sent here; the screen closes later in afterUnpublish
                    // once the presenter reports success.
                    mPresenter.postUnpublish(detailBean.getVideoId(), NewUserInfo.getInstance().getToken(), TAG);
                }
                dialog.dismiss();
                dialog = null;
            }

            @Override
            public void cancelListener() {
                dialog.dismiss();
                dialog = null;
            }
        });

        dialog.show();
    }

    private void postFaverateState() {
        // Taps before details have loaded do nothing.
        if (detailBean == null) {
            return;
        }
        if (mPresenter != null) {
            // Status "1" sends a like and anything else sends an unlike, so each tap flips the
            // state; the views change only when the presenter's reply succeeds.
            if (detailBean.getFavoriteStatus().equals("1")) {
                mPresenter.postFavorite(detailBean.getVideoId(), NewUserInfo.getInstance().getToken(), TAG);
            } else {
                mPresenter.postUnFavorite(detailBean.getVideoId(), NewUserInfo.getInstance().getToken(), TAG);
            }
        }
    }

    @Override
    public void afterUnpublish(boolean isSuccess, String message, String videoid) {
        if (isSuccess) {
            // A success for another id is ignored; for this video a toast is shown and the screen
            // closes.
            if (videoid.equals(detailBean.getVideoId())) {
                ToastManager.showShort("取消发布成功");
                finish();
            }
        } else{
            // Prefers the server's message and falls back to a fixed text when it is empty, the
            // same pattern as the other callbacks.
            ToastManager.showShort(TextUtils.isEmpty(message) ? "取消发布失败" : message);
        }
    }

    @Override
    public void afterPostFavorite(boolean isSuccess, String message, String videoid) {
        if (isSuccess) {
            // After a successful like the status becomes "2", so the next tap sends an unlike;
            // text colour and icon switch to the liked style.
            if (videoid.equals(detailBean.getVideoId())) {
                tvFavorite.setText("点赞");
                detailBean.setFavoriteStatus("2");
                tvFavorite.setTextColor(Color.parseColor("#0089ff"));
                ivFavorite.setImageResource(R.mipmap.icon_favorite);
            }
        } else {
            ToastManager.showShort(TextUtils.isEmpty(message) ? "点赞失败" : message);
        }
    }

    @Override
    public void afterPostUnFavorite(boolean isSuccess, String message, String videoid) {
        if (isSuccess) {
            if (videoid.equals(detailBean.getVideoId())) {
                tvFavorite.setText("点赞");
                // Reverts to status "1" and the grey unliked style, so the next tap sends a like
                // again.
                detailBean.setFavoriteStatus("1");
                tvFavorite.setTextColor(Color.parseColor("#999999"));
                ivFavorite.setImageResource(R.mipmap.icon_unfavorite);
            }
        } else {
            ToastManager.showShort(TextUtils.isEmpty(message) ? "取消点赞失败" : message);
        }

    }

    @Override
    public void afterGetDetail(boolean isSuccess, String message, OrderVideoDetailBean bean) {
        if (isSuccess) {
            if (bean != null) {
                // The bean is stored before showVideoDetail and showVideo, which both read
                // detailBean; a null bean on success changes nothing.
                this.detailBean = bean;
                showVideoDetail();
                //video play
                showVideo(detailBean.getPath());
            }
        } else {
            ToastManager.showShort(TextUtils.isEmpty(message) ? "获取详情失败" : message);
        }
    }

    private void showVideoDetail() {
        if (detailBean == null) {
            return;
        }
        tvTime.setText("时间：" + detailBean.getPublishedAt());
        tvTeacher.setText("教师：" + detailBean.getTeacher());
        tvSubject.setText("课程：" + detailBean.getVideoName());
        //点赞状态 1-未点赞，2-已点赞
        if (detailBean.getFavoriteStatus().equals("2")) {
            tvFavorite.setText("点赞");
            tvFavorite.setTextColor(Color.parseColor("#0089ff"));
            ivFavorite.setImageResource(R.mipmap.icon_favorite);
        } else {
            tvFavorite.setText("点赞");
            tvFavorite.setTextColor(Color.parseColor("#999999"));
            ivFavorite.setImageResource(R.mipmap.icon_unfavorite);
        }
        //是否可以取消发布 1-可以取消发布，2-不能取消发布
        if (detailBean.getOwner().equals("1") && NewUserInfo.getInstance().getType() != 2) {
            tvUnpublish.setVisibility(View.VISIBLE);
        } else {
            tvUnpublish.setVisibility(View.GONE);
        }
    }

    @Override
    public OVideoPresenterImpl injectPresenter() {
        return new OVideoPresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves videoId null, which is still passed to getDetails.
            videoId = intent.getStringExtra("videoid");
        }
        if (mPresenter != null) {
            mPresenter.getDetails(videoId, NewUserInfo.getInstance().getToken(), TAG);
        }
    }


    @Override
    public int initLayoutId() {
        return R.layout.activity_stu_order_video_details;
    }
}
