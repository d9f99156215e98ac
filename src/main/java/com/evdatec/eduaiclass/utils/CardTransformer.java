package com.evdatec.eduaiclass.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Card effect for a ViewPager: the centred page is full size, its neighbours shrink and fade as they
 * move away from the centre.
 */
public class CardTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - offset * (1f - MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - offset * (1f - MIN_ALPHA));
    }
}
