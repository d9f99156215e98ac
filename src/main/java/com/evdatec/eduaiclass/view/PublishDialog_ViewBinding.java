/*
 * Connects a PublishDialog to the views in its window and later undoes that link. The constructor
 * finds the class-number text, the list and the publish button, stores them on the dialog, and
 * sends clicks on both the publish and cancel views to the dialog's onClickEvent. Each clicked
 * view is kept in a private field so unbind can detach its listener. unbind may run once, after
 * the constructor; a second call throws.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class PublishDialog_ViewBinding implements Unbinder {
    private PublishDialog target;

    private View view7f080498;
    private View view7f0802ce;

    public PublishDialog_ViewBinding(PublishDialog target) {
        // Uses the dialog's decor view as the root, so every id is searched across the whole
        // dialog window.
        this(target, target.getWindow().getDecorView());
    }

    public PublishDialog_ViewBinding(final PublishDialog target, View source) {
        this.target = target;

        View view;
        target.tv_class_number = Utils.findRequiredViewAsType(source, R.id.tv_class_number, "field 'tv_class_number'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // findRequiredView throws if the layout lacks the id; the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'onClickEvent'");
        target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
        view7f080498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // The cancel view goes into no dialog field; it is kept in view7f0802ce only so unbind can
        // clear its listener.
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
        PublishDialog target = this.target;
        // Guards against a second unbind, which would otherwise reach views that were already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_class_number = null;
        target.recyclerview = null;
        target.tv_publish = null;

        view7f080498.setOnClickListener(null);
        view7f080498 = null;
        view7f0802ce.setOnClickListener(null);
        view7f0802ce = null;
    }
}
