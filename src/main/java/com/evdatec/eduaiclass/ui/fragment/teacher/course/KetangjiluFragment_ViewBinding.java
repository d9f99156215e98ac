/*
 * Binds the fragment's refresh layout, list and empty-data layout by id from the given root view,
 * and clears them again on unbind. A second unbind throws, since the target reference is dropped
 * on the first.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.course;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class KetangjiluFragment_ViewBinding implements Unbinder {
  private KetangjiluFragment target;

  public KetangjiluFragment_ViewBinding(KetangjiluFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type; the quoted field name appears in
    // that error.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KetangjiluFragment target = this.target;
    // The target is cleared below, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that are being destroyed.
    target.refresh_layout = null;
    target.recyclerview = null;
    target.ll_no_data = null;
  }
}
