// Stand-in for GSYVideoPlayer's Exo2 kernel (tv.danmaku.ijk.media.exo2; not served by any
// registry). Only its class is named, in PlayerFactory.setPlayManager; it decodes nothing.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
