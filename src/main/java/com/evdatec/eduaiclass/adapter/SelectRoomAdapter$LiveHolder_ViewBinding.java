/*
 * Binds a SelectRoomAdapter.LiveHolder to the views of its inflated row. The constructor looks up
 * the row container, the name text and the state icon by id and stores them in the holder. It also
 * stores the row container here, so that unbind can remove the click listener later. unbind works
 * only once: it nulls the holder fields and detaches the listener, and a second call throws
 * IllegalStateException.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class SelectRoomAdapter$LiveHolder_ViewBinding implements Unbinder {
  private SelectRoomAdapter.LiveHolder target;

  private View llSelectroomView;

  public SelectRoomAdapter$LiveHolder_ViewBinding(final SelectRoomAdapter.LiveHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_selectroom, "field 'll_selectroom' and method 'onClickEvent'");
    target.ll_selectroom = Utils.castView(view, R.id.ll_selectroom, "field 'll_selectroom'", LinearLayout.class);
    llSelectroomView = view;
    // The debouncing listener drops a repeated tap that arrives while a previous click is still
    // being handled, then forwards the click to the holder's onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectRoomAdapter.LiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_selectroom = null;
    target.tv_name = null;
    target.iv_state = null;

    // The listener is removed through the saved view, because the holder's own field was nulled
    // just above.
    llSelectroomView.setOnClickListener(null);
    llSelectroomView = null;
  }
}
