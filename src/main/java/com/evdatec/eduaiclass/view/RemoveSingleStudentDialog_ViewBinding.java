/*
 * Binds a RemoveSingleStudentDialog: it assigns the question text view to the dialog's tv_content
 * and sends clicks on the cancel and remove views to onClickEvent. unbind clears tv_content,
 * detaches both listeners and throws if run a second time.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class RemoveSingleStudentDialog_ViewBinding implements Unbinder {
    private RemoveSingleStudentDialog target;

    private View view7f0802ce;
    private View view7f080511;

    public RemoveSingleStudentDialog_ViewBinding(RemoveSingleStudentDialog target) {
        // The single-argument form searches the dialog's decor view, so the layout must already be
        // in place.
        this(target, target.getWindow().getDecorView());
    }

    public RemoveSingleStudentDialog_ViewBinding(final RemoveSingleStudentDialog target, View source) {
        this.target = target;

        View view;
        // Fails with IllegalStateException if tv_content is missing or is not a TextView.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'");
        view7f0802ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // The remove view is needed only for its click; it is kept so unbind can clear the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_remove, "method 'onClickEvent'");
        view7f080511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RemoveSingleStudentDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, setUserData on the dialog would find a null tv_content.
        target.tv_content = null;

        view7f0802ce.setOnClickListener(null);
        view7f0802ce = null;
        view7f080511.setOnClickListener(null);
        view7f080511 = null;
    }
}
