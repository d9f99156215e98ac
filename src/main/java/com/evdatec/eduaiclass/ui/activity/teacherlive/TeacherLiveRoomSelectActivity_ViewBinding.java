/*
 * Binds an activity's search box, video list, empty-state view, refresh layout, loading ring and
 * date text into its fields, and sends taps on the back and finish views to its onClick. The
 * one-argument constructor binds against the window; unbind clears the fields and detaches both
 * listeners.
 */
package com.evdatec.eduaiclass.ui.activity.teacherlive;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds TeacherLiveRoomSelectActivity's views and sends the back and finish clicks to onClick;
 * unbind() releases them.
 */
public class TeacherLiveRoomSelectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings already cleared.
   */
  private TeacherLiveRoomSelectActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View llBackView;

  private View tvFinishView;

  public TeacherLiveRoomSelectActivity_ViewBinding(TeacherLiveRoomSelectActivity target) {
    // Views are looked up under the window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherLiveRoomSelectActivity_ViewBinding(final TeacherLiveRoomSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field when the id is absent from source or has
    // another type.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.gifCircle = Utils.findRequiredViewAsType(source, R.id.gif_circle_ring, "field 'gifCircle'", LVCircularRing.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so one handler on the activity serves both back and finish.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherLiveRoomSelectActivity target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind reaches the check above rather than touching nulled views.
    this.target = null;

    target.edtSearch = null;
    target.rvVideo = null;
    target.llNocontent = null;
    target.refreshLayout = null;
    target.gifCircle = null;
    target.rlLoading = null;
    target.tvDate = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbind.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
