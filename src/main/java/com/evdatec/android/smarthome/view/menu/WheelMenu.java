/*
 * Shows a filter dialog at the bottom of the screen with a room wheel and an optional type wheel,
 * both filled from the lists given to init. init must run after construction, because it looks up
 * the views and attaches the button handlers. On OK, the selected positions are turned into group
 * and type ids and passed to the listener, and then the dialog closes. Cancel only cancels the
 * dialog.
 */
package com.evdatec.android.smarthome.view.menu;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.evdatec.android.smarthome.R;
import com.evdatec.android.smarthome.data.Group;
import com.evdatec.android.smarthome.data.Type;
import com.evdatec.android.smarthome.view.wheelview.WheelView;

import java.util.ArrayList;

public class WheelMenu extends Dialog implements View.OnClickListener {
	private WheelView mRoomWheelView;
	private WheelView mTypeWheelView;
	private Button mCancelButton;
	private Button mOkButton;
	private ArrayList<Group> mGroups;
	private ArrayList<Type> mTypes;
	private FilterSelectListener mFilterSelectListener;

	public WheelMenu(Context context, int width) {
		super(context, R.style.menu);

		final Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);//面板位置
		setCanceledOnTouchOutside(true);//点击外部消失
		setContentView(R.layout.filter);//面板布局
		// The layout params are read after setContentView and written back with setAttributes, so
		// the given width takes effect.
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = width;//宽度

		window.setAttributes(lp);
	}

	public void setFilterSelectListener(FilterSelectListener filterSelectListener) {
		mFilterSelectListener = filterSelectListener;
	}

	public void init(ArrayList<Group> groups, ArrayList<Type> types) {
		mGroups = groups;
		mTypes = types;

		mRoomWheelView = (WheelView) findViewById(R.id.room);
		mRoomWheelView.setVisibleItems(5);
		mRoomWheelView.setAdapter(new ArrayWheelAdapter(mGroups));
		mTypeWheelView = (WheelView) findViewById(R.id.type);
		// With a null type list the type wheel is hidden, and onClick never reads it.
		if (types == null) {
			mTypeWheelView.setVisibility(View.GONE);
		} else {
			mTypeWheelView.setVisibleItems(5);
			mTypeWheelView.setAdapter(new ArrayWheelAdapter(mTypes));
		}

		mCancelButton = (Button) findViewById(R.id.cancel);
		mOkButton = (Button) findViewById(R.id.ok);

		mCancelButton.setOnClickListener(this);
		mOkButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(mOkButton)) {
			if (mFilterSelectListener != null) {
				// -1 means no filter: position 0 on a wheel, or having no type wheel, keeps it.
				// For example, the room wheel at index 2 sends the id of mGroups.get(2).
				int gid = -1;
				int tid = -1;

				if (mRoomWheelView.getCurrentItem() != 0) {
					Group room = mGroups.get(mRoomWheelView.getCurrentItem());
					gid = room.getIntId();
				}
				if (mTypes != null && mTypeWheelView.getCurrentItem() != 0) {
					Type type = mTypes.get(mTypeWheelView.getCurrentItem());
					tid = type.getIntId();
				}

				mFilterSelectListener.onItemSelected(gid, tid);
			}

			dismiss();
		} else if (v.equals(mCancelButton)) {
			cancel();
		}
	}

	public static interface FilterSelectListener {
		public abstract void onItemSelected(int room, int type);
	}
}
