package com.evdatec.android.smarthome;

import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.evdatec.android.smarthome.service.NetworkService;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubs.gateway.CampusGateway;

/** Opens the smart-classroom screen as a user does and points it at the gateway stand-in. */
public final class SmartHomeTestSupport {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private SmartHomeTestSupport() {
    }

    /**
     * The host the screen runs in: a WIFI network (the gateway client reads its type name) and the
     * NetworkService that bindService hands over.
     */
    public static ServiceController<NetworkService> hostWithNetworkService() {
        Application app = app();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        ServiceController<NetworkService> service = Robolectric.buildService(NetworkService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NetworkService.class),
                service.get().onBind(null));
        return service;
    }

    /** XmlLoadTabActivity.call from an activity, as the platform tab's tile does; the screen it starts, shown. */
    public static ActivityController<XmlLoadTabActivity> openSmartClassroom() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        XmlLoadTabActivity.call(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(XmlLoadTabActivity.class, started).setup().visible();
    }

    /** The settings tab: gateway address, user and password typed in and saved; back to the devices. */
    public static void saveSettings(XmlLoadTabActivity screen, String gateway, String user, String password) {
        screen.findViewById(R.id.ll_setting).performClick();
        View settings = tabs(screen).getCurrentView();
        ((TextView) settings.findViewById(R.id.historysetting_ip)).setText(gateway);
        ((TextView) settings.findViewById(R.id.setting_name)).setText(user);
        ((TextView) settings.findViewById(R.id.setting_password)).setText(password);
        settings.findViewById(R.id.setting_save).performClick();
        screen.findViewById(R.id.ll_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's tabs (under Robolectric a TabActivity's TabHost makes each tab's content once, when added). */
    public static TabHost tabs(XmlLoadTabActivity screen) {
        return screen.getTabHost();
    }

    /** The list of the tab now shown. */
    public static ListView currentList(XmlLoadTabActivity screen) {
        return (ListView) tabs(screen).getCurrentView().findViewById(R.id.tab_list);
    }

    public static ListView showTab(XmlLoadTabActivity screen, String tag) {
        tabs(screen).setCurrentTabByTag(tag);
        shadowOf(Looper.getMainLooper()).idle();
        return currentList(screen);
    }

    /** The row of the list whose name is the given one, as its adapter draws it. */
    public static View row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    public static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** A tap on a device row; returns what the list started (showDeviceWindow's intent), opened. */
    public static ActivityController<? extends Activity> openDevice(XmlLoadTabActivity screen, String name) {
        ListView list = currentList(screen);
        int at = position(list, name);
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        Intent started = shadowOf(screen).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) ReflectionHelpers.loadClass(
                SmartHomeTestSupport.class.getClassLoader(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().visible();
    }

    /** Opens the smart-classroom screen pointed at the gateway and waits for its device list. */
    public static ActivityController<XmlLoadTabActivity> deviceList(CampusGateway gateway) {
        ActivityController<XmlLoadTabActivity> screen = openSmartClassroom();
        saveSettings(screen.get(), gateway.baseUrl(), gateway.user(), gateway.password());
        waitFor(() -> currentList(screen.get()).getAdapter().getCount() > 0);
        return screen;
    }

    /** Waits until the gateway has been sent a command that contains the given text. */
    public static void waitForCommand(CampusGateway gateway, String command) {
        waitFor(() -> gateway.commands().stream().anyMatch(c -> c.contains(command)));
    }

    /**
     * The broker the screen's door alerts come through. The screen always looks for it on port
     * 1883 of the gateway's host, so it is started there.
     */
    public static final class DoorBroker implements AutoCloseable {
        private final Server server = new Server();
        private final Set<String> subscriptions = ConcurrentHashMap.newKeySet();

        public DoorBroker() throws Exception {
            try (ServerSocket probe = new ServerSocket()) {
                probe.bind(new InetSocketAddress("127.0.0.1", 1883));
            } catch (java.io.IOException e) {
                fail("127.0.0.1:1883 is taken; the smart-classroom screen only looks for its MQTT broker on"
                        + " port 1883 of the gateway host, so the door-alert test needs that port free");
            }
            Properties p = new Properties();
            p.setProperty("host", "127.0.0.1");
            p.setProperty("port", "1883");
            p.setProperty("websocket_port", "disabled");
            p.setProperty("allow_anonymous", "true");
            p.setProperty("persistence_enabled", "false");
            p.setProperty("telemetry_enabled", "false");
            p.setProperty("netty.epoll", "false");
            server.startServer(new MemoryConfig(p), Collections.singletonList(new AbstractInterceptHandler() {
                public String getID() {
                    return "door-test";
                }

                public void onSessionLoopError(Throwable error) {
                }

                @Override
                public void onSubscribe(InterceptSubscribeMessage message) {
                    subscriptions.add(message.getTopicFilter());
                }
            }));
        }

        public String url() {
            return "tcp://127.0.0.1:1883";
        }

        public boolean subscribed(String topic) {
            return subscriptions.contains(topic);
        }

        @Override
        public void close() {
            server.stopServer();
        }
    }
}
