/*
 * Four-button control screen that hands its button ids to the base class before super.onCreate,
 * then sets the title image.
 */
package com.evdatec.android.smarthome.control;

import android.os.Bundle;
import android.widget.ImageView;

import com.evdatec.android.smarthome.R;

public class ProjectorActivity extends BaseControlActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		int mResId[] = { R.id.device14_01, R.id.device14_02, R.id.device14_03,
				R.id.device14_04 };
		mImageButtons = mResId;
		super.onCreate(savedInstanceState, R.layout.projector);

		ImageView itimg = (ImageView) findViewById(R.id.title_img);
		itimg.setImageResource(R.drawable.touyingji);

	}

}
