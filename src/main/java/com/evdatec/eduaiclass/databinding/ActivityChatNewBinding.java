/*
 * Binds the chat screen layout to typed view references so callers need no per-view lookups.
 * Either inflate overload builds the layout from its resource and hands the root to bind, or a
 * caller passes an already inflated root to bind directly. bind finds every required descendant by
 * id and calls the private constructor only when all are present; the constructor stores them in
 * final fields. The root must be a RelativeLayout. A missing view stops binding with an exception
 * naming its id, so a returned binding never holds a null field.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityChatNewBinding implements ViewBinding {
  /**
   * The inflated root; it is exposed only through getRoot, which narrows the ViewBinding return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatBg;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFile;

  /**
   * Holds the root view itself, the same object as rootView, because bind fills it by casting the
   * root instead of searching among its descendants.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llCamera;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final LinearLayoutCompat llFile;

  @NonNull
  public final LinearLayoutCompat llPhoto;

  @NonNull
  public final LinearLayoutCompat llScreen;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout styleConfigureChatBottom;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTouping;

  /**
   * Private, so every instance comes from bind after each view has been checked non-null; the
   * fields are final and never reassigned.
   */
  private ActivityChatNewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout chatBg,
      @NonNull RecyclerView chatList, @NonNull ConstraintLayout clBottom,
      @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull ImageView ivFile,
      @NonNull RelativeLayout layoutMain, @NonNull LinearLayoutCompat llBottom,
      @NonNull LinearLayoutCompat llCamera, @NonNull LinearLayoutCompat llContent,
      @NonNull LinearLayoutCompat llEmpty, @NonNull LinearLayoutCompat llFile,
      @NonNull LinearLayoutCompat llPhoto, @NonNull LinearLayoutCompat llScreen,
      @NonNull RelativeLayout llTop, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout styleConfigureChatBottom, @NonNull TextView tvDeviceName,
      @NonNull TextView tvSend, @NonNull TextView tvTouping) {
    this.rootView = rootView;
    this.chatBg = chatBg;
    this.chatList = chatList;
    this.clBottom = clBottom;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivFile = ivFile;
    this.layoutMain = layoutMain;
    this.llBottom = llBottom;
    this.llCamera = llCamera;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.llFile = llFile;
    this.llPhoto = llPhoto;
    this.llScreen = llScreen;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.styleConfigureChatBottom = styleConfigureChatBottom;
    this.tvDeviceName = tvDeviceName;
    this.tvSend = tvSend;
    this.tvTouping = tvTouping;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attach, so the returned root
   * has no layout params from a container.
   */
  @NonNull
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent, while the adding is left to the flag below.
    View root = inflater.inflate(R.layout.activity_chat_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on a root from any source, including one inflated elsewhere; the root must be a
   * RelativeLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityChatNewBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged on a failed one, so after a break it names
    // exactly the first view that was not found.
    int id;
    // Labeled block: a break skips the constructor call and falls through to the error path, and
    // only a run where every lookup succeeds reaches the return inside it.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if ll_empty is
      // absent, the six lookups before the cast and the three after it succeed, id becomes
      // R.id.ll_empty, the lookup returns null, and the break leaves id at that value for the
      // message.
      id = R.id.chat_bg;
      LinearLayout chatBg = ViewBindings.findChildViewById(rootView, id);
      if (chatBg == null) {
        break missingId;
      }

      id = R.id.chat_list;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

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

      // The root is not looked up by id; this cast happens mid-sequence, so a root that is not a
      // RelativeLayout throws here before the remaining ids are checked.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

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

      id = R.id.ll_empty;
      LinearLayoutCompat llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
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

      id = R.id.style_configure_chat_bottom;
      LinearLayout styleConfigureChatBottom = ViewBindings.findChildViewById(rootView, id);
      if (styleConfigureChatBottom == null) {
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

      // Casts rootView again for the private root field; this argument and layoutMain are the same
      // object.
      return new ActivityChatNewBinding((RelativeLayout) rootView, chatBg, chatList, clBottom,
          etContent, ivBack, ivFile, layoutMain, llBottom, llCamera, llContent, llEmpty, llFile,
          llPhoto, llScreen, llTop, refreshLayout, styleConfigureChatBottom, tvDeviceName, tvSend,
          tvTouping);
    }
    // Turns the numeric id into a name such as "com.evdatec.eduaiclass:id/tv_send" for the
    // message. An id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports a required, non-null view that the layout lacks, so a partial
    // binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
