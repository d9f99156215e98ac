/*
 * Wires CourseClassRenameDialog's three view fields and its click handler to the views of its
 * layout, and undoes that wiring in unbind. The constructor looks up each required id under the
 * source view and stores the result in the dialog's fields. It then routes both tv_cancel and
 * tv_sure clicks to onClickEvent. unbind clears those fields and listeners and may run only once.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class CourseClassRenameDialog_ViewBinding implements Unbinder {
  private CourseClassRenameDialog target;

  private View tvCancelView;

  private View tvSureView;

  public CourseClassRenameDialog_ViewBinding(CourseClassRenameDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's layout must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CourseClassRenameDialog_ViewBinding(final CourseClassRenameDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", CustomEditText.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'");
    tvCancelView = view;
    // The debouncing listener drops a repeat click that arrives before its reset, so one quick
    // double tap can't run onClickEvent twice.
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
    CourseClassRenameDialog target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_input = null;
    target.tv_tips = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
