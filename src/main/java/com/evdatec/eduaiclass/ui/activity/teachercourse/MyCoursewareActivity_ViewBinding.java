/*
 * Connects the courseware screen's back button to its onClickEvent handler through a debouncing
 * click listener, and removes that link when unbind is called.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class MyCoursewareActivity_ViewBinding implements Unbinder {
  private MyCoursewareActivity target;

  private View viewBack;

  public MyCoursewareActivity_ViewBinding(MyCoursewareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCoursewareActivity_ViewBinding(final MyCoursewareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClickEvent'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyCoursewareActivity target = this.target;
    // A second unbind fails fast instead of touching views already released, because target is
    // cleared on the line below during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
