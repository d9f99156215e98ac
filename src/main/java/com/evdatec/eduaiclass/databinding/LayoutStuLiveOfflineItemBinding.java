/*
 * Gives typed access to R.layout.layout_stu_live_offline_item, whose root must be a
 * ConstraintLayout holding a TextView with id tv_live_room. The inflate overloads create the views
 * and delegate to bind. bind resolves that one child and throws a NullPointerException naming the
 * id if it is absent. Otherwise it returns a holder with the root and the text view.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class LayoutStuLiveOfflineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLiveRoom;

  private LayoutStuLiveOfflineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLiveRoom) {
    this.rootView = rootView;
    this.tvLiveRoom = tvLiveRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStuLiveOfflineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStuLiveOfflineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout
    // root rather than the parent, and bind always receives the root.
    View root = inflater.inflate(R.layout.layout_stu_live_offline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStuLiveOfflineItemBinding bind(@NonNull View rootView) {
    // The result is typed by the assignment, so a view with this id that is not a TextView fails
    // here with ClassCastException rather than returning null.
    TextView tvLiveRoom = ViewBindings.findChildViewById(rootView, R.id.tv_live_room);
    if (tvLiveRoom == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_live_room)));
    }

    return new LayoutStuLiveOfflineItemBinding((ConstraintLayout) rootView, tvLiveRoom);
  }
}
