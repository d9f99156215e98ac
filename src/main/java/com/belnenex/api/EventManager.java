package com.belnenex.api;

import android.view.MotionEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Remote input over the control connection. The constants name no input commands or keys, so
 * these are plain ones:
 * {"cmd":"touchEvent","action":MotionEvent action (masked),"x","y" (first pointer),
 * "width","height"} and {"cmd":"keyEvent","keyCode":Android key code}.
 * Without a connected display the events are dropped.
 */
final class EventManager implements IEvent {
    static final String CMD_TOUCH_EVENT = "touchEvent";
    static final String CMD_KEY_EVENT = "keyEvent";

    private final DeviceManager device;

    EventManager(DeviceManager device) {
        this.device = device;
    }

    @Override
    public void sendTouchEvent(MotionEvent event, int width, int height) {
        // Read now: the caller may recycle the event once this returns.
        JSONObject json = DeviceManager.command(CMD_TOUCH_EVENT);
        try {
            json.put("action", event.getActionMasked());
            json.put("x", event.getX());
            json.put("y", event.getY());
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        device.send(json);
    }

    @Override
    public void sendKeyEvent(int keyCode) {
        JSONObject json = DeviceManager.command(CMD_KEY_EVENT);
        try {
            json.put("keyCode", keyCode);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        device.send(json);
    }
}
