/*
 * Plays one classroom of a patrol list and lists its cameras. Every change of classroom goes
 * through showRoom: it updates the title and arrows, clears the camera list, plays the classroom's
 * own stream through playUrl and fires requestCameras. playUrl owns the player and the url field,
 * which both the option builder and the camera reply read. The camera reply fills the list and,
 * when no stream is playing, starts the first camera. position, xunKeBeans and cameras are shared
 * by the click listeners, the reply callback and CameraAdapter.
 */
package com.evdatec.eduaiclass.ui.activity.xunke;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.CameraInfo;
import com.evdatec.eduaiclass.bean.XunKeBean;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * One patrolled classroom: its stream plays at the top and its cameras are listed below, a tap on
 * a camera plays that camera. The arrows step to the previous or next classroom of the patrol
 * list it was opened from. Tapping the picture shows or hides the top bar.
 */
public class XunkeDeatilActivity extends GSYBaseActivityDetail<CustomVideoPlayer> {
    private static final String TAG = "XunkeDeatilActivity";
    private static final String PARAMS_BEAN = "params_xunke";
    private static final String PARAMS_LIST = "params_list";
    private static final String PARAMS_POSITION = "params_position";

    CustomVideoPlayer detailPlayer;
    RecyclerView rvCameras;
    ImageView ivLeft;
    ImageView ivRight;
    TextView tvTitle;
    TextView tvEmpty;
    View rlTop;

    ArrayList<XunKeBean> xunKeBeans;
    int position;
    List<CameraInfo> cameras = new ArrayList<>();
    CameraAdapter cameraAdapter = new CameraAdapter();
    String url = "";
    Gson gson = new Gson();

    /**
     * The list and position drive the arrows; bean is read only when the list is missing or the
     * position falls outside it. The list travels as a Serializable extra, so its items must be
     * Serializable too.
     */
    public static void call(Context context, XunKeBean bean, ArrayList<XunKeBean> list, int position) {
        Intent intent = new Intent(context, XunkeDeatilActivity.class);
        intent.putExtra(PARAMS_BEAN, bean);
        intent.putExtra(PARAMS_LIST, list);
        intent.putExtra(PARAMS_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window refuses the feature request.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activtiy_xunke_detail);
        // Sets ExoPlayer as the playback engine for all GSY players in the process. It is a static
        // setting, so it has to happen before the first setUp in playUrl.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        detailPlayer = findViewById(R.id.detail_player);
        rvCameras = findViewById(R.id.rv_cameras);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        tvTitle = findViewById(R.id.tv_title);
        tvEmpty = findViewById(R.id.tv_empty);
        rlTop = findViewById(R.id.rl_top);
        // The player's own back button and title are hidden; iv_back, tv_left and tv_title on the
        // screen take their place.
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        rvCameras.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCameras.setAdapter(cameraAdapter);

        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(back);
        findViewById(R.id.tv_left).setOnClickListener(back);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrows move one step through the list; showRoom hides each arrow at its end
                // of the list.
                showRoom(position - 1);
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRoom(position + 1);
            }
        });
        findViewById(R.id.cl_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlTop.setVisibility(rlTop.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        Intent intent = getIntent();
        xunKeBeans = (ArrayList<XunKeBean>) intent.getSerializableExtra(PARAMS_LIST);
        position = intent.getIntExtra(PARAMS_POSITION, 0);
        // If the list is absent or the position falls outside it, a one-item list of the passed
        // bean is used. If that bean is null too, the list is empty and the empty text shows.
        if (xunKeBeans == null || position < 0 || position >= xunKeBeans.size()) {
            // Without the list only the tapped classroom is shown.
            xunKeBeans = new ArrayList<>();
            XunKeBean bean = (XunKeBean) intent.getSerializableExtra(PARAMS_BEAN);
            if (bean != null) {
                xunKeBeans.add(bean);
            }
            position = 0;
        }
        showRoom(position);
    }

    /**
     * Plays the classroom's own stream at once and asks for its cameras.
     */
    private void showRoom(int newPosition) {
        // An out-of-range index, as with an empty list, stops playback and shows the empty text;
        // position, title and arrows stay as they were.
        if (newPosition < 0 || newPosition >= xunKeBeans.size()) {
            playUrl("");
            return;
        }
        position = newPosition;
        XunKeBean bean = xunKeBeans.get(position);
        // The title joins getBname and getCname, each taken as empty when null; "A" and null give
        // "A".
        tvTitle.setText((bean.getBname() == null ? "" : bean.getBname()) + (bean.getCname() == null ? "" : bean.getCname()));
        ivLeft.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        ivRight.setVisibility(position < xunKeBeans.size() - 1 ? View.VISIBLE : View.INVISIBLE);
        cameras.clear();
        // -1 marks no camera as selected, since the classroom's own stream is what plays next.
        cameraAdapter.selectPosition = -1;
        cameraAdapter.notifyDataSetChanged();
        // Played before the camera reply comes, so a room with its own stream starts at once. An
        // empty path leaves url empty, which lets the reply start the first camera.
        playUrl(bean.getVideoPath());
        requestCameras(bean);
    }

    private void playUrl(String url) {
        // The previous stream is released first, so switching rooms or cameras does not leave two
        // playing.
        detailPlayer.release();
        if (TextUtils.isEmpty(url)) {
            // url is read by getGSYVideoOptionBuilder and by the camera reply, where an empty
            // value means nothing is playing yet.
            this.url = "";
            detailPlayer.setVisibility(View.INVISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            this.url = url;
            detailPlayer.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            detailPlayer.setUp(url, false, "");
            detailPlayer.startPlayLogic();
        }
    }

    /**
     * tourCentersDetails with the classroom as listed; the answer (code 200, like the patrol list)
     * holds its cameras. A classroom whose stream is not playing yet takes the first camera.
     */
    private void requestCameras(final XunKeBean bean) {
        IPostFactory factory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (factory == null) {
            return;
        }
        // The whole classroom bean is sent as the JSON body, as Gson writes it.
        RequestBody body = RequestBody.create(gson.toJson(bean), MediaType.parse("application/json; charset=utf-8"));
        Call<ResponseBody> call = factory.xunDetail(body, NewUserInfo.getInstance().getToken());
        RetrofitManager.appendCall(TAG, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Drops a stale reply: if the user has moved to another classroom or is leaving,
                // the current bean is no longer the one asked about. The check compares
                // references, so it holds even if two entries look equal.
                if (isFinishing() || bean != xunKeBeans.get(position)) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    // Any other code, or a missing data field, leaves the camera list empty; a
                    // parse error lands in the catch with the same result.
                    if (json.getInt("code") == 200 && json.has("data") && !json.isNull("data")) {
                        List<CameraInfo> list = gson.fromJson(json.getJSONArray("data").toString(),
                                new TypeToken<List<CameraInfo>>() {
                                }.getType());
                        cameras.clear();
                        cameras.addAll(list);
                        cameraAdapter.notifyDataSetChanged();
                        // Example: a classroom with an empty video path shows the empty text from
                        // showRoom; when three cameras arrive, the first is marked selected and
                        // its stream is played. A classroom already playing its own stream keeps
                        // it.
                        if (TextUtils.isEmpty(url) && cameras.size() > 0) {
                            cameraAdapter.selectPosition = 0;
                            playUrl(cameras.get(0).getVideoPath());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed request only logs; the list stays empty and whatever is playing
                // continues.
                Log.d(TAG, "requestCameras onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public CustomVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Built on the current url, with touch gestures, automatic rotation and landscape lock
        // turned off.
        return new GSYVideoOptionBuilder()
                .setUrl(url)
                .setCacheWithPlay(false)
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true);
    }

    /**
     * Left empty, so this screen takes no extra step when full screen is requested.
     */
    @Override
    public void clickForFullScreen() {
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (detailPlayer != null) {
            // The player is released first and then all GSY videos, so playback does not outlive
            // the screen.
            detailPlayer.release();
        }
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Camera names of the classroom; the playing one is highlighted.
     */
    class CameraAdapter extends RecyclerView.Adapter<CameraAdapter.CameraHolder> {
        /**
         * Index in cameras of the highlighted row; -1 highlights none. showRoom resets it; it is
         * set by a tap and by the first-camera fallback.
         */
        int selectPosition = -1;

        @NonNull
        @Override
        public CameraHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CameraHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_text, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final CameraHolder holder, int position) {
            CameraInfo camera = cameras.get(position);
            // The camera name falls back to the video name when empty.
            holder.tvName.setText(TextUtils.isEmpty(camera.getName()) ? camera.getVideoName() : camera.getName());
            if (position == selectPosition) {
                holder.tvName.setBackgroundColor(Color.parseColor("#E5F0FF"));
                holder.tvName.setTextColor(Color.parseColor("#0068FF"));
            } else {
                holder.tvName.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.tvName.setTextColor(Color.parseColor("#000000"));
            }
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current index is used, not the bound one. It is -1 while the
                    // list is being rebuilt, and the tap is ignored then.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition < 0) {
                        return;
                    }
                    selectPosition = adapterPosition;
                    // Rebinding every row clears the old highlight and paints the new one.
                    notifyDataSetChanged();
                    playUrl(cameras.get(adapterPosition).getVideoPath());
                }
            });
        }

        @Override
        public int getItemCount() {
            return cameras.size();
        }

        class CameraHolder extends RecyclerView.ViewHolder {
            TextView tvName;

            CameraHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
