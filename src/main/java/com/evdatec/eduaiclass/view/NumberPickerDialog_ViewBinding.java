/*
 * Binds NumberPickerDialog for ButterKnife: fills npHour and npMinute from the given root and
 * routes cancel and OK clicks through debouncing listeners to onClickEvent. unbind clears the
 * pickers and listeners once, and a second call throws.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class NumberPickerDialog_ViewBinding implements Unbinder {
  private NumberPickerDialog target;

  private View view2131297437;

  private View view2131297545;

  @UiThread
  public NumberPickerDialog_ViewBinding(NumberPickerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumberPickerDialog_ViewBinding(final NumberPickerDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, throwing if the id is missing or the view is
    // not a NumberPicker.
    target.npHour = Utils.findRequiredViewAsType(source, R.id.np_hour, "field 'npHour'", NumberPicker.class);
    target.npMinute = Utils.findRequiredViewAsType(source, R.id.np_minute, "field 'npMinute'", NumberPicker.class);
    // Cancel and OK have no fields, so only their views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'");
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClickEvent'");
    view2131297545 = view;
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
    NumberPickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The pickers are nulled so the dialog holds no bound views after unbinding.
    target.npHour = null;
    target.npMinute = null;

    view2131297437.setOnClickListener(null);
    view2131297437 = null;
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
  }
}
