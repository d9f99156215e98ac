/*
 * Connects CourseManagerAddClassDialog's et_input and tv_tips fields to the views with those ids,
 * and sends tv_cancel and tv_sure clicks to onClickEvent. unbind reverses all of it: it drops the
 * dialog reference, clears both fields and removes both listeners. A second call throws.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class CourseManagerAddClassDialog_ViewBinding implements Unbinder {
  private CourseManagerAddClassDialog target;

  private View tvCancelView;

  private View tvSureView;

  public CourseManagerAddClassDialog_ViewBinding(CourseManagerAddClassDialog target) {
    // The decor view of the dialog's window is the lookup root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseManagerAddClassDialog_ViewBinding(final CourseManagerAddClassDialog target,
      View source) {
    this.target = target;

    View view;
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'");
    tvCancelView = view;
    // Debounced so that a fast double tap delivers only one onClickEvent, and onSureClick can't
    // fire twice.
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
    CourseManagerAddClassDialog target = this.target;
    // Throws on a repeat call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;
    target.tv_tips = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
