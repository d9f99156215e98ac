/*
 * Binds a StuDxAdapter.CourseWareListVH to the views in its item layout by id: sign icon, name,
 * time, size, a divider line and a point image. Each lookup is required, so an id missing from the
 * layout makes ButterKnife throw an exception describing the field. unbind clears all six fields
 * and works only once; a second call throws IllegalStateException.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class StuDxAdapter$CourseWareListVH_ViewBinding implements Unbinder {
  private StuDxAdapter.CourseWareListVH target;

  public StuDxAdapter$CourseWareListVH_ViewBinding(StuDxAdapter.CourseWareListVH target,
      View source) {
    this.target = target;

    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    target.tv_beike_name = Utils.findRequiredViewAsType(source, R.id.tv_beike_name, "field 'tv_beike_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    // The divider is bound as a plain View, so no type cast is checked here.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    StuDxAdapter.CourseWareListVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_sign = null;
    target.tv_beike_name = null;
    target.tv_time = null;
    target.tv_size = null;
    target.line = null;
    target.ivPoint = null;
  }
}
