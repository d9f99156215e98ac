package com.evdatec.eduaiclass.ui.activity.group;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard's height. An invisible, zero-wide popup as tall as the screen is laid
 * over the activity with adjustResize, so the keyboard shrinks it; the keyboard height is the
 * tallest frame seen minus the current one, 0 while the keyboard is closed. The listener hears
 * every change. The popup goes away with the activity's window.
 */
public class HeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private Activity mActivity;
    private View rootView;
    private HeightListener listener;
    private int heightMax;
    private int lastHeight = -1;

    public HeightProvider(Activity activity) {
        super(activity);
        this.mActivity = activity;
        rootView = new View(activity);
        setContentView(rootView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    /**
     * Shows the popup once the activity's window can hold it.
     */
    public HeightProvider init() {
        if (!isShowing()) {
            final View decorView = mActivity.getWindow().getDecorView();
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    if (!isShowing() && decorView.getWindowToken() != null && !mActivity.isFinishing()) {
                        showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
                    }
                }
            });
            decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    dismiss();
                }
            });
        }
        return this;
    }

    public HeightProvider setHeightListener(HeightListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        if (rect.bottom > heightMax) {
            heightMax = rect.bottom;
        }
        int keyboardHeight = heightMax - rect.bottom;
        if (keyboardHeight != lastHeight) {
            lastHeight = keyboardHeight;
            if (listener != null) {
                listener.onHeightChanged(keyboardHeight);
            }
        }
    }

    public interface HeightListener {
        void onHeightChanged(int height);
    }
}
