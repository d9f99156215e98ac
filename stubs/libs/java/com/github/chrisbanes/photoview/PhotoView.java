// Stand-in for the PhotoView library (com.github.chrisbanes.photoview; not served by any
// registry). The app only places it in layouts and loads images into it with Glide, so it is a
// plain AppCompatImageView without the pinch-zoom gestures.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
