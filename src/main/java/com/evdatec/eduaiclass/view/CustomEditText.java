/*
 * Edit text that reports a press on its right-hand compound drawable to a RightListener and
 * consumes that press instead of treating it as normal input. CourseClassRenameDialog adds and
 * removes that drawable as its text changes and uses the report to clear the field.
 */
package com.evdatec.eduaiclass.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {
    private RightListener mRightListener;

    /**
     * Must be set before any right drawable appears, since onTouchEvent calls the listener
     * directly.
     */
    public void setmRightListener(RightListener mRightListener) {
        this.mRightListener = mRightListener;
    }

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first press of a gesture is tested; other actions go to the base class.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //当手指按下的位置在clean的图标的区域
            Drawable drawable = getCompoundDrawables()[2];
            if (drawable != null) {
                // The hit area starts the drawable's intrinsic width inside the right padding. For
                // example, width 500, padding 20 and drawable 40 give 440, so x=450 counts as a
                // hit.
                boolean isClean = (event.getX() >
                        (getWidth() - getPaddingRight() - drawable.getIntrinsicWidth()));
                if (isClean) {
                    mRightListener.onDrawableRightClick(CustomEditText.this);
                    // Consuming the press keeps the base class from handling it as a normal touch.
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public interface RightListener {
        void onDrawableRightClick(View view);
    }
}
