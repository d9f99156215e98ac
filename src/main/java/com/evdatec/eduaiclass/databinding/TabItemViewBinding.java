/*
 * Binds R.layout.tab_item_view: a LinearLayout root with an ImageView tab_image and a TextView
 * tab_text. inflate builds the views and passes the root to bind. bind finds tab_image first and
 * tab_text second, and throws a NullPointerException naming the first one absent. Otherwise it
 * returns a holder whose three references never change.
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

public final class TabItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final TextView tabText;

  /**
   * Private, so the non-null guarantees on the fields come from bind's checks.
   */
  private TabItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabImage,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabImage = tabImage;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      ImageView tabImage = ViewBindings.findChildViewById(rootView, R.id.tab_image);
      if (tabImage == null) {
        id = R.id.tab_image;
        break missingId;
      }
      TextView tabText = ViewBindings.findChildViewById(rootView, R.id.tab_text);
      if (tabText == null) {
        id = R.id.tab_text;
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout. Any other view fails here, after
      // both lookups have passed.
      return new TabItemViewBinding((LinearLayout) rootView, tabImage, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
