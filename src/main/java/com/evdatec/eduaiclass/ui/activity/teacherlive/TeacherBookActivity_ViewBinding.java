/*
 * Connects TeacherBookActivity to its layout: it looks up five views by id, stores them in the
 * activity's fields, and routes clicks on six ids to the activity's onClick. The constructor that
 * takes only the activity searches the window's decor view. unbind nulls the activity's view
 * fields, removes the click listeners and drops its own references; calling it a second time
 * throws IllegalStateException.
 */
package com.evdatec.eduaiclass.ui.activity.teacherlive;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class TeacherBookActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TeacherBookActivity target;

  /**
   * These click views are kept only so that unbind can remove the listeners installed on them.
   */
  private View llBackView;
  private View rlDateView;
  private View rlTimeView;
  private View rlAddRoomView;
  private View tvFinishView;
  private View llDeleteView;

  public TeacherBookActivity_ViewBinding(TeacherBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherBookActivity_ViewBinding(final TeacherBookActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // a different type.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llClassRoom = Utils.findRequiredViewAsType(source, R.id.ll_classroom, "field 'llClassRoom'", LinearLayout.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'tvClassName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so quick
    // repeated taps do not all reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'onClick'");
    rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addroom, "method 'onClick'");
    rlAddRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onClick'");
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor: after it runs, the activity's bound view fields are null and no longer
   * refer to the layout.
   */
  @Override
  public void unbind() {
    TeacherBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.llClassRoom = null;
    target.tvClassName = null;

    // The listeners are removed before the references are dropped, so the views no longer point
    // back at the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlAddRoomView.setOnClickListener(null);
    rlAddRoomView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
  }
}
