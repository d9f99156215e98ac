package com.evdatec.eduaiclass.ui.activity.group;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Switches the chat's bottom between the soft keyboard and the extra panel (camera, album, file,
 * casting) without the message list jumping. While one replaces the other, the content view is
 * held at its current height and let go shortly after. The panel takes the keyboard's last known
 * height, so the two swap in place. Built once per screen with with(...)...build().
 */
public class EmotionInputDetector {
    private static final long UNLOCK_DELAY = 200L;

    private Activity mActivity;
    private InputMethodManager mInputManager;
    private View mEmotionLayout;
    private View mContentView;
    private EditText mEditText;
    /**
     * Keyboard height now, 0 while it is closed.
     */
    private int currentHeight;
    /**
     * Last keyboard height seen above 0.
     */
    private int softInputHeight;
    /**
     * The content's own height and weight, restored on unlock.
     */
    private int contentHeight;
    private float contentWeight;
    private boolean contentSaved = false;

    private EmotionInputDetector() {
    }

    public static EmotionInputDetector with(Activity activity) {
        EmotionInputDetector detector = new EmotionInputDetector();
        detector.mActivity = activity;
        detector.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return detector;
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionInputDetector bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    /**
     * Touching the list closes the panel and the keyboard.
     */
    public EmotionInputDetector bindToListView(View listView) {
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideEmotionLayout();
                    hideSoftInput();
                }
                return false;
            }
        });
        return this;
    }

    /**
     * Touching the text field while the panel is open brings the keyboard up in the panel's place.
     */
    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.requestFocus();
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && isEmotionShown()) {
                    lockContentHeight();
                    hideEmotionLayout();
                    showSoftInput();
                    unlockContentHeightDelayed();
                }
                return false;
            }
        });
        return this;
    }

    /**
     * The button toggles the panel: open panel gives way to the keyboard, an open keyboard gives
     * way to the panel, and with neither open the panel opens.
     */
    public EmotionInputDetector bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmotionShown()) {
                    lockContentHeight();
                    hideEmotionLayout();
                    showSoftInput();
                    unlockContentHeightDelayed();
                } else if (isSoftInputShown()) {
                    lockContentHeight();
                    showEmotionLayout();
                    unlockContentHeightDelayed();
                } else {
                    showEmotionLayout();
                }
            }
        });
        return this;
    }

    /**
     * The window resizes for the keyboard and starts with the keyboard closed.
     */
    public EmotionInputDetector build() {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        hideSoftInput();
        return this;
    }

    public void setCurrentHeight(int currentHeight) {
        this.currentHeight = currentHeight;
    }

    public void setSoftInputHeight(int softInputHeight) {
        this.softInputHeight = softInputHeight;
    }

    /**
     * Back closes an open panel first; true when it did.
     */
    public boolean interceptBackPress() {
        if (isEmotionShown()) {
            hideEmotionLayout();
            return true;
        }
        return false;
    }

    private boolean isEmotionShown() {
        return mEmotionLayout != null && mEmotionLayout.getVisibility() == View.VISIBLE;
    }

    private boolean isSoftInputShown() {
        return currentHeight > 0;
    }

    private void showEmotionLayout() {
        if (mEmotionLayout == null) {
            return;
        }
        if (softInputHeight > 0) {
            ViewGroup.LayoutParams params = mEmotionLayout.getLayoutParams();
            params.height = softInputHeight;
            mEmotionLayout.setLayoutParams(params);
        }
        hideSoftInput();
        mEmotionLayout.setVisibility(View.VISIBLE);
    }

    private void hideEmotionLayout() {
        if (mEmotionLayout != null) {
            mEmotionLayout.setVisibility(View.GONE);
        }
    }

    private void showSoftInput() {
        if (mEditText == null) {
            return;
        }
        mEditText.requestFocus();
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    private void hideSoftInput() {
        if (mEditText != null) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /**
     * Holds the content at its present height so the swap below it does not move it.
     */
    private void lockContentHeight() {
        if (mContentView == null) {
            return;
        }
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        if (!contentSaved) {
            contentHeight = params.height;
            contentWeight = params instanceof LinearLayout.LayoutParams ? ((LinearLayout.LayoutParams) params).weight : 0;
            contentSaved = true;
        }
        params.height = mContentView.getHeight();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = 0;
        }
        mContentView.setLayoutParams(params);
    }

    /**
     * Gives the content its own height back once the keyboard or panel has settled.
     */
    public void unlockContentHeightDelayed() {
        if (mContentView == null) {
            return;
        }
        mContentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!contentSaved) {
                    return;
                }
                ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                params.height = contentHeight;
                if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).weight = contentWeight;
                }
                mContentView.setLayoutParams(params);
            }
        }, UNLOCK_DELAY);
    }
}
