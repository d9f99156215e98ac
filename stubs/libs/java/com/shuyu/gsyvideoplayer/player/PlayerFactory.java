// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer; not served by any registry): remembers
// the playback kernel the app chooses. The stand-in players decode nothing, so no kernel is run.
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }
}
