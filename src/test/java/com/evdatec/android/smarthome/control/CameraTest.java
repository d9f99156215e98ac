/*
 * Opens the camera screens from the device list against a local CampusGateway. The test checks
 * that pan taps and a device command reach the gateway. It checks that the web view is asked to
 * load the gateway's snapshot, with a login the gateway accepts. It also checks that the recording
 * camera opens the stream player, showing its RTSP address and name. Opened screens are gathered
 * in a list so close can destroy each one before the device list, the service and the gateway.
 * shows walks the view tree looking for a visible text.
 */
package com.evdatec.android.smarthome.control;

import static com.evdatec.android.smarthome.SmartHomeTestSupport.deviceList;
import static com.evdatec.android.smarthome.SmartHomeTestSupport.hostWithNetworkService;
import static com.evdatec.android.smarthome.SmartHomeTestSupport.openDevice;
import static com.evdatec.android.smarthome.SmartHomeTestSupport.waitForCommand;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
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

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import stubs.gateway.CampusGateway;

/** The IP camera screen and the stream player. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    private CampusGateway gateway;
    private ServiceController<NetworkService> service;
    private ActivityController<XmlLoadTabActivity> list;
    /**
     * Every device screen the test opens is kept here for teardown.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @After
    public void close() {
        // Device screens go first, then the list they were opened from.
        for (ActivityController<? extends Activity> screen : screens) screen.pause().stop().destroy();
        if (list != null) list.pause().stop().destroy();
        if (service != null) service.destroy();
        if (gateway != null) gateway.close();
    }

    @Test
    public void panCommandsAndTheSnapshotReachTheCameraAndThePlayerShowsTheStream() throws Exception {
        gateway = CampusGateway.start();
        service = hostWithNetworkService();
        // deviceList opens the screen, saves the gateway settings and waits until the list is no
        // longer empty.
        list = deviceList(gateway);
        screens.add(openDevice(list.get(), "教室摄像头"));
        Activity camera = screens.get(0).get();

        camera.findViewById(R.id.device13_01).performClick();
        waitFor(() -> "up".equals(gateway.lastPanTilt()));
        // The screen shares one HTTP client between its taps: a tap made while the last answer is
        // still being read is lost, and the user taps again.
        long[] again = {0};
        // A one-element array, because the lambda cannot assign a local. It starts at 0, so the
        // first poll taps at once; later polls tap again at most once a second until the gateway
        // reports the new direction.
        waitFor(() -> {
            if (System.currentTimeMillis() > again[0]) {
                camera.findViewById(R.id.device13_04).performClick();
                again[0] = System.currentTimeMillis() + 1000;
            }
            return "right".equals(gateway.lastPanTilt());
        });
        // The gateway must also have received a command containing this text for device 7.
        waitForCommand(gateway, "singal?id=7&comm=1");

        // Robolectric's WebView loads nothing: the test fetches what the screen asked it to load,
        // with the credentials the screen's client hands to the web view's login request.
        WebView view = camera.findViewById(R.id.webView1);
        // The last URL handed to the web view is the snapshot path on the gateway.
        String snapshot = shadowOf(view).getLastLoadedUrl();
        assertEquals("http://" + gateway.baseUrl() + "/tmpfs/auto.jpg", snapshot);
        String[] login = new String[1];
        // Calls the screen's own WebViewClient with a handler that records what it passes to
        // proceed. If proceed is never called, login[0] stays null and building the header below
        // fails the test.
        shadowOf(view).getWebViewClient().onReceivedHttpAuthRequest(view, new HttpAuthHandler() {
            @Override
            public void proceed(String user, String password) {
                login[0] = user + ":" + password;
            }
        }, "127.0.0.1", "camera");
        HttpURLConnection get = (HttpURLConnection) new URL(snapshot).openConnection();
        // HTTP Basic credentials: base64 of "user:password".
        get.setRequestProperty("Authorization",
                "Basic " + Base64.getEncoder().encodeToString(login[0].getBytes(StandardCharsets.UTF_8)));
        assertEquals(200, get.getResponseCode());
        assertEquals("image/jpeg", get.getContentType());
        // The gateway counts this fetch as its only snapshot, so the credentials the screen
        // supplies are accepted.
        assertEquals(1, gateway.snapshots());

        screens.add(openDevice(list.get(), "录播摄像机"));
        Activity player = screens.get(1).get();
        // Unlike the camera, this device opens the stream player.
        assertTrue(player instanceof VlcPlayerActivity);
        assertTrue(shows(player.getWindow().getDecorView(), "rtsp://127.0.0.1:8554/live/ch0"));
        assertTrue(shows(player.getWindow().getDecorView(), "录播摄像机"));
    }

    /**
     * Depth first: a TextView whose text matches answers with isShown, which is false if it or any
     * ancestor is hidden. The search then goes on through the remaining children, so a visible
     * copy elsewhere still counts.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
