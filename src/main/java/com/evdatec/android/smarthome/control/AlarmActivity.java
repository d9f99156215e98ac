/*
 * Lists eight alarm zones with fixed names and descriptions, each with an on/off indicator. The
 * starting states come from reading the device's mStatus as an integer bitmask. Tapping an
 * indicator flips that zone and broadcasts BROADCAST_SEND_DEVICE_MISSION, with mStatus set to "1"
 * or "0" and mArgs set to the zone index. The two name arrays, the bitmask width and getCount all
 * use eight.
 */
package com.evdatec.android.smarthome.control;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.R;

/**
 * "报警"设备控制界面
 * 
 * 
 */
public class AlarmActivity extends BaseControlActivity {
	/**
	 * Indexed by list position 0 to 7; ALARM_DESC pairs with it entry for entry.
	 */
	private static final String[] ALARM_NAME = { "第一防区", "第二防区", "第三防区", "第四防区", "第五防区", "第六防区", "第七防区", "第八防区" };
	private static final String[] ALARM_DESC = { "烟雾报警", "燃气报警", "紧急按钮", "入侵报警", "入侵报警", "入侵报警", "入侵报警", "入侵报警" };
	private AlarmAdapter mAlarmAdapter;
	private boolean[] mAlarmStatus;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("AlarmActivity", "onCreate");
		super.onCreate(savedInstanceState, R.layout.alarm);
		
		// 修改标题图标
		ImageView titleImage = (ImageView) findViewById(R.id.title_img);
		titleImage.setImageResource(R.drawable.device22_on);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.i("AlarmActivity", "onStart");
		// This is built on the first onStart from mStatus, which the base onCreate set; later starts keep it.
		if (mAlarmStatus == null) {
			mAlarmStatus = setStatus(mDeviceItem.mStatus, 8);
		}
		// A fresh adapter is built on each start, but it reads the kept mAlarmStatus, so toggles
		// made earlier survive a stop and start.
		mAlarmAdapter = new AlarmAdapter();
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(mAlarmAdapter);
		mAlarmAdapter.notifyDataSetChanged();
	}
	
	// 第i位对应第i个防区
	private boolean[] setStatus(String status, int num){
		boolean[] mMenuStatus = new boolean[num];
		// status must be a decimal integer string, or parseInt throws; e.g. "5" (binary 101) turns
		// on zones 0 and 2.
		int code = Integer.parseInt(status);

		for (int i = 0; i < num; i++) {
			// Only the low num bits are read; higher bits of code are ignored.
			int mask = (1 << i);
			mMenuStatus[i] = (mask & code) != 0;
		}
		return mMenuStatus;
	}

	private class AlarmAdapter extends BaseAdapter {

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(AlarmActivity.this,
						R.layout.listitem, null);
			}
			convertView.findViewById(R.id.state_left).setVisibility(View.GONE);
			convertView.findViewById(R.id.indicator_img).setVisibility(
					View.GONE);
			ImageView lightOnOff = (ImageView) convertView
					.findViewById(R.id.light_onoff);
			lightOnOff.setVisibility(View.VISIBLE);
			// The row position rides on the view's tag so that the click handler knows which zone
			// was tapped, even after the row view is recycled.
			lightOnOff.setTag(new Integer(position));
			TextView name = (TextView) convertView.findViewById(R.id.name);
			TextView desc = (TextView) convertView.findViewById(R.id.desc);
			name.setText(ALARM_NAME[position]);
			desc.setText(ALARM_DESC[position]);
			if (mAlarmStatus[position]) {
				lightOnOff.setImageResource(R.drawable.radio_on);
			} else
				lightOnOff.setImageResource(R.drawable.radio_off);
			lightOnOff.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final int pos = ((Integer) v.getTag()).intValue();
					if (!mAlarmStatus[pos]) {
						((ImageView) v).setImageResource(R.drawable.radio_on);
						mDeviceItem.mStatus = "1";
					} else {
						((ImageView) v)
								.setImageResource(R.drawable.radio_off);
						mDeviceItem.mStatus = "0";
					}
					mAlarmStatus[pos] = !mAlarmStatus[pos];
					// After a tap, mStatus holds only the new state of the tapped zone, not the
					// bitmask; e.g. tapping zone 3 while it is off sends mStatus "1" and mArgs 3.
					// This is why onStart does not parse it again.
					mDeviceItem.mStatus = "" + (mAlarmStatus[pos] ? 1 : 0);
					mDeviceItem.mArgs = pos;

					Intent intent = new Intent(
							AppEnvironment.BROADCAST_SEND_DEVICE_MISSION);
					intent.putExtra(AppEnvironment.DEVICE_BUNDLE,
							mDeviceItem.getBundle());
					sendBroadcast(intent);
				}
			});
			return convertView;
		}

		@Override
		public int getCount() {
			// Fixed at eight, matching the arrays and the bitmask width.
			return 8;
		}

		@Override
		public Object getItem(int position) {
			// The list needs no item objects or ids; each row reads the arrays and mAlarmStatus by
			// position.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
	}
}
