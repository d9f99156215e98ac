/*
 * Binds CourseRecordActivity's annotated fields to views in its layout and routes clicks on the
 * back button, the two tab headers and the student-list row to the activity's OnClick method.
 * Required lookups fail with an exception that names the field or method in the description string
 * when a view is missing or of the wrong type. unbind clears the fields, then removes the four
 * click listeners.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

public class CourseRecordActivity_ViewBinding implements Unbinder {
  private CourseRecordActivity target;

  /**
   * The four click views are kept only here, since the activity has no fields for them; unbind
   * needs them to detach the listeners.
   */
  private View llBackView;

  private View llDxyxView;

  private View llKtjlView;

  private View llStusView;

  public CourseRecordActivity_ViewBinding(CourseRecordActivity target) {
    // With only the activity given, the window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CourseRecordActivity_ViewBinding(final CourseRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'tvClassName'", TextView.class);
    target.tvDxyx = Utils.findRequiredViewAsType(source, R.id.tv_dxyx, "field 'tvDxyx'", TextView.class);
    // The two tab underlines are plain View fields, so they are looked up without a type cast.
    target.vDxyx = Utils.findRequiredView(source, R.id.v_dxyx, "field 'vDxyx'");
    target.tvKyjl = Utils.findRequiredViewAsType(source, R.id.tv_kyjl, "field 'tvKyjl'", TextView.class);
    target.vKyjl = Utils.findRequiredView(source, R.id.v_kyjl, "field 'vKyjl'");
    target.rvKtjl = Utils.findRequiredViewAsType(source, R.id.rv_ktjl, "field 'rvKtjl'", RecyclerView.class);
    target.flDxyx = Utils.findRequiredViewAsType(source, R.id.fl_dxyx, "field 'flDxyx'", FrameLayout.class);
    target.tvNocontent = Utils.findRequiredViewAsType(source, R.id.tv_nocontent, "field 'tvNocontent'", TextView.class);
    target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.gifCircle = Utils.findRequiredViewAsType(source, R.id.gif_circle_ring, "field 'gifCircle'", LVCircularRing.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    llBackView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // which keeps a double tap from firing OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dxyx, "method 'OnClick'");
    llDxyxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ktjl, "method 'OnClick'");
    llKtjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stus, "method 'OnClick'");
    llStusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseRecordActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvClassName = null;
    target.tvDxyx = null;
    target.vDxyx = null;
    target.tvKyjl = null;
    target.vKyjl = null;
    target.rvKtjl = null;
    target.flDxyx = null;
    target.tvNocontent = null;
    target.llNocontent = null;
    target.rlLoading = null;
    target.gifCircle = null;

    // Each listener holds the activity, so clearing them drops the views' references back to it.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llDxyxView.setOnClickListener(null);
    llDxyxView = null;
    llKtjlView.setOnClickListener(null);
    llKtjlView = null;
    llStusView.setOnClickListener(null);
    llStusView = null;
  }
}
