/*
 * Gives typed access to fourteen child views of the R.layout.activity_teacher_live_book_detail
 * layout, under a ConstraintLayout root. Both inflate overloads create the tree and end in bind.
 * bind can also wrap a tree that already exists. It finds each child by ID in a fixed order and
 * throws, naming the first ID that is absent. Otherwise it passes every view to the private
 * constructor, whose final fields keep those references for the life of the instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ActivityTeacherLiveBookDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, while each child view is a public final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and every public field below are assigned once from bind's lookups, so none is null on an
   * instance that bind built.
   */
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flHeadView;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvCancelbook;

  /**
   * This view and the date and time views below are separate TextViews, each found under its own
   * ID. bind sets no text on any of them.
   */
  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEnddate;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStartdate;

  @NonNull
  public final TextView tvStarttime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  /**
   * Private, so instances come only from bind after all fourteen lookups have succeeded. The
   * argument order in that call must match these parameters.
   */
  private ActivityTeacherLiveBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flHeadView, @NonNull FrameLayout flShare,
      @NonNull ImageView ivQrcode, @NonNull TextView tvCancelbook, @NonNull TextView tvDuration,
      @NonNull TextView tvEnddate, @NonNull TextView tvEndtime, @NonNull TextView tvLocation,
      @NonNull TextView tvSave, @NonNull TextView tvStartdate, @NonNull TextView tvStarttime,
      @NonNull TextView tvTitle, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flHeadView = flHeadView;
    this.flShare = flShare;
    this.ivQrcode = ivQrcode;
    this.tvCancelbook = tvCancelbook;
    this.tvDuration = tvDuration;
    this.tvEnddate = tvEnddate;
    this.tvEndtime = tvEndtime;
    this.tvLocation = tvLocation;
    this.tvSave = tvSave;
    this.tvStartdate = tvStartdate;
    this.tvStarttime = tvStarttime;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no container layout params yet.
   */
  @NonNull
  public static ActivityTeacherLiveBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherLiveBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than parent. A
    // non-null parent is used for layout params only.
    View root = inflater.inflate(R.layout.activity_teacher_live_book_detail, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherLiveBookDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup past the labeled block, so the error can name it.
    int id;
    missingId: {
      // Each step stores the ID before searching the root's descendants. The first null result
      // breaks out, so the IDs after it are not checked.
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

      id = R.id.fl_share;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      // A view with this ID that is not an ImageView fails here with ClassCastException, because
      // the lookup's type is taken from the variable.
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_cancelbook;
      TextView tvCancelbook = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelbook == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_enddate;
      TextView tvEnddate = ViewBindings.findChildViewById(rootView, id);
      if (tvEnddate == null) {
        break missingId;
      }

      id = R.id.tv_endtime;
      TextView tvEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndtime == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_startdate;
      TextView tvStartdate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartdate == null) {
        break missingId;
      }

      id = R.id.tv_starttime;
      TextView tvStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvStarttime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout, even after
      // every child was found.
      return new ActivityTeacherLiveBookDetailBinding((ConstraintLayout) rootView, flBack,
          flHeadView, flShare, ivQrcode, tvCancelbook, tvDuration, tvEnddate, tvEndtime, tvLocation,
          tvSave, tvStartdate, tvStarttime, tvTitle, tvTopic);
    }
    // Only reached through a break. getResourceName turns the stored numeric ID into a
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
