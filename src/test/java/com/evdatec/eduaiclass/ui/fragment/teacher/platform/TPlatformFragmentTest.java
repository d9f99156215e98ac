package com.evdatec.eduaiclass.ui.fragment.teacher.platform;

import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.toastText;
import static com.evdatec.eduaiclass.TeacherTestSupport.click;
import static com.evdatec.eduaiclass.TeacherTestSupport.teacherMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.belnenex.api.utils.Consts;
import com.belnenex.lib.TVMirrorActivity;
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

import stubs.cast.CastReceiver;

/** J39: the teacher's platform tab opens the screens nothing else opens. */
@RunWith(RobolectricTestRunner.class)
public class TPlatformFragmentTest {

    private static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        MainActivity main = teacherMain(R.id.tab_teacher_platform);
        tap(main, R.id.ll_zb);
        assertEquals(TeacherLiveActivity.class.getName(), started(main));
        tap(main, R.id.ll_db);
        assertEquals(OrderVideoTeacherActivity.class.getName(), started(main));
        tap(main, R.id.ll_xkdd);
        assertEquals(XunKeActivity.class.getName(), started(main));
        tap(main, R.id.ll_wlgk);
        assertEquals(XmlLoadTabActivity.class.getName(), started(main));
        GridView grid = main.findViewById(R.id.gv_func);
        TeacherTestSupport.layout(grid);
        click(grid.getChildAt(0).findViewById(R.id.ll_func));
        assertEquals(TeacherVideoManagerActivity.class.getName(), started(main));

        // Scan: a PC's login code goes on to the scan login; another code is refused.
        tap(main, R.id.ll_scan);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://pc/login?uuid=abc"));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("abc", login.getStringExtra("uuid"));
        tap(main, R.id.ll_scan);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "hello"));
        assertEquals("无法识别二维码", toastText());
        assertNull(started(main));
    }

    @Test
    public void castingTilesOpenTheDisplayWithItsAddress() throws Exception {
        CastReceiver display = CastReceiver.start();
        try {
            MainActivity main = teacherMain(R.id.tab_teacher_platform);
            tap(main, R.id.ll_tp);
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals("请输入投屏设备地址", toastText());
            assertNull(started(main));
            for (int tile : new int[] {R.id.ll_tp, R.id.ll_tpk}) {
                tap(main, tile);
                AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
                EditText address = firstEditText(ask.getWindow().getDecorView());
                address.setText(display.host());
                click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
                Intent mirror = shadowOf(main).getNextStartedActivity();
                assertEquals(TVMirrorActivity.class.getName(), mirror.getComponent().getClassName());
                assertEquals(display.host(), mirror.getStringExtra(Consts.EXTRA_IP_ADDRESS));
            }
        } finally {
            display.close();
        }
    }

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
