/*
 * Binds OrderVideoDetailsActivity's view fields and click handlers. The constructor looks up each
 * required view by id in the given root, casts it to the field's type and stores it on the target.
 * It also routes the back, like and unpublish views to target.Onclick through debouncing
 * listeners. unbind reverses this once, nulling every field and listener, and a second call throws
 * IllegalStateException.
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

public class OrderVideoDetailsActivity_ViewBinding implements Unbinder {
  private OrderVideoDetailsActivity target;

  /**
   * References to the three clickable views are kept so unbind can remove their listeners.
   */
  private View view7f09028b;

  private View view7f0902ad;

  private View view7f090550;

  public OrderVideoDetailsActivity_ViewBinding(OrderVideoDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderVideoDetailsActivity_ViewBinding(final OrderVideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is absent or the view
    // has another type.
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_unpublish is both a field and a click target, so it is looked up once, cast for the field
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_unpublish, "field 'tvUnpublish' and method 'Onclick'");
    target.tvUnpublish = Utils.castView(view, R.id.tv_unpublish, "field 'tvUnpublish'", TextView.class);
    view7f090550 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive too close together before
    // forwarding to Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'Onclick'");
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favorite, "method 'Onclick'");
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderVideoDetailsActivity target = this.target;
    // Clearing target first makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFavorite = null;
    target.tvFavorite = null;
    target.tvTeacher = null;
    target.tvSubject = null;
    target.tvTime = null;
    target.tvUnpublish = null;
    target.video_player = null;

    // Removing the listeners drops their references back to the activity.
    view7f090550.setOnClickListener(null);
    view7f090550 = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
  }
}
