/*
 * Connects BindIdActivity's annotated view fields to views in its layout. It routes taps on the
 * modify button and the back area to the activity's Onclick, and unbind reverses all of this. The
 * one-argument constructor searches the window's decor view.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class BindIdActivity_ViewBinding implements Unbinder {
  private BindIdActivity target;

  private View tvModifyView;

  private View llBackView;

  public BindIdActivity_ViewBinding(BindIdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindIdActivity_ViewBinding(final BindIdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.edtId = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'edtId'", EditText.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // tv_modify is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'Onclick'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyView = view;
    // The debouncing listener filters rapid repeat taps before it forwards to Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    // ll_back has no field, so its view is kept only so the listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'Onclick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindIdActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtId = null;
    target.tvWarning = null;
    target.tvType = null;
    target.tvModify = null;

    // Detaching the listeners drops their references to the activity.
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
