/*
 * Connects StudentListActivity's annotated fields and its click handler to the views in its
 * layout. The constructor looks up each required id in the source view, which defaults to the
 * window's decor view, and assigns the typed views to the activity's fields. It also attaches a
 * debouncing listener that forwards clicks to `OnClick` for five views. `unbind` nulls those
 * fields and detaches the listeners, and it throws if it is called a second time.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class StudentListActivity_ViewBinding implements Unbinder {
    private StudentListActivity target;

    /**
     * These references are kept only so unbind can remove the click listeners it attached.
     */
    private View llMoreView;
    private View tvInviteView;
    private View llBackView;
    private View tvRemoveView;
    private View tvBackBottomView;

    public StudentListActivity_ViewBinding(StudentListActivity target) {
        // Defaulting to the decor view means every id is looked up in the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public StudentListActivity_ViewBinding(final StudentListActivity target, View source) {
        this.target = target;

        View view;
        // A missing view makes binding fail, and the quoted text names the field and method for
        // that error.
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'OnClick'");
        target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        llMoreView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so one tap
        // cannot trigger OnClick several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // Views that only need a field are looked up and cast in a single call, without a
        // listener.
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.llSelectBView = Utils.findRequiredViewAsType(source, R.id.rl_select_bottomview, "field 'llSelectBView'", RelativeLayout.class);
        target.llNostu = Utils.findRequiredViewAsType(source, R.id.ll_nostu, "field 'llNostu'", LinearLayout.class);
        target.idxLayout = Utils.findRequiredViewAsType(source, R.id.idx_layout, "field 'idxLayout'", IndexableLayout.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'tvClassName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_coursename, "field 'tvCourseName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tv_selectnum = Utils.findRequiredViewAsType(source, R.id.tv_selectnum, "field 'tv_selectnum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'OnClick'");
        target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        tvInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });

        // ll_back, tv_remove and tv_back_bottom have a handler but no field, so they are stored
        // only for unbinding.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remove, "method 'OnClick'");
        tvRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_bottom, "method 'OnClick'");
        tvBackBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        StudentListActivity target = this.target;
        // The target is cleared before anything else, so a repeated call hits this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views once the bindings are released.
        target.llMore = null;
        target.ll_content = null;
        target.llSelectBView = null;
        target.llNostu = null;
        target.idxLayout = null;
        target.tvClassName = null;
        target.tvTitle = null;
        target.tvCourseName = null;
        target.tvNum = null;
        target.tv_selectnum = null;
        target.tvInvite = null;

        // Each listener captures the activity, so removing it stops the views from keeping the
        // activity reachable.
        llMoreView.setOnClickListener(null);
        llMoreView = null;
        tvInviteView.setOnClickListener(null);
        tvInviteView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvRemoveView.setOnClickListener(null);
        tvRemoveView = null;
        tvBackBottomView.setOnClickListener(null);
        tvBackBottomView = null;
    }
}
