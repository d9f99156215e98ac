/*
 * Shows environment readings (display state, temperature, humidity, CO2, PM2.5) from a
 * comma-separated device status and sends display and panel-refresh commands. onCreate fills the
 * views from mDeviceItem.mStatus, registers the status receiver and sets two click handlers. Both
 * handlers share btnClicked as a busy flag, so a second command is refused with a toast until a
 * reply clears it. For this device, the receiver answers a reply whose murl lacks cmd=1 by
 * requesting a cmd=1 panel update. On a reply whose murl contains cmd=1, it refreshes the
 * readings, flips the display label if the display button started the exchange, and clears both
 * flags.
 */
package com.evdatec.android.smarthome.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.R;

import java.text.DecimalFormat;

public class HjjcActivity extends BaseControlActivity {

    private TextView tv_wd, tv_sd, tv_co2, tv_pm, tv_gbds;
    /**
     * Command value the display button sends next: "1" while the display is on and "0" while it is
     * off. It stays "-1" only until a status with five fields is parsed.
     */
    private String gbds = "-1";
    private String id_2 = "";
    /**
     * clicked marks that the display button, not the panel button, started the pending exchange,
     * so only then does a reply flip gbds. btnClicked blocks both buttons until a cmd=1 reply
     * arrives.
     */
    private boolean clicked = false;
    private boolean btnClicked = false;

    AirBroadCaster airBroadCaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.hjjc);
        ImageView titleImage = (ImageView) findViewById(R.id.title_img);
        titleImage.setImageResource(R.drawable.hjjc);

        tv_wd = (TextView) findViewById(R.id.hjjc_tvwd);
        tv_sd = (TextView) findViewById(R.id.hjjc_tvsd);
        tv_co2 = (TextView) findViewById(R.id.hjjc_tvco2);
        tv_pm = (TextView) findViewById(R.id.hjjc_tvpm);
        tv_gbds = (TextView) findViewById(R.id.hjjc_tvgb);
        TextView tv_jx = (TextView) findViewById(R.id.hjjc_tvjx);

        // Without a device item, no receiver is registered and no handlers are set, which is why
        // onDestroy checks airBroadCaster for null.
        if (mDeviceItem == null) {
            return;
        }
        id_2 = mDeviceItem.mId;
        airBroadCaster = new AirBroadCaster();
        IntentFilter filter = new IntentFilter("broadcast_air_status");
        registerReceiver(airBroadCaster, filter);

        // 更新环境数据
        String status = mDeviceItem.mStatus;
        if (status != null) {
            String[] status_array = status.split(",");
            // Fields are display state, temperature, humidity, CO2 and PM2.5 in that order. A
            // status with fewer than five fields leaves the views as laid out and gbds at "-1".
            if (status_array != null && status_array.length >= 5) {
                tv_gbds.setText("显示屏:" + status_array[0]);
                // A display value of 100 means on, so the button offers to turn it off and will
                // send 1. For example, "100,238,55,400,12" gives gbds "1" and a temperature of
                // 23.8.
                if (status_array[0].equals("100")) {
                    tv_gbds.setText("关闭显示屏");
                    gbds = "1";
                } else {
                    tv_gbds.setText("打开显示屏");
                    gbds = "0";
                }

                tv_wd.setText("温度：" + status_array[1]);
                tv_sd.setText("湿度：" + status_array[2]);

                // 温度：(三位合一的数，最后一位是小数，计算方式:最后一位转换为整数/10 ,切记只能转换后的最后一位值是小数,如238显示23.8度,而不是238度)
                tv_wd.setText("温度：" + temperature(status_array[1]));
                tv_co2.setText("二氧化碳：" + status_array[3]);
                tv_pm.setText("PM2.5：" + status_array[4]);
            }
        }

        tv_gbds.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (btnClicked) {
                    runOnUiThread(new Runnable() {

                        public void run() {
                            Toast.makeText(HjjcActivity.this, "正在执行命令", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;

                }
                Intent intent = new Intent("broadcast_send_device38_mission1");
                Bundle localBundle = mDeviceItem.getBundle();
                intent.putExtra(AppEnvironment.DEVICE_BUNDLE, localBundle);
                StringBuffer url = new StringBuffer();
                url.append("/ui/push-control-device-singal?id=");
                url.append(mDeviceItem.mId);
                url.append("&comm=" + gbds);
                intent.putExtra("url", url.toString());
                sendBroadcast(intent);
                // Setting both flags lets the receiver know the display was toggled; they stay set
                // until a reply whose murl contains cmd=1.
                clicked = true;
                btnClicked = true;
            }
        });
        tv_jx.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (btnClicked) {
                    runOnUiThread(new Runnable() {

                        public void run() {
                            Toast.makeText(HjjcActivity.this, "正在执行命令", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                StringBuffer localjx = new StringBuffer();
                Intent jx = new Intent("broadcast_send_device38_mission1");
                Bundle jx1 = mDeviceItem.getBundle();
                jx.putExtra(AppEnvironment.DEVICE_BUNDLE, jx1);
                localjx.append("/ui/push-led-panel-update?id=");
                localjx.append(mDeviceItem.mId);
                // Only btnClicked is set here, so the later cmd=1 reply refreshes the readings
                // without flipping the display label.
                localjx.append("&cmd=2");
                jx.putExtra("url", localjx.toString());
                sendBroadcast(jx);
                btnClicked = true;
            }
        });
    }

    /** Zero, negative or unparsable readings give "0.0". For example, 238 shows as 23.8. */
    private static String temperature(String reading) {
        String wd = "0.0";
        try {
            long teamp = Long.parseLong(reading);
            // The pattern keeps one decimal and a leading zero, so a reading of 5 shows as 0.5.
            DecimalFormat df = new DecimalFormat("##0.0");
            if (teamp > 0) {
                wd = df.format(teamp * 1.0 / 10);
            };
        } catch (Exception e) {
        }
        return wd;
    }

    protected void onDestroy() {
        super.onDestroy();
        if (airBroadCaster != null) {
            unregisterReceiver(airBroadCaster);
        }
    }

    class AirBroadCaster extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String str = intent.getAction();
            if (str.equals("broadcast_air_status")) {
                str = intent.getStringExtra("status");
                String url = intent.getStringExtra("murl");
                if (str != null && url != null && isForDevice(url, id_2)) {
                    // Only cmd=1 replies update the readings and clear the busy flags; every other
                    // matching reply leads to the cmd=1 request in the else branch.
                    if (url.contains("cmd=1")) {

                        if (clicked) {
                            if (gbds.equals("0")) {
                                tv_gbds.setText("关闭显示屏");
                                gbds = "1";
                            } else {
                                tv_gbds.setText("打开显示屏");
                                gbds = "0";
                            }
                        }
                        // 更新环境数据
                        if (str != null) {
                            String[] status_array = str.split(",");
                            if (status_array != null && status_array.length >= 5) {
                                tv_wd.setText("温度：" + temperature(status_array[1]));
                                tv_sd.setText("湿度：" + status_array[2]);
                                tv_co2.setText("二氧化碳：" + status_array[3]);
                                tv_pm.setText("PM2.5：" + status_array[4]);
                            }
                        }
                        clicked = false;
                        btnClicked = false;
                    }
                    else {
                        // Requests a cmd=1 panel update; a later reply whose murl contains cmd=1
                        // is handled by the branch above.
                        StringBuffer localjx = new StringBuffer();
                        Intent jx = new Intent("broadcast_send_device38_mission1");
                        Bundle jx1 = mDeviceItem.getBundle();
                        jx.putExtra(AppEnvironment.DEVICE_BUNDLE, jx1);
                        localjx.append("/ui/push-led-panel-update?id=");
                        localjx.append(mDeviceItem.mId);
                        localjx.append("&cmd=1");
                        jx.putExtra("url", localjx.toString());
                        sendBroadcast(jx);
                    }
                }
            }

        }
    }

}
