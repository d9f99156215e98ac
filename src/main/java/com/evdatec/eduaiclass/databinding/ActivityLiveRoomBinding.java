/*
 * Gives the live-room screen typed, non-null references to the views in
 * R.layout.activity_live_room, so callers do not repeat ID lookups. A caller either inflates the
 * layout through one of the two inflate methods or passes an already-inflated tree to bind. Both
 * paths end in bind, which looks up every required view by ID and fails fast if one is absent. The
 * private constructor only stores what bind found, and every field is final, so the references
 * never change after construction.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

/**
 * Implements ViewBinding so code that accepts any binding can reach the root through getRoot;
 * instances come only from bind, because the constructor is private.
 */
public final class ActivityLiveRoomBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and typed as ConstraintLayout because bind casts the
   * view it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final FrameLayout flTeacher;

  @NonNull
  public final ImageView ivCameraClose;

  @NonNull
  public final ImageView ivHandsup;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivHideOrshow;

  @NonNull
  public final ImageView ivLiveDef;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llHands;

  @NonNull
  public final LinearLayout llKeyword;

  @NonNull
  public final LinearLayout llLiveDef;

  @NonNull
  public final LinearLayout llSfStudent;

  @NonNull
  public final LinearLayout llSpeak;

  @NonNull
  public final RecyclerView rvRoomChat;

  @NonNull
  public final SurfaceView sf1;

  @NonNull
  public final SurfaceView sf2;

  /**
   * Declared as TextureView, unlike the SurfaceView fields sf1, sf2, sfLive and sfTeacher, so
   * callers must use the TextureView API on it; if the layout held another view type under sf_3,
   * bind would throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TextureView sf3;

  @NonNull
  public final SurfaceView sfLive;

  @NonNull
  public final SurfaceView sfTeacher;

  @NonNull
  public final TextView tvRoomname;

  @NonNull
  public final TextView tvSend;

  /**
   * Receives views that bind has already checked for null, in the same order as the fields; adding
   * a view means changing the fields, this parameter list, the lookup chain in bind and the
   * constructor call together.
   */
  private ActivityLiveRoomBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull FrameLayout flChat, @NonNull FrameLayout flTeacher, @NonNull ImageView ivCameraClose,
      @NonNull ImageView ivHandsup, @NonNull ImageView ivHide, @NonNull ImageView ivHideOrshow,
      @NonNull ImageView ivLiveDef, @NonNull ImageView ivShow, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llHands, @NonNull LinearLayout llKeyword,
      @NonNull LinearLayout llLiveDef, @NonNull LinearLayout llSfStudent,
      @NonNull LinearLayout llSpeak, @NonNull RecyclerView rvRoomChat,
      @NonNull SurfaceView sf1, @NonNull SurfaceView sf2, @NonNull TextureView sf3,
      @NonNull SurfaceView sfLive, @NonNull SurfaceView sfTeacher, @NonNull TextView tvRoomname,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flChat = flChat;
    this.flTeacher = flTeacher;
    this.ivCameraClose = ivCameraClose;
    this.ivHandsup = ivHandsup;
    this.ivHide = ivHide;
    this.ivHideOrshow = ivHideOrshow;
    this.ivLiveDef = ivLiveDef;
    this.ivShow = ivShow;
    this.llBack = llBack;
    this.llChat = llChat;
    this.llHands = llHands;
    this.llKeyword = llKeyword;
    this.llLiveDef = llLiveDef;
    this.llSfStudent = llSfStudent;
    this.llSpeak = llSpeak;
    this.rvRoomChat = rvRoomChat;
    this.sf1 = sf1;
    this.sf2 = sf2;
    this.sf3 = sf3;
    this.sfLive = sfLive;
    this.sfTeacher = sfTeacher;
    this.tvRoomname = tvRoomname;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the root have no parent to resolve against and
    // the new tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters for the root; attaching is done
    // separately so the inflater returns the root itself rather than the parent, which bind needs.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID being looked up,
    // skips the return and reaches the throw below. Lookups run in this fixed order, so only the
    // first absent view is reported, even when several are missing.
    missingId: {
      id = R.id.et_content;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the ID; its result is cast to the declared type, so a view of the wrong
      // type throws ClassCastException here instead.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_chat;
      FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.fl_teacher;
      FrameLayout flTeacher = ViewBindings.findChildViewById(rootView, id);
      if (flTeacher == null) {
        break missingId;
      }

      id = R.id.iv_camera_close;
      ImageView ivCameraClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraClose == null) {
        break missingId;
      }

      id = R.id.iv_handsup;
      ImageView ivHandsup = ViewBindings.findChildViewById(rootView, id);
      if (ivHandsup == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.iv_hide_orshow;
      ImageView ivHideOrshow = ViewBindings.findChildViewById(rootView, id);
      if (ivHideOrshow == null) {
        break missingId;
      }

      id = R.id.iv_live_def;
      ImageView ivLiveDef = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveDef == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_hands;
      LinearLayout llHands = ViewBindings.findChildViewById(rootView, id);
      if (llHands == null) {
        break missingId;
      }

      id = R.id.ll_keyword;
      LinearLayout llKeyword = ViewBindings.findChildViewById(rootView, id);
      if (llKeyword == null) {
        break missingId;
      }

      id = R.id.ll_live_def;
      LinearLayout llLiveDef = ViewBindings.findChildViewById(rootView, id);
      if (llLiveDef == null) {
        break missingId;
      }

      id = R.id.ll_sf_student;
      LinearLayout llSfStudent = ViewBindings.findChildViewById(rootView, id);
      if (llSfStudent == null) {
        break missingId;
      }

      id = R.id.ll_speak;
      LinearLayout llSpeak = ViewBindings.findChildViewById(rootView, id);
      if (llSpeak == null) {
        break missingId;
      }

      id = R.id.rv_room_chat;
      RecyclerView rvRoomChat = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomChat == null) {
        break missingId;
      }

      id = R.id.sf_1;
      SurfaceView sf1 = ViewBindings.findChildViewById(rootView, id);
      if (sf1 == null) {
        break missingId;
      }

      id = R.id.sf_2;
      SurfaceView sf2 = ViewBindings.findChildViewById(rootView, id);
      if (sf2 == null) {
        break missingId;
      }

      id = R.id.sf_3;
      TextureView sf3 = ViewBindings.findChildViewById(rootView, id);
      if (sf3 == null) {
        break missingId;
      }

      id = R.id.sf_live;
      SurfaceView sfLive = ViewBindings.findChildViewById(rootView, id);
      if (sfLive == null) {
        break missingId;
      }

      id = R.id.sf_teacher;
      SurfaceView sfTeacher = ViewBindings.findChildViewById(rootView, id);
      if (sfTeacher == null) {
        break missingId;
      }

      id = R.id.tv_roomname;
      TextView tvRoomname = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomname == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed. The cast requires rootView to be a
      // ConstraintLayout; any other root type throws ClassCastException, not the missing-view
      // exception.
      return new ActivityLiveRoomBinding((ConstraintLayout) rootView, etContent, flChat, flTeacher,
          ivCameraClose, ivHandsup, ivHide, ivHideOrshow, ivLiveDef, ivShow, llBack, llChat,
          llHands, llKeyword, llLiveDef, llSfStudent, llSpeak, rvRoomChat, sf1, sf2, sf3, sfLive,
          sfTeacher, tvRoomname, tvSend);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry; for
    // example, if et_content is found but fl_chat is not, id still equals R.id.fl_chat and the
    // message ends with id/fl_chat.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that name, which points to the view the layout lacks
    // compared with what this class expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
