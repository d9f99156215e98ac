package com.evdatec.eduaiclass.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, by watching how much of the activity's window is
 * left visible.
 */
public class SoftKeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardToggleListener {
        void onKeyboardShown(int estimatedKeyboardHeight);

        void onKeyboardClosed();
    }

    private final View rootView;
    private OnKeyboardToggleListener listener;
    private boolean shown;

    public SoftKeyboardHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(OnKeyboardToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int hidden = rootView.getRootView().getHeight() - visible.bottom;
        // More than a quarter of the screen covered is taken as the keyboard; less is system bars.
        boolean nowShown = hidden > rootView.getRootView().getHeight() / 4;
        if (nowShown == shown) return;
        shown = nowShown;
        if (listener == null) return;
        if (shown) {
            listener.onKeyboardShown(hidden);
        } else {
            listener.onKeyboardClosed();
        }
    }
}
