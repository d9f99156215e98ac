/*
 * Binds StuDXFragment's three view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor fails if any required view is missing or has the wrong
 * type. unbind works only once; a second call throws because the target reference has already been
 * cleared.
 */
package com.evdatec.eduaiclass.ui.fragment.student.courseware;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StuDXFragment_ViewBinding implements Unbinder {
  private StuDXFragment target;

  public StuDXFragment_ViewBinding(StuDXFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StuDXFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recyclerview = null;
    target.ll_no_data = null;
  }
}
