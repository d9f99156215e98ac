/*
 * Sixteen-button control screen whose buttons are labelled and made visible from the
 * comma-separated "mstatus" intent extra, after the base setup has run.
 */
package com.evdatec.android.smarthome.control;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.evdatec.android.smarthome.R;

public class SpiActivity extends BaseControlActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		int mResId[] = { R.id.device39_01, R.id.device39_02, R.id.device39_03, R.id.device39_04,
				R.id.device39_05, R.id.device39_06, R.id.device39_07, R.id.device39_08,
				R.id.device39_09, R.id.device39_10, R.id.device39_11, R.id.device39_12,
				R.id.device39_13, R.id.device39_14, R.id.device39_15, R.id.device39_16};
		mControlButtons = mResId;
		super.onCreate(savedInstanceState, R.layout.spi);
		ImageView itimg = (ImageView) findViewById(R.id.title_img);
		itimg.setImageResource(R.drawable.device39_on);
		HideButtons();
	}
	
	//隐藏按钮和设置按钮的文本内容
	private void HideButtons(){
		String mstatus = getIntent().getStringExtra("mstatus");
		if(mstatus==null||mstatus.equals("")){
			return;
		}
		// Field 0 is skipped, and field i labels button i-1; for example, "x,On,,Off" shows the
		// first button as "On" and the third as "Off", and skips the blank field.
		String[] btn = mstatus.split(",");
		if(btn==null||btn.length<=1){
			return;
		}
		for(int i=1;i<btn.length;i++){
			String btn_status = btn[i];
			if(btn_status==null||btn_status.equals("")){
				continue;
			}
			Button control_buttons = (Button)findViewById(mControlButtons[i-1]);
			if(control_buttons==null){
				continue;
			}
			control_buttons.setText(btn_status);
			control_buttons.setVisibility(View.VISIBLE);
		}
	}
}
