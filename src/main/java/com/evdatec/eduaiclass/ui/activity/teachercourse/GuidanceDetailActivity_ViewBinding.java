/*
 * Binds views from the guidance detail layout into GuidanceDetailActivity's fields and sends
 * clicks on iv_expand and fl_back to the activity's onClickEvent. The constructor looks up each
 * required view under a source view, which defaults to the window's decor view. It keeps each
 * click target in a private field so unbind can detach its listener. Call unbind once: it nulls
 * the activity's view fields and removes both listeners, and a second call throws
 * IllegalStateException.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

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

public class GuidanceDetailActivity_ViewBinding implements Unbinder {
    private GuidanceDetailActivity target;

    private View view953;

    private View view2d3;

    public GuidanceDetailActivity_ViewBinding(GuidanceDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be inflated or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public GuidanceDetailActivity_ViewBinding(final GuidanceDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is absent or the view is not the given
        // type, so the activity never sees a null or wrongly typed bound field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.view_line_daoxue = Utils.findRequiredView(source, R.id.view_line_daoxue, "field 'view_line_daoxue'");
        target.view_line_question = Utils.findRequiredView(source, R.id.view_line_question, "field 'view_line_question'");
        target.rv_question = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rv_question'", RecyclerView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        target.vp_file_or_image = Utils.findRequiredViewAsType(source, R.id.vp_file_or_image, "field 'vp_file_or_image'", ViewPager2.class);
        target.tv_indicatior = Utils.findRequiredViewAsType(source, R.id.tv_indicatior, "field 'tv_indicatior'", TextView.class);
        // iv_expand is both a field and a click target, so it is fetched once as a View, cast into
        // the field and kept in view953 for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_expand, "field 'iv_expand' and method 'onClickEvent'");
        target.iv_expand = Utils.castView(view, R.id.iv_expand, "field 'iv_expand'", ImageView.class);
        view953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", StandardGSYVideoPlayer.class);
        target.llReverting = Utils.findRequiredViewAsType(source, R.id.ll_reverting, "field 'llReverting'", LinearLayout.class);
        // fl_back has no field in the activity; it is looked up only to attach the click handler,
        // and view2d3 keeps it for unbinding.
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClickEvent'");
        view2d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GuidanceDetailActivity target = this.target;
        // target is cleared right after this check, so only the first unbind passes and any later
        // call throws.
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

        // Detaching the listeners stops these views from keeping references to the activity
        // through the anonymous listeners.
        view953.setOnClickListener(null);
        view953 = null;
        view2d3.setOnClickListener(null);
        view2d3 = null;
    }
}
