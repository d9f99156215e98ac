/*
 * Holds typed references into the adapter_course_teacher layout: a LinearLayout root with a
 * FrameLayout, a nested LinearLayout, a RecyclerView and a course-name text view. Inflation and
 * binding form one path. inflate builds the view tree without attaching, optionally adds it to the
 * parent, and passes it to bind. bind resolves the four children by ID before constructing the
 * holder, and a missing child stops binding with a NullPointerException.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class AdapterCourseTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flThreePoint;

  @NonNull
  public final LinearLayout llTopView;

  /**
   * Only the RecyclerView reference is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCourseName;

  private AdapterCourseTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flThreePoint, @NonNull LinearLayout llTopView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.flThreePoint = flThreePoint;
    this.llTopView = llTopView;
    this.recyclerview = recyclerview;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCourseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCourseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would fail at addView, so that combination needs a
    // real parent.
    View root = inflater.inflate(R.layout.adapter_course_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCourseTeacherBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_three_point;
      FrameLayout flThreePoint = ViewBindings.findChildViewById(rootView, id);
      if (flThreePoint == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if both ll_top_view and recyclerview are missing, the
      // message names only ll_top_view.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast fails.
      return new AdapterCourseTeacherBinding((LinearLayout) rootView, flThreePoint, llTopView,
          recyclerview, tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
