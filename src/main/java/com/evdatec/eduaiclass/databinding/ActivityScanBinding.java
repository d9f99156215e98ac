/*
 * Binds the activity_scan layout to four typed view references, one of them a ScannerView from the
 * zxing scanner library. inflate builds the tree and passes its root to bind, which finds each
 * required view by id in a fixed order and builds the binding only when all four are present. A
 * missing view stops the search, and bind reports it by resource name in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.mylhyl.zxing.scanner.ScannerView;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Assigned from the same lookup as the platform views, so the layout must declare this id on a
   * ScannerView or a subclass of it, or the assignment throws a ClassCastException.
   */
  @NonNull
  public final ScannerView scannerView;

  @NonNull
  public final TextView tvAlbum;

  private ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull ScannerView scannerView,
      @NonNull TextView tvAlbum) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.scannerView = scannerView;
    this.tvAlbum = tvAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Storing each id before its lookup keeps id on the view that failed; if only tv_album is
      // absent, the first three lookups succeed and the message names tv_album.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      ScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      // The root cast succeeds only when the view given to bind is a ConstraintLayout.
      return new ActivityScanBinding((ConstraintLayout) rootView, ivBack, rlTitle, scannerView,
          tvAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
