/*
 * Binds StuLiveRoomActivity's views. The constructor resolves the back icon, title, left text and
 * empty-state text from the source view, which is the decor view when only the activity is passed.
 * Debounced clicks on the back icon and left text go to the activity's onClick, and unbind
 * reverses all of it. The player view is not bound here, since the activity finds it itself.
 */
package com.evdatec.eduaiclass.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class StuLiveRoomActivity_ViewBinding implements Unbinder {
  private StuLiveRoomActivity target;

  private View ivBackView;

  private View tvLeftView;

  public StuLiveRoomActivity_ViewBinding(StuLiveRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StuLiveRoomActivity_ViewBinding(final StuLiveRoomActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is also kept in ivBackView for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    StuLiveRoomActivity target = this.target;
    // Fails on a second call because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvLeft = null;
    target.tvEmpty = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
