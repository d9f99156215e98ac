/*
 * Gives typed access to the dialog_filtrate layout: an ImageView ivChahao and six LinearLayout
 * rows (llAll, llOther, llPicture, llSound, llVideo, llWendnag) under a LinearLayout root. Both
 * inflate overloads create the tree and call bind. bind performs seven ordered lookups and
 * constructs the binding only if every one succeeds. Each row is its own field and the class
 * offers no collection of them, so callers that treat the rows as a group must reference each
 * field.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class DialogFiltrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain ImageView, so any ImageView subclass placed under iv_chahao also passes the
   * cast made in bind.
   */
  @NonNull
  public final ImageView ivChahao;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llWendnag;

  /**
   * Takes eight arguments in field order; the root comes first and becomes the value getRoot
   * returns.
   */
  private DialogFiltrateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChahao,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llOther, @NonNull LinearLayout llPicture,
      @NonNull LinearLayout llSound, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout llWendnag) {
    this.rootView = rootView;
    this.ivChahao = ivChahao;
    this.llAll = llAll;
    this.llOther = llOther;
    this.llPicture = llPicture;
    this.llSound = llSound;
    this.llVideo = llVideo;
    this.llWendnag = llWendnag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives false for attaching, so a given parent only shapes the root's layout
   * parameters until addView runs.
   */
  @NonNull
  public static DialogFiltrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filtrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltrateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    // With seven lookups, a missing ll_sound is reported only after iv_chahao, ll_all, ll_other
    // and ll_picture pass; ll_video and ll_wendnag go unchecked in that call.
    missingId: {
      id = R.id.iv_chahao;
      ImageView ivChahao = ViewBindings.findChildViewById(rootView, id);
      if (ivChahao == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_picture;
      LinearLayout llPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.ll_sound;
      LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ll_wendnag;
      LinearLayout llWendnag = ViewBindings.findChildViewById(rootView, id);
      if (llWendnag == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the root cast is the last thing that can
      // fail.
      return new DialogFiltrateBinding((LinearLayout) rootView, ivChahao, llAll, llOther, llPicture,
          llSound, llVideo, llWendnag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
