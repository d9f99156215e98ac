/*
 * Finds the views of an OrderVideoTeacherActivity in its layout and assigns them to the activity's
 * fields, then routes taps on the back row and the video-type row to the activity's OnClick
 * method. The constructor must run before the activity reads those fields. unbind runs once: it
 * nulls the fields, detaches both listeners and throws if called again.
 */
package com.evdatec.eduaiclass.ui.activity.ordervideo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderVideoTeacherActivity_ViewBinding implements Unbinder {
  private OrderVideoTeacherActivity target;

  /**
   * Kept so that unbind can detach the back row's listener.
   */
  private View view1959;

  /**
   * Kept so that unbind can detach the video-type row's listener.
   */
  private View view19c2;

  @UiThread
  public OrderVideoTeacherActivity_ViewBinding(OrderVideoTeacherActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderVideoTeacherActivity_ViewBinding(final OrderVideoTeacherActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // the wrong type, so a layout change surfaces here and not as a later null.
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.gifCircle = Utils.findRequiredViewAsType(source, R.id.gif_circle_ring, "field 'gifCircle'", LVCircularRing.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_videotype, "field 'tvType'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // Both clickable rows report to the same OnClick method, which has to tell them apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    view1959 = view;
    // The debouncing listener drops a repeat tap that arrives before the first has been handled,
    // so a double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_videotype, "method 'OnClick'");
    view19c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderVideoTeacherActivity target = this.target;
    // A null target means unbind already ran; a second call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
    target.refreshLayout = null;
    target.llNocontent = null;
    target.rlLoading = null;
    target.gifCircle = null;
    target.tvType = null;
    target.edtSearch = null;

    // Clearing the listener releases the anonymous class that still references the activity.
    view1959.setOnClickListener(null);
    view1959 = null;
    view19c2.setOnClickListener(null);
    view19c2 = null;
  }
}
