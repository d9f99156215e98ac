/*
 * Connects TeacherBookLivesActivity to its layout: it finds the list, refresh layout, empty view,
 * loading overlay and ring view by id, stores them in the activity's fields, and sends clicks on
 * the back button to the activity's onClick. unbind clears those fields and the click listener;
 * calling it again throws IllegalStateException.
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

public class TeacherBookLivesActivity_ViewBinding implements Unbinder {
  private TeacherBookLivesActivity target;

  /**
   * Kept only so that unbind can detach the back button's listener.
   */
  private View llBackView;

  public TeacherBookLivesActivity_ViewBinding(TeacherBookLivesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherBookLivesActivity_ViewBinding(final TeacherBookLivesActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of a different type makes the lookup throw an exception naming the
    // field.
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.gifCircle = Utils.findRequiredViewAsType(source, R.id.gif_circle_ring, "field 'gifCircle'", LVCircularRing.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // Debouncing drops a tap that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherBookLivesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
    target.refreshLayout = null;
    target.llNocontent = null;
    target.rlLoading = null;
    target.gifCircle = null;

    // Removing the listener stops the back view from holding on to the activity after unbind.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
