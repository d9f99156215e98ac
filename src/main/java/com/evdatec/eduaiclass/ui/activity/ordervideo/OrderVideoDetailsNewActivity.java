/*
 * Shows one on-demand video and lets the viewer like it or, if they own it, unpublish it. initData
 * reads the "videoid" extra and asks the presenter for details. afterGetDetail stores the returned
 * bean in detailBean, fills the teacher, title, time and like widgets, and starts playback of the
 * bean's path in the GSY player backed by Exo2. The like header sends a favorite or unfavorite
 * request depending on detailBean's favoriteStatus. Each presenter callback changes the screen
 * only when the returned video id matches detailBean's id.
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
import com.evdatec.eduaiclass.videobase.VideoBaseMvpActivity;
import com.evdatec.eduaiclass.view.SimpleNotifyDialog;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * The overrides hand the player view and option builder to VideoBaseMvpActivity, and the
 * VideoDetailView methods below receive each presenter result.
 */
public class OrderVideoDetailsNewActivity extends VideoBaseMvpActivity<OVideoPresenterImpl> implements OVideoDetailContract.VideoDetailView {

    @BindView(R.id.iv_favorite)
    ImageView ivFavorite;       //头部点赞图标
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;        //头部点赞文字
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;     //底部  视频提供者
    @BindView(R.id.tv_subject)
    TextView tvSubject;    //底部  视频标题
    @BindView(R.id.tv_time)
    TextView tvTime;    //底部  视频发布时间
    @BindView(R.id.tv_unpublish)
    TextView tvUnpublish;   //底部 取消发布按钮
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer video_player;

    OrderVideoDetailBean detailBean;
    /**
     * Starts as "" until initData replaces it with the launching intent's extra.
     */
    String videoId = ""; //播放视频的id
    SimpleNotifyDialog dialog;
    /**
     * Passed as the tag argument of every presenter request made from this screen.
     */
    final String TAG = "StuOrderVideoDetailsActivity";

    /**
     * Puts the id under "videoid", the same key initData reads back.
     */
    public static void call(Activity activity, String videoId) {
        Intent intent = new Intent(activity, OrderVideoDetailsNewActivity.class);
        intent.putExtra("videoid", videoId);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Selects the Exo2 engine for GSY playback before any video is set up.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // Replaces the player's own fullscreen click so a tap calls startWindowFullscreen
        // directly.
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                video_player.startWindowFullscreen(activity, true, true);
            }
        });

        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
    }


    @Override
    public int initLayoutId() {
        return R.layout.activity_stu_order_video_details;
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        // Returning false keeps the detail screen from rotating automatically with the device.
        return false;
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has just left window fullscreen, so that back
        // press only exits fullscreen and the screen stays open.
        if (GSYVideoManager.backFromWindowFull(activity)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared GSY manager together with the activity; onResume below resumes it.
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

        // The release is wrapped so that an exception there still lets releaseAllVideos and
        // super.onDestroy run.
        try {
            if (video_player != null) {
                video_player.release();
            }
        } catch (Exception e) {

        }

        GSYVideoManager.releaseAllVideos();

        super.onDestroy();
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return video_player;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {

        // The URL is empty here because showVideo supplies the real path through setUp once
        // details arrive. Touch gestures are off in both normal and fullscreen mode, and automatic
        // rotation is off.
        return new GSYVideoOptionBuilder()
                .setUrl("")
                .setCacheWithPlay(false)
                .setVideoTitle("这里是一个竖直方向的视频")
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true);
    }

    @Override
    public void clickForFullScreen() {
    }

    /**
     * Sets up the path with caching off and an empty title, then starts playback.
     */
    private void showVideo(String videoPath) {
        video_player.setUp(videoPath, false, "");
        video_player.startPlayLogic();
    }

    /**
     * One handler for the back, like and unpublish views, chosen by view id.
     */
    @OnClick({R.id.ll_back, R.id.ll_favorite, R.id.tv_unpublish})
    public void Onclick(View view) {
        switch (view.getId()) {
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

    //显示取消发布弹窗
    private void showUnpublish() {
        // The dialog is held in a field so both button callbacks can dismiss it, and each clears
        // it to null afterwards.
        dialog = new SimpleNotifyDialog(this, "确定要取消发布吗？");
        dialog.setClickListener(new SimpleNotifyDialog.ClickListener() {
            @Override
            public void confirmListener() {
                if (mPresenter != null) {
                    // The outcome returns through afterUnpublish, which closes the screen on
                    // success.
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
        if (detailBean == null) {
            return;
        }
        if (mPresenter == null) {
            return;
        }
        // "1" means not yet liked, so a tap sends postFavorite; any other status sends
        // postUnFavorite. afterPostFavorite then sets "2" and afterPostUnFavorite sets "1", so
        // repeated taps alternate.
        if (detailBean.getFavoriteStatus().equals("1")) {
            mPresenter.postFavorite(detailBean.getVideoId(), NewUserInfo.getInstance().getToken(), TAG);
        } else {
            mPresenter.postUnFavorite(detailBean.getVideoId(), NewUserInfo.getInstance().getToken(), TAG);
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
            videoId = intent.getStringExtra("videoid");
        }
        // The reply comes back in afterGetDetail with the bean to show.
        if (mPresenter != null) {
            mPresenter.getDetails(videoId, NewUserInfo.getInstance().getToken(), TAG);
        }
    }


    @Override
    public void afterUnpublish(boolean isSucessed, String message, String videoId) {
        if (isSucessed) {
            // The id check ignores a success reported for a different video; only a match toasts
            // and closes the screen.
            if (videoId.equals(detailBean.getVideoId())) {
                ToastManager.showShort("取消发布成功");
                finish();
            }
        } else {
            // When the server sends no message, the fixed failure text is shown instead.
            ToastManager.showShort(TextUtils.isEmpty(message) ? "取消发布失败" : message);
        }

    }

    @Override
    public void afterPostFavorite(boolean isSucessed, String message, String videoId) {
        if (isSucessed) {
            if (videoId.equals(detailBean.getVideoId())) {
                tvFavorite.setText("已点赞");
                // Storing "2" makes the next tap on the header send an unfavorite request.
                detailBean.setFavoriteStatus("2");
                tvFavorite.setTextColor(Color.parseColor("#0089ff"));
                ivFavorite.setImageResource(R.mipmap.icon_favorite);
            }
        } else {
            ToastManager.showShort(TextUtils.isEmpty(message) ? "点赞失败" : message);
        }
    }

    @Override
    public void afterPostUnFavorite(boolean isSucessed, String message, String videoId) {
        if (isSucessed) {
            if (videoId.equals(detailBean.getVideoId())) {
                tvFavorite.setText("点赞");
                // Storing "1" makes the next tap send a favorite request again.
                detailBean.setFavoriteStatus("1");
                tvFavorite.setTextColor(Color.parseColor("#999999"));
                ivFavorite.setImageResource(R.mipmap.icon_unfavorite);
            }
        } else {
            ToastManager.showShort(TextUtils.isEmpty(message) ? "取消点赞失败" : message);
        }
    }

    @Override
    public void afterGetDetail(boolean isSucessed, String message, OrderVideoDetailBean bean) {
        if (isSucessed) {
            // A successful reply with no bean leaves the screen unchanged and shows no toast.
            if (bean != null) {
                detailBean = bean;
                showVideoDetail();
                // Playback starts only after the text and like widgets have been filled from the
                // same bean.
                showVideo(detailBean.getPath());
            }
        } else {
            ToastManager.showShort(TextUtils.isEmpty(message) ? "获取详情失败" : message);
        }

    }

    /*
     * 显示视频详情
     * */
    private void showVideoDetail() {
        if (detailBean == null) {
            return;
        }
        tvTime.setText(detailBean.getPublishedAt());
        tvTeacher.setText(detailBean.getTeacher());
        tvSubject.setText(detailBean.getVideoName());
        // Only "2" is drawn as liked, and every other value is drawn as not liked, matching the
        // values postFaverateState checks.
        if (detailBean.getFavoriteStatus().equals("2")) {
            tvFavorite.setText("已点赞");
            tvFavorite.setTextColor(Color.parseColor("#0089ff"));
            ivFavorite.setImageResource(R.mipmap.icon_favorite);
        } else {
            tvFavorite.setText("点赞");
            tvFavorite.setTextColor(Color.parseColor("#999999"));
            ivFavorite.setImageResource(R.mipmap.icon_unfavorite);
        }
        // The unpublish button is visible only when owner is "1".
        if (detailBean.getOwner().equals("1")) {
            tvUnpublish.setVisibility(View.VISIBLE);
        } else {
            tvUnpublish.setVisibility(View.GONE);
        }
    }


}
