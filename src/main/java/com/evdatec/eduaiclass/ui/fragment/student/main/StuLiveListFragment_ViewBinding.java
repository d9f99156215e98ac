/*
 * Connects the five view fields of StuLiveListFragment to views found by id under the given root,
 * and clears them again on unbind. Lookups fail at once if an id is missing or has the wrong view
 * type.
 */
package com.evdatec.eduaiclass.ui.fragment.student.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class StuLiveListFragment_ViewBinding implements Unbinder {
  private StuLiveListFragment target;

  public StuLiveListFragment_ViewBinding(StuLiveListFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException naming the field when the
    // view is absent or of another type.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.gifCircle = Utils.findRequiredViewAsType(source, R.id.gif_circle_ring, "field 'gifCircle'", LVCircularRing.class);
  }

  @Override
  public void unbind() {
    StuLiveListFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourse = null;
    target.refreshLayout = null;
    target.llNocontent = null;
    target.rlLoading = null;
    target.gifCircle = null;
  }
}
