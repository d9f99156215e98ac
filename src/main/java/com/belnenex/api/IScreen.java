package com.belnenex.api;

import android.app.Activity;
import android.content.Intent;

/**
 * Casts this device's screen to the connected display.
 */
public interface IScreen {
    /**
     * Asks for screen-capture permission with request code Consts.REQUEST_MEDIA_PROJECTION, or
     * starts casting at once when permission granted earlier is still held. showPen adds the
     * floating pen overlay while casting.
     */
    void startScreenMirror(Activity activity, boolean showPen);

    /**
     * Ends casting, gives up the capture permission and leaves the display.
     */
    void stopScreenMirror(Activity activity);

    /**
     * Hands over the activity result of the permission request; on RESULT_OK casting starts.
     * returnIntent opens the app from the capture notification.
     */
    void setScreenMirrorData(Activity activity, int requestCode, int resultCode, Intent data, Intent returnIntent);
}
