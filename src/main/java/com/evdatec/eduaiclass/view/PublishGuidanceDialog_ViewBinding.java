/*
 * Wires the four tappable views of a PublishGuidanceDialog to its onClickEvent and later detaches
 * them. It stores no views on the dialog; it only keeps each found view in a private field so
 * unbind can clear that view's listener. Every listener forwards the clicked view itself, so the
 * dialog tells the buttons apart by id. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class PublishGuidanceDialog_ViewBinding implements Unbinder {
    private PublishGuidanceDialog target;

    private View view7f080284;
    private View view7f080290;
    private View view7f080291;
    private View view7f0802ce;

    public PublishGuidanceDialog_ViewBinding(PublishGuidanceDialog target) {
        // Searches the whole dialog window, so the dialog's content must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public PublishGuidanceDialog_ViewBinding(final PublishGuidanceDialog target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, with onClickEvent named in the message.
        view = Utils.findRequiredView(source, R.id.ll_my_courseware, "method 'onClickEvent'");
        view7f080284 = view;
        // Each click reaches doClick and is passed on unchanged to the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xiangce, "method 'onClickEvent'");
        view7f080290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wendnag, "method 'onClickEvent'");
        view7f080291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'");
        view7f0802ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishGuidanceDialog target = this.target;
        // target doubles as the bound flag: it is non-null only between construction and the first
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners drops the anonymous classes' reference to the dialog.
        view7f080284.setOnClickListener(null);
        view7f080284 = null;
        view7f080290.setOnClickListener(null);
        view7f080290 = null;
        view7f080291.setOnClickListener(null);
        view7f080291 = null;
        view7f0802ce.setOnClickListener(null);
        view7f0802ce = null;
    }
}
