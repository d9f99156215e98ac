package com.evdatec.eduaiclass.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;

/**
 * One tab of the main screen's bottom bar: an icon above a label, inflated from tab_item_view. The
 * icon and label come from the standard android:src and android:text attributes of the tag in the
 * layout. setSelected reaches both children, so a state_selected selector for the icon and a color
 * state list for the label show the chosen tab.
 */
public class BottomTabView extends LinearLayout {
    /**
     * Framework attributes read from the layout tag; TypedArray needs them in ascending id order.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private ImageView tabImage;
    private TextView tabText;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.tab_item_view, this, true);
        tabImage = findViewById(R.id.tab_image);
        tabText = findViewById(R.id.tab_text);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
            Drawable icon = array.getDrawable(0);
            CharSequence text = array.getText(1);
            array.recycle();
            if (icon != null) {
                tabImage.setImageDrawable(icon);
            }
            if (text != null) {
                tabText.setText(text);
            }
        }
    }
}
