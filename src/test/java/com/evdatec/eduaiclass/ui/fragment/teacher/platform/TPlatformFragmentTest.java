/*
 * Drives the teacher's platform tab under Robolectric and checks each tile by the class name of
 * the activity it starts, popped from the main screen's started-activity queue. Results such as a
 * scan are handed back with receiveResult on the very intent that was popped. The cast and control
 * tests run against a CastReceiver on the local machine; its host is typed into the tile's address
 * dialog through enterAddress and firstEditText. The static AppEnvironment.SCREEN_IS_MIRROR and
 * BelneNexUtils.controlPort are shared with the app code and set by these tests.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.platform;

import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.toastText;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.TeacherTestSupport.click;
import static com.evdatec.eduaiclass.TeacherTestSupport.next;
import static com.evdatec.eduaiclass.TeacherTestSupport.teacherMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.belnenex.api.utils.BelneNexUtils;
import com.belnenex.lib.TVMirrorActivity;
import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.XmlLoadTabActivity;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.TeacherTestSupport;
import com.evdatec.eduaiclass.ui.activity.login.ScanLoginActivity;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.ui.activity.me.TeacherVideoManagerActivity;
import com.evdatec.eduaiclass.ui.activity.ordervideo.OrderVideoTeacherActivity;
import com.evdatec.eduaiclass.ui.activity.scan.ScanActivity;
import com.evdatec.eduaiclass.ui.activity.teacherlive.TeacherLiveActivity;
import com.evdatec.eduaiclass.ui.activity.xunke.XunKeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;

import stubs.cast.CastReceiver;

/** The teacher's platform tab opens the screens nothing else opens. */
@RunWith(RobolectricTestRunner.class)
public class TPlatformFragmentTest {

    /**
     * Pops the next started intent, so each call consumes one. It returns null when the queue is
     * empty, which lets assertNull prove that a tap started nothing.
     */
    private static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        // teacherMain grants the start-up permissions first, so the first intent popped after each
        // tap belongs to the tile.
        MainActivity main = teacherMain(R.id.tab_teacher_platform);
        tap(main, R.id.ll_zb);
        assertEquals(TeacherLiveActivity.class.getName(), started(main));
        tap(main, R.id.ll_db);
        assertEquals(OrderVideoTeacherActivity.class.getName(), started(main));
        tap(main, R.id.ll_xkdd);
        assertEquals(XunKeActivity.class.getName(), started(main));
        tap(main, R.id.ll_wlgk);
        assertEquals(XmlLoadTabActivity.class.getName(), started(main));
        // A GridView has no children until it is measured and laid out. Child 0 is the first
        // function tile.
        GridView grid = main.findViewById(R.id.gv_func);
        TeacherTestSupport.layout(grid);
        click(grid.getChildAt(0).findViewById(R.id.ll_func));
        assertEquals(TeacherVideoManagerActivity.class.getName(), started(main));

        // Scan: a PC's login code goes on to the scan login; another code is refused.
        tap(main, R.id.ll_scan);
        // The popped scan intent is reused below: receiveResult needs the same intent to match the
        // request the screen made.
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The uuid query parameter of a login URL, here "abc", is passed on as the "uuid" extra of
        // the scan login screen.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://pc/login?uuid=abc"));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("abc", login.getStringExtra("uuid"));
        tap(main, R.id.ll_scan);
        // A second scan returns plain text ("hello"), which is not a login code: it should give a
        // toast and start nothing.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "hello"));
        assertEquals("无法识别二维码", toastText());
        assertNull(started(main));
    }

    @Test
    public void castTileCastsThisScreenToTheDisplayUntilTappedAgain() throws Exception {
        try (CastReceiver display = CastReceiver.start().useForSdk()) {
            // The flag is static and can outlive a test, so it starts from false. That way the
            // check after stopping reflects only this test.
            AppEnvironment.SCREEN_IS_MIRROR = false;
            MainActivity main = teacherMain(R.id.tab_teacher_platform);
            tap(main, R.id.ll_tp);
            // Confirming with no address typed gives the "enter an address" toast.
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals("请输入投屏设备地址", toastText());
            // Port 0 binds any free port, and the socket is closed when the try ends. controlPort
            // then names a port nothing listens on, so the first attempt finds no device;
            // display.useForSdk() later points the SDK back at the receiver.
            try (ServerSocket closed = new ServerSocket(0)) {
                BelneNexUtils.controlPort = closed.getLocalPort();
            }
            enterAddress(main, R.id.ll_tp, display.host());
            waitFor(() -> ShadowToast.getLatestToast() != null && "当前网段没有可投屏设备".equals(toastText()));
            display.useForSdk();
            enterAddress(main, R.id.ll_tp, display.host());
            // The cast starts an activity whose result it waits for. Answering RESULT_OK lets
            // frames reach the display.
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
            waitFor(() -> !display.frames().isEmpty());
            waitFor(() -> "王老师".equals(display.clientName()));

            // A second tap while casting shows the stop dialog. The width check shows its button
            // was actually laid out.
            tap(main, R.id.ll_tp);
            View stop = ShadowDialog.getLatestDialog().findViewById(R.id.positive);
            assertTrue("停止投屏 has no width", stop.getWidth() > 0);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_positive));
            waitFor(display::clientLeft);
            assertFalse(AppEnvironment.SCREEN_IS_MIRROR);
            // The sleep lets frames already sent arrive before the count is taken. After the
            // looper runs and more wall-clock time passes, an equal count shows that no frames
            // followed the stop.
            Thread.sleep(300);
            int frames = display.frames().size();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(500);
            assertEquals(frames, display.frames().size());
        }
    }

    @Test
    public void controlTileConnectsThenShowsAndControlsTheDisplay() throws Exception {
        try (CastReceiver display = CastReceiver.start().useForSdk()) {
            MainActivity main = teacherMain(R.id.tab_teacher_platform);
            // The control tile opens the mirror viewer once it connects to the host, and the
            // receiver then sees the teacher's name as its client.
            enterAddress(main, R.id.ll_tpk, display.host());
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            waitFor(() -> "王老师".equals(display.clientName()));
            TVMirrorActivity viewer = next(main, TVMirrorActivity.class);
            ImageView screen = viewer.findViewById(com.belnenex.lib.R.id.belnenex_iv_tv_mirror);
            // The viewer's image holds a BitmapDrawable only after a frame from the display has
            // been decoded.
            waitFor(() -> screen.getDrawable() instanceof BitmapDrawable);
            long now = SystemClock.uptimeMillis();
            // An ACTION_DOWN at (40, 30) on the mirror area should reach the display as a touch
            // event.
            viewer.findViewById(com.belnenex.lib.R.id.belnenex_rl_tv_mirror)
                    .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 30, 0));
            waitFor(() -> !display.touchEvents().isEmpty());
            // The back button should send key code 4, Android's KEYCODE_BACK.
            viewer.findViewById(com.belnenex.lib.R.id.belnenex_ib_tv_mirror_back).performClick();
            waitFor(() -> display.keyCodes().contains(4));
            viewer.finish();
        }
    }

    /**
     * Taps the tile, types the host into the first EditText of the AlertDialog it shows, and
     * confirms with the positive button.
     */
    private static void enterAddress(MainActivity main, int tile, String host) {
        tap(main, tile);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        firstEditText(ask.getWindow().getDecorView()).setText(host);
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, or null when the
     * tree has none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
