/*
 * Draws the adapter's strings as rows of itemHeight px centred on currentItem and shifted by
 * offset, and keeps offset within half a row by moving currentItem whenever a row crosses the
 * band. While dragging, touch moves feed scrollBy directly; flings, taps and snaps instead start
 * the Scroller and post the animation Runnable, which replays the scroller's movement through the
 * same scrollBy and ends with a snap that zeroes offset. Listeners hear each change of the current
 * item and the start and end of each scroll.
 */
package com.evdatec.android.smarthome.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * A vertical wheel picker. It shows a few items of its WheelAdapter around the current one, which
 * sits in the middle band. Dragging moves the items, a fling keeps them turning, and when the
 * wheel stops it snaps so that one item is exactly in the band; that item is the current one. A
 * tap on an item above or below the band turns the wheel to it.
 */
public class WheelView extends View {
	private static final int DEFAULT_VISIBLE_ITEMS = 5;
	private static final int SNAP_MS = 250;
	private static final int TAP_SCROLL_MS = 300;

	private WheelAdapter adapter;
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	/**
	 * Index of the row in the band; kept in 0..count-1 while the adapter has items, and 0 when it
	 * has none.
	 */
	private int currentItem;
	/** How far, in px, the items are drawn below their rest position. */
	private float offset;
	private boolean scrolling;
	/**
	 * True while the scroller runs a snap, so that when it finishes the Runnable ends the scroll
	 * instead of starting yet another snap.
	 */
	private boolean snapping;
	/**
	 * The scroller's Y at the previous frame, so each frame passes only the change since then to
	 * scrollBy; every animation starts the scroller at 0, hence the reset to 0 beside each start.
	 */
	private int lastScrollerY;
	private float lastTouchY;
	private float downY;
	private boolean dragged;

	private final TextPaint itemPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final TextPaint currentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bandPaint = new Paint();
	private final int itemHeight;
	private final int minTextWidth;
	private final Scroller scroller;
	private VelocityTracker velocityTracker;
	private final int touchSlop;
	private final int minFlingVelocity;
	private final int maxFlingVelocity;

	private OnWheelChangedListener changedListener;
	private OnWheelScrollListener scrollListener;

	/**
	 * One frame: while the scroller runs, apply its delta and post the next frame; when a fling or
	 * tap scroll has ended, snap; when a snap has ended, clear the offset and report the end of
	 * the scroll.
	 */
	private final Runnable animation = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				int y = scroller.getCurrY();
				boolean stopped = scrollBy(y - lastScrollerY);
				lastScrollerY = y;
				// A fling or tap scroll held back by an end of the list is cut short, so the next
				// frame goes straight to the snap.
				if (stopped && !snapping) {
					scroller.forceFinished(true);
				}
				postOnAnimation(this);
			} else if (!snapping) {
				snap();
			} else {
				snapping = false;
				offset = 0;
				invalidate();
				finishScrolling();
			}
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				getResources().getDisplayMetrics());
		float gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
				getResources().getDisplayMetrics());
		itemPaint.setTextSize(textSize);
		itemPaint.setColor(Color.rgb(102, 102, 102));
		itemPaint.setTextAlign(Paint.Align.CENTER);
		currentPaint.setTextSize(textSize);
		currentPaint.setColor(Color.rgb(34, 57, 83));
		currentPaint.setFakeBoldText(true);
		currentPaint.setTextAlign(Paint.Align.CENTER);
		bandPaint.setColor(Color.rgb(204, 204, 204));
		bandPaint.setStrokeWidth(Math.max(1f, gap / 8f));
		Paint.FontMetrics fm = itemPaint.getFontMetrics();
		// Row height is the font's text height plus the gap above and below, at least 1 px so the
		// divisions by itemHeight are safe; for example, ascent -17 and descent 5 with an 8 px gap
		// give 38 px.
		itemHeight = Math.max(1, (int) Math.ceil(fm.descent - fm.ascent + 2 * gap));
		minTextWidth = (int) (gap * 10);

		scroller = new Scroller(context);
		ViewConfiguration vc = ViewConfiguration.get(context);
		touchSlop = vc.getScaledTouchSlop();
		minFlingVelocity = vc.getScaledMinimumFlingVelocity();
		maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
	}

	/** Number of items shown at once; an even number shows one more. */
	public void setVisibleItems(int count) {
		visibleItems = Math.max(1, count);
		requestLayout();
		invalidate();
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		stopAnimation();
		int count = getItemsCount();
		if (currentItem >= count) {
			currentItem = Math.max(0, count - 1);
		}
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Moves straight to the item (clamped to the adapter's range), without animation. */
	public void setCurrentItem(int index) {
		stopAnimation();
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		index = Math.max(0, Math.min(count - 1, index));
		if (index != currentItem) {
			changeCurrent(index);
		}
		invalidate();
	}

	public void setOnWheelChangedListener(OnWheelChangedListener listener) {
		changedListener = listener;
	}

	public void setOnWheelScrollListener(OnWheelScrollListener listener) {
		scrollListener = listener;
	}

	private int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private int shownRows() {
		// An even count gets one more row so that equal numbers of rows sit above and below the
		// band: 4 shows 5.
		return visibleItems % 2 == 0 ? visibleItems + 1 : visibleItems;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int textWidth = minTextWidth;
		for (int i = 0; i < getItemsCount(); i++) {
			String text = adapter.getItem(i);
			if (text != null) {
				textWidth = Math.max(textWidth, (int) Math.ceil(currentPaint.measureText(text)));
			}
		}
		// itemHeight is added to the widest text as side margin, matching the half row kept free
		// in onDraw's available width.
		int width = textWidth + itemHeight + getPaddingLeft() + getPaddingRight();
		int height = itemHeight * shownRows() + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	private float centerY() {
		return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int left = getPaddingLeft();
		int right = getWidth() - getPaddingRight();
		float center = centerY();
		canvas.save();
		canvas.clipRect(left, getPaddingTop(), right, getHeight() - getPaddingBottom());

		canvas.drawLine(left, center - itemHeight / 2f, right, center - itemHeight / 2f, bandPaint);
		canvas.drawLine(left, center + itemHeight / 2f, right, center + itemHeight / 2f, bandPaint);

		int count = getItemsCount();
		// One extra row beyond each edge is drawn so items sliding in with the offset appear
		// before they reach the edge: 5 rows give half 3, drawn as rows -3..3.
		int half = shownRows() / 2 + 1;
		float x = (left + right) / 2f;
		float available = Math.max(1, right - left - itemHeight / 2f);
		for (int row = -half; row <= half; row++) {
			int index = currentItem + row;
			if (index < 0 || index >= count) {
				continue;
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			float y = center + row * itemHeight + offset;
			float distance = Math.abs(y - center);
			TextPaint paint = distance < itemHeight / 2f ? currentPaint : itemPaint;
			// The fade follows distance from the band centre, with a floor of 40: with half 3 and
			// itemHeight 38, a row 38 px away gets 255 * (1 - 38/114) = 170.
			int alpha = (int) (255 * (1f - distance / (half * itemHeight)));
			paint.setAlpha(Math.max(40, Math.min(255, alpha)));
			CharSequence shown = TextUtils.ellipsize(text, paint, available, TextUtils.TruncateAt.END);
			Paint.FontMetrics fm = paint.getFontMetrics();
			// Shifting the baseline by half of ascent plus descent centres the text vertically on
			// y.
			canvas.drawText(shown, 0, shown.length(), x, y - (fm.ascent + fm.descent) / 2f, paint);
		}
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return super.onTouchEvent(event);
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A touch catches a turning wheel where it is.
			scroller.forceFinished(true);
			removeCallbacks(animation);
			snapping = false;
			downY = lastTouchY = event.getY();
			dragged = false;
			if (getParent() != null) {
				// Keeps a scrolling parent from taking over the vertical drag once the wheel has
				// the down event.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			// Moves that stay within touch slop of the down point still count as a possible tap,
			// not a drag.
			if (!dragged && Math.abs(event.getY() - downY) < touchSlop) {
				return true;
			}
			if (!dragged) {
				dragged = true;
				startScrolling();
			}
			scrollBy(event.getY() - lastTouchY);
			lastTouchY = event.getY();
			return true;
		case MotionEvent.ACTION_UP:
			velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
			float velocity = velocityTracker.getYVelocity();
			releaseTracker();
			if (dragged && Math.abs(velocity) > minFlingVelocity) {
				fling((int) velocity);
			} else if (dragged) {
				snap();
			} else {
				// The tapped row relative to the band, allowing for the present offset: with
				// itemHeight 38 and offset 0, a tap 80 px below the centre rounds to row 2.
				int rows = Math.round((event.getY() - centerY() - offset) / itemHeight);
				int target = Math.max(0, Math.min(getItemsCount() - 1, currentItem + rows));
				if (target != currentItem) {
					startScrolling();
					// Items move opposite to the index change, so going 2 rows down needs -2 *
					// itemHeight, less the offset already there, to land exactly on the target.
					animateBy(-(target - currentItem) * itemHeight - offset, TAP_SCROLL_MS);
				} else if (Math.round(offset) != 0) {
					snap();
				} else {
					performClick();
				}
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			releaseTracker();
			// A cancelled gesture still snaps if the wheel was moved, so the band is never left
			// between two items.
			if (dragged || scrolling || offset != 0) {
				snap();
			}
			return true;
		default:
			return true;
		}
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	private void releaseTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * Moves the items by dy px, changing the current item each time another item comes nearer to
	 * the band. Returns true when an end of the list holds the wheel back.
	 */
	private boolean scrollBy(float dy) {
		int count = getItemsCount();
		offset += dy;
		// Each loop pass moves one row across the band and brings offset back by a row: with
		// itemHeight 38 and offset 0, dy 50 makes the previous item current and leaves offset 12.
		// The loops stop at the list ends, where offset is clamped below.
		while (offset > itemHeight / 2f && currentItem > 0) {
			offset -= itemHeight;
			changeCurrent(currentItem - 1);
		}
		while (offset < -itemHeight / 2f && currentItem < count - 1) {
			offset += itemHeight;
			changeCurrent(currentItem + 1);
		}
		boolean held = false;
		float limit = itemHeight / 2f;
		// At the first or last item the wheel can be pulled only half a row past the end.
		if (currentItem == 0 && offset > limit) {
			offset = limit;
			held = true;
		}
		if (currentItem >= count - 1 && offset < -limit) {
			offset = -limit;
			held = true;
		}
		invalidate();
		return held;
	}

	private void fling(int velocity) {
		snapping = false;
		lastScrollerY = 0;
		// The fling runs from 0 along Y with very wide bounds; the real limits come from scrollBy
		// holding the wheel at the list ends.
		scroller.fling(0, 0, 0, velocity, 0, 0, -1000000, 1000000);
		removeCallbacks(animation);
		postOnAnimation(animation);
	}

	private void animateBy(float dy, int duration) {
		snapping = false;
		lastScrollerY = 0;
		scroller.startScroll(0, 0, 0, Math.round(dy), duration);
		removeCallbacks(animation);
		postOnAnimation(animation);
	}

	/** Brings the nearest item exactly into the band, then ends the scroll. */
	private void snap() {
		// An offset that rounds to 0 px is cleared directly, skipping an animation with no
		// movement.
		if (Math.round(offset) == 0) {
			offset = 0;
			invalidate();
			finishScrolling();
			return;
		}
		snapping = true;
		lastScrollerY = 0;
		// Scrolls by minus the offset in whole pixels, bringing the nearest row into the band; the
		// Runnable's last step then sets offset to exactly 0, dropping any sub-pixel remainder.
		scroller.startScroll(0, 0, 0, Math.round(-offset), SNAP_MS);
		removeCallbacks(animation);
		postOnAnimation(animation);
	}

	/**
	 * Used when the adapter or the current item is set from code: drops any motion and leftover
	 * offset, and reports the end of a scroll that was running.
	 */
	private void stopAnimation() {
		scroller.forceFinished(true);
		removeCallbacks(animation);
		snapping = false;
		offset = 0;
		finishScrolling();
	}

	private void startScrolling() {
		if (!scrolling) {
			scrolling = true;
			if (scrollListener != null) {
				scrollListener.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		if (scrolling) {
			scrolling = false;
			if (scrollListener != null) {
				scrollListener.onScrollingFinished(this);
			}
		}
	}

	/**
	 * Called once per row crossed, so a long fling reports every intermediate index in turn, each
	 * with its old and new value.
	 */
	private void changeCurrent(int index) {
		int old = currentItem;
		currentItem = index;
		if (changedListener != null) {
			changedListener.onChanged(this, old, index);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops animation frames from being posted once the view has left its window.
		removeCallbacks(animation);
		super.onDetachedFromWindow();
	}
}
