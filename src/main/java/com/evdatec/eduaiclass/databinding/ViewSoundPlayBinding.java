/*
 * Binds R.layout.view_sound_play: a FrameLayout root with an ImageView play_sound, a SeekBar
 * progress and TextViews tv_current, tv_play and tv_total. inflate creates the views and passes
 * the root to bind. bind resolves the five ids in that order. It either returns a holder with all
 * of them or throws a NullPointerException naming the first one it could not find.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ViewSoundPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView playSound;

  /**
   * Typed as SeekBar, so the view with id progress must be a SeekBar or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so every instance has passed bind's five lookups.
   */
  private ViewSoundPlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView playSound,
      @NonNull SeekBar progress, @NonNull TextView tvCurrent, @NonNull TextView tvPlay,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.playSound = playSound;
    this.progress = progress;
    this.tvCurrent = tvCurrent;
    this.tvPlay = tvPlay;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSoundPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSoundPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, while passing the parent still
    // supplies it with layout params.
    View root = inflater.inflate(R.layout.view_sound_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSoundPlayBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Each lookup runs only after the previous one succeeded, so a missing play_sound ends the
    // checks before progress is searched.
    missingId: {
      ImageView playSound = ViewBindings.findChildViewById(rootView, R.id.play_sound);
      if (playSound == null) {
        id = R.id.play_sound;
        break missingId;
      }
      SeekBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, R.id.tv_current);
      if (tvCurrent == null) {
        id = R.id.tv_current;
        break missingId;
      }
      TextView tvPlay = ViewBindings.findChildViewById(rootView, R.id.tv_play);
      if (tvPlay == null) {
        id = R.id.tv_play;
        break missingId;
      }
      TextView tvTotal = ViewBindings.findChildViewById(rootView, R.id.tv_total);
      if (tvTotal == null) {
        id = R.id.tv_total;
        break missingId;
      }
      return new ViewSoundPlayBinding((FrameLayout) rootView, playSound, progress, tvCurrent, tvPlay,
          tvTotal);
    }
    // The message carries the id's resource name rather than its number, so the missing entry can
    // be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
