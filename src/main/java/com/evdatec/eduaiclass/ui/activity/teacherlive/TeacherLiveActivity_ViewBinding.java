/*
 * Binds TeacherLiveActivity's annotated view fields and its click handler to views looked up by
 * id, and clears those links again in unbind. Each required lookup throws if its id is absent from
 * the searched view tree. The three clickable views each get a debouncing listener that forwards
 * to target.onClick. The binding keeps a reference to each of those views so that unbind can
 * detach its listener.
 */
package com.evdatec.eduaiclass.ui.activity.teacherlive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeacherLiveActivity_ViewBinding implements Unbinder {
  private TeacherLiveActivity target;

  private View view7f0a01e1;

  private View view7f0a01e3;

  private View view7f0a022a;

  /**
   * Uses the window's decor view as the root to search, so the activity's content must already be
   * set when this runs.
   */
  public TeacherLiveActivity_ViewBinding(TeacherLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherLiveActivity_ViewBinding(final TeacherLiveActivity target, View source) {
    this.target = target;

    View view;
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.gifCircle = Utils.findRequiredViewAsType(source, R.id.gif_circle_ring, "field 'gifCircle'", LVCircularRing.class);
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap opens the next screen only once.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f0a01e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book_live, "method 'onClick'");
    view7f0a01e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mybook, "method 'onClick'");
    view7f0a022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Unbinding can happen only once: target is nulled first, so a second call finds null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    TeacherLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
    target.refreshLayout = null;
    target.llNocontent = null;
    target.rlLoading = null;
    target.gifCircle = null;

    // The click listeners are removed so that the views no longer hold a reference back to the
    // activity through the forwarding listener.
    view7f0a01e3.setOnClickListener(null);
    view7f0a01e3 = null;
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
    view7f0a022a.setOnClickListener(null);
    view7f0a022a = null;
  }
}
