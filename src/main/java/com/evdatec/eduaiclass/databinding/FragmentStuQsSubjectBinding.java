/*
 * Binds the fragment_stu_qs_subject layout to typed fields. inflate expands the layout resource
 * and hands its root to bind, which looks up every required child id under that root and passes
 * the found views to the private constructor. The object holds no other state: each field is set
 * once at construction and points at the view that lives in the inflated tree, so changes made
 * through a field show on screen. bind is the only place that builds an instance, so a caller that
 * already has an inflated view can skip inflate and call bind directly. A missing child, or a root
 * that is not a LinearLayout, stops binding with an exception instead of returning a partial
 * object.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

public final class FragmentStuQsSubjectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout, the
   * same type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  /**
   * Typed as the loading library's ring view, so the view found under gif_circle_ring must be of
   * that type or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LVCircularRing gifCircleRing;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDeletephoto;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llAnswertitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llImgAnswer;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llRightresult;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RelativeLayout rlAnswered;

  @NonNull
  public final RelativeLayout rlHasphoto;

  @NonNull
  public final LinearLayout rlLoading;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvDocamera;

  @NonNull
  public final TextView tvRightresult;

  @NonNull
  public final TextView tvWordnums;

  @NonNull
  public final View vGap;

  @NonNull
  public final ImageView wvRightresult;

  private FragmentStuQsSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtContent, @NonNull LVCircularRing gifCircleRing,
      @NonNull ImageView ivAnswer, @NonNull ImageView ivCamera, @NonNull ImageView ivDeletephoto,
      @NonNull ImageView ivKeyboard, @NonNull ImageView ivPhoto, @NonNull LinearLayout llAnswer,
      @NonNull LinearLayout llAnswertitle, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llImgAnswer,
      @NonNull LinearLayout llKeyboard, @NonNull LinearLayout llRightresult,
      @NonNull LinearLayout llText, @NonNull RelativeLayout rlAnswered,
      @NonNull RelativeLayout rlHasphoto, @NonNull LinearLayout rlLoading, @NonNull TextView tvAnswer,
      @NonNull TextView tvDocamera, @NonNull TextView tvRightresult, @NonNull TextView tvWordnums,
      @NonNull View vGap, @NonNull ImageView wvRightresult) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.gifCircleRing = gifCircleRing;
    this.ivAnswer = ivAnswer;
    this.ivCamera = ivCamera;
    this.ivDeletephoto = ivDeletephoto;
    this.ivKeyboard = ivKeyboard;
    this.ivPhoto = ivPhoto;
    this.llAnswer = llAnswer;
    this.llAnswertitle = llAnswertitle;
    this.llBottom = llBottom;
    this.llCamera = llCamera;
    this.llImgAnswer = llImgAnswer;
    this.llKeyboard = llKeyboard;
    this.llRightresult = llRightresult;
    this.llText = llText;
    this.rlAnswered = rlAnswered;
    this.rlHasphoto = rlHasphoto;
    this.rlLoading = rlLoading;
    this.tvAnswer = tvAnswer;
    this.tvDocamera = tvDocamera;
    this.tvRightresult = tvRightresult;
    this.tvWordnums = tvWordnums;
    this.vGap = vGap;
    this.wvRightresult = wvRightresult;
  }

  /**
   * Returns the outermost view of the layout, the one a fragment hands back or a caller adds to a
   * container; every public field is a descendant of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container; use the three-argument form when the target ViewGroup is known.
   */
  @NonNull
  public static FragmentStuQsSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attach is done here through
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static FragmentStuQsSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container, while false
    // makes it return the layout's own root instead of parent, which is the view bind needs; any
    // attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_stu_qs_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id in a fixed order and returns a binding only when all of them are
   * found. The first lookup that fails is the one named in the exception: with both iv_camera and
   * ll_text absent, the message names iv_camera.
   */
  @NonNull
  public static FragmentStuQsSubjectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.gif_circle_ring;
      LVCircularRing gifCircleRing = ViewBindings.findChildViewById(rootView, id);
      if (gifCircleRing == null) {
        break missingId;
      }

      id = R.id.iv_answer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_deletephoto;
      ImageView ivDeletephoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletephoto == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_answertitle;
      LinearLayout llAnswertitle = ViewBindings.findChildViewById(rootView, id);
      if (llAnswertitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_imgAnswer;
      LinearLayout llImgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llImgAnswer == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_rightresult;
      LinearLayout llRightresult = ViewBindings.findChildViewById(rootView, id);
      if (llRightresult == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.rl_answered;
      RelativeLayout rlAnswered = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswered == null) {
        break missingId;
      }

      id = R.id.rl_hasphoto;
      RelativeLayout rlHasphoto = ViewBindings.findChildViewById(rootView, id);
      if (rlHasphoto == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      LinearLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_docamera;
      TextView tvDocamera = ViewBindings.findChildViewById(rootView, id);
      if (tvDocamera == null) {
        break missingId;
      }

      id = R.id.tv_rightresult;
      TextView tvRightresult = ViewBindings.findChildViewById(rootView, id);
      if (tvRightresult == null) {
        break missingId;
      }

      id = R.id.tv_wordnums;
      TextView tvWordnums = ViewBindings.findChildViewById(rootView, id);
      if (tvWordnums == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.wv_rightresult;
      ImageView wvRightresult = ViewBindings.findChildViewById(rootView, id);
      if (wvRightresult == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException even when every child was found.
      return new FragmentStuQsSubjectBinding((LinearLayout) rootView, edtContent, gifCircleRing,
          ivAnswer, ivCamera, ivDeletephoto, ivKeyboard, ivPhoto, llAnswer, llAnswertitle, llBottom,
          llCamera, llImgAnswer, llKeyboard, llRightresult, llText, rlAnswered, rlHasphoto,
          rlLoading, tvAnswer, tvDocamera, tvRightresult, tvWordnums, vGap, wvRightresult);
    }
    // Yields the full name, for example "com.evdatec.eduaiclass:id/edt_content", so the message
    // identifies the view by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break out of the block above, so id still holds the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
