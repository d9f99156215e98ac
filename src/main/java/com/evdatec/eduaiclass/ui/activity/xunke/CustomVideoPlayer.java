package com.evdatec.eduaiclass.ui.activity.xunke;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player of the class patrol detail screen (detail_player of activtiy_xunke_detail), showing one
 * classroom camera's stream. It plays like the standard player; the screen hides its back button
 * and title and keeps its own.
 */
public class CustomVideoPlayer extends StandardGSYVideoPlayer {
    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
