/*
 * Converts a dp length to whole pixels by the screen density, rounded: 3 dp at density 2 gives 6
 * px.
 */
package com.belnenex.api.utils;

import android.content.Context;

public final class DisplayUtils {

    private DisplayUtils() { }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
