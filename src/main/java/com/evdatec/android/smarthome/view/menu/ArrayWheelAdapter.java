/*
 * Adapts a list of BaseData entries to the wheel adapter interface, with each entry's mName as its
 * item text and the list size as the item count.
 */
package com.evdatec.android.smarthome.view.menu;

import com.evdatec.android.smarthome.data.BaseData;
import com.evdatec.android.smarthome.view.wheelview.WheelAdapter;

import java.util.ArrayList;

public class ArrayWheelAdapter implements WheelAdapter {
	public final static int DEFAULT_LENGTH = -1;

	private ArrayList<?> items;
	private int length;

	public ArrayWheelAdapter(ArrayList<?> items, int length) {
		this.items = items;
		this.length = length;
	}

	public ArrayWheelAdapter(ArrayList<?> items) {
		this(items, DEFAULT_LENGTH);
	}

	@Override
	public String getItem(int index) {
		// Every element must be a BaseData, or this cast throws ClassCastException.
		return ((BaseData)items.get(index)).mName;
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

	@Override
	public int getMaximumLength() {
		return length;
	}
}
