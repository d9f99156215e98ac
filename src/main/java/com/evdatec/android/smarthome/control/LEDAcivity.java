/*
 * Lets the user send a text and a display time to an LED panel device, and push a time-update
 * request to it. onCreate reads the server address, user name and password from the
 * edutechpreference store. Both buttons build a relative URL from the device item and hand it,
 * with the server address and user:password, to a SendMissionThread. The send button goes through
 * sendLedMessage, which checks demo mode first, while the time-update button starts the thread
 * directly.
 */
package com.evdatec.android.smarthome.control;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.evdatec.android.smarthome.R;
import com.evdatec.android.smarthome.data.DevicesItem;
import com.evdatec.android.smarthome.service.SendMissionThread;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LEDAcivity extends BaseControlActivity {

    private String ledsms = "";
    private int ledtime = 0;
    private SharedPreferences mSharedPreferences;
    String mainUrl = "";
    String useName = "";
    String password = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the ids are already set when the base class's onCreate
        // runs.
        mImageButtons = new int[] { R.id.device28_01, R.id.device28_02, R.id.device28_06,
                R.id.device28_04, R.id.device28_05 };
        super.onCreate(savedInstanceState, R.layout.led);
        ImageView title = (ImageView) findViewById(R.id.title_img);
        final EditText etexms = (EditText) findViewById(R.id.ledsms_edit);
        final EditText etextime = (EditText) findViewById(R.id.ledtime_edit);
        ImageButton imbbtn = (ImageButton) findViewById(R.id.device28_08);
        ImageButton imgbchk = (ImageButton) findViewById(R.id.device28_03);

        mSharedPreferences = getSharedPreferences("edutechpreference", MODE_PRIVATE);
        mainUrl = mSharedPreferences.getString("pref_setting_ip", "");
        useName = mSharedPreferences.getString("pref_setting_usename", "");
        password = mSharedPreferences.getString("pref_setting_password", "");
        if (mDeviceItem.mType == 28) {
            title.setImageResource(R.drawable.device28_on);
        }
        imbbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses the ledsms and ledtime last read by the send button, or "" and 0 if that
                // button has not been pressed.
                String timeurl = getCheckTimeUrl(mDeviceItem);
                if (timeurl != null) {
                    SendMissionThread line = new SendMissionThread(LEDAcivity.this);
                    line.setLineData(timeurl, mainUrl, useName + ":" + password);
                    line.startLine();
                }
            }
        });
        imgbchk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ledsms = etexms.getText().toString().trim();

                try {
                    // Non-numeric time text becomes 0, which the check below rejects along with
                    // empty text, so nothing is sent.
                    ledtime = Integer.parseInt(etextime.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ledtime = 0;
                }
                if (ledsms == null || ledsms.length() <= 0 || ledtime <= 0) {
                    return;
                } else {
                    sendLedMessage();
                }
            }
        });
    }

    private void sendLedMessage() {

        boolean bool = mSharedPreferences.getBoolean("pref_setting_demoshow", false);
        // In demo mode only a success toast appears and no request goes out.
        if(bool) {
        	//演示模式下只提示成功
        	Log.i("LEDAcivity", "demo show ");
        	Toast.makeText(this, 
    				R.string.toast_success, 
    				Toast.LENGTH_SHORT)
    				.show();
        } else{
	        String url = getDeviceUrl(mDeviceItem);
	        if (url != null) {
	            SendMissionThread line = new SendMissionThread(LEDAcivity.this);
	            line.setLineData(url, mainUrl, useName + ":" + password);
	            line.startLine();
	        }
            
        }
    }

    private String getDeviceUrl(DevicesItem item) {
        StringBuffer sb = new StringBuffer();
        // For any type other than 28 the result is an empty string rather than null, so the
        // caller's null check still passes.
        if (item.mType == 28) {
            sb.append("ui/push-control-device-led?id=");
            sb.append(item.mId);
            sb.append("&text=");
            try {
                // The text is form-encoded in GB2312, so spaces become +. If the charset is
                // unavailable, the stack trace is printed and no text is appended.
                sb.append(URLEncoder.encode(ledsms, "gb2312"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            sb.append("&time=");
            sb.append("" + ledtime);
        }
        return sb.toString();
    }

    private String getCheckTimeUrl(DevicesItem item) {
        StringBuffer sb = new StringBuffer();
        if (item.mType == 28) {
            sb.append("ui/push-control-device-led-update-time?id=");
            sb.append(item.mId);
            // The current time in milliseconds makes each request URL differ.
            sb.append("&_=" + System.currentTimeMillis());
            Log.e("millions", (System.currentTimeMillis()) + "");
            sb.append("&text=");
            try {
                sb.append(URLEncoder.encode(ledsms, "gb2312"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            sb.append("&time=");
            sb.append("" + ledtime);
        }
        return sb.toString();
    }


}
