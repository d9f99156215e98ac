/*
 * Binds the loading overlay and its spinner into HeaderPhotoActivity's fields, and clears those
 * fields on unbind.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

public class HeaderPhotoActivity_ViewBinding implements Unbinder {
  private HeaderPhotoActivity target;

  public HeaderPhotoActivity_ViewBinding(HeaderPhotoActivity target) {
    // With no explicit root view, the lookups run in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HeaderPhotoActivity_ViewBinding(HeaderPhotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has a different type, so the
    // layout must contain both views.
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
    target.gif_circle = Utils.findRequiredViewAsType(source, R.id.gif_circle_ring, "field 'gif_circle'", LVCircularRing.class);
  }

  @Override
  public void unbind() {
    HeaderPhotoActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_loading = null;
    target.gif_circle = null;
  }
}
