/*
 * Wraps the adapter_course_manager_class layout, a FrameLayout root holding an image view and two
 * text views, in one object with final fields. The inflate overloads inflate the layout and hand
 * the root to bind. bind resolves the three children in a fixed order and then either returns the
 * holder or throws, naming the first absent ID.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class AdapterCourseManagerClassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivThreePoint;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvStudentsNumber;

  private AdapterCourseManagerClassBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivThreePoint, @NonNull TextView tvClassName,
      @NonNull TextView tvStudentsNumber) {
    this.rootView = rootView;
    this.ivThreePoint = ivThreePoint;
    this.tvClassName = tvClassName;
    this.tvStudentsNumber = tvStudentsNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCourseManagerClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCourseManagerClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only shapes layout params;
    // addView below does the attaching, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_course_manager_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCourseManagerClassBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The lookups run iv_three_point, tv_class_name, then tv_students_number; every one must
    // succeed before the constructor runs, and a break leaves id set to the view that failed.
    missingId: {
      id = R.id.iv_three_point;
      ImageView ivThreePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivThreePoint == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_students_number;
      TextView tvStudentsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a FrameLayout.
      return new AdapterCourseManagerClassBinding((FrameLayout) rootView, ivThreePoint,
          tvClassName, tvStudentsNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
