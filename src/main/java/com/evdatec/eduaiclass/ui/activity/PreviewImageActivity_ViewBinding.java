/*
 * Binds PreviewImageActivity's views. The constructor looks up the pager and indicator from the
 * source view, which is the window's decor view when only the activity is passed, and routes
 * debounced clicks on the back row to onClickEvent. unbind nulls those fields and detaches the
 * listener.
 */
package com.evdatec.eduaiclass.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;

  private View llBackView;

  public PreviewImageActivity_ViewBinding(PreviewImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewImageActivity_ViewBinding(final PreviewImageActivity target, View source) {
    this.target = target;

    View view;
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager.class);
    target.tv_indicatior = Utils.findRequiredViewAsType(source, R.id.tv_indicatior, "field 'tv_indicatior'", TextView.class);
    // The back row is kept only here, not on the activity, so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickEvent'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewImageActivity target = this.target;
    // A second unbind fails here because the first one nulled target, so bindings can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_page = null;
    target.tv_indicatior = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
