/*
 * Opens each device's control screen from one device list pointed at a local CampusGateway. It
 * taps a button and waits until the gateway has a command containing the expected text. Where a
 * screen shows state, its text or icon is checked against what the gateway reports before and
 * after. Every opened screen goes into screens so close can destroy it, and one is destroyed early
 * and removed.
 */
package com.evdatec.android.smarthome.control;

import static com.evdatec.android.smarthome.SmartHomeTestSupport.deviceList;
import static com.evdatec.android.smarthome.SmartHomeTestSupport.hostWithNetworkService;
import static com.evdatec.android.smarthome.SmartHomeTestSupport.openDevice;
import static com.evdatec.android.smarthome.SmartHomeTestSupport.waitForCommand;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evdatec.android.smarthome.R;
import com.evdatec.android.smarthome.XmlLoadTabActivity;
import com.evdatec.android.smarthome.service.NetworkService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import stubs.gateway.CampusGateway;

/** Each control screen, opened from the device list, sends its command and shows the answer. */
@RunWith(RobolectricTestRunner.class)
public class ControlScreensTest {

    private CampusGateway gateway;
    private ServiceController<NetworkService> service;
    private ActivityController<XmlLoadTabActivity> list;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<? extends Activity> screen : screens) screen.pause().stop().destroy();
        if (list != null) list.pause().stop().destroy();
        if (service != null) service.destroy();
        if (gateway != null) gateway.close();
    }

    /**
     * Keeps the controller for teardown and returns its activity.
     */
    private Activity open(String device) {
        screens.add(openDevice(list.get(), device));
        return screens.get(screens.size() - 1).get();
    }

    private void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Matches by substring against every command sent so far. A command from an earlier tap can
     * satisfy a later wait, and waiting for "singal?id=5&comm=1" would also pass on
     * "singal?id=5&comm=11".
     */
    private void sent(String command) {
        waitForCommand(gateway, command);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The drawable's shadow gives the resource id it was made from, so the icon can be compared
     * with R.drawable values.
     */
    private static int icon(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachScreenSendsItsCommandAndShowsTheAnswer() throws Exception {
        gateway = CampusGateway.start();
        service = hostWithNetworkService();
        list = deviceList(gateway);

        Activity curtain = open("窗帘");
        // The curtain screen starts with its first button hidden.
        assertEquals(View.INVISIBLE, curtain.findViewById(R.id.device02_01).getVisibility());
        tap(curtain, R.id.device02_03);
        sent("singal?id=3&comm=3");
        tap(open("电视机"), R.id.device12_11);
        sent("singal?id=5&comm=11");
        tap(open("DVD"), R.id.device13_09);
        sent("singal?id=14&comm=9");
        tap(open("投影仪"), R.id.device14_01);
        sent("singal?id=15&comm=1");
        tap(open("黑板灯"), R.id.device41_02);
        sent("singal?id=17&comm=0");
        Activity panel = open("智能面板");
        // The panel's button label comes from its state; tapping it sends comm=2.
        assertEquals("下课", text(panel, R.id.device39_02));
        tap(panel, R.id.device39_02);
        sent("singal?id=16&comm=2");

        Activity air = open("空调");
        // The set temperature comes from the gateway; one tap of device16_05 raises it by one,
        // from 26 to 27, once the answer arrives.
        assertEquals("设定温度：26", text(air, R.id.device16_tempture));
        tap(air, R.id.device16_05);
        sent("singal?id=4&comm=5");
        waitFor(() -> text(air, R.id.device16_tempture).equals("设定温度：27"));

        ListView zones = open("报警主机").findViewById(R.id.list);
        // Switching zone 2 sends its index as args, and the gateway's status for device 6 becomes
        // "4".
        zones.getAdapter().getView(2, null, zones).findViewById(R.id.light_onoff).performClick();
        sent("singal?id=6&comm=1&args=2");
        assertEquals("4", gateway.status("6"));

        Activity fan = open("新风机");
        assertEquals(R.drawable.device46_off, icon(fan, R.id.title_img));
        tap(fan, R.id.device46_01);
        sent("singal?id=18&comm=0");
        // The fan's title icon switches from the off to the on drawable after the first command.
        waitFor(() -> icon(fan, R.id.title_img) == R.drawable.device46_on);
        tap(fan, R.id.device46_03);
        sent("singal?id=18&comm=3");

        Activity switches = open("三路开关");
        tap(switches, R.id.device44_02);
        sent("singal?id=12&comm=250");
        // Only the tapped channel's icon turns on; the first channel stays off.
        waitFor(() -> icon(switches, R.id.device44_02) == R.drawable.device44_on);
        assertEquals(R.drawable.device44_off, icon(switches, R.id.device44_01));

        Activity environment = open("环境监测");
        assertEquals("温度：23.8", text(environment, R.id.hjjc_tvwd));
        // One tap sends both a signal and an LED panel update. The label changes, while the
        // temperature stays as it was.
        tap(environment, R.id.hjjc_tvgb);
        sent("singal?id=10&comm=1");
        sent("led-panel-update?id=10&cmd=1");
        waitFor(() -> text(environment, R.id.hjjc_tvgb).equals("打开显示屏"));
        assertEquals("温度：23.8", text(environment, R.id.hjjc_tvwd));

        tap(open("前门门磁"), R.id.device45_01);
        sent("door-sensor?id=13&comm=1");
        // The door-sensor command goes to its own path, and the gateway records status "1" for
        // device 13.
        assertEquals("1", gateway.status("13"));

        Activity led = open("LED屏");
        ((TextView) led.findViewById(R.id.ledsms_edit)).setText("欢迎上课");
        ((TextView) led.findViewById(R.id.ledtime_edit)).setText("30");
        tap(led, R.id.device28_03);
        // The message is sent with device28_03 and the display time with device28_08; the gateway
        // stores each for device 11.
        waitFor(() -> "欢迎上课".equals(gateway.ledText("11")));
        tap(led, R.id.device28_08);
        sent("led-update-time?id=11");
        assertEquals("30", gateway.ledTime("11"));
        tap(led, R.id.device28_02);
        sent("singal?id=11&comm=0");

        Activity socket = open("节能插座");
        // Power and voltage are shown with two decimals and their units.
        assertEquals("功率：0.33 KW", text(socket, R.id.nxcz_tvgl));
        assertEquals("电压：220.00 V", text(socket, R.id.nxcz_tvdy));
        tap(socket, R.id.nxcz_02);
        sent("singal?id=19&comm=0");

        Activity meter = open("计量模块");
        assertEquals("电压：220.50 V", text(meter, R.id.jlmk_tvdy));
        assertEquals("能耗：12.50 kWH", text(meter, R.id.jlmk_tvnh));

        Activity smoke = open("烟感");
        assertEquals("25.1", text(smoke, R.id.temperature_text));
        tap(smoke, R.id.device30_01);
        // The smoke screen's button cancels the alarm exactly once. The screen is then destroyed
        // and dropped from screens, so close does not destroy it twice.
        waitFor(() -> gateway.alarmCancels("22") == 1);
        screens.remove(screens.size() - 1).pause().stop().destroy();

        Activity light = open("光照");
        assertEquals("350", text(light, R.id.Illumination_text));
        gateway.setStatus("21", "420");
        // A status changed at the gateway reaches the light screen without any tap.
        waitFor(() -> text(light, R.id.Illumination_text).equals("420"));
    }
}
