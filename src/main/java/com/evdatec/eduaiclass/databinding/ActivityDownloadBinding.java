/*
 * Gives typed access to the seven required views of activity_download, whose root is a
 * LinearLayoutCompat. inflate builds the view tree and hands its root to bind, and bind can also
 * be called directly on a tree inflated elsewhere. bind resolves each id in sequence and stops at
 * the first one not found, throwing a NullPointerException that names it. Only when every lookup
 * succeeds does it call the private constructor, so a returned binding never holds a null view.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ActivityDownloadBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat to match the cast in bind, and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Stores references only. The argument order must match the call in bind, because several
   * parameters share a type (two ImageViews, four TextViews), and a swapped pair would still
   * compile.
   */
  private ActivityDownloadBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivType, @NonNull RelativeLayout rlTitle, @NonNull TextView tvAlbum,
      @NonNull TextView tvDownload, @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivType = ivType;
    this.rlTitle = rlTitle;
    this.tvAlbum = tvAlbum;
    this.tvDownload = tvDownload;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout root even when a parent is given;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    // Leaving this block by break skips the return and falls through to the error report, with id
    // set to the failed lookup.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat throws ClassCastException if bind is given a root of a
      // different class.
      return new ActivityDownloadBinding((LinearLayoutCompat) rootView, ivBack, ivType, rlTitle,
          tvAlbum, tvDownload, tvFileName, tvFileSize);
    }
    // For example, if only tv_file_size is absent, every earlier lookup succeeds and the message
    // ends in com.evdatec.eduaiclass:id/tv_file_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
