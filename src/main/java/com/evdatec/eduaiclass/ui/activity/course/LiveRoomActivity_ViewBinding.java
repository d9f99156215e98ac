/*
 * Wires LiveRoomActivity to its layout. The constructor finds each view by id under a root view,
 * casts it to the field's type and stores it on the activity. For the seven clickable ids it also
 * installs a debounced listener that forwards to target.Onclick. unbind reverses this: it drops
 * the target, nulls all 22 view fields and detaches the seven listeners through views it kept for
 * that purpose. The layout must already be set before construction, and unbind may run only once.
 */
package com.evdatec.eduaiclass.ui.activity.course;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class LiveRoomActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, and a null here is what marks the bindings as cleared.
   */
  private LiveRoomActivity target;

  /**
   * These seven views are kept here so that unbind can detach their listeners after the activity's
   * own fields have been nulled.
   */
  private View llBackView;
  private View ivHideOrShowView;
  private View llHandsView;
  private View llSpeakView;
  private View ivHideView;
  private View tvSendView;
  private View ivShowView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   * Otherwise every lookup fails.
   */
  public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. A missing id makes findRequiredView throw IllegalStateException,
   * with the description string in the message, and any fields assigned before that point stay
   * set.
   */
  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'Onclick'");
    // castView throws if the ll_back view is not a LinearLayout, so changing the view type in the
    // layout also requires changing the field type.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // A debounced click is dropped if another debounced click has just run and the main thread has
    // not yet re-enabled clicks. Two quick taps therefore call Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step, with the same exceptions.
    target.sfLive = Utils.findRequiredViewAsType(source, R.id.sf_live, "field 'sfLive'", SurfaceView.class);
    target.llLiveDef = Utils.findRequiredViewAsType(source, R.id.ll_live_def, "field 'llLiveDef'", LinearLayout.class);
    target.flChat = Utils.findRequiredViewAsType(source, R.id.fl_chat, "field 'flChat'", FrameLayout.class);
    target.flTeacher = Utils.findRequiredViewAsType(source, R.id.fl_teacher, "field 'flTeacher'", FrameLayout.class);
    target.sfTeacher = Utils.findRequiredViewAsType(source, R.id.sf_teacher, "field 'sfTeacher'", SurfaceView.class);
    target.ivCameraClose = Utils.findRequiredViewAsType(source, R.id.iv_camera_close, "field 'ivCameraClose'", ImageView.class);
    target.llSfStudent = Utils.findRequiredViewAsType(source, R.id.ll_sf_student, "field 'llSfStudent'", LinearLayout.class);
    target.sf1 = Utils.findRequiredViewAsType(source, R.id.sf_1, "field 'sf1'", SurfaceView.class);
    target.sf2 = Utils.findRequiredViewAsType(source, R.id.sf_2, "field 'sf2'", SurfaceView.class);
    // This is cast to TextureView, unlike sf_1 and sf_2, matching the field declared on the
    // activity.
    target.sf3 = Utils.findRequiredViewAsType(source, R.id.sf_3, "field 'sf3'", TextureView.class);
    view = Utils.findRequiredView(source, R.id.iv_hide_orshow, "field 'ivHideorShow' and method 'Onclick'");
    target.ivHideorShow = Utils.castView(view, R.id.iv_hide_orshow, "field 'ivHideorShow'", ImageView.class);
    ivHideOrShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.rvRoomChat = Utils.findRequiredViewAsType(source, R.id.rv_room_chat, "field 'rvRoomChat'", RecyclerView.class);
    // ll_hands gets a listener even though Onclick has no case for its id.
    view = Utils.findRequiredView(source, R.id.ll_hands, "field 'llHands' and method 'Onclick'");
    target.llHands = Utils.castView(view, R.id.ll_hands, "field 'llHands'", LinearLayout.class);
    llHandsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The field name ivHands differs from the id iv_handsup, and only the id must match the
    // layout.
    target.ivHands = Utils.findRequiredViewAsType(source, R.id.iv_handsup, "field 'ivHands'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_speak, "field 'llSpeak' and method 'Onclick'");
    target.llSpeak = Utils.castView(view, R.id.ll_speak, "field 'llSpeak'", LinearLayout.class);
    llSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide, "field 'ivHide' and method 'Onclick'");
    target.ivHide = Utils.castView(view, R.id.iv_hide, "field 'ivHide'", ImageView.class);
    ivHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.llKeyword = Utils.findRequiredViewAsType(source, R.id.ll_keyword, "field 'llKeyword'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // tvSend is bound as a plain android.widget.TextView, and its clicks also go to Onclick.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'Onclick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", android.widget.TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'Onclick'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    ivShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // llChat is looked up last, so a failure in any earlier lookup leaves it null.
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
  }

  /**
   * The target is cleared first, so a second call fails at the null check instead of nulling
   * fields twice.
   */
  @Override
  public void unbind() {
    LiveRoomActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the activity holding no references to views from this layout.
    target.llBack = null;
    target.sfLive = null;
    target.llLiveDef = null;
    target.flChat = null;
    target.flTeacher = null;
    target.sfTeacher = null;
    target.ivCameraClose = null;
    target.llSfStudent = null;
    target.sf1 = null;
    target.sf2 = null;
    target.sf3 = null;
    target.ivHideorShow = null;
    target.rvRoomChat = null;
    target.llHands = null;
    target.ivHands = null;
    target.llSpeak = null;
    target.ivHide = null;
    target.llKeyword = null;
    target.etContent = null;
    target.tvSend = null;
    target.ivShow = null;
    target.llChat = null;

    // The listeners are removed through the saved views because the target's fields are already
    // null at this point.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivHideOrShowView.setOnClickListener(null);
    ivHideOrShowView = null;
    llHandsView.setOnClickListener(null);
    llHandsView = null;
    llSpeakView.setOnClickListener(null);
    llSpeakView = null;
    ivHideView.setOnClickListener(null);
    ivHideView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivShowView.setOnClickListener(null);
    ivShowView = null;
  }
}
