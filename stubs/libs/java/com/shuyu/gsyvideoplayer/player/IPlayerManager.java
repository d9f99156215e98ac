// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer; not served by any registry): the type
// of a playback kernel. The stand-in decodes nothing, so a kernel has no methods here.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
