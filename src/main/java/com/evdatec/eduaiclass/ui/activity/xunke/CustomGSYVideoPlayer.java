package com.evdatec.eduaiclass.ui.activity.xunke;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player of the live lesson stream screen (detail_player of activtiy_stu_live_detail). It plays
 * like the standard player; the screen hides its back button and title.
 */
public class CustomGSYVideoPlayer extends StandardGSYVideoPlayer {
    public CustomGSYVideoPlayer(Context context) {
        super(context);
    }

    public CustomGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
