/*
 * Shows a metering module's readings once, from the comma-separated mDeviceItem.mStatus present at
 * creation; nothing here listens for later updates. Five integer fields are parsed, scaled and
 * given units, and the first field picks the on or off title image.
 */
package com.evdatec.android.smarthome.control;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatec.android.smarthome.R;

import java.text.DecimalFormat;

public class JlmkActivity extends BaseControlActivity {

    private TextView tv_gl, tv_dy, tv_dl, tv_nh;
    private String gbds = "-1";
    private String id_2 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.jlmk);

        ImageView titleImage = (ImageView) findViewById(R.id.title_img);
        tv_gl = (TextView) findViewById(R.id.jlmk_tvgl);
        tv_dy = (TextView) findViewById(R.id.jlmk_tvdy);
        tv_dl = (TextView) findViewById(R.id.jlmk_tvdl);
        tv_nh = (TextView) findViewById(R.id.jlmk_tvnh);

        if (mDeviceItem == null) {
            return;
        }
        id_2 = mDeviceItem.mId;

        // 更新环境数据
        String status = mDeviceItem.mStatus;
        if (status != null) {
            String[] status_array = status.split(",");
            // Index 1 is shown in volts, 2 in amps, 3 in KW and 4 in kWH. A status with fewer than
            // five fields leaves the views as laid out.
            if (status_array != null && status_array.length >= 5) {

                String gl = "0.00 kw";
                String dy = "0.00 A";
                String dl = "0.00 V";
                String nh = "0.00kWH";
                // All five parses run before any value is used. One non-numeric field therefore
                // sends control to the catch, which skips the title image and leaves every value
                // at its default.
                try {
                    long wg = Long.parseLong(status_array[4]);
                    long wi = Long.parseLong(status_array[3]);
                    long ci = Long.parseLong(status_array[2]);
                    long ti = Long.parseLong(status_array[1]);
                    long mi = Long.parseLong(status_array[0]);
                    if (mi == 100) {
                        titleImage.setImageResource(R.drawable.device34_on);
                    } else {
                        titleImage.setImageResource(R.drawable.device34_off);
                    }
                    DecimalFormat df = new DecimalFormat("##0.00");
                    DecimalFormat df1 = new DecimalFormat("##0.000");
                    // Each value is scaled only when it is positive: for example, power 1500 gives
                    // "1.500 KW" and voltage 2203 gives "220.30 V". Zero or a negative value keeps
                    // the default.
                    if (wi > 0) {
                        gl = df1.format(wi * 1.0 / 1000);
                        gl += " KW";
                    }
                    if (ti > 0) {
                        dl = df.format(ti * 1.0 / 10);
                        dl += " V";
                    }
                    if (ci > 0) {
                        dy = df.format(ci * 1.0 / 10);
                        dy += " A";
                    }
                    if (wg > 0) {
                        nh = df.format(wg * 1.0 / 10);
                        nh += " kWH";
                    }
                } catch (Exception e) {
                }
                tv_gl.setText("功率：" + gl);
                // dl carries the voltage text and dy the current text, which matches the 电压 and 电流
                // labels.
                tv_dy.setText("电压：" + dl);
                tv_dl.setText("电流：" + dy);
                tv_nh.setText("能耗：" + nh);
            }
        }



    }



}
