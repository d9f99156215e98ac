/*
 * Connects MoreDialog's views to its fields and click handler for ButterKnife.bind: it looks up
 * the four option views in the given root, fills tv_publish and tv_rename, and routes each click
 * to onClickEvent. The view fields keep the clickable views so unbind can detach their listeners
 * and drop the dialog's references, and unbind may run only once.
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

public class MoreDialog_ViewBinding implements Unbinder {
  private MoreDialog target;

  private View view2131297552;

  private View view2131297568;

  private View view2131297478;

  private View view2131297437;

  @UiThread
  public MoreDialog_ViewBinding(MoreDialog target) {
    // Searches the dialog's decor view, so the content view must already be set; MoreDialog binds
    // right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreDialog_ViewBinding(final MoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the layout lacks this
    // id, so the layout must contain all four ids.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'onClickEvent'");
    target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    view2131297552 = view;
    // The debouncing listener suppresses rapid repeat clicks before handing the view to
    // onClickEvent, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rename, "field 'tv_rename' and method 'onClickEvent'");
    target.tv_rename = Utils.castView(view, R.id.tv_rename, "field 'tv_rename'", TextView.class);
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // Delete and cancel have no field, only the handler, so just their views are kept for unbind.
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
    MoreDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_publish = null;
    target.tv_rename = null;

    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
  }
}
