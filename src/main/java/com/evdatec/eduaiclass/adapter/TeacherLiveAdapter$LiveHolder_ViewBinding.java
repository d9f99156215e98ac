/*
 * Connects a live-room row's holder to its views: it stores the ll_living container and four text
 * views in the holder and sends debounced clicks on ll_living to the holder's onClickEvent. Only
 * ll_living gets a listener, so the text views themselves are not clickable through this class.
 * unbind nulls all five fields and removes the listener. A second unbind call throws
 * IllegalStateException.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class TeacherLiveAdapter$LiveHolder_ViewBinding implements Unbinder {
    private TeacherLiveAdapter.LiveHolder target;

    /**
     * A separate reference to ll_living, so its listener can be removed after target.ll_living is
     * nulled.
     */
    private View llLivingView;

    @UiThread
    public TeacherLiveAdapter$LiveHolder_ViewBinding(final TeacherLiveAdapter.LiveHolder target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding; the message names both for the
        // missing-view error.
        view = Utils.findRequiredView(source, R.id.ll_living, "field 'll_living' and method 'onClickEvent'");
        target.ll_living = Utils.castView(view, R.id.ll_living, "field 'll_living'", LinearLayout.class);
        llLivingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // Each lookup fails if the view is missing from the row layout or is not a TextView.
        target.tv_n_room = Utils.findRequiredViewAsType(source, R.id.tv_n_room, "field 'tv_n_room'", TextView.class);
        target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    }

    @Override
    public void unbind() {
        TeacherLiveAdapter.LiveHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_living = null;
        target.tv_n_room = null;
        target.tv_room = null;
        target.tv_name = null;
        target.tv_teacher_name = null;

        // Detaching the listener drops its reference to the holder.
        llLivingView.setOnClickListener(null);
        llLivingView = null;
    }
}
