/*
 * Connects the five view fields of a teacher video row holder to the views of its row, and clears
 * them again on unbind. Each lookup throws if its id is missing or the view has a different type.
 * unbind throws if called a second time, because the first call nulls target.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class TeacherVideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private TeacherVideoAdapter.VideoHolder target;

  public TeacherVideoAdapter$VideoHolder_ViewBinding(TeacherVideoAdapter.VideoHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeacherVideoAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvType = null;
    target.tvRoom = null;
    target.tvTime = null;
    target.llVideo = null;
  }
}
