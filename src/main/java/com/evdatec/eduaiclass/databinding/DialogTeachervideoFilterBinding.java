/*
 * Binds the dialog_teachervideo_filter layout: a LinearLayout root and the tv_all, tv_cancel,
 * tv_playback and tv_wk TextViews. inflate loads the layout and hands the root to bind. bind looks
 * up the four children in field order and then calls the private constructor. A binding exists
 * only when all five references are non-null, and they do not change after creation.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class DialogTeachervideoFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPlayback;

  @NonNull
  public final TextView tvWk;

  private DialogTeachervideoFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvCancel, @NonNull TextView tvPlayback, @NonNull TextView tvWk) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvPlayback = tvPlayback;
    this.tvWk = tvWk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeachervideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeachervideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout parameters only. Attaching is done by addView below,
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_teachervideo_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeachervideoFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out here with id naming that view. The views after it are not
    // searched, so only the first gap is reported.
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_playback;
      TextView tvPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayback == null) {
        break missingId;
      }

      id = R.id.tv_wk;
      TextView tvWk = ViewBindings.findChildViewById(rootView, id);
      if (tvWk == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogTeachervideoFilterBinding((LinearLayout) rootView, tvAll, tvCancel,
          tvPlayback, tvWk);
    }
    // For example, if only tv_wk is absent, the exception carries the full resource name of
    // R.id.tv_wk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
