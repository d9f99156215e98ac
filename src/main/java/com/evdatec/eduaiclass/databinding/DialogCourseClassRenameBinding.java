/*
 * Wraps the dialog_course_class_rename layout, binding a CustomEditText and four TextViews under a
 * LinearLayout root. inflate builds the tree and calls bind. bind looks up each child by id and
 * constructs the binding only once all five are found, so the public fields are non-null. When a
 * child is missing, bind throws a NullPointerException naming the first absent id.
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
import com.evdatec.eduaiclass.view.CustomEditText;

public final class DialogCourseClassRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomEditText. The view with id et_input must be that class or a subclass, otherwise
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomEditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogCourseClassRenameBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText etInput, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseClassRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseClassRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind. A requested
    // attach goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_course_class_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseClassRenameBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so it can be reported by name.
    int id;
    // et_input is checked first and tv_title last. The first null found decides which id is
    // reported.
    missingId: {
      id = R.id.et_input;
      CustomEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed. The cast requires a LinearLayout root.
      return new DialogCourseClassRenameBinding((LinearLayout) rootView, etInput, tvCancel, tvSure,
          tvTips, tvTitle);
    }
    // id still holds the missing child's id. For example, it is tv_sure if et_input and tv_cancel
    // were found but tv_sure was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
