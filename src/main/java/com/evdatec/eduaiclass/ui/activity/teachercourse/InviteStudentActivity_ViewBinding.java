/*
 * Connects InviteStudentActivity to its layout through ButterKnife. The constructor looks up each
 * annotated view inside a root view, assigns it to the matching activity field, and wires the back
 * and share containers to onClickEvent. unbind reverses every assignment and clears both
 * listeners, and it can succeed only once per binding.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class InviteStudentActivity_ViewBinding implements Unbinder {
  private InviteStudentActivity target;

  private View backView;

  private View shareView;

  public InviteStudentActivity_ViewBinding(InviteStudentActivity target) {
    // Without an explicit root, the lookup searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InviteStudentActivity_ViewBinding(final InviteStudentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has a different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.tv_yaoqingma = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma, "field 'tv_yaoqingma'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClickEvent'");
    backView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so one quick double tap does not start
    // two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_share, "method 'onClickEvent'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteStudentActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_course_name = null;
    target.tv_class_name = null;
    target.iv_qrcode = null;
    target.tv_yaoqingma = null;

    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
