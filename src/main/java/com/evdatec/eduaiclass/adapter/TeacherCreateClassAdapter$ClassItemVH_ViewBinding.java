/*
 * Connects a class-name row's holder to its views: et_class_name goes into the holder's field, and
 * debounced clicks on tv_delete go to the holder's onClickEvent. The delete view is held only
 * here, not on the holder. unbind clears both, and a second call throws.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class TeacherCreateClassAdapter$ClassItemVH_ViewBinding implements Unbinder {
    private TeacherCreateClassAdapter.ClassItemVH target;

    /**
     * This is the only reference to the delete view, and unbind needs it to remove the listener.
     */
    private View tvDeleteView;

    @UiThread
    public TeacherCreateClassAdapter$ClassItemVH_ViewBinding(final TeacherCreateClassAdapter.ClassItemVH target,
                                                             View source) {
        this.target = target;

        View view;
        target.et_class_name = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'et_class_name'", EditText.class);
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
        TeacherCreateClassAdapter.ClassItemVH target = this.target;
        // target doubles as the bound flag, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_class_name = null;

        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
