/*
 * Binds the layout adapter_preview_image, a FrameLayout root, to two image views from the gestures
 * and PhotoView libraries: a GestureImageView and a PhotoView. bind looks up iv_img and then
 * photo_view, and builds the binding only when both are present. Whichever is missing first is
 * named in a NullPointerException.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.evdatec.eduaiclass.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class AdapterPreviewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GestureImageView ivImg;

  @NonNull
  public final PhotoView photoView;

  private AdapterPreviewImageBinding(@NonNull FrameLayout rootView,
      @NonNull GestureImageView ivImg, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching gives the root layout params from that parent
    // and returns the root itself; addView then attaches it if asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPreviewImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_img;
      GestureImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Both views were found, so the binding is complete; the cast fails with ClassCastException
      // if the layout root is not a FrameLayout.
      return new AdapterPreviewImageBinding((FrameLayout) rootView, ivImg, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
