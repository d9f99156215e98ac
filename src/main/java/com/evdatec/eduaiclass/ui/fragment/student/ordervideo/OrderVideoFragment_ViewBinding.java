/*
 * Binds the fragment's six view fields to views in the inflated layout and clears them again on
 * unbind.
 */
package com.evdatec.eduaiclass.ui.fragment.student.ordervideo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderVideoFragment_ViewBinding implements Unbinder {
  private OrderVideoFragment target;

  public OrderVideoFragment_ViewBinding(OrderVideoFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; a missing view makes
    // binding fail with the field name in the message.
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.gifCircle = Utils.findRequiredViewAsType(source, R.id.gif_circle_ring, "field 'gifCircle'", LVCircularRing.class);
  }

  /**
   * Unbind works only once: it drops the target reference first, so a second call throws, and then
   * nulls every bound field.
   */
  @Override
  public void unbind() {
    OrderVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
    target.refreshLayout = null;
    target.llNocontent = null;
    target.rlLoading = null;
    target.edtSearch = null;
    target.gifCircle = null;
  }
}
