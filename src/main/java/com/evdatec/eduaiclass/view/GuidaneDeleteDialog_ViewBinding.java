/*
 * Finds tv_cancel and tv_delete in the given root and gives each a debounced listener that calls
 * the GuidaneDeleteDialog's onClickEvent. It keeps both views so unbind can detach the listeners.
 * It sets no dialog fields. unbind works once, and a second call throws IllegalStateException.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class GuidaneDeleteDialog_ViewBinding implements Unbinder {
    private GuidaneDeleteDialog target;

    private View view7f09049d;
    private View view7f0904c6;

    public GuidaneDeleteDialog_ViewBinding(GuidaneDeleteDialog target) {
        // The single-argument form searches the dialog window's decor view, so the layout must
        // already be set or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public GuidaneDeleteDialog_ViewBinding(final GuidaneDeleteDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'");
        view7f09049d = view;
        // Clicks that arrive before the debounce resets are dropped rather than reaching
        // onClickEvent again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClickEvent'");
        view7f0904c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The null check comes before any work, so a repeated unbind fails at once without
        // touching the already-cleared views.
        if (target  == null) throw new IllegalStateException("Bindings already cleared.");
        target  = null;

        view7f09049d.setOnClickListener(null);
        view7f09049d  = null;
        view7f0904c6.setOnClickListener(null);
        view7f0904c6  = null;
    }
}
