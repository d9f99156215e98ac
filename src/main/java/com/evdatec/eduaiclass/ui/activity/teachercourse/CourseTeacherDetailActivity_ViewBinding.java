/*
 * Binds views from the course-teacher detail layout into CourseTeacherDetailActivity's fields and
 * sends clicks on four views to the activity's onClickEvent. The constructor looks up each
 * required view under a source view, which defaults to the window's decor view. It keeps each
 * click target in a private field so unbind can later detach its listener. Call unbind once, after
 * construction: it nulls the activity's view fields and removes the listeners, and a second call
 * throws IllegalStateException.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class CourseTeacherDetailActivity_ViewBinding implements Unbinder {
    private CourseTeacherDetailActivity target;

    private View view8c6;

    private View view418;

    private View view2d3;

    private View view00c;

    /**
     * Searches from the activity window's decor view, so the activity's content view must already
     * be set, or the required-view lookups below throw.
     */
    public CourseTeacherDetailActivity_ViewBinding(CourseTeacherDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseTeacherDetailActivity_ViewBinding(final CourseTeacherDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
        // The view is fetched once as a plain View so that it can be cast into the field and also
        // kept in view8c6 for listener removal; the description string names both uses for the
        // error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.ll_daoxueyuxi, "field 'll_daoxueyuxi' and method 'onClickEvent'");
        target.ll_daoxueyuxi = Utils.castView(view, R.id.ll_daoxueyuxi, "field 'll_daoxueyuxi'", LinearLayout.class);
        view8c6 = view;
        // DebouncingOnClickListener ignores further taps on any bound view until it re-enables
        // itself after the current click, so a rapid double tap calls onClickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ketangjilu, "field 'll_ketangjilu' and method 'onClickEvent'");
        target.ll_ketangjilu = Utils.castView(view, R.id.ll_ketangjilu, "field 'll_ketangjilu'", LinearLayout.class);
        view418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.tv_daoxueyuxi = Utils.findRequiredViewAsType(source, R.id.tv_daoxueyuxi, "field 'tv_daoxueyuxi'", TextView.class);
        target.tv_ketangjilu = Utils.findRequiredViewAsType(source, R.id.tv_ketangjilu, "field 'tv_ketangjilu'", TextView.class);
        target.vDxyx = Utils.findRequiredView(source, R.id.v_dxyx, "field 'vDxyx'");
        target.vKtjl = Utils.findRequiredView(source, R.id.v_ktjl, "field 'vKtjl'");
        // fl_back has no field in the activity; it is looked up only to attach the click handler,
        // and view2d3 is its only reference kept for unbinding.
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClickEvent'");
        view2d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_student_manager, "method 'onClickEvent'");
        view00c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CourseTeacherDetailActivity target = this.target;
        // Clearing target right after this check makes unbind one-shot; a second call reaches the
        // check with null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_class_name = null;
        target.ll_daoxueyuxi = null;
        target.ll_ketangjilu = null;
        target.tv_daoxueyuxi = null;
        target.tv_ketangjilu = null;
        target.vDxyx = null;
        target.vKtjl = null;

        // Removing the listeners stops these views from holding anonymous listeners that capture
        // the activity after unbinding.
        view8c6.setOnClickListener(null);
        view8c6 = null;
        view418.setOnClickListener(null);
        view418 = null;
        view2d3.setOnClickListener(null);
        view2d3 = null;
        view00c.setOnClickListener(null);
        view00c = null;
    }
}
