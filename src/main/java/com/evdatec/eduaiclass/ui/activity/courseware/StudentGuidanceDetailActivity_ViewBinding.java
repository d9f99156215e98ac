/*
 * Connects the activity's annotated fields to views found under a root view and routes clicks on
 * the back area, ask button and expand icon to onClickEvent; unbind undoes all of it. The
 * one-argument constructor uses the window's decor view as the root. Every lookup is required, so
 * a missing id makes binding fail at once instead of failing later when a field is used.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class StudentGuidanceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as released.
     */
    private StudentGuidanceDetailActivity target;

    /**
     * Views that carry click listeners, kept so unbind can detach them.
     */
    private View view2131296678;
    private View view2131297432;
    private View view2131296805;

    public StudentGuidanceDetailActivity_ViewBinding(StudentGuidanceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudentGuidanceDetailActivity_ViewBinding(final StudentGuidanceDetailActivity target, View source) {
        this.target = target;

        View view;
        // The quoted field name is used in the error if the view is missing.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.view_line_daoxue = Utils.findRequiredView(source, R.id.view_line_daoxue, "field 'view_line_daoxue'");
        target.view_line_question = Utils.findRequiredView(source, R.id.view_line_question, "field 'view_line_question'");
        target.rv_question = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rv_question'", RecyclerView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        target.vp_file_or_image = Utils.findRequiredViewAsType(source, R.id.vp_file_or_image, "field 'vp_file_or_image'", ViewPager2.class);
        target.tv_indicatior = Utils.findRequiredViewAsType(source, R.id.tv_indicatior, "field 'tv_indicatior'", TextView.class);
        // iv_expand is both a field and a click target, so a single lookup serves both and is then
        // cast to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_expand, "field 'iv_expand' and method 'onClickEvent'");
        target.iv_expand = Utils.castView(view, R.id.iv_expand, "field 'iv_expand'", ImageView.class);
        view2131296805 = view;
        // The debouncing listener ignores a quick repeat tap before forwarding to onClickEvent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", StandardGSYVideoPlayer.class);
        target.llReverting = Utils.findRequiredViewAsType(source, R.id.ll_reverting, "field 'llReverting'", LinearLayout.class);
        // fl_back and tv_askqs are click targets only and get no field.
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClickEvent'");
        view2131296678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_askqs, "method 'onClickEvent'");
        view2131297432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StudentGuidanceDetailActivity target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.view_line_daoxue = null;
        target.view_line_question = null;
        target.rv_question = null;
        target.ll_no_data = null;
        target.vp_file_or_image = null;
        target.tv_indicatior = null;
        target.iv_expand = null;
        target.video_player = null;
        target.llReverting = null;

        // Listeners are removed so the views stop referring to the activity.
        view2131296805.setOnClickListener(null);
        view2131296805 = null;
        view2131296678.setOnClickListener(null);
        view2131296678 = null;
        view2131297432.setOnClickListener(null);
        view2131297432 = null;
    }
}
