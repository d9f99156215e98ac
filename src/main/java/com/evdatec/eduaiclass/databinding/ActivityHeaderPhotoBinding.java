/*
 * Binds one layout of seven views, including a PhotoView, an LVCircularRing and two
 * RelativeLayouts, to typed final fields. Both inflate overloads funnel into bind. bind resolves
 * each ID in a fixed order and constructs the binding only if all are found; otherwise it throws
 * with the resource name of the first missing one.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

public final class ActivityHeaderPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LVCircularRing gifCircleRing;

  @NonNull
  public final PhotoView ivHeader;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvTitle;

  private ActivityHeaderPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LVCircularRing gifCircleRing, @NonNull PhotoView ivHeader,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlHwToptitle,
      @NonNull RelativeLayout rlLoading, @NonNull TextView tvModify, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gifCircleRing = gifCircleRing;
    this.ivHeader = ivHeader;
    this.llBack = llBack;
    this.rlHwToptitle = rlHwToptitle;
    this.rlLoading = rlLoading;
    this.tvModify = tvModify;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeaderPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeaderPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and is done by hand below, so the value given to bind is the layout
    // root and not parent, which is what inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_header_photo, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeaderPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the ID just tried. If gif_circle_ring is
    // found but iv_header is not, id holds iv_header's ID when control reaches the error path.
    missingId: {
      id = R.id.gif_circle_ring;
      LVCircularRing gifCircleRing = ViewBindings.findChildViewById(rootView, id);
      if (gifCircleRing == null) {
        break missingId;
      }

      id = R.id.iv_header;
      PhotoView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityHeaderPhotoBinding((ConstraintLayout) rootView, gifCircleRing, ivHeader,
          llBack, rlHwToptitle, rlLoading, tvModify, tvTitle);
    }
    // getResourceName yields the full package:type/entry form, for example
    // "com.evdatec.eduaiclass:id/iv_header" in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
