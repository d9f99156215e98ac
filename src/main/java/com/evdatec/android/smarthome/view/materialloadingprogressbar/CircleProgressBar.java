package com.evdatec.android.smarthome.view.materialloadingprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate round spinner: an arc that turns and grows and shrinks, taking the next colour of
 * its scheme on every cycle. It redraws itself only while it is shown.
 */
public class CircleProgressBar extends View {
	/** Length of one grow-and-shrink cycle in ms. */
	private static final long CYCLE_MS = 1333;
	/** Time for one full turn of the whole arc in ms. */
	private static final long TURN_MS = 2000;
	private static final float MIN_SWEEP = 20f;
	private static final float MAX_SWEEP = 270f;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int[] colors = { Color.rgb(34, 57, 83) };
	private final long startTime = SystemClock.uptimeMillis();

	public CircleProgressBar(Context context) {
		this(context, null);
	}

	public CircleProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	/** Colours used in turn, one per cycle. An empty call keeps the current scheme. */
	public void setColorSchemeColors(int... colors) {
		if (colors != null && colors.length > 0) {
			this.colors = colors.clone();
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = (int) (40 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth() - getPaddingLeft() - getPaddingRight();
		int h = getHeight() - getPaddingTop() - getPaddingBottom();
		float size = Math.min(w, h);
		if (size <= 0) {
			return;
		}
		float stroke = Math.max(2f, size / 10f);
		paint.setStrokeWidth(stroke);
		float left = getPaddingLeft() + (w - size) / 2f + stroke / 2f;
		float top = getPaddingTop() + (h - size) / 2f + stroke / 2f;
		oval.set(left, top, left + size - stroke, top + size - stroke);

		long elapsed = SystemClock.uptimeMillis() - startTime;
		long cycle = elapsed / CYCLE_MS;
		float phase = (elapsed % CYCLE_MS) / (float) CYCLE_MS;
		// The arc grows over the first half of a cycle and shrinks over the second half.
		float grow = phase < 0.5f ? phase * 2f : (1f - phase) * 2f;
		float sweep = MIN_SWEEP + (MAX_SWEEP - MIN_SWEEP) * grow;
		float start = 360f * (elapsed % TURN_MS) / TURN_MS + (phase >= 0.5f ? (MAX_SWEEP - sweep) : 0f);

		paint.setColor(colors[(int) (cycle % colors.length)]);
		canvas.drawArc(oval, start - 90f, sweep, false, paint);

		if (isShown()) {
			postInvalidateOnAnimation();
		}
	}
}
