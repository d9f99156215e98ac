/*
 * Binds MoreQuestionDialog for ButterKnife: finds rename, delete and cancel in the given root,
 * stores tv_rename in the dialog, and routes each click through a debouncing listener to
 * onClickEvent. The kept views let unbind remove those listeners, and the cleared target makes a
 * second unbind throw.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class MoreQuestionDialog_ViewBinding implements Unbinder {
  private MoreQuestionDialog target;

  private View view2131297568;

  private View view2131297478;

  private View view2131297437;

  @UiThread
  public MoreQuestionDialog_ViewBinding(MoreQuestionDialog target) {
    // Uses the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreQuestionDialog_ViewBinding(final MoreQuestionDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the message names both the field and the handler it
    // serves.
    view = Utils.findRequiredView(source, R.id.tv_rename, "field 'tv_rename' and method 'onClickEvent'");
    target.tv_rename = Utils.castView(view, R.id.tv_rename, "field 'tv_rename'", TextView.class);
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // Delete and cancel carry no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClickEvent'");
    view2131297478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'");
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreQuestionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_rename = null;

    // Removing the listeners stops later clicks from reaching the dialog once bindings are
    // cleared.
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
  }
}
