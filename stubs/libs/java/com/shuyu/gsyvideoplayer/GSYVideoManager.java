// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer; not served by any registry): keeps the
// players that are playing, to pause, resume or release them all at once, and the fullscreen
// copy opened by startWindowFullscreen. Main thread only.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class GSYVideoManager {
    private static final Set<GSYBaseVideoPlayer> PLAYING =
            Collections.newSetFromMap(new WeakHashMap<GSYBaseVideoPlayer, Boolean>());
    private static GSYBaseVideoPlayer fullscreen;

    private GSYVideoManager() {
    }

    public static void playing(GSYBaseVideoPlayer player) {
        PLAYING.add(player);
    }

    public static void released(GSYBaseVideoPlayer player) {
        PLAYING.remove(player);
    }

    public static void enteredFullscreen(GSYBaseVideoPlayer player) {
        fullscreen = player;
    }

    public static void onPause() {
        for (GSYBaseVideoPlayer player : new ArrayList<>(PLAYING)) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        for (GSYBaseVideoPlayer player : new ArrayList<>(PLAYING)) {
            player.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        for (GSYBaseVideoPlayer player : new ArrayList<>(PLAYING)) {
            player.release();
        }
    }

    /** Closes the fullscreen copy, if one is open; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer full = fullscreen;
        if (full == null || full.getParent() == null) {
            fullscreen = null;
            return false;
        }
        fullscreen = null;
        full.quitFullscreen();
        return true;
    }
}
