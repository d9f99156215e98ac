package com.evdatec.library_base.util.statusBar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and the colour of its icons and text.
 */
public class StatusBarHelper {

    private static class Holder {
        private static final StatusBarHelper INSTANCE = new StatusBarHelper();
    }

    public static StatusBarHelper init() {
        return Holder.INSTANCE;
    }

    private StatusBarHelper() {
    }

    /**
     * dark true draws the status bar text and icons dark, false light. Dark text needs Android 6;
     * on a dark bar it also turns the bar white so the text stays readable.
     */
    public void setStatusTextColor(boolean dark, Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        if (dark && isDark(window.getStatusBarColor())) {
            drawBarBackground(window);
            window.setStatusBarColor(Color.WHITE);
        }
        setLightBar(window, dark);
    }

    /**
     * Fills the status bar with color. alpha 0 keeps the colour as it is, 255 makes it black.
     * The text turns dark on a light colour and light on a dark one.
     */
    public void setStautsBarColor(Activity activity, int color, int alpha) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        int barColor = darken(color, alpha);
        drawBarBackground(window);
        window.setStatusBarColor(barColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightBar(window, !isDark(barColor));
        }
    }

    private static void drawBarBackground(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    private static void setLightBar(Window window, boolean darkText) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static int darken(int color, int alpha) {
        if (alpha <= 0) {
            return color | 0xFF000000;
        }
        float keep = 1 - Math.min(alpha, 255) / 255f;
        int r = (int) (Color.red(color) * keep + 0.5f);
        int g = (int) (Color.green(color) * keep + 0.5f);
        int b = (int) (Color.blue(color) * keep + 0.5f);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    private static boolean isDark(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance < 0.6;
    }
}
