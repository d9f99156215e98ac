/*
 * Connects StuExamActivity to its layout. The constructor assigns fifteen view fields from the
 * root and looks up nine clickable views, six of which are also cast into fields. Each clickable
 * view gets a debounced listener that forwards to the one OnClick handler. unbind clears the
 * activity reference first, then nulls every field and detaches every listener, so a second call
 * throws.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class StuExamActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the binding as released.
     */
    private StuExamActivity target;

    /**
     * The nine clickable views are kept so unbind can remove their listeners.
     */
    private View viewPreQs;
    private View viewSeeDetails;
    private View viewCard;
    private View viewSubmit;
    private View viewNextQs;
    private View viewLlBack;
    private View viewTvBack;
    private View viewSpace;
    private View viewClose;

    public StuExamActivity_ViewBinding(StuExamActivity target) {
        // The decor view is the lookup root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public StuExamActivity_ViewBinding(final StuExamActivity target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing from the layout or the view has another
        // type; the quoted text names the member in that error message.
        target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_qsdetail, "field 'wvDetail'", WebView.class);
        target.llScrollBar = Utils.findRequiredViewAsType(source, R.id.ll_scrollbar, "field 'llScrollBar'", LinearLayout.class);

        target.flAnswer = Utils.findRequiredViewAsType(source, R.id.fl_answer, "field 'flAnswer'", FrameLayout.class);

        // A clickable view that is also a field is found once as a plain view, kept for its
        // listener, then cast into the activity field.
        viewSubmit = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'OnClick'");
        target.tvSubmit = Utils.castView(viewSubmit, R.id.tv_submit, "field 'tvSubmit'", TextView.class);

        viewCard = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'OnClick'");
        target.llCard = Utils.castView(viewCard, R.id.ll_card, "field 'llCard'", LinearLayout.class);

        viewNextQs = Utils.findRequiredView(source, R.id.tv_nextqs, "field 'tvNextQs' and method 'OnClick'");
        target.tvNextQs = Utils.castView(viewNextQs, R.id.tv_nextqs, "field 'tvNextQs'", TextView.class);

        viewPreQs = Utils.findRequiredView(source, R.id.tv_preqs, "field 'tvPreQs' and method 'OnClick'");
        target.tvPreQs = Utils.castView(viewPreQs, R.id.tv_preqs, "field 'tvPreQs'", TextView.class);

        // tvQsNumInfo is bound to the id tv_question, not to an id named after the field.
        target.tvQsNumInfo = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQsNumInfo'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);

        // llFinished comes from the id ll_finised.
        target.llFinished = Utils.findRequiredViewAsType(source, R.id.ll_finised, "field 'llFinished'", LinearLayout.class);
        viewSeeDetails = Utils.findRequiredView(source, R.id.tv_seedetails, "field 'tvSeeDetails' and method 'OnClick'");
        target.tvSeeDetails = Utils.castView(viewSeeDetails, R.id.tv_seedetails, "field 'tvSeeDetails'", TextView.class);

        viewTvBack = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnClick'");
        target.tvBack = Utils.castView(viewTvBack, R.id.tv_back, "field 'tvBack'", TextView.class);

        target.llQsinfos = Utils.findRequiredViewAsType(source, R.id.ll_qsinfo, "field 'llQsinfos'", LinearLayout.class);
        target.tvAnsweredNum = Utils.findRequiredViewAsType(source, R.id.tv_answered_num, "field 'tvAnsweredNum'", TextView.class);
        target.tvUnanswerNum = Utils.findRequiredViewAsType(source, R.id.tv_unanswer_num, "field 'tvUnanswerNum'", TextView.class);
        target.gvQsinfos = Utils.findRequiredViewAsType(source, R.id.gv_qsinfos, "field 'gvQsinfos'", GridView.class);

        target.tvQstitle = Utils.findRequiredViewAsType(source, R.id.tv_qstitle, "field 'tvQstitle'", TextView.class);
        target.tvQsinfo = Utils.findRequiredViewAsType(source, R.id.tv_qsinfo, "field 'tvQsinfo'", TextView.class);

        // vp_file_or_image must be a ViewPager2 in the layout, or binding fails here.
        target.vp_file_or_image = Utils.findRequiredViewAsType(source, R.id.vp_file_or_image, "field 'vp_file_or_image'", ViewPager2.class);
        target.tv_indicatior = Utils.findRequiredViewAsType(source, R.id.tv_indicatior, "field 'tv_indicatior'", TextView.class);
        target.fl_content_view = Utils.findRequiredViewAsType(source, R.id.fl_content_view, "field 'fl_content_view'", FrameLayout.class);


        // These three views are only click targets; the activity gets no field for them.
        viewLlBack = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
        viewSpace = Utils.findRequiredView(source, R.id.ll_spaceview, "method 'OnClick'");
        viewClose = Utils.findRequiredView(source, R.id.ll_close, "method 'OnClick'");


        // All nine listeners forward to the same OnClick and pass the tapped view; the debouncing
        // listener drops a quick repeat tap.
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

        viewCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        viewNextQs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        viewPreQs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // ll_back and tv_back both route to OnClick, so only the passed view tells them apart.
        viewLlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        viewSpace.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        viewSeeDetails.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        viewTvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

    }


    @Override
    public void unbind() {
        StuExamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so any later call to unbind fails at the check
        // above.
        this.target = null;

        // Nulling the fields drops the activity's references to the views; any use of them after
        // unbind fails with a NullPointerException.
        target.wvDetail = null;
        target.llScrollBar = null;

        target.flAnswer = null;

        target.tvSubmit = null;

        target.llCard = null;
        target.tvNextQs = null;
        target.tvPreQs = null;

        target.tvQsNumInfo = null;

        target.tvTime = null;

        target.llFinished = null;

        target.tvSeeDetails = null;

        target.tvBack = null;

        target.llQsinfos = null;
        target.tvAnsweredNum = null;
        target.tvUnanswerNum = null;
        target.gvQsinfos = null;

        target.tvQstitle = null;
        target.tvQsinfo = null;

        target.vp_file_or_image = null;
        target.tv_indicatior = null;
        target.fl_content_view = null;


        // Removing each listener breaks the link from the view back to the activity captured by
        // the anonymous listener, and then the view reference itself is dropped.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        viewCard.setOnClickListener(null);
        viewCard = null;


        viewNextQs.setOnClickListener(null);
        viewNextQs = null;

        viewPreQs.setOnClickListener(null);
        viewPreQs = null;


        viewSeeDetails.setOnClickListener(null);
        viewSeeDetails = null;

        viewTvBack.setOnClickListener(null);
        viewTvBack = null;

        // The three click-only views are released last, the same way as the six that are also
        // fields.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;

        viewSpace.setOnClickListener(null);
        viewSpace = null;

        viewClose.setOnClickListener(null);
        viewClose = null;

    }
}
