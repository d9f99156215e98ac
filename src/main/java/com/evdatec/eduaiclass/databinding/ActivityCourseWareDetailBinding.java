/*
 * Binds the views of the activity_course_ware_detail layout to typed final fields, including a
 * PhotoView, a StandardGSYVideoPlayer and a WebView alongside plain views. Both inflate overloads
 * end in bind. bind looks up seven required views by id and constructs the binding only when every
 * one exists; otherwise it throws with the resource name of the first missing id. bind casts the
 * root to LinearLayout, so the layout's root must be one.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityCourseWareDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is assigned once in the private constructor, from lookups that bind has already
   * null-checked.
   */
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flFolder;

  /**
   * Declared with the library types so callers can reach PhotoView and player methods directly. A
   * view of another class under the same id fails with ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final PhotoView ivBmp;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  @NonNull
  public final WebView webview;

  private ActivityCourseWareDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flFolder, @NonNull PhotoView ivBmp,
      @NonNull ImageView ivGif, @NonNull TextView tvFolderName,
      @NonNull StandardGSYVideoPlayer videoPlayer, @NonNull WebView webview) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flFolder = flFolder;
    this.ivBmp = ivBmp;
    this.ivGif = ivGif;
    this.tvFolderName = tvFolderName;
    this.videoPlayer = videoPlayer;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseWareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller gets an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseWareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout root
    // rather than the parent, which is what bind expects. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_course_ware_detail, parent, false);
    // If attachToParent is true but the parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseWareDetailBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order matters only for error reporting: the exception names the first absent id in
      // this sequence.
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_folder;
      FrameLayout flFolder = ViewBindings.findChildViewById(rootView, id);
      if (flFolder == null) {
        break missingId;
      }

      id = R.id.iv_bmp;
      PhotoView ivBmp = ViewBindings.findChildViewById(rootView, id);
      if (ivBmp == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.video_player;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The LinearLayout cast fails with
      // ClassCastException if bind is given a root of another type.
      return new ActivityCourseWareDetailBinding((LinearLayout) rootView, flBack, flFolder, ivBmp,
          ivGif, tvFolderName, videoPlayer, webview);
    }
    // getResourceName yields the package:type/name form, for example
    // com.evdatec.eduaiclass:id/webview when only the WebView lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
