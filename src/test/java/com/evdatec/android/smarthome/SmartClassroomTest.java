/*
 * Runs the smart-classroom screen against a local CampusGateway under Robolectric, as a user
 * would. The first test points the settings at the gateway and waits for the devices. It then
 * checks the favourites and scenes tabs, runs a scene, and has the gateway publish a door alert
 * through a local MQTT broker so the alert toast can be read. The second test shows that no
 * gateway or a wrong password brings the network-error toast and an empty list, and that the right
 * password then loads the devices.
 */
package com.evdatec.android.smarthome;

import static com.evdatec.android.smarthome.SmartHomeTestSupport.app;
import static com.evdatec.android.smarthome.SmartHomeTestSupport.currentList;
import static com.evdatec.android.smarthome.SmartHomeTestSupport.hostWithNetworkService;
import static com.evdatec.android.smarthome.SmartHomeTestSupport.openSmartClassroom;
import static com.evdatec.android.smarthome.SmartHomeTestSupport.row;
import static com.evdatec.android.smarthome.SmartHomeTestSupport.saveSettings;
import static com.evdatec.android.smarthome.SmartHomeTestSupport.showTab;
import static com.evdatec.android.smarthome.SmartHomeTestSupport.tabs;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evdatec.android.smarthome.SmartHomeTestSupport.DoorBroker;
import com.evdatec.android.smarthome.service.NetworkService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.gateway.CampusGateway;

/** The smart-classroom screen against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SmartClassroomTest {

    /**
     * Whatever a test starts is kept here, so close can stop it however far the test got.
     */
    private CampusGateway gateway;
    private DoorBroker broker;
    private ServiceController<NetworkService> service;
    private ActivityController<XmlLoadTabActivity> screen;

    @After
    public void close() {
        // Each field is null-checked because the second test never makes a broker, and a test that
        // fails early leaves later fields unset. The screen is taken down before the service it
        // binds to and the servers it talks to.
        if (screen != null) screen.pause().stop().destroy();
        if (service != null) service.destroy();
        if (broker != null) broker.close();
        if (gateway != null) gateway.close();
    }

    @Test
    public void devicesScenesAndFavouritesComeFromTheGatewayAndAScenesRunsAndADoorAlertShows() throws Exception {
        gateway = CampusGateway.start();
        broker = new DoorBroker();
        // The WIFI network and the bindable NetworkService are set up before the screen opens, so
        // its bindService call finds the service.
        service = hostWithNetworkService();
        screen = openSmartClassroom();
        XmlLoadTabActivity tabs = screen.get();
        saveSettings(tabs, gateway.baseUrl(), gateway.user(), gateway.password());

        ListView devices = currentList(tabs);
        // The list fills from the gateway's answer, not at once, so the test polls until all 22
        // devices are there.
        waitFor(() -> devices.getAdapter().getCount() == 22);
        // A row's desc line shows the device's room, and the main light's seek bar starts at the
        // level the gateway reports.
        assertEquals("101教室", ((TextView) row(devices, "讲台灯").findViewById(R.id.desc)).getText().toString());
        assertEquals(40, ((android.widget.SeekBar) row(devices, "教室主灯").findViewById(R.id.light_seek)).getProgress());

        ListView favourites = showTab(tabs, "home");
        assertEquals(3, favourites.getAdapter().getCount());
        row(favourites, "空调");
        row(favourites, "上课模式");

        ListView scenes = showTab(tabs, "scenes");
        assertEquals(2, scenes.getAdapter().getCount());
        // The row is drawn fresh by the adapter, yet its scenes_use button still carries the
        // adapter's click handler. Running the scene shows at the gateway as the last scene run
        // and as device 1's new status.
        row(scenes, "上课模式").findViewById(R.id.scenes_use).performClick();
        waitFor(() -> "1".equals(gateway.lastScene()));
        assertEquals("100", gateway.status("1"));

        // An alert published before the screen subscribes to the door topic would have no
        // listener, so the test waits for the subscription.
        waitFor(() -> broker.subscribed("door"));
        gateway.publishDoorAlert(broker.url(), "102教室前门已打开");
        // The alert is a toast with its own layout, so its text is read from toast_tv once that
        // view exists.
        waitFor(() -> ShadowToast.getLatestToast() != null
                && ShadowToast.getLatestToast().getView() != null
                && ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv) != null);
        assertEquals("102教室前门已打开", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_tv)).getText().toString());
    }

    @Test
    public void aWrongGatewayPasswordShowsTheNetworkErrorAndNoDevices() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        gateway = CampusGateway.start();
        service = hostWithNetworkService();
        screen = openSmartClassroom();
        XmlLoadTabActivity tabs = screen.get();
        String error = app().getString(R.string.toast_net_error);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast())); // no gateway set yet
        // Cleared so the next wait sees the toast caused by the wrong password, not this earlier
        // one.
        ShadowToast.reset();

        saveSettings(tabs, gateway.baseUrl(), gateway.user(), "wrong");
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, currentList(tabs).getAdapter().getCount());
        // With no devices, the tab shows its no-content view.
        assertEquals(View.VISIBLE, tabs(tabs).getCurrentView().findViewById(R.id.ll_nocontent).getVisibility());

        saveSettings(tabs, gateway.baseUrl(), gateway.user(), gateway.password());
        waitFor(() -> currentList(tabs).getAdapter().getCount() == 22);
        // The saved logins, passwords included, are kept in the app's own folder.
        assertTrue(new File(tabs.getFilesDir(), "history.xml").length() > 0);
    }
}
