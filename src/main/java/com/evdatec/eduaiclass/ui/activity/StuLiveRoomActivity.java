/*
 * Plays a lesson's live stream in a full-screen player. onCreate switches the player factory to
 * the Exo2 manager, hides the player's own back button and title, then requests the stream for the
 * lesson id in the PARAMS_ROOM extra. On a zero code the course name fills tvLeft and the FLV
 * address goes to playUrl, which either starts playback or shows the empty state. The player is
 * released in playUrl before each new source, and again in onDestroy along with
 * GSYVideoManager.releaseAllVideos.
 */
package com.evdatec.eduaiclass.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.LessonLiveBean;
import com.evdatec.eduaiclass.ui.activity.xunke.CustomGSYVideoPlayer;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.io.IOException;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 学生直播流
 */

public class StuLiveRoomActivity extends GSYBaseActivityDetail<CustomGSYVideoPlayer> implements CancelAdapt {

    /**
     * Intent key for the lesson id, written by call and read in onCreate.
     */
    public static final String PARAMS_ROOM = "params_room";//课程id参数
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    /**
     * Not bound by Butter Knife; onCreate looks it up after bind, and getGSYVideoPlayer returns
     * it.
     */
    CustomGSYVideoPlayer detailPlayer;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Initial stream address read by getGSYVideoOptionBuilder; playUrl replaces it with the
     * server's address or an empty string.
     */
    private String url = "https://live.school.example:1935/zdktjk/eduful_6cef2dc9-46b7-43cb-828a-b716a5ff76a4.flv";
    Gson gson = new Gson();
    String lessonId = "";

    @OnClick({R.id.iv_back, R.id.tv_left})
    public void onClick(View v) {
        // Both the back icon and the left text close the screen; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_left:
                finish();
                break;
            default:
        }
    }

    public static void call(Context context, String live) {
        Intent intent = new Intent(context, StuLiveRoomActivity.class);
        intent.putExtra(PARAMS_ROOM, live);
        context.startActivity(intent);
    }

    private void playUrl(String url) {
        // Released before either branch, so switching to an empty address also stops an earlier
        // stream.
        detailPlayer.release();
        // Empty or null address: the player is hidden but keeps its space (INVISIBLE), the empty
        // text shows, the title is cleared and both close controls are shown.
        if (TextUtils.isEmpty(url)) {
            this.url = "";
            detailPlayer.setVisibility(View.INVISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
            tvTitle.setText("");
            tvLeft.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.VISIBLE);
        } else {
            this.url = url;
            detailPlayer.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            // The false argument turns off cache-while-playing, matching setCacheWithPlay(false)
            // in the option builder.
            detailPlayer.setUp(this.url, false, "");
            detailPlayer.startPlayLogic();
            Log.d("TAG", "playUrl() returned: url" + this.url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activtiy_stu_live_detail);
        ButterKnife.bind(this);
        //更换视频解码器
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        detailPlayer = findViewById(R.id.detail_player);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);

        // A missing extra gives a null lesson id, which is still passed to the request.
        lessonId = getIntent().getStringExtra(PARAMS_ROOM);
        getStuLiveStream(lessonId, NewUserInfo.getInstance().getToken());
    }

    @Override
    public CustomGSYVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }

    /**
     * Options for the base detail activity: touch gestures in normal and full screen,
     * auto-rotation, landscape lock and caching are all off. The url field is read when this is
     * called, so the value depends on whether playUrl has run yet.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        ImageView imageView = new ImageView(this);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(url)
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
     * False keeps the detail screen from rotating with the device.
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (detailPlayer != null) {
            detailPlayer.release();
        }
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 获取直播流
     *
     * @param lessonId 课程id
     * @param token    登录token
     */
    public void getStuLiveStream(String lessonId, String token) {
        IGetFactory iGetFactory = RetrofitManager.getRetrofit(IGetFactory.class);

        Call<ResponseBody> call = iGetFactory.getStuLiveStream(lessonId, token);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                boolean hasError = false;
                try {
                    // Any parse failure, including a null body or missing keys, is caught below
                    // and only logged via hasError; a nonzero code leaves the screen unchanged.
                    json = response.body().string();
                    Log.d("StuLivePresenterImpl", "onResponse() returned: " + json);
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        JSONObject result = jsonObject.getJSONObject("data");
                        LessonLiveBean bean = gson.fromJson(result.toString(), LessonLiveBean.class);
                        // Views are updated directly here, as Retrofit on Android delivers
                        // callbacks on the main thread by default.
                        tvLeft.setText(bean.getCourseName());
                        playUrl(bean.getVideoFlv());
                    }
                } catch (IOException e) {
                    hasError = true;
                    e.printStackTrace();
                } catch (Exception e) {
                    hasError = true;
                    e.printStackTrace();
                }


                Log.d("StuLivePresenterImpl", "onResponse() returned: " + hasError);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failures are only logged; the player and empty state stay as they were.
                Log.d("StuLivePresenterImpl", "onFailure() returned: " + t.getMessage());
            }
        });
    }


}
