/*
 * Drives two screens that the settings tab starts for a result. One is the classroom list, where
 * rooms are added, renamed, deleted and one is picked as the gateway. The other is group control,
 * which logs in to the gateway, browses buildings, floors and rooms through popup pickers, sends a
 * light command and returns a room's address. fromSettings sets up the service and main screen, so
 * each test calls it once and first. The small helpers fill and press dialogs, read rows, and work
 * the popups. Result intents are read from the shadow of the started activity and, where needed,
 * fed back to the main screen by hand.
 */
package com.evdatec.android.smarthome.control;

import static com.evdatec.android.smarthome.SmartHomeTestSupport.app;
import static com.evdatec.android.smarthome.SmartHomeTestSupport.hostWithNetworkService;
import static com.evdatec.android.smarthome.SmartHomeTestSupport.openSmartClassroom;
import static com.evdatec.android.smarthome.SmartHomeTestSupport.tabs;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.evdatec.android.smarthome.R;
import com.evdatec.android.smarthome.XmlLoadTabActivity;
import com.evdatec.android.smarthome.service.NetworkService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.gateway.CampusGateway;

/** The classroom list and the building-wide group control, both opened from the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomsAndGroupControlTest {

    /**
     * Set by fromSettings and the group test so close can stop only what was started.
     */
    private CampusGateway gateway;
    private ServiceController<NetworkService> service;
    private ActivityController<XmlLoadTabActivity> main;

    @After
    public void close() {
        // The main screen goes before the service it binds to and the gateway.
        if (main != null) main.pause().stop().destroy();
        if (service != null) service.destroy();
        if (gateway != null) gateway.close();
    }

    /** Taps a button of the settings tab; returns the screen it started for a result, opened. */
    private <T extends Activity> T fromSettings(int button, Class<T> screen) {
        service = hostWithNetworkService();
        main = openSmartClassroom();
        main.get().findViewById(R.id.ll_setting).performClick();
        tabs(main.get()).getCurrentView().findViewById(button).performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(screen, started).setup().visible().get();
    }

    /**
     * Class-list rows show the room's name in classmgm_adapter_name.
     */
    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)
                .findViewById(R.id.classmgm_adapter_name)).getText().toString();
    }

    /**
     * The add and edit dialogs share one layout, so the same helper fills whichever AlertDialog
     * was shown last.
     */
    private static AlertDialog fill(String name, String ip) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.classmgm_add_name)).setText(name);
        ((TextView) dialog.findViewById(R.id.classmgm_add_ip)).setText(ip);
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Work posted by the button's handler runs before the test reads the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void add(ClassMgmActivity rooms, String name, String ip) {
        rooms.findViewById(R.id.classmgm_add).performClick();
        press(fill(name, ip), AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * The listener is called directly, as a long press on that row would. It opens a dialog for
     * editing or deleting the row.
     */
    private static void longPress(ListView list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list),
                position, position);
    }

    @Test
    public void classroomsAreAddedEditedDeletedAndOnePickedForTheGateway() {
        ClassMgmActivity rooms = fromSettings(R.id.setting_classroom, ClassMgmActivity.class);
        ListView list = rooms.findViewById(R.id.classmgm_list);
        add(rooms, "101教室", "127.0.0.1:8081");
        add(rooms, "102教室", "127.0.0.1:8082");
        // The third room reuses the first room's address, so it is refused with the class_samemsg
        // toast and the list stays at 2 rows.
        add(rooms, "103教室", "127.0.0.1:8081");
        assertEquals(app().getString(R.string.class_samemsg), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());

        longPress(list, 1);
        // Saving the long-press dialog with new values replaces that row, here row 1.
        press(fill("物理实验室", "127.0.0.1:8083"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("物理实验室", row(list, 1));
        longPress(list, 0);
        // In the long-press dialog the negative button deletes the row, so row 0 goes and the
        // renamed room moves up to position 0.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("物理实验室", row(list, 0));

        // A tap picks the room: the screen finishes with RESULT_CLASS and the room's address as
        // selectip.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(XmlLoadTabActivity.RESULT_CLASS, shadowOf(rooms).getResultCode());
        Intent picked = shadowOf(rooms).getResultIntent();
        assertEquals("127.0.0.1:8083", picked.getStringExtra("selectip"));
        // The result is not delivered automatically, so it is handed to the main screen by hand.
        // That screen shows the room name and stores the address in the shared preferences as
        // pref_setting_ip.
        shadowOf(main.get()).receiveResult(new Intent(main.get(), ClassMgmActivity.class),
                XmlLoadTabActivity.RESULT_CLASS, picked);
        assertEquals("物理实验室", ((TextView) tabs(main.get()).getCurrentView().findViewById(R.id.class_name))
                .getText().toString());
        assertEquals("127.0.0.1:8083", app().getSharedPreferences("edutechpreference", Context.MODE_PRIVATE)
                .getString("pref_setting_ip", ""));
    }

    private static void logIn(GroupActivity group, String server, String user, String password) {
        group.findViewById(R.id.groupmgm_login).performClick();
        // The login form is a plain Dialog rather than an AlertDialog, so it is found with
        // ShadowDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.new_dialog_edtip)).setText(server);
        ((TextView) dialog.findViewById(R.id.new_dialog_edtusername)).setText(user);
        ((TextView) dialog.findViewById(R.id.new_dialog_edtpwd)).setText(password);
        dialog.findViewById(R.id.new_dialogok).performClick();
    }

    private static String rows(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row of the group list is itself a TextView. Names are joined with a trailing
            // '|', for example "A|B|" for two rows.
            names.append(((TextView) list.getAdapter().getView(i, null, list)).getText()).append('|');
        }
        return names.toString();
    }

    private static void pick(GroupActivity group, int header, int position) {
        // The header opens a popup window. The choice is clicked in its popgroup_list, and the
        // main looper is idled so the place list refreshes.
        group.findViewById(header).performClick();
        ListView choices = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.popgroup_list);
        choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void groupControlLogsInBrowsesFloorsAndSwitchesTheLightsOfASelection() throws Exception {
        gateway = CampusGateway.start();
        GroupActivity group = fromSettings(R.id.setting_groupcontrol, GroupActivity.class);
        TextView login = group.findViewById(R.id.groupmgm_login);
        ListView places = group.findViewById(R.id.groupmgm_list);

        logIn(group, gateway.baseUrl(), gateway.groupUser(), "wrong");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused login, the button still offers to log in.
        assertEquals(app().getString(R.string.login), login.getText().toString());

        logIn(group, gateway.baseUrl(), gateway.groupUser(), gateway.groupPassword());
        waitFor(() -> places.getAdapter().getCount() == 2);
        // After a successful login, the button turns into a logout button and the list shows the
        // two buildings.
        assertEquals(app().getString(R.string.logout), login.getText().toString());
        assertEquals("教学楼A|实验楼|", rows(places));

        // Picking the second building in the first header lists its floors.
        pick(group, R.id.groupmgm_tv_header1, 1);
        assertEquals("一层|二层|", rows(places));
        // The first floor is selected before the light-on button, so the command is addressed to
        // that selection. The gateway records the group command's fields, including the logged-in
        // user's id.
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
        group.findViewById(R.id.groupmgm_tv_lighton).performClick();
        waitFor(() -> "命令已发送".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = gateway.lastGroupCommand();
        assertEquals("3", sent.get("Device"));
        assertEquals("100", sent.get("State"));
        assertEquals("0", sent.get("Type"));
        assertEquals("11", sent.get("ID"));
        assertEquals(gateway.groupUserId(), sent.get("userId"));

        pick(group, R.id.groupmgm_tv_header2, 1);
        // Picking the second floor lists its rooms, each with the gateway address on a second
        // line.
        assertEquals("101教室\n" + gateway.baseUrl() + "|102教室\n" + gateway.baseUrl() + "|", rows(places));
        // Tapping a room ends the screen with RESULT_GROUP and the address as an http URL with a
        // trailing slash.
        places.performItemClick(places.getAdapter().getView(1, null, places), 1, 1);
        assertEquals(XmlLoadTabActivity.RESULT_GROUP, shadowOf(group).getResultCode());
        assertEquals("http://" + gateway.baseUrl() + "/", shadowOf(group).getResultIntent().getStringExtra("selectip"));
    }
}
