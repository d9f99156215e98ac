/*
 * Binds the adapter_func layout: a LinearLayout root carrying an image view and a text view. Only
 * two children are looked up by ID. The third field reuses the root itself, so getRoot and llFunc
 * refer to the same object.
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

public final class AdapterFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFunc;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final TextView tvFunc;

  private AdapterFuncBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFunc,
      @NonNull LinearLayout llFunc, @NonNull TextView tvFunc) {
    this.rootView = rootView;
    this.ivFunc = ivFunc;
    this.llFunc = llFunc;
    this.tvFunc = tvFunc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFuncBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_func;
      ImageView ivFunc = ViewBindings.findChildViewById(rootView, id);
      if (ivFunc == null) {
        break missingId;
      }

      // There is no lookup here: llFunc is the root cast to LinearLayout, so it cannot be missing
      // and never sets id, and a root of another type throws ClassCastException at this line.
      LinearLayout llFunc = (LinearLayout) rootView;

      // Only iv_func and tv_func can trigger the error path, so the message always names one of
      // those two.
      id = R.id.tv_func;
      TextView tvFunc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunc == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llFunc.
      return new AdapterFuncBinding((LinearLayout) rootView, ivFunc, llFunc, tvFunc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
