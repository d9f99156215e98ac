/*
 * Turns a list of GroupAdapterBean entries into one TextView per row, built in code with fixed
 * padding, text size and dark-on-white colours, showing only each entry's name.
 */
package com.evdatec.android.smarthome.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdatec.android.smarthome.data.GroupAdapterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the group-control drop-down filters: one line with the entry's name.
 */
public class PopAdapter extends BaseAdapter {
	private final Context context;
	private final List<GroupAdapterBean> datas;

	public PopAdapter(Context context, List<GroupAdapterBean> datas) {
		this.context = context;
		// A null list is treated as empty, so getCount and getView never see null.
		this.datas = datas == null ? new ArrayList<GroupAdapterBean>() : datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an entry if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already carries all the styling, so only its text is set again; the cast
		// relies on every convertView having come from this adapter.
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(context);
			int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
					context.getResources().getDisplayMetrics());
			row.setPadding(pad, pad, pad, pad);
			row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			row.setTextColor(Color.rgb(34, 57, 83));
			row.setBackgroundColor(Color.WHITE);
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		row.setText(datas.get(position).getName());
		return row;
	}
}
