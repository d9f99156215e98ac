/*
 * Connects XunKeActivity to its layout: it finds six views by id, stores them in the activity's
 * fields and routes clicks on the back, search and choice views to the activity's onClick. unbind
 * undoes both steps and can run only once per binder.
 */
package com.evdatec.eduaiclass.ui.activity.xunke;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class XunKeActivity_ViewBinding implements Unbinder {
  private XunKeActivity target;

  private View llChocieClickView;
  private View ivBackView;
  private View ivSearchView;

  public XunKeActivity_ViewBinding(XunKeActivity target) {
    // With no source given, views are looked up in the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XunKeActivity_ViewBinding(final XunKeActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup fails when the id is missing or the view has another type.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayoutCompat.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.ll_chocie_click, "method 'onClick'");
    // The clickable views are kept so that unbind can remove their listeners.
    llChocieClickView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // on a control triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XunKeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelect = null;
    target.rvLeft = null;
    target.rvRight = null;
    target.rvContent = null;
    target.tvRoom = null;
    target.llEmpty = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    llChocieClickView.setOnClickListener(null);
    llChocieClickView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
