/*
 * Gives typed access to a layout holding a WebView along with a LinearLayout, a RelativeLayout and
 * a TextView. inflate builds the tree and always hands the layout root to bind. bind looks up the
 * four IDs in order and either returns a binding that holds them with the root, or throws naming
 * the first one absent.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ActivityKtjlactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvContent;

  private ActivityKtjlactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlHwToptitle,
      @NonNull TextView tvTitle, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.rlHwToptitle = rlHwToptitle;
    this.tvTitle = tvTitle;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtjlactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtjlactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout root. When asked, the root is added to
    // parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_ktjlactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtjlactivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that failed. For
    // example, a missing wv_content leaves id at wv_content's ID even though the other three were
    // found.
    missingId: {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // All four views were found. The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityKtjlactivityBinding((ConstraintLayout) rootView, llBack, rlHwToptitle,
          tvTitle, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception instead of a null return, so callers never get a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
