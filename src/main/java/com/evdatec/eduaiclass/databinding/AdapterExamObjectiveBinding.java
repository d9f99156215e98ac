/*
 * Collects the adapter_exam_objective layout's views under a LinearLayout root: an edit field, an
 * image view, three LinearLayout containers and a text view. inflate produces the tree, and bind
 * resolves all six children by ID into final fields. bind refuses to build the holder if any child
 * is absent, so users can read every field without null checks.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class AdapterExamObjectiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtText;

  @NonNull
  public final ImageView ivJudge;

  /**
   * The three containers llChoice, llJudge and llText are all required, and this class neither
   * switches between them nor sets their visibility.
   */
  @NonNull
  public final LinearLayout llChoice;

  @NonNull
  public final LinearLayout llJudge;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvChoice;

  private AdapterExamObjectiveBinding(@NonNull LinearLayout rootView, @NonNull EditText edtText,
      @NonNull ImageView ivJudge, @NonNull LinearLayout llChoice, @NonNull LinearLayout llJudge,
      @NonNull LinearLayout llText, @NonNull TextView tvChoice) {
    this.rootView = rootView;
    this.edtText = edtText;
    this.ivJudge = ivJudge;
    this.llChoice = llChoice;
    this.llJudge = llJudge;
    this.llText = llText;
    this.tvChoice = tvChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExamObjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExamObjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches; attaching is done explicitly and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_exam_objective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExamObjectiveBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The order is edt_text, iv_judge, ll_choice, ll_judge, ll_text, tv_choice; if only ll_judge
    // is missing, the message ends in id/ll_judge.
    missingId: {
      id = R.id.edt_text;
      EditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.iv_judge;
      ImageView ivJudge = ViewBindings.findChildViewById(rootView, id);
      if (ivJudge == null) {
        break missingId;
      }

      id = R.id.ll_choice;
      LinearLayout llChoice = ViewBindings.findChildViewById(rootView, id);
      if (llChoice == null) {
        break missingId;
      }

      id = R.id.ll_judge;
      LinearLayout llJudge = ViewBindings.findChildViewById(rootView, id);
      if (llJudge == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tv_choice;
      TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
        break missingId;
      }

      // All six lookups have passed here; the cast still requires the root to be a LinearLayout.
      return new AdapterExamObjectiveBinding((LinearLayout) rootView, edtText, ivJudge, llChoice,
          llJudge, llText, tvChoice);
    }
    // The exception type is NullPointerException, so a handler for a layout mismatch must catch
    // that rather than a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
