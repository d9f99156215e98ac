/*
 * Butter Knife binding for CourseWareFragment. The constructor finds each required view by id in
 * the inflated layout and assigns it to the fragment's fields. It also routes clicks on four views
 * to onClickEvent through debouncing listeners. The clickable views are kept in fields so unbind
 * can detach their listeners; unbind also nulls the fragment's view fields and may run only once.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.courseware;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class CourseWareFragment_ViewBinding implements Unbinder {
  private CourseWareFragment target;

  private View tvFiltrateView;
  private View ivCreateView;
  private View flBackView;
  private View flSearchbackView;

  public CourseWareFragment_ViewBinding(final CourseWareFragment target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.fl_folder = Utils.findRequiredViewAsType(source, R.id.fl_folder, "field 'fl_folder'", FrameLayout.class);
    target.tv_folder_name = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'tv_folder_name'", TextView.class);
    // tv_filtrate is both a bound field and a click target, so it is found once and then cast. A
    // missing required view fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tv_filtrate' and method 'onClickEvent'");
    target.tv_filtrate = Utils.castView(view, R.id.tv_filtrate, "field 'tv_filtrate'", TextView.class);
    tvFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.fl_search = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_create, "method 'onClickEvent'");
    ivCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClickEvent'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_searchback, "method 'onClickEvent'");
    flSearchbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CourseWareFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_title = null;
    target.fl_folder = null;
    target.tv_folder_name = null;
    target.tv_filtrate = null;
    target.fl_search = null;

    // Clearing the listeners leaves the views with no reference back to the fragment.
    tvFiltrateView.setOnClickListener(null);
    tvFiltrateView = null;
    ivCreateView.setOnClickListener(null);
    ivCreateView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    flSearchbackView.setOnClickListener(null);
    flSearchbackView = null;
  }
}
