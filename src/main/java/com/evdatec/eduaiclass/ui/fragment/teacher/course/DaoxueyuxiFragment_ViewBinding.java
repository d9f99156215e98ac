/*
 * ButterKnife binding for the fragment. The constructor looks up three views into the fragment's
 * fields and routes clicks on the create button to onClickEvent. unbind clears those fields and
 * the listener, and it may run only once.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.course;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DaoxueyuxiFragment_ViewBinding implements Unbinder {
  private DaoxueyuxiFragment target;

  private View ivCreateView;

  public DaoxueyuxiFragment_ViewBinding(final DaoxueyuxiFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is missing from the layout or has a different type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_create, "method 'onClickEvent'");
    ivCreateView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap opens one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DaoxueyuxiFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recyclerview = null;
    target.ll_no_data = null;

    // Removing the listener drops the button's reference to the fragment.
    ivCreateView.setOnClickListener(null);
    ivCreateView = null;
  }
}
