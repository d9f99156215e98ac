/*
 * Binds CreateDialog's click targets. ll_create_fold is stored in a field and also gets a click
 * listener; ll_xiangce, ll_wendnag and tv_cancel only get listeners. All four listeners route to
 * onClickEvent. The listener views are kept so that unbind can detach each one, clear the field
 * and release the dialog; unbind may run only once.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class CreateDialog_ViewBinding implements Unbinder {
  private CreateDialog target;

  private View llCreateFoldView;

  private View llXiangceView;

  private View llWendnagView;

  private View tvCancelView;

  public CreateDialog_ViewBinding(CreateDialog target) {
    // Uses the dialog window's decor view as root, so setContentView has to run first, as
    // CreateDialog.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public CreateDialog_ViewBinding(final CreateDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both roles: it is cast to LinearLayout for the field and also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_create_fold, "field 'll_create_fold' and method 'onClickEvent'");
    target.ll_create_fold = Utils.castView(view, R.id.ll_create_fold, "field 'll_create_fold'", LinearLayout.class);
    llCreateFoldView = view;
    // The debouncing listener drops a repeat tap that arrives before its reset, so a double tap
    // can't trigger two callback actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiangce, "method 'onClickEvent'");
    llXiangceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wendnag, "method 'onClickEvent'");
    llWendnagView = view;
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
    CreateDialog target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // ll_create_fold is the only field to clear; the other three ids were bound only as listeners.
    target.ll_create_fold = null;

    llCreateFoldView.setOnClickListener(null);
    llCreateFoldView = null;
    llXiangceView.setOnClickListener(null);
    llXiangceView = null;
    llWendnagView.setOnClickListener(null);
    llWendnagView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
