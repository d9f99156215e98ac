/*
 * Binds a RemovebatchStudentDialog: the constructor looks up tv_content into the dialog's field
 * and routes taps on tv_cancel and tv_remove to the dialog's onClickEvent through debouncing
 * listeners, and unbind undoes all of this exactly once.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class RemovebatchStudentDialog_ViewBinding implements Unbinder {
  private RemovebatchStudentDialog target;

  private View view7f09049d;

  private View view7f09051f;

  public RemovebatchStudentDialog_ViewBinding(RemovebatchStudentDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content must already be set
    // or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RemovebatchStudentDialog_ViewBinding(final RemovebatchStudentDialog target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'");
    // Kept only so unbind can detach this listener later.
    view7f09049d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "method 'onClickEvent'");
    view7f09051f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemovebatchStudentDialog target = this.target;
    // Unbinding is one-shot; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    // Detaching the listeners drops the anonymous closures that still hold the dialog.
    view7f09049d.setOnClickListener(null);
    view7f09049d = null;
    view7f09051f.setOnClickListener(null);
    view7f09051f = null;
  }
}
