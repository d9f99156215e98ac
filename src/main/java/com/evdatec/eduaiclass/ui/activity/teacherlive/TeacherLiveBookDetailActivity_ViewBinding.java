/*
 * Binds the activity's Butter Knife fields and click handlers to views in a layout, and later
 * clears them. The one-argument constructor uses the window's decor view as the root. Each
 * required lookup throws if its id is absent, with the quoted field name in the message. The
 * share, cancel, save and back views all forward clicks to the activity's single onClick through a
 * debouncing listener, and they are also kept here so unbind can detach those listeners. unbind
 * can run only once, because a second call finds target already null and throws.
 */
package com.evdatec.eduaiclass.ui.activity.teacherlive;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class TeacherLiveBookDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a repeated unbind is detected.
     */
    private TeacherLiveBookDetailActivity target;

    /**
     * These four views are kept only so their listeners can be removed in unbind.
     */
    private View flShareView;
    private View tvCancelView;
    private View tvSaveView;
    private View flBackView;

    public TeacherLiveBookDetailActivity_ViewBinding(TeacherLiveBookDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeacherLiveBookDetailActivity_ViewBinding(final TeacherLiveBookDetailActivity target, View view) {
        this.target = target;

        target.tvTopic = Utils.findRequiredViewAsType(view, R.id.tv_topic, "field 'tvTopic'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(view, R.id.tv_startdate, "field 'tvStartDate'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(view, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
        target.tvEnddate = Utils.findRequiredViewAsType(view, R.id.tv_enddate, "field 'tvEnddate'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(view, R.id.tv_endtime, "field 'tvEndTime'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(view, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(view, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
        target.tvLocation = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // The share view is looked up once and serves both as the flShare field and as a click
        // source.
        View shareView = Utils.findRequiredView(view, R.id.fl_share, "field 'flShare' and method 'onClick'");
        target.flShare = Utils.castView(shareView, R.id.fl_share, "field 'flShare'", FrameLayout.class);
        flShareView = shareView;
        // DebouncingOnClickListener is meant to drop rapid repeat taps, so a double tap does not,
        // for example, start two downloads.
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View cancelView = Utils.findRequiredView(view, R.id.tv_cancelbook, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(cancelView, R.id.tv_cancelbook, "field 'tvCancel'", TextView.class);
        tvCancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View saveView = Utils.findRequiredView(view, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(saveView, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // fl_back binds only the click handler; the activity has no field for it.
        View backView = Utils.findRequiredView(view, R.id.fl_back, "method 'onClick'");
        flBackView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TeacherLiveBookDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the teardown makes any later unbind throw instead of repeating
        // the work.
        this.target = null;

        target.tvTopic = null;
        target.tvStartDate = null;
        target.tvStartTime = null;
        target.tvEnddate = null;
        target.tvEndTime = null;
        target.tvDuration = null;
        target.ivQrCode = null;
        target.tvLocation = null;
        target.flShare = null;
        target.tvCancel = null;
        target.tvTitle = null;
        target.tvSave = null;

        // Removing the listeners drops their captured references to the activity, and nulling the
        // fields releases the views held here.
        flShareView.setOnClickListener(null);
        flShareView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        flBackView.setOnClickListener(null);
        flBackView = null;
    }
}
