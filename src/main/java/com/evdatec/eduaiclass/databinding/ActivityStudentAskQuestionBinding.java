/*
 * Holds typed, non-null references to fourteen views of the activity_student_ask_question layout
 * plus its ConstraintLayout root, so callers reach them without repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up every required view by id in a
 * fixed order. It then either builds the object through the private constructor or throws, naming
 * the first id it could not find. Fields never change after construction, while the views
 * themselves stay in the hierarchy under getRoot().
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

public final class ActivityStudentAskQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). bind fills it by casting the root passed in
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flHeadView;

  /**
   * Typed as the library class LVCircularRing, so the view carrying this id must be that class or
   * a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LVCircularRing gifCircleRing;

  @NonNull
  public final ImageView ivDeletephoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RelativeLayout rlHasphoto;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordnums;

  /**
   * Private, so an instance can only come from bind or inflate, which pass in a view only after
   * its lookup returned non-null.
   */
  private ActivityStudentAskQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtContent, @NonNull FrameLayout flBack, @NonNull FrameLayout flHeadView,
      @NonNull LVCircularRing gifCircleRing, @NonNull ImageView ivDeletephoto,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llDetail, @NonNull LinearLayout llPhoto,
      @NonNull LinearLayout llText, @NonNull RelativeLayout rlHasphoto,
      @NonNull RelativeLayout rlLoading, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull TextView tvWordnums) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.flBack = flBack;
    this.flHeadView = flHeadView;
    this.gifCircleRing = gifCircleRing;
    this.ivDeletephoto = ivDeletephoto;
    this.ivPhoto = ivPhoto;
    this.llDetail = llDetail;
    this.llPhoto = llPhoto;
    this.llText = llText;
    this.rlHasphoto = rlHasphoto;
    this.rlLoading = rlLoading;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvWordnums = tvWordnums;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, matching the cast done in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent-derived layout params and the
    // caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets LayoutInflater create layout params for the
    // root from parent without adding it; adding is done separately below.
    View root = inflater.inflate(R.layout.activity_student_ask_question, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStudentAskQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edt_content;
      // The looked-up view is typed to the declared local; a view with this id but of another
      // class fails the assignment with ClassCastException instead of taking the missing-id path.
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_head_view;
      FrameLayout flHeadView = ViewBindings.findChildViewById(rootView, id);
      if (flHeadView == null) {
        break missingId;
      }

      id = R.id.gif_circle_ring;
      LVCircularRing gifCircleRing = ViewBindings.findChildViewById(rootView, id);
      if (gifCircleRing == null) {
        break missingId;
      }

      id = R.id.iv_deletephoto;
      ImageView ivDeletephoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletephoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.rl_hasphoto;
      RelativeLayout rlHasphoto = ViewBindings.findChildViewById(rootView, id);
      if (rlHasphoto == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wordnums;
      TextView tvWordnums = ViewBindings.findChildViewById(rootView, id);
      if (tvWordnums == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast also requires the root
      // itself to be a ConstraintLayout.
      return new ActivityStudentAskQuestionBinding((ConstraintLayout) rootView, edtContent, flBack,
          flHeadView, gifCircleRing, ivDeletephoto, ivPhoto, llDetail, llPhoto, llText, rlHasphoto,
          rlLoading, tvSubmit, tvTitle, tvWordnums);
    }
    // id still holds the value set just before the failed lookup. For example, if every view
    // through rl_loading is found but tv_submit is not, id is R.id.tv_submit, and getResourceName
    // turns it into its full package:id/tv_submit name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
