/*
 * Connects a FiltrateDialog to its views. The constructor finds six LinearLayout rows and one more
 * view by id inside a root view. It stores the rows in the dialog's fields and sends clicks on all
 * seven views to the dialog's single onClickEvent handler. Each found view is also kept here so
 * that unbind can detach its listener. The dialog's content view must be set before this object is
 * built, because a lookup that finds nothing throws. unbind undoes the work once, and a second
 * call throws.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class FiltrateDialog_ViewBinding implements Unbinder {
    /**
     * Used only to tell whether unbind has already run; unbind sets it to null.
     */
    private FiltrateDialog target;

    /**
     * One field per clicked view, kept only so unbind can clear that view's click listener.
     */
    private View view7f090287;
    private View view7f0902d0;
    private View view7f090309;
    private View view7f090304;
    private View view7f0902ed;
    private View view7f0902ce;
    private View view7f090217;

    /**
     * Searches the dialog window's decor view, so every id below must exist somewhere in the
     * dialog's window.
     */
    public FiltrateDialog_ViewBinding(FiltrateDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public FiltrateDialog_ViewBinding(final FiltrateDialog target, View source) {
        this.target = target;

        View view;
        // If the id is missing, the description string goes into the thrown error message.
        // castView likewise reports a view that is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onClickEvent'");
        target.ll_all = Utils.castView(view, R.id.ll_all, "field 'll_all'", LinearLayout.class);
        view7f090287 = view;
        // The listener is a DebouncingOnClickListener, so a repeat click that arrives before the
        // debounce resets is dropped. All seven views share one handler, which must tell them
        // apart by the id of the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_picture, "field 'll_picture' and method 'onClickEvent'");
        target.ll_picture = Utils.castView(view, R.id.ll_picture, "field 'll_picture'", LinearLayout.class);
        view7f0902d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wendnag, "field 'll_wendnag' and method 'onClickEvent'");
        target.ll_wendnag = Utils.castView(view, R.id.ll_wendnag, "field 'll_wendnag'", LinearLayout.class);
        view7f090309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_video, "field 'll_video' and method 'onClickEvent'");
        target.ll_video = Utils.castView(view, R.id.ll_video, "field 'll_video'", LinearLayout.class);
        view7f090304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sound, "field 'll_sound' and method 'onClickEvent'");
        target.ll_sound = Utils.castView(view, R.id.ll_sound, "field 'll_sound'", LinearLayout.class);
        view7f0902ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_other, "field 'll_other' and method 'onClickEvent'");
        target.ll_other = Utils.castView(view, R.id.ll_other, "field 'll_other'", LinearLayout.class);
        view7f0902ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // iv_chahao gets only a click listener and no field on the dialog, so unbind has no dialog
        // field to null for it.
        view = Utils.findRequiredView(source, R.id.iv_chahao, "method 'onClickEvent'");
        view7f090217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be nulled first, so a second unbind reaches the
        // exception instead of touching cleared views.
        FiltrateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the dialog's fields and the listeners drops the references that link the
        // dialog, its views and this binding.
        target.ll_all = null;
        target.ll_picture = null;
        target.ll_wendnag = null;
        target.ll_video = null;
        target.ll_sound = null;
        target.ll_other = null;

        view7f090287.setOnClickListener(null);
        view7f090287 = null;
        view7f0902d0.setOnClickListener(null);
        view7f0902d0 = null;
        view7f090309.setOnClickListener(null);
        view7f090309 = null;
        view7f090304.setOnClickListener(null);
        view7f090304 = null;
        view7f0902ed.setOnClickListener(null);
        view7f0902ed = null;
        view7f0902ce.setOnClickListener(null);
        view7f0902ce = null;
        view7f090217.setOnClickListener(null);
        view7f090217 = null;
    }
}
