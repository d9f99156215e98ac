/*
 * Records finger strokes as paths, each paired with its own Paint that holds the colour current at
 * touch-down, and redraws every stored stroke on each invalidate. setColor affects only strokes
 * begun later; clear drops all strokes at once.
 */
package com.belnenex.mirror;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belnenex.api.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer the finger draws on. Each stroke keeps the colour it was drawn with.
 */
public class AndroidMirrorPaintView extends View {
    /**
     * paths and paints are parallel lists: the paint at index i draws the path at index i, so both
     * must always be added to and cleared together.
     */
    private final List<Path> paths = new ArrayList<Path>();
    private final List<Paint> paints = new ArrayList<Paint>();
    private final float strokeWidth;
    private int color = Color.RED;

    public AndroidMirrorPaintView(Context context) {
        this(context, null);
    }

    public AndroidMirrorPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = DisplayUtils.dip2px(context, 3.0F);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void clear() {
        paths.clear();
        paints.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            // A fresh Paint per stroke is what lets a later setColor leave earlier strokes in
            // their old colour.
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                Path path = new Path();
                path.moveTo(x, y);
                paths.add(path);
                paints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Guards against a move or up arriving with no stroke stored, such as after clear
                // during a gesture; without it get(-1) would throw.
                if (!paths.isEmpty()) {
                    paths.get(paths.size() - 1).lineTo(x, y);
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the following move and up events keep coming to
        // this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
