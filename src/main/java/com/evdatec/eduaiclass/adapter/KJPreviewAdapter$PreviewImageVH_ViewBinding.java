/*
 * Binds a preview row's PhotoView and GestureImageView into the fields of the holder passed in,
 * and clears them again on unbind. Utils.findRequiredViewAsType fails at construction if a view
 * with that id is missing or has another type.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.evdatec.eduaiclass.R;
import com.github.chrisbanes.photoview.PhotoView;

public class KJPreviewAdapter$PreviewImageVH_ViewBinding implements Unbinder {
  private KJPreviewAdapter.PreviewImageVH target;

  public KJPreviewAdapter$PreviewImageVH_ViewBinding(KJPreviewAdapter.PreviewImageVH target,
      View source) {
    this.target = target;

    target.photo_view = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photo_view'", PhotoView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", GestureImageView.class);
  }

  @Override
  public void unbind() {
    KJPreviewAdapter.PreviewImageVH target = this.target;
    // unbind may run only once: the target reference is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_view = null;
    target.iv_img = null;
  }
}
