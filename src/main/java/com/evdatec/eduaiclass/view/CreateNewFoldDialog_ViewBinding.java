/*
 * Binds CreateNewFoldDialog's et_input field and sends tv_cancel and tv_sure clicks to
 * onClickEvent through debouncing listeners. unbind nulls the field, detaches both listeners and
 * drops the dialog reference. Calling it a second time throws.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class CreateNewFoldDialog_ViewBinding implements Unbinder {
  private CreateNewFoldDialog target;

  private View tvCancelView;

  private View tvSureView;

  public CreateNewFoldDialog_ViewBinding(CreateNewFoldDialog target) {
    // Searches under the dialog window's decor view, so the layout has to be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateNewFoldDialog_ViewBinding(final CreateNewFoldDialog target, View source) {
    this.target = target;

    View view;
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'");
    tvCancelView = view;
    // Debounced, so one rapid double tap gives at most one onSureClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickEvent'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateNewFoldDialog target = this.target;
    // Guards against a second unbind by throwing once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
