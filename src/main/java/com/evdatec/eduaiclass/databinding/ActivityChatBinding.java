/*
 * Binds the activity_chat layout to seventeen typed view fields. inflate creates the tree and
 * calls bind, which fetches sixteen children by id in sequence. It aborts with a
 * NullPointerException at the first child that is absent. layoutMain is not looked up at all; it
 * is the root itself. The private constructor stores every reference once, so getRoot and
 * layoutMain return the same ConstraintLayout.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFile;

  /**
   * This is the same object as rootView; bind fills it from a cast of the root, not from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llCamera;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llFile;

  @NonNull
  public final LinearLayoutCompat llPhoto;

  @NonNull
  public final LinearLayoutCompat llScreen;

  /**
   * Typed as RelativeLayout, so the assignment in bind throws ClassCastException if the ll_top
   * view is some other class.
   */
  @NonNull
  public final RelativeLayout llTop;

  /**
   * A SmartRefreshLayout from the scwang refresh library, bound in the same way as the platform
   * views.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTouping;

  /**
   * Takes rootView and layoutMain as two parameters, although bind passes the same root for both.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull EditText etContent, @NonNull ImageView ivBack,
      @NonNull ImageView ivFile, @NonNull ConstraintLayout layoutMain,
      @NonNull LinearLayoutCompat llBottom, @NonNull LinearLayoutCompat llCamera,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llFile,
      @NonNull LinearLayoutCompat llPhoto, @NonNull LinearLayoutCompat llScreen,
      @NonNull RelativeLayout llTop, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvContent, @NonNull TextView tvDeviceName, @NonNull TextView tvSend,
      @NonNull TextView tvTouping) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivFile = ivFile;
    this.layoutMain = layoutMain;
    this.llBottom = llBottom;
    this.llCamera = llCamera;
    this.llContent = llContent;
    this.llFile = llFile;
    this.llPhoto = llPhoto;
    this.llScreen = llScreen;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.tvDeviceName = tvDeviceName;
    this.tvSend = tvSend;
    this.tvTouping = tvTouping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent, so the caller still has to add the returned binding's root
   * or set it as content.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. A non-null parent only shapes the layout
    // params, and a true flag triggers addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // id tracks the current lookup, so the exception below names whichever id broke out. For
    // example, with tv_send missing, fourteen lookups have already succeeded and the message names
    // tv_send.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing. This cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout, before the remaining lookups run.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayoutCompat llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayoutCompat llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayoutCompat llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayoutCompat llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_touping;
      TextView tvTouping = ViewBindings.findChildViewById(rootView, id);
      if (tvTouping == null) {
        break missingId;
      }

      // The root is cast again here for the rootView argument, giving the same reference as
      // layoutMain.
      return new ActivityChatBinding((ConstraintLayout) rootView, clBottom, etContent, ivBack,
          ivFile, layoutMain, llBottom, llCamera, llContent, llFile, llPhoto, llScreen, llTop,
          refreshLayout, rvContent, tvDeviceName, tvSend, tvTouping);
    }
    // Converts the failing id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
