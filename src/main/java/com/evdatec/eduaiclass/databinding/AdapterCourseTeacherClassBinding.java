/*
 * Gives typed access to the adapter_course_teacher_class layout: a LinearLayout root containing a
 * LinearLayout, two text views and a plain View. The inflate overloads funnel into bind, which
 * checks the four children one by one and only then builds the holder. A constructed binding
 * therefore always has every field set.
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

public final class AdapterCourseTeacherClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClassView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvStudentNumber;

  /**
   * Bound as a plain View, so only View methods, such as setting visibility, are available without
   * a cast.
   */
  @NonNull
  public final View vLine;

  private AdapterCourseTeacherClassBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClassView, @NonNull TextView tvClassName,
      @NonNull TextView tvStudentNumber, @NonNull View vLine) {
    this.rootView = rootView;
    this.llClassView = llClassView;
    this.tvClassName = tvClassName;
    this.tvStudentNumber = tvStudentNumber;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCourseTeacherClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCourseTeacherClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and is added to parent afterwards only when attachToParent
    // is true, so the single-argument inflate returns an unattached view.
    View root = inflater.inflate(R.layout.adapter_course_teacher_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCourseTeacherClassBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_class_view;
      LinearLayout llClassView = ViewBindings.findChildViewById(rootView, id);
      if (llClassView == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_student_number;
      TextView tvStudentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNumber == null) {
        break missingId;
      }

      // v_line is checked last; if it alone is missing, the three views found earlier are
      // discarded and the exception names id/v_line.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new AdapterCourseTeacherClassBinding((LinearLayout) rootView, llClassView, tvClassName,
          tvStudentNumber, vLine);
    }
    // getResourceName returns the full package:type/entry form, so the message carries the package
    // prefix as well as the ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
