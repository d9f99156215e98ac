/*
 * Connects BindPhoneActivity's eight annotated view fields to its layout and routes five click
 * targets to the activity's Onclick. Views that take a click are also stored here so that unbind
 * can remove their listeners after clearing the activity's fields. The one-argument constructor
 * searches the window's decor view. A second unbind throws.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * These five views are held only to detach their listeners in unbind.
   */
  private View tvCodeTipView;

  private View tvModifyView;

  private View llBackView;

  private View llDeleteView;

  private View tvToModifyView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view has the wrong type.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // Views that have both a field and a click are looked up once and then cast for the field. The
    // description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_codetip, "field 'tvCodeTip' and method 'Onclick'");
    target.tvCodeTip = Utils.castView(view, R.id.tv_codetip, "field 'tvCodeTip'", TextView.class);
    tvCodeTipView = view;
    // Each listener forwards to Onclick, which picks the action by the clicked view's id. The
    // debouncing base class filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'Onclick'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    target.llHasPhone = Utils.findRequiredViewAsType(source, R.id.ll_hasPhone, "field 'llHasPhone'", LinearLayout.class);
    target.tvHasNumber = Utils.findRequiredViewAsType(source, R.id.tv_hasphonenumber, "field 'tvHasNumber'", TextView.class);
    target.llBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
    // ll_back, ll_delete and tv_toModify have no fields, so they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'Onclick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'Onclick'");
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toModify, "method 'Onclick'");
    tvToModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // target is read and cleared first, so a repeated unbind fails here instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtCode = null;
    target.tvCodeTip = null;
    target.tvModify = null;
    target.tvWarning = null;
    target.llHasPhone = null;
    target.tvHasNumber = null;
    target.llBind = null;

    // Removing each listener drops its reference to the activity before the view references are
    // cleared.
    tvCodeTipView.setOnClickListener(null);
    tvCodeTipView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    tvToModifyView.setOnClickListener(null);
    tvToModifyView = null;
  }
}
