// Stand-in for the mylhyl zxing scanner (com.mylhyl.zxing.scanner; not served by any registry).
// CAMERA STAND-IN: there is no camera preview. The view shows the scan frame and tip text of its
// ScannerOptions, and "scans" only between onResume and onPause, as the camera would. What the
// camera would have read is handed in through onCodeDecoded(Result): while scanning, the result
// (with its ResultParser parse) goes to the OnScannerCompletionListener.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

public class ScannerView extends RelativeLayout {
    private ScannerOptions options = new ScannerOptions.Builder().build();
    private OnScannerCompletionListener listener;
    private boolean scanning;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    public void setScannerOptions(ScannerOptions options) {
        this.options = options;
        invalidate();
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        scanning = true;
        invalidate();
    }

    public void onPause() {
        scanning = false;
        invalidate();
    }

    /**
     * Camera stand-in: delivers a code "seen by the camera" to the listener. Ignored when the
     * view is not scanning (outside onResume..onPause) or has no listener.
     */
    public void onCodeDecoded(Result rawResult) {
        if (!scanning || listener == null) {
            return;
        }
        listener.onScannerCompletion(rawResult,
                rawResult == null ? null : ResultParser.parseResult(rawResult), null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float side = options.scanFullScreen ? Math.min(w, h) : Math.min(w, h) * 0.65f;
        float left = (w - side) / 2f;
        float top = (h - side) / 2f;
        framePaint.setStrokeWidth(Math.max(1, options.frameCornerWidth));
        canvas.drawRect(left, top, left + side, top + side, framePaint);
        if (scanning && options.laserLineResId != 0) {
            Drawable line = ContextCompat.getDrawable(getContext(), options.laserLineResId);
            if (line != null) {
                int y = (int) (top + side / 2f);
                line.setBounds((int) left, y, (int) (left + side), y + options.laserLineHeight);
                line.draw(canvas);
            }
        }
        if (options.tipText != null && !options.tipText.isEmpty()) {
            canvas.drawText(options.tipText, w / 2f, top + side + textPaint.getFontSpacing() * 1.5f, textPaint);
        }
    }
}
