/*
 * Binds a RenameDialog: the constructor looks up et_input and tv_tips into the dialog's fields and
 * routes taps on tv_cancel and tv_sure to the dialog's onClickEvent through debouncing listeners,
 * and unbind undoes all of this exactly once.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class RenameDialog_ViewBinding implements Unbinder {
  private RenameDialog target;

  private View view7f09049d;

  private View view7f09053c;

  public RenameDialog_ViewBinding(RenameDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content must already be set
    // or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RenameDialog_ViewBinding(final RenameDialog target, View source) {
    this.target = target;

    View view;
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", CustomEditText.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'");
    // Kept only so unbind can detach this listener later.
    view7f09049d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickEvent'");
    view7f09053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RenameDialog target = this.target;
    // Unbinding is one-shot; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;
    target.tv_tips = null;

    // Detaching the listeners drops the anonymous closures that still hold the dialog.
    view7f09049d.setOnClickListener(null);
    view7f09049d = null;
    view7f09053c.setOnClickListener(null);
    view7f09053c = null;
  }
}
