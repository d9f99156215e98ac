/*
 * Finds the course name text, the class list and the empty placeholder in CourseManagerActivity's
 * layout and assigns them to its fields. Taps on the back, edit-course and add-class views are
 * sent to onClickEvent, which tells them apart by view id. The three clickable views are kept so
 * that unbind can detach their listeners. unbind also nulls the fields and throws if it is called
 * twice.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class CourseManagerActivity_ViewBinding implements Unbinder {
  private CourseManagerActivity target;

  /**
   * Back view, kept so that its listener can be cleared.
   */
  private View view8ec;

  /**
   * Edit-course view, kept so that its listener can be cleared.
   */
  private View viewa74;

  /**
   * Add-class view, kept so that its listener can be cleared.
   */
  private View view9f6;

  @UiThread
  public CourseManagerActivity_ViewBinding(CourseManagerActivity target) {
    // Without an explicit root the lookup uses the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseManagerActivity_ViewBinding(final CourseManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong type fails here with an error naming the quoted field.
    target.tv_courser_name = Utils.findRequiredViewAsType(source, R.id.tv_courser_name, "field 'tv_courser_name'", TextView.class);
    target.rv_class = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rv_class'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // These views need only to exist; their type is not checked, because only the click listener
    // is attached.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClickEvent'");
    view8ec = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_course, "method 'onClickEvent'");
    viewa74 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_class, "method 'onClickEvent'");
    view9f6 = view;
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
    CourseManagerActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_courser_name = null;
    target.rv_class = null;
    target.ll_no_data = null;

    // Detaching each listener releases the anonymous class that references the activity.
    view8ec.setOnClickListener(null);
    view8ec = null;
    viewa74.setOnClickListener(null);
    viewa74 = null;
    view9f6.setOnClickListener(null);
    view9f6 = null;
  }
}
