/*
 * Attaches debounced click listeners to tv_delete and tv_cancel inside a GuidanceMoreDialog's
 * window, and both call the dialog's onClickEvent. It keeps the two views so unbind can remove
 * their listeners. No dialog fields are assigned. unbind may run once, and a second call throws.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class GuidanceMoreDialog_ViewBinding implements Unbinder {
    private GuidanceMoreDialog target;

    private View view7f0904c6;
    private View view7f09049d;

    public GuidanceMoreDialog_ViewBinding(GuidanceMoreDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuidanceMoreDialog_ViewBinding(final GuidanceMoreDialog target, View source) {
        this.target = target;

        View view;
        // Throws, with this description in the message, if tv_delete is not in the layout.
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClickEvent'");
        view7f0904c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'");
        view7f09049d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first marks the binding as cleared before the listeners are removed, so
        // any later call fails at the check.
        if (target  == null) throw new IllegalStateException("Bindings already cleared.");
        target  = null;

        view7f0904c6.setOnClickListener(null);
        view7f0904c6  = null;
        view7f09049d.setOnClickListener(null);
        view7f09049d  = null;
    }
}
