// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer; not served by any registry): a video
// player view that takes the URL and title and shows them, without decoding. It is a black
// FrameLayout with a top bar (back button, title), the URL in the middle (a TextView tagged
// URL_TAG, to be found with findViewWithTag) and a fullscreen button at the bottom right.
// startPlayLogic marks it playing; while it plays and is not paused it keeps the screen on, as a
// playing video does. GSYVideoManager pauses, resumes and releases the playing players.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    /** Tag of the TextView that shows the URL. */
    public static final String URL_TAG = "gsy_url";

    private final ImageView backButton;
    private final TextView titleTextView;
    private final TextView urlTextView;
    private final ImageView fullscreenButton;

    private String url = "";
    private String title = "";
    private boolean cacheWithPlay;
    private boolean touchWiget = true;
    private VideoAllCallBack videoAllCallBack;
    private boolean playing;
    private boolean paused;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(pad, pad, pad, pad);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        topBar.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setPadding(pad, 0, pad, 0);
        topBar.addView(titleTextView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        urlTextView = new TextView(context);
        urlTextView.setTag(URL_TAG);
        urlTextView.setTextColor(Color.WHITE);
        urlTextView.setGravity(Gravity.CENTER);
        urlTextView.setPadding(pad, pad, pad, pad);
        addView(urlTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url == null ? "" : url;
        this.title = title == null ? "" : title;
        this.cacheWithPlay = cacheWithPlay;
        urlTextView.setText(this.url);
        titleTextView.setText(this.title);
        return true;
    }

    public void startPlayLogic() {
        playing = true;
        paused = false;
        GSYVideoManager.playing(this);
        setKeepScreenOn(true);
    }

    public void onVideoPause() {
        paused = true;
        setKeepScreenOn(false);
    }

    public void onVideoResume() {
        paused = false;
        setKeepScreenOn(playing);
    }

    public void release() {
        playing = false;
        paused = false;
        GSYVideoManager.released(this);
        setKeepScreenOn(false);
    }

    /** Touch gestures (seek, volume, brightness) are not part of the stand-in; the flag is kept. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.touchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Shows a copy of this player (same URL, title and state) over the whole content of the
     * activity. Its back and fullscreen buttons, or GSYVideoManager.backFromWindowFull, close it.
     * The action bar and status bar are left as they are.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        StandardGSYVideoPlayer full = new StandardGSYVideoPlayer(activity);
        full.setUp(url, cacheWithPlay, title);
        full.setIsTouchWiget(touchWiget);
        full.setVideoAllCallBack(videoAllCallBack);
        full.getBackButton().setOnClickListener(v -> GSYVideoManager.backFromWindowFull(activity));
        full.getFullscreenButton().setOnClickListener(v -> GSYVideoManager.backFromWindowFull(activity));
        if (playing) {
            full.startPlayLogic();
            if (paused) {
                full.onVideoPause();
            }
        }
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        GSYVideoManager.enteredFullscreen(full);
        if (videoAllCallBack != null) {
            videoAllCallBack.onEnterFullscreen(url, title, full);
        }
        return full;
    }

    /** Called by GSYVideoManager when the fullscreen copy is closed. */
    public void quitFullscreen() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        release();
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, title, this);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
