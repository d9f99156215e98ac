/*
 * Binds the row layout adapter_ordervideo to ten typed views under a LinearLayout root: three
 * ImageViews, three LinearLayouts and four TextViews. Both inflate overloads end in bind, which
 * looks the ids up in a fixed order and constructs the binding only when every one is found. A
 * missing id stops the lookups and raises a NullPointerException naming it, so a returned binding
 * never holds a null view.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class AdapterOrdervideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivSeeview;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvFavoritetimes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeetimes;

  @NonNull
  public final TextView tvTeacherTime;

  /**
   * Only bind calls this private constructor, and only after all ten lookups have succeeded.
   */
  private AdapterOrdervideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivSeeview,
      @NonNull LinearLayout llFavorite, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout llView, @NonNull TextView tvFavoritetimes, @NonNull TextView tvName,
      @NonNull TextView tvSeetimes, @NonNull TextView tvTeacherTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFavorite = ivFavorite;
    this.ivSeeview = ivSeeview;
    this.llFavorite = llFavorite;
    this.llVideo = llVideo;
    this.llView = llView;
    this.tvFavoritetimes = tvFavoritetimes;
    this.tvName = tvName;
    this.tvSeetimes = tvSeetimes;
    this.tvTeacherTime = tvTeacherTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrdervideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated for the root from its XML layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrdervideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so inflate returns the layout's root rather than the parent. When
    // attaching is asked for, addView does it, and addView needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ordervideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree has all ten ids, including a view inflated elsewhere, but the
   * root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static AdapterOrdervideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is reassigned before each lookup, so a break leaves it set to the failing id: with
    // iv_cover present but iv_favorite missing, the break comes at the second check and id is
    // R.id.iv_favorite.
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById returns null when no view under rootView has this id; its result is cast
      // to ImageView, so a view of a different class here throws ClassCastException.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_seeview;
      ImageView ivSeeview = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeview == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_favoritetimes;
      TextView tvFavoritetimes = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoritetimes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_seetimes;
      TextView tvSeetimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSeetimes == null) {
        break missingId;
      }

      id = R.id.tv_teacher_time;
      TextView tvTeacherTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTime == null) {
        break missingId;
      }

      return new AdapterOrdervideoBinding((LinearLayout) rootView, ivCover, ivFavorite, ivSeeview,
          llFavorite, llVideo, llView, tvFavoritetimes, tvName, tvSeetimes, tvTeacherTime);
    }
    // getResourceName turns the numeric id back into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
