/*
 * Connects the activity's annotated fields and its click method to views in the activity's layout.
 * The constructor looks up each view by id and assigns it to the target field. For the publish,
 * delete and back views it also installs a debouncing listener that forwards clicks to
 * target.onClick, and it keeps those three views so that unbind can detach their listeners. unbind
 * clears every field and listener, and it may run only once.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class TeacherVideoDetailActivity_ViewBinding implements Unbinder {
  private TeacherVideoDetailActivity target;

  private View tvPublishView;

  private View tvDeleteView;

  private View llBackView;

  public TeacherVideoDetailActivity_ViewBinding(TeacherVideoDetailActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherVideoDetailActivity_ViewBinding(final TeacherVideoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view is of another type, and its
    // message names the field.
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has accepted, so a
    // quick double tap gives a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", StandardGSYVideoPlayer.class);
    // The back area gets only a listener and no target field, so this local reference is what lets
    // unbind remove that listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherVideoDetailActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeacher = null;
    target.tvSubject = null;
    target.tvTime = null;
    target.tvRoom = null;
    target.tvPublish = null;
    target.tvDelete = null;
    target.video_player = null;

    // Removing the listeners means the views no longer hold the listener objects that reference
    // the activity.
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
