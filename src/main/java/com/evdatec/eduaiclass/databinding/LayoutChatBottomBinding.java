/*
 * Binds the layout_chat_bottom layout, a ConstraintLayout holding four LinearLayoutCompat rows, to
 * typed fields. inflate expands the resource and hands the root to bind. bind resolves each of the
 * four ids in turn and builds the object only when all are present; otherwise it throws, naming
 * the first id not found.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class LayoutChatBottomBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llCamera;

  @NonNull
  public final LinearLayoutCompat llFile;

  @NonNull
  public final LinearLayoutCompat llPhoto;

  @NonNull
  public final LinearLayoutCompat llScreen;

  private LayoutChatBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llCamera, @NonNull LinearLayoutCompat llFile,
      @NonNull LinearLayoutCompat llPhoto, @NonNull LinearLayoutCompat llScreen) {
    this.rootView = rootView;
    this.llCamera = llCamera;
    this.llFile = llFile;
    this.llPhoto = llPhoto;
    this.llScreen = llScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so it can build fitting layout params; the attach is a
   * direct parent.addView call, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order camera, file, photo, screen; with ll_photo and ll_screen both
   * missing, the exception names ll_photo.
   */
  @NonNull
  public static LayoutChatBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ll_camera;
      LinearLayoutCompat llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayoutCompat llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayoutCompat llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayoutCompat llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException here even with
      // all four rows found.
      return new LayoutChatBottomBinding((ConstraintLayout) rootView, llCamera, llFile, llPhoto,
          llScreen);
    }
    // Only reached through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
