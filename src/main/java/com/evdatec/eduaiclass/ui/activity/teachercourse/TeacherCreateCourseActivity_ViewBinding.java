/*
 * Connects TeacherCreateCourseActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up six views by id and assigns them to the activity's fields. It
 * then attaches listeners to the back, complete and back-to-homepage views, and all three call
 * onClickEvent. unbind reverses this by clearing the fields and listeners, and it can be called
 * only once.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class TeacherCreateCourseActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private TeacherCreateCourseActivity target;

    /**
     * Kept so unbind can remove the listener attached to each clickable view.
     */
    private View flBackView;
    private View tvCompleteView;
    private View tvBackToHomepageView;

    public TeacherCreateCourseActivity_ViewBinding(TeacherCreateCourseActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public TeacherCreateCourseActivity_ViewBinding(final TeacherCreateCourseActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the view is missing or has another
        // type, so a layout mismatch shows up at bind time rather than as a null later.
        target.cl_publish_view = Utils.findRequiredViewAsType(source, R.id.cl_publish_view, "field 'cl_publish_view'", ConstraintLayout.class);
        target.cl_publish_success_view = Utils.findRequiredViewAsType(source, R.id.cl_publish_success_view, "field 'cl_publish_success_view'", ConstraintLayout.class);
        target.et_course_name = Utils.findRequiredViewAsType(source, R.id.et_course_name, "field 'et_course_name'", EditText.class);
        target.rv_need_create_class = Utils.findRequiredViewAsType(source, R.id.rv_need_create_class, "field 'rv_need_create_class'", RecyclerView.class);
        target.tv_have_created_course = Utils.findRequiredViewAsType(source, R.id.tv_have_created_course, "field 'tv_have_created_course'", TextView.class);
        target.rv_have_created_class = Utils.findRequiredViewAsType(source, R.id.rv_have_created_class, "field 'rv_have_created_class'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClickEvent'");
        flBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, which limits
        // repeated onClickEvent calls, such as repeated save requests, from a burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClickEvent'");
        tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_to_homepage, "method 'onClickEvent'");
        tvBackToHomepageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeacherCreateCourseActivity target = this.target;
        // A second unbind throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cl_publish_view = null;
        target.cl_publish_success_view = null;
        target.et_course_name = null;
        target.rv_need_create_class = null;
        target.tv_have_created_course = null;
        target.rv_have_created_class = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        flBackView.setOnClickListener(null);
        flBackView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
        tvBackToHomepageView.setOnClickListener(null);
        tvBackToHomepageView = null;
    }
}
