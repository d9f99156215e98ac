/*
 * Binds the fragment_stu_qsobj layout, whose root is a FrameLayout, to typed fields for its image,
 * row and text views, including eight choice text views lettered A to H. inflate expands the
 * layout resource and passes its root to bind. bind looks up each required id under that root and
 * hands all found views to the private constructor, after which the fields stay fixed for the life
 * of the object. If any of the fourteen children is absent, bind throws instead of returning a
 * partial binding.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class FragmentStuQsobjBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as FrameLayout to match the cast
   * in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivWrong;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llRightresult;

  @NonNull
  public final LinearLayout llWrong;

  /**
   * Each choice field needs its own id in the layout, so a layout that lacks, say, tv_choice_H
   * makes bind throw even though the other seven exist.
   */
  @NonNull
  public final TextView tvChoiceA;

  @NonNull
  public final TextView tvChoiceB;

  @NonNull
  public final TextView tvChoiceC;

  @NonNull
  public final TextView tvChoiceD;

  @NonNull
  public final TextView tvChoiceE;

  @NonNull
  public final TextView tvChoiceF;

  @NonNull
  public final TextView tvChoiceG;

  @NonNull
  public final TextView tvChoiceH;

  @NonNull
  public final TextView tvRightresult;

  /**
   * Private, so bind, after its null checks, is the only way to build one.
   */
  private FragmentStuQsobjBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRight,
      @NonNull ImageView ivWrong, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llRightresult, @NonNull LinearLayout llWrong,
      @NonNull TextView tvChoiceA, @NonNull TextView tvChoiceB, @NonNull TextView tvChoiceC,
      @NonNull TextView tvChoiceD, @NonNull TextView tvChoiceE, @NonNull TextView tvChoiceF,
      @NonNull TextView tvChoiceG, @NonNull TextView tvChoiceH, @NonNull TextView tvRightresult) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.ivWrong = ivWrong;
    this.llRight = llRight;
    this.llRightresult = llRightresult;
    this.llWrong = llWrong;
    this.tvChoiceA = tvChoiceA;
    this.tvChoiceB = tvChoiceB;
    this.tvChoiceC = tvChoiceC;
    this.tvChoiceD = tvChoiceD;
    this.tvChoiceE = tvChoiceE;
    this.tvChoiceF = tvChoiceF;
    this.tvChoiceG = tvChoiceG;
    this.tvChoiceH = tvChoiceH;
    this.tvRightresult = tvRightresult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentStuQsobjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the attach is done below through
   * parent.addView.
   */
  @NonNull
  public static FragmentStuQsobjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root rather than parent, which is what bind
    // expects; the optional attach follows.
    View root = inflater.inflate(R.layout.fragment_stu_qsobj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order; with tv_choice_C and tv_choice_F both missing, the exception
   * names tv_choice_C.
   */
  @NonNull
  public static FragmentStuQsobjBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_wrong;
      ImageView ivWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivWrong == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_rightresult;
      LinearLayout llRightresult = ViewBindings.findChildViewById(rootView, id);
      if (llRightresult == null) {
        break missingId;
      }

      id = R.id.ll_wrong;
      LinearLayout llWrong = ViewBindings.findChildViewById(rootView, id);
      if (llWrong == null) {
        break missingId;
      }

      id = R.id.tv_choice_A;
      TextView tvChoiceA = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceA == null) {
        break missingId;
      }

      id = R.id.tv_choice_B;
      TextView tvChoiceB = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceB == null) {
        break missingId;
      }

      id = R.id.tv_choice_C;
      TextView tvChoiceC = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceC == null) {
        break missingId;
      }

      id = R.id.tv_choice_D;
      TextView tvChoiceD = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceD == null) {
        break missingId;
      }

      id = R.id.tv_choice_E;
      TextView tvChoiceE = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceE == null) {
        break missingId;
      }

      id = R.id.tv_choice_F;
      TextView tvChoiceF = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceF == null) {
        break missingId;
      }

      id = R.id.tv_choice_G;
      TextView tvChoiceG = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceG == null) {
        break missingId;
      }

      id = R.id.tv_choice_H;
      TextView tvChoiceH = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceH == null) {
        break missingId;
      }

      id = R.id.tv_rightresult;
      TextView tvRightresult = ViewBindings.findChildViewById(rootView, id);
      if (tvRightresult == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; another root type throws
      // ClassCastException here.
      return new FragmentStuQsobjBinding((FrameLayout) rootView, ivRight, ivWrong, llRight,
          llRightresult, llWrong, tvChoiceA, tvChoiceB, tvChoiceC, tvChoiceD, tvChoiceE, tvChoiceF,
          tvChoiceG, tvChoiceH, tvRightresult);
    }
    // Only reached through a break, so id is the first lookup that came back null; its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
