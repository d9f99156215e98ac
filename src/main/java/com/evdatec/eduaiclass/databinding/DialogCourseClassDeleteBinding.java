/*
 * Binds the dialog_course_class_delete layout, a LinearLayout root with six TextView children.
 * inflate creates the tree and calls bind. bind fetches all six children by id in a fixed order
 * and constructs the object only when each one is found. The first missing child ends the search
 * and is reported by name in a NullPointerException. The tvTitle field is filled from the id
 * tv_title_, not tv_title, so the layout must declare that exact id.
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

public final class DialogCourseClassDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContainerNumber;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTips;

  /**
   * Bound from R.id.tv_title_. The trailing underscore matters: a layout that only declares
   * tv_title leaves this lookup null, and bind throws.
   */
  @NonNull
  public final TextView tvTitle;

  private DialogCourseClassDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContainerNumber, @NonNull TextView tvDelete, @NonNull TextView tvNumber,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContainerNumber = tvContainerNumber;
    this.tvDelete = tvDelete;
    this.tvNumber = tvNumber;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseClassDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseClassDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The inflated root is returned and added to the
    // parent by hand when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_course_class_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseClassDeleteBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so it can be reported by name.
    int id;
    // Six lookups in the order tv_cancel, tv_container_number, tv_delete, tv_number, tv_tips,
    // tv_title_. With tv_delete and tv_tips both missing, the message names tv_delete.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_container_number;
      TextView tvContainerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContainerNumber == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // On failure the reported name is tv_title_, matching this id rather than the field name.
      id = R.id.tv_title_;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCourseClassDeleteBinding((LinearLayout) rootView, tvCancel,
          tvContainerNumber, tvDelete, tvNumber, tvTips, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
