/*
 * Binds the adapter_xunke layout, a CardView root with one ImageView child and one TextView child.
 * inflate builds the tree, and bind resolves both children by id, so the constructor only ever
 * receives non-null views. If either child is missing, bind throws a NullPointerException that
 * names it.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class AdapterXunkeBinding implements ViewBinding {
  /**
   * The root is a CardView here, so getRoot returns CardView and bind casts to that type. A layout
   * with a different top element fails the cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvTitle;

  private AdapterXunkeBinding(@NonNull CardView rootView, @NonNull ImageView ivContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterXunkeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterXunkeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot is false. A non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_xunke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterXunkeBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so it can be reported by name.
    int id;
    // iv_content is checked before tv_title, so when both are missing the message names
    // iv_content.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterXunkeBinding((CardView) rootView, ivContent, tvTitle);
    }
    // getResourceName gives the package-qualified entry name. An id unknown to the resources
    // raises Resources.NotFoundException here instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
