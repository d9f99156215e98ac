/*
 * Binds the views and click handlers of StuQuestionActivity from its layout and releases them
 * later. The constructor looks up each required view in source and stores it in a field of the
 * activity. For the submit, objective, subject and back views, it attaches a debouncing listener
 * that forwards the click to target.OnClick. It keeps those four views so that unbind can remove
 * their listeners. unbind may run once, and afterwards the activity's bound fields are null.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class StuQuestionActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null value means the bindings are already cleared.
     */
    private StuQuestionActivity target;

    /**
     * These are kept only so unbind can remove their click listeners; ll_back has no field in the
     * activity.
     */
    private View tvSubmitView;
    private View tvObjectiveView;
    private View tvSubjectView;
    private View llBackView;

    public StuQuestionActivity_ViewBinding(StuQuestionActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public StuQuestionActivity_ViewBinding(final StuQuestionActivity target, View source) {
        this.target = target;

        // The findRequiredView methods throw IllegalStateException, naming the field, when an id
        // is not in the layout. A layout that drops one of these ids therefore fails at bind time.
        target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_qsdetail, "field 'wvDetail'", WebView.class);
        target.llScrollBar = Utils.findRequiredViewAsType(source, R.id.ll_scrollbar, "field 'llScrollBar'", LinearLayout.class);
        target.flAnswer = Utils.findRequiredViewAsType(source, R.id.fl_answer, "field 'flAnswer'", FrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'OnClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // The debouncing listener drops repeat clicks that come before the first one is handled,
        // so a quick double tap calls OnClick once. All four views share OnClick, which receives
        // the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_objective, "field 'tvObjective' and method 'OnClick'");
        target.tvObjective = Utils.castView(view, R.id.tv_objective, "field 'tvObjective'", TextView.class);
        tvObjectiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_subject, "field 'tvSubject' and method 'OnClick'");
        target.tvSubject = Utils.castView(view, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        tvSubjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
        target.vp_file_or_image = Utils.findRequiredViewAsType(source, R.id.vp_file_or_image, "field 'vp_file_or_image'", ViewPager2.class);
        target.tv_indicatior = Utils.findRequiredViewAsType(source, R.id.tv_indicatior, "field 'tv_indicatior'", TextView.class);
        target.fl_content_view = Utils.findRequiredViewAsType(source, R.id.fl_content_view, "field 'fl_content_view'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StuQuestionActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvDetail = null;
        target.llScrollBar = null;
        target.flAnswer = null;
        target.tvSubmit = null;
        target.tvObjective = null;
        target.tvSubject = null;
        target.clTop = null;
        target.vp_file_or_image = null;
        target.tv_indicatior = null;
        target.fl_content_view = null;

        // The anonymous listeners capture target, so removing them stops the views from holding on
        // to the activity.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvObjectiveView.setOnClickListener(null);
        tvObjectiveView = null;
        tvSubjectView.setOnClickListener(null);
        tvSubjectView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
