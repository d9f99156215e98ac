/*
 * Holds the root and five named children of the adapter_teacherlive layout, so callers can reach
 * them without repeated id lookups. inflate builds the tree from the layout and passes it to bind.
 * bind checks each child in turn and constructs the object only once all five are found, so every
 * public field is non-null afterwards. A missing child stops the check and is reported by its
 * resource name through a NullPointerException.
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

public final class AdapterTeacherliveBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final TextView tvNRoom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvTeacherName;

  private AdapterTeacherliveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLiving, @NonNull TextView tvNRoom, @NonNull TextView tvName,
      @NonNull TextView tvRoom, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.llLiving = llLiving;
    this.tvNRoom = tvNRoom;
    this.tvName = tvName;
    this.tvRoom = tvRoom;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTeacherliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTeacherliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, not the parent. The parent only
    // supplies layout params, and addView attaches by hand when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_teacherlive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTeacherliveBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so it can be reported by name.
    int id;
    // Checked in declaration order, ll_living first and tv_teacher_name last. The first null ends
    // the block with id still holding that child's id.
    missingId: {
      id = R.id.ll_living;
      LinearLayout llLiving = ViewBindings.findChildViewById(rootView, id);
      if (llLiving == null) {
        break missingId;
      }

      id = R.id.tv_n_room;
      TextView tvNRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvNRoom == null) {
        break missingId;
      }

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

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other type fails here
      // with a ClassCastException, even after all lookups succeed.
      return new AdapterTeacherliveBinding((LinearLayout) rootView, llLiving, tvNRoom, tvName,
          tvRoom, tvTeacherName);
    }
    // Reached only through a break, so id is the last id assigned, which is the missing one. A
    // missing tv_room gives a message ending in its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
