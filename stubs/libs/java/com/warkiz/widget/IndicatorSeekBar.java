// Stand-in for warkiz IndicatorSeekBar (com.warkiz.widget; not served by any registry): a
// progress bar that keeps min, max, progress, tick count and tick texts, and draws the track, the
// filled part, a thumb, the indicator text above the thumb (the format with "${PROGRESS}"
// replaced by the progress) and the first and last tick texts below the ends.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Only code can move this bar: setProgress clamps the value to min..max, and the thumb sits at
 * that fraction of the track. It has no touch handling, so unlike the library's seek bar a user
 * cannot drag the thumb.
 */
public class IndicatorSeekBar extends View {
    private static final String PROGRESS = "${PROGRESS}";

    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private int tickCount;
    private String[] tickTexts;
    private String indicatorFormat = PROGRESS;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF0089FF);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setProgress(float progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        invalidate();
    }

    public void setMax(float max) {
        this.max = max;
        setProgress(progress);
    }

    public void setMin(float min) {
        this.min = min;
        setProgress(progress);
    }

    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
        invalidate();
    }

    public void customTickTexts(String[] tickTexts) {
        this.tickTexts = tickTexts;
        invalidate();
    }

    public void setIndicatorTextFormat(String format) {
        this.indicatorFormat = format;
        invalidate();
    }

    private String indicatorText() {
        return indicatorFormat.replace(PROGRESS, String.valueOf(Math.round(progress)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(3 * textPaint.getFontSpacing() + trackPaint.getStrokeWidth() * 3)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = trackPaint.getStrokeWidth() * 1.5f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        if (right <= left) {
            return;
        }
        float lineHeight = textPaint.getFontSpacing();
        float y = getPaddingTop() + lineHeight * 1.5f;
        float fraction = max > min ? (progress - min) / (max - min) : 0f;
        float x = left + (right - left) * fraction;

        canvas.drawLine(left, y, right, y, trackPaint);
        canvas.drawLine(left, y, x, y, progressPaint);
        canvas.drawCircle(x, y, radius, progressPaint);
        String indicator = indicatorText();
        float half = textPaint.measureText(indicator) / 2f;
        float textX = Math.max(getPaddingLeft() + half, Math.min(getWidth() - getPaddingRight() - half, x));
        canvas.drawText(indicator, textX, y - radius - textPaint.descent(), textPaint);

        // One label per tick would crowd a long bar (the update dialog has 101); the two ends are
        // labelled.
        if (tickCount > 0 && tickTexts != null && tickTexts.length > 0) {
            float textY = y + radius + lineHeight;
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(tickTexts[0], getPaddingLeft(), textY, textPaint);
            if (tickTexts.length > 1) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(tickTexts[Math.min(tickCount, tickTexts.length) - 1],
                        getWidth() - getPaddingRight(), textY, textPaint);
            }
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }
}
