package com.belnenex.api;

import android.view.MotionEvent;

/**
 * Remote input: touches and keys sent to the connected display.
 */
public interface IEvent {
    /**
     * width and height are the size of the area the event's coordinates are measured in, so the
     * display can scale them to its own screen.
     */
    void sendTouchEvent(MotionEvent event, int width, int height);

    void sendKeyEvent(int keyCode);
}
