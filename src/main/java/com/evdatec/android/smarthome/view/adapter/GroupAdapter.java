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
 * Rows of the group-control list (floors, layers, groups or rooms). The selected row is drawn
 * white with dark text, the others in white text on the screen's dark background. A room row also
 * shows the gateway address it leads to.
 */
public class GroupAdapter extends BaseAdapter {
	private static final int DARK = Color.rgb(34, 57, 83);

	private final Context context;
	private List<GroupAdapterBean> datas;
	private int selected = -1;

	public GroupAdapter(Context context, List<GroupAdapterBean> datas) {
		this.context = context;
		setDatas(datas);
	}

	public void setDatas(List<GroupAdapterBean> datas) {
		this.datas = datas == null ? new ArrayList<GroupAdapterBean>() : datas;
	}

	/** Position of the highlighted row; -1 highlights none. */
	public void setSelected(int position) {
		selected = position;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(context);
			int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
					context.getResources().getDisplayMetrics());
			row.setPadding(pad, pad, pad, pad);
			row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		GroupAdapterBean bean = datas.get(position);
		String text = bean.getName() == null ? "" : bean.getName();
		if (bean.isRoom() && bean.getUrl() != null) {
			String address = bean.getUrl();
			if (bean.getPort() != null && !bean.getPort().equals("")) {
				address += ":" + bean.getPort();
			}
			text += "\n" + address;
		}
		row.setText(text);
		if (position == selected) {
			row.setBackgroundColor(Color.WHITE);
			row.setTextColor(DARK);
		} else {
			row.setBackgroundColor(Color.TRANSPARENT);
			row.setTextColor(Color.WHITE);
		}
		return row;
	}
}
