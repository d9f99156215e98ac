/*
 * Connects SchoolBindActivity's annotated fields and its click handler to the views in its layout,
 * and detaches them again. The constructor looks up each required view by id under the given root
 * and casts it to the field's type. It also sets click listeners on the scan, confirm and back
 * views that forward to the activity's OnClick. unbind clears the fields and listeners and may be
 * called only once.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class SchoolBindActivity_ViewBinding implements Unbinder {
  private SchoolBindActivity target;

  private View llScanView;
  private View tvSubmitView;
  private View llBackView;

  public SchoolBindActivity_ViewBinding(SchoolBindActivity target) {
    // The single-argument form uses the window decor view as the root, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolBindActivity_ViewBinding(final SchoolBindActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error names
    // the field.
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.tvRegisted = Utils.findRequiredViewAsType(source, R.id.tv_registerdtag, "field 'tvRegisted'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'OnClick'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    llScanView = view;
    // The listener filters rapid repeat clicks before forwarding the click to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvSubmit' and method 'OnClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_confirm, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // ll_back has no field, so only its view is kept here, letting unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolBindActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCode = null;
    target.tvRegisted = null;
    target.edtName = null;
    target.edtAccount = null;
    target.tvTips = null;
    target.ivScan = null;
    target.llScan = null;
    target.tvSubmit = null;

    // Removing the listeners means the views no longer reference the activity through them.
    llScanView.setOnClickListener(null);
    llScanView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
