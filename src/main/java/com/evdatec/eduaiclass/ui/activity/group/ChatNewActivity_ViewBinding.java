/*
 * Looks up the views of ChatNewActivity's layout by id, stores the typed ones in the activity's
 * fields, and sends clicks on nine views to the activity's single onClick, which has to tell them
 * apart by the clicked view. The constructor needs the layout to be in place already, because each
 * lookup of a required id throws when the view is missing. unbind undoes all of this exactly once:
 * it clears the activity's fields, removes every click listener and drops the views kept here.
 */
package com.evdatec.eduaiclass.ui.activity.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the @BindView fields of ChatNewActivity and routes its @OnClick ids to onClick, as
 * ButterKnife's processor would generate it.
 */
public class ChatNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ChatNewActivity target;
  /**
   * These views are kept only so unbind can take their click listeners off again; the last four
   * ids have no field on the activity at all.
   */
  private View tvToupingView;
  private View ivFileView;
  private View tvSendView;
  private View chatListView;
  private View ivBackView;
  private View llCameraView;
  private View llPhotoView;
  private View llScreenView;
  private View llFileView;

  /**
   * Searches the whole window's decor view, so setContentView must already have run on the target.
   */
  public ChatNewActivity_ViewBinding(ChatNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatNewActivity_ViewBinding(final ChatNewActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception that is thrown when the id is absent from
    // the layout or the view has a different type than the field.
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    // A view that is both a field and a click source is looked up once, then cast for the field,
    // kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_touping, "field 'tvTouping' and method 'onClick'");
    target.tvTouping = Utils.castView(view, R.id.tv_touping, "field 'tvTouping'", TextView.class);
    tvToupingView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // runs again, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_file, "field 'ivFile' and method 'onClick'");
    target.ivFile = Utils.castView(view, R.id.iv_file, "field 'ivFile'", ImageView.class);
    ivFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etMsg'", EditText.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message list itself is also a click source routed to onClick, so a tap on the list is
    // one of the ids that onClick must handle.
    view = Utils.findRequiredView(source, R.id.chat_list, "field 'rvContent' and method 'onClick'");
    target.rvContent = Utils.castView(view, R.id.chat_list, "field 'rvContent'", RecyclerView.class);
    chatListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // These ids are bound for the click method only, so the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_camera, "method 'onClick'");
    llCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onClick'");
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen, "method 'onClick'");
    llScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_file, "method 'onClick'");
    llFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatNewActivity target = this.target;
    // A second unbind throws here instead of failing later on the listener views, which are
    // already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clBottom = null;
    target.tvTouping = null;
    target.ivFile = null;
    target.etMsg = null;
    target.layoutMain = null;
    target.llEmpty = null;
    target.tvSend = null;
    target.rvContent = null;
    target.refreshLayout = null;

    // Listeners are removed so the views no longer refer to the activity through the anonymous
    // listeners after unbind.
    tvToupingView.setOnClickListener(null);
    tvToupingView = null;
    ivFileView.setOnClickListener(null);
    ivFileView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    chatListView.setOnClickListener(null);
    chatListView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCameraView.setOnClickListener(null);
    llCameraView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    llScreenView.setOnClickListener(null);
    llScreenView = null;
    llFileView.setOnClickListener(null);
    llFileView = null;
  }
}
