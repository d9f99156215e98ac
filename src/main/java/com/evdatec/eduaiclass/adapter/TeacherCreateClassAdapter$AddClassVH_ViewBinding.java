/*
 * Connects the add-class row's holder to its view: it looks up tv_add_class, stores it in the
 * holder's field and routes debounced clicks on it to the holder's onClickEvent. unbind clears the
 * field and the listener. unbind may run only once; a second call throws IllegalStateException.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class TeacherCreateClassAdapter$AddClassVH_ViewBinding implements Unbinder {
    private TeacherCreateClassAdapter.AddClassVH target;

    /**
     * Kept separately so unbind can still detach the click listener after the holder's field has
     * been nulled.
     */
    private View addClassView;

    @UiThread
    public TeacherCreateClassAdapter$AddClassVH_ViewBinding(final TeacherCreateClassAdapter.AddClassVH target,
                                                            View source) {
        this.target = target;

        View view;
        // Fails if the layout has no tv_add_class; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_add_class, "field 'tv_add_class' and method 'onClickEvent'");
        target.tv_add_class = Utils.castView(view, R.id.tv_add_class, "field 'tv_add_class'", TextView.class);
        addClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeacherCreateClassAdapter.AddClassVH target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_add_class = null;

        addClassView.setOnClickListener(null);
        addClassView = null;
    }
}
