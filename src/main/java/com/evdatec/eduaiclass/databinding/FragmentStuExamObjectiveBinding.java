/*
 * Holds typed references to the views of the fragment_stu_exam_objective layout, whose root is a
 * LinearLayout. inflate builds the view tree and hands it to bind. bind requires four children (a
 * GridView, a LinearLayout, a TextView and an ImageView) and returns a binding only if all four
 * are present.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class FragmentStuExamObjectiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvObjective;

  @NonNull
  public final LinearLayout llRightresult;

  @NonNull
  public final TextView tvRightresult;

  @NonNull
  public final ImageView wvRightresult;

  private FragmentStuExamObjectiveBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvObjective, @NonNull LinearLayout llRightresult,
      @NonNull TextView tvRightresult, @NonNull ImageView wvRightresult) {
    this.rootView = rootView;
    this.gvObjective = gvObjective;
    this.llRightresult = llRightresult;
    this.tvRightresult = tvRightresult;
    this.wvRightresult = wvRightresult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStuExamObjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStuExamObjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the explicit addView below is the only place the root gets
    // attached.
    View root = inflater.inflate(R.layout.fragment_stu_exam_objective, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStuExamObjectiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order gv_objective, ll_rightresult, tv_rightresult, wv_rightresult. The
    // first null breaks out with id set to that view's id, so a layout lacking both tv_rightresult
    // and wv_rightresult reports only tv_rightresult.
    missingId: {
      id = R.id.gv_objective;
      GridView gvObjective = ViewBindings.findChildViewById(rootView, id);
      if (gvObjective == null) {
        break missingId;
      }

      id = R.id.ll_rightresult;
      LinearLayout llRightresult = ViewBindings.findChildViewById(rootView, id);
      if (llRightresult == null) {
        break missingId;
      }

      id = R.id.tv_rightresult;
      TextView tvRightresult = ViewBindings.findChildViewById(rootView, id);
      if (tvRightresult == null) {
        break missingId;
      }

      id = R.id.wv_rightresult;
      ImageView wvRightresult = ViewBindings.findChildViewById(rootView, id);
      if (wvRightresult == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new FragmentStuExamObjectiveBinding((LinearLayout) rootView, gvObjective,
          llRightresult, tvRightresult, wvRightresult);
    }
    // Turns the failing id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
