// Stand-in for warkiz IndicatorSeekBar (com.warkiz.widget; not served by any registry): the
// container that holds an IndicatorSeekBar in the layout. A plain vertical LinearLayout.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class IndicatorStayLayout extends LinearLayout {

    public IndicatorStayLayout(Context context) {
        this(context, null);
    }

    public IndicatorStayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
