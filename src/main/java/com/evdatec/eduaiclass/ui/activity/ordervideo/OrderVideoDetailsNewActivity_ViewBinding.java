/*
 * Wires OrderVideoDetailsNewActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. Clicks on the unpublish, back and favorite views are
 * routed to the activity's Onclick. unbind clears those fields and click listeners again. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
 */
package com.evdatec.eduaiclass.ui.activity.ordervideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrderVideoDetailsNewActivity_ViewBinding implements Unbinder {
  private OrderVideoDetailsNewActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View tvUnpublishView;
  private View llBackView;
  private View llFavoriteView;

  public OrderVideoDetailsNewActivity_ViewBinding(
      OrderVideoDetailsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderVideoDetailsNewActivity_ViewBinding(
      final OrderVideoDetailsNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_unpublish is both a bound field and a click target, so it is found once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_unpublish, "field 'tvUnpublish' and method 'Onclick'");
    target.tvUnpublish = Utils.castView(view, R.id.tv_unpublish, "field 'tvUnpublish'", TextView.class);
    tvUnpublishView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to Onclick, so one tap
    // sends one unpublish prompt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'Onclick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favorite, "method 'Onclick'");
    llFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderVideoDetailsNewActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views from the old layout.
    target.ivFavorite = null;
    target.tvFavorite = null;
    target.tvTeacher = null;
    target.tvSubject = null;
    target.tvTime = null;
    target.tvUnpublish = null;
    target.video_player = null;

    tvUnpublishView.setOnClickListener(null);
    tvUnpublishView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llFavoriteView.setOnClickListener(null);
    llFavoriteView = null;
  }
}
