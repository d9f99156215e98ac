/*
 * Connects DeleteDialog's prompt text view and its cancel and delete buttons to views under a root
 * view, and undoes this in unbind. The single-argument form uses the dialog window's decor view as
 * the root. Both buttons are routed to onClickEvent through listeners that ignore repeated rapid
 * taps, and unbind clears the field, both listeners and its own references.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class DeleteDialog_ViewBinding implements Unbinder {
    private DeleteDialog target;

    private View tvCancelView;
    private View tvDeleteView;

    public DeleteDialog_ViewBinding(DeleteDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeleteDialog_ViewBinding(final DeleteDialog target, View source) {
        this.target = target;

        // Fails with an exception naming tv_content if the layout has no such TextView, so
        // setCourseWareBean can rely on the field being set after binding.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        View view;
        // Cancel and delete share one handler, and the dialog's switch on view id decides whether
        // the callback runs.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClickEvent'");
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeleteDialog target = this.target;
        // Binding can be released only once; a second call finds the target already cleared and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
