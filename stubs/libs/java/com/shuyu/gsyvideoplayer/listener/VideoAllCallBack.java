// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer; not served by any registry): the player
// events the app listens to. The stand-in decodes nothing, so only the fullscreen events are
// ever sent (by startWindowFullscreen and GSYVideoManager.backFromWindowFull).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
