/*
 * Routes clicks on the cancel, publish and close views of a PublishTeacherVideoDialog to its
 * onClickEvent, and removes those listeners in unbind. No view is assigned to the dialog; each one
 * is held only in a private field of this binding for later cleanup. Construction must come after
 * the dialog's content is set, because all three ids are required.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class PublishTeacherVideoDialog_ViewBinding implements Unbinder {
    private PublishTeacherVideoDialog target;

    private View view7f0802ce;
    private View view7f080498;
    private View view7f08028f;

    public PublishTeacherVideoDialog_ViewBinding(PublishTeacherVideoDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishTeacherVideoDialog_ViewBinding(final PublishTeacherVideoDialog target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if tv_cancel is absent, with onClickEvent named in the
        // message.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'");
        view7f0802ce = view;
        // The same view object is passed to onClickEvent, whose switch on its id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClickEvent'");
        view7f080498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_close, "method 'onClickEvent'");
        view7f08028f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishTeacherVideoDialog target = this.target;
        // Calling unbind twice throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f0802ce.setOnClickListener(null);
        view7f0802ce = null;
        view7f080498.setOnClickListener(null);
        view7f080498 = null;
        view7f08028f.setOnClickListener(null);
        view7f08028f = null;
    }
}
