/*
 * Connects TeacherVideoFilterDialog to its layout: three option views are cast to TextView and
 * stored in the dialog's fields, and those three plus cancel get debounced listeners that call
 * onClickEvent. The binding keeps each clicked view so that unbind can clear the listeners and
 * null the dialog's fields. Any missing id, or a view that is not a TextView, makes construction
 * throw.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class TeacherVideoFilterDialog_ViewBinding implements Unbinder {
  private TeacherVideoFilterDialog target;

  private View tvPlaybackView;
  private View tvAllView;
  private View tvWkView;
  private View tvCancelView;

  public TeacherVideoFilterDialog_ViewBinding(TeacherVideoFilterDialog target) {
    // The window's decor view is the lookup root, so the content layout's ids resolve under it.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherVideoFilterDialog_ViewBinding(final TeacherVideoFilterDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method so that a missing id produces an error
    // message naming both.
    view = Utils.findRequiredView(source, R.id.tv_playback, "field 'tvPlayBack' and method 'onClickEvent'");
    // castView checks that the found view is a TextView and throws otherwise, which setType relies
    // on for setTextColor.
    target.tvPlayBack = Utils.castView(view, R.id.tv_playback, "field 'tvPlayBack'", TextView.class);
    tvPlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClickEvent'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wk, "field 'tvWk' and method 'onClickEvent'");
    target.tvWk = Utils.castView(view, R.id.tv_wk, "field 'tvWk'", TextView.class);
    tvWkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // Cancel has a click handler only, because the dialog declares no field for it.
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
    TeacherVideoFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    // After this, any call to setType would fail on the nulled fields.
    target.tvPlayBack = null;
    target.tvAll = null;
    target.tvWk = null;

    tvPlaybackView.setOnClickListener(null);
    tvPlaybackView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvWkView.setOnClickListener(null);
    tvWkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
