/*
 * Connects ExamQsListActivity to its layout: the constructor looks up the title text, the
 * interaction list and the back bar in the given root and wires the back bar to Onclick, and
 * unbind undoes this.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class ExamQsListActivity_ViewBinding implements Unbinder {
    private ExamQsListActivity target;

    private View viewBack;

    public ExamQsListActivity_ViewBinding(ExamQsListActivity target) {
        // The window's decor view is used as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ExamQsListActivity_ViewBinding(final ExamQsListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvCourseInterAction = Utils.findRequiredViewAsType(source, R.id.rv_course_interaction, "field 'rvCourseInterAction'", RecyclerView.class);

        // Required lookups throw if the id is absent from the layout; the quoted text names the
        // member in that error.
        viewBack = Utils.findRequiredView(source, R.id.ll_back, "method 'Onclick'");

        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Onclick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ExamQsListActivity target = this.target;
        // target is cleared first, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvCourseInterAction = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
