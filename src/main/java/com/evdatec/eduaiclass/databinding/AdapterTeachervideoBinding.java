/*
 * Binds the adapter_teachervideo layout, whose LinearLayout root is exposed twice: once through
 * getRoot and once as the llVideo field. inflate turns the layout into views and calls bind. bind
 * checks four TextView children by id and constructs the object only when none is missing.
 * Otherwise it throws a NullPointerException carrying the missing child's resource name.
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

public final class AdapterTeachervideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private AdapterTeachervideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVideo, @NonNull TextView tvName, @NonNull TextView tvRoom,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llVideo = llVideo;
    this.tvName = tvName;
    this.tvRoom = tvRoom;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTeachervideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTeachervideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout root. The parent, if given, only
    // sets layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_teachervideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any child lookup, so a root of another type fails with a
   * ClassCastException before a missing child could be reported.
   */
  @NonNull
  public static AdapterTeachervideoBinding bind(@NonNull View rootView) {
    // The root layout itself is the llVideo view.
    LinearLayout llVideo = (LinearLayout) rootView;

    // On the first missing child, break out with its id so it can be reported by name.
    int id;
    // Four lookups in the order tv_name, tv_room, tv_time, tv_type. If both tv_room and tv_type
    // are absent, only tv_room is reported.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is passed alongside llVideo, which is the same reference, so both fields point at
      // one view.
      return new AdapterTeachervideoBinding((LinearLayout) rootView, llVideo, tvName, tvRoom,
          tvTime, tvType);
    }
    // id holds the last value assigned before the break, which is the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
