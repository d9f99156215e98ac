/*
 * Routes clicks on the rename, delete and cancel views of TeacherEditClassDialog to its
 * onClickEvent. The binding stores no views on the dialog and keeps them itself only so unbind can
 * remove the listeners. All three ids must exist in the layout, or construction throws.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class TeacherEditClassDialog_ViewBinding implements Unbinder {
  private TeacherEditClassDialog target;

  private View tvRenameView;
  private View tvDeleteView;
  private View tvCancelView;

  public TeacherEditClassDialog_ViewBinding(TeacherEditClassDialog target) {
    // Searches from the decor view so that the ids in the dialog's content layout are reachable.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherEditClassDialog_ViewBinding(final TeacherEditClassDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_rename, "method 'onClickEvent'");
    tvRenameView = view;
    // Debouncing lets a fast double tap trigger onClickEvent once, so the callback is not called
    // twice before dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClickEvent'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherEditClassDialog target = this.target;
    // unbind is allowed only once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Detaching the listeners stops the views from holding the dialog through the anonymous
    // listener objects.
    tvRenameView.setOnClickListener(null);
    tvRenameView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
