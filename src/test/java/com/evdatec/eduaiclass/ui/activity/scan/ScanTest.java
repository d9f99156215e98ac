/*
 * Exercises the QR scan screen in two ways. One is an album picture, a real PNG the test draws
 * with zxing and returns from the photo picker; the other is a code handed straight to the scanner
 * view as if the camera read it. A successful scan finishes the screen with RESULT_OK and the text
 * under "SCAN_RESULT"; a failed one leaves the screen open with a toast. The camera path gives a
 * network-error toast while onWifi has set a mobile network through the shadow
 * ConnectivityManager. The second test passes the scan result back to the teacher's main screen
 * and follows it into the login confirmation. There it checks that the server records the login
 * once and refuses the same code a second time.
 */
package com.evdatec.eduaiclass.ui.activity.scan;

import static com.evdatec.eduaiclass.AccountSteps.logInToMain;
import static com.evdatec.eduaiclass.AccountSteps.openNext;
import static com.evdatec.eduaiclass.AccountSteps.returnResult;
import static com.evdatec.eduaiclass.AccountSteps.startedForResult;
import static com.evdatec.eduaiclass.AppTestSupport.open;
import static com.evdatec.eduaiclass.AppTestSupport.server;
import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.toastText;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.login.ScanLoginActivity;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.library_base.base.album.PhotoActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mylhyl.zxing.scanner.ScannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** QR scan (album picture decoded for real, camera through the scanner stand-in), scan-to-login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

    /** A picture file holding the text as a QR code, or a blank picture for null. */
    static String picture(String text) throws Exception {
        // The bitmap is 300 by 300, the same size asked of the encoder, so each matrix cell maps
        // to one pixel with no scaling; the white fill makes a null text yield a picture with no
        // code in it.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    // Only set cells are painted black; BitMatrix.get takes x then y, in the same
                    // order as setPixel.
                    if (m.get(x, y)) bitmap.setPixel(x, y, Color.BLACK);
                }
            }
        }
        // The file goes in the app's cache dir, and its absolute path is returned so the picker
        // result can point the screen at it.
        File file = File.createTempFile("qrcode", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the black and white modules reach the decoder unchanged; the
            // quality value 100 has no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Replaces the active network with a connected one of type WIFI or MOBILE; the subtype 0 and
     * the available flag true stay the same in both cases.
     */
    static void onWifi(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** What the camera would read, handed to the scanner view. */
    static void cameraSees(ScanActivity scan, String text) {
        ((ScannerView) scan.findViewById(R.id.scanner_view)).onCodeDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
        // Idling the main looper runs whatever the decode callback posted, so the toast or the
        // finish is in place before the next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Taps the album button, checks that the launched intent targets the photo picker, then
     * returns a one-path selection under the picker's result key.
     */
    private static void pickFromAlbum(ScanActivity scan, String path) {
        tap(scan, R.id.tv_album);
        ShadowActivity.IntentForResult album = startedForResult(scan);
        assertEquals(PhotoActivity.class.getName(), album.intent.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(path);
        returnResult(scan, album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", picked));
    }

    @Test
    public void albumPictureAndCameraCodeAreReturnedToTheCaller() throws Exception {
        ScanActivity scan = open(ScanActivity.class, ScanActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        // A blank picture gives the no-code toast and keeps the screen open for another try.
        pickFromAlbum(scan, picture(null));
        assertEquals("未识别到二维码", toastText());
        assertFalse(scan.isFinishing());
        // A clean code that zxing finds only when told the picture holds the code alone.
        String login = "http://127.0.0.1:19303/web/qrlogin?uuid=e6f79f26-78bc-44e7-b023-5ffb53e0f212";
        // A picture that holds the code finishes the screen at once and returns the decoded text
        // exactly as encoded.
        pickFromAlbum(scan, picture(login));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals(login, shadowOf(scan).getResultIntent().getStringExtra("SCAN_RESULT"));

        // Off Wi-Fi, a camera read gives the network-error toast and the screen stays open; after
        // switching to Wi-Fi, the same screen accepts the next read and returns it.
        onWifi(false);
        ScanActivity camera = open(ScanActivity.class, ScanActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        cameraSees(camera, "seen-off-wifi");
        assertEquals("网络异常，请检查网络设置", toastText());
        assertFalse(camera.isFinishing());
        onWifi(true);
        cameraSees(camera, "seen-on-wifi");
        assertTrue(camera.isFinishing());
        assertEquals("seen-on-wifi", shadowOf(camera).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    /** The teacher's course tab scan button, the camera reading text, the result back at the tab. */
    private static Intent scanFromCourseTab(MainActivity main, String text) {
        // Both started-activity queues are drained first, so the intents read next come only from
        // the scan button.
        while (shadowOf(main).getNextStartedActivity() != null || shadowOf(main).getNextStartedActivityForResult() != null) {
            // What the main screen started before (its permission requests).
        }
        tap(main, R.id.tab_teacher_course);
        tap(main, R.id.iv_scan);
        ShadowActivity.IntentForResult started = startedForResult(main);
        // Any plain start queued by the same tap is dropped, so the final getNextStartedActivity
        // sees only what the scan result itself starts.
        shadowOf(main).getNextStartedActivity();
        ScanActivity scan = open(ScanActivity.class, started.intent);
        cameraSees(scan, text);
        // The scan screen's result is delivered to the main screen as the answer to its request;
        // the return value is whatever that starts next, or null if it starts nothing.
        returnResult(main, started, scan);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void teacherScansThePcCodeAndConfirmsTheLogin() throws Exception {
        onWifi(true);
        MainActivity main = logInToMain("teacher01", "teach123");
        // A fresh uuid is registered on the test server and built into a login URL on the server's
        // base address; this is the form that leads to the login confirmation screen.
        String uuid = server().newScanUuid();
        String code = "http://" + server().baseUrl() + "/web/qrlogin?uuid=" + uuid;
        Intent next = scanFromCourseTab(main, code);
        assertEquals(ScanLoginActivity.class.getName(), next.getComponent().getClassName());
        ScanLoginActivity confirm = open(ScanLoginActivity.class, next);
        tap(confirm, R.id.tv_submit);
        waitFor(() -> confirm.isFinishing());
        assertEquals("登录成功", toastText());
        // The server must have recorded the login under the teacher's user id.
        assertEquals("10001", server().scanLoginUser(uuid));

        // Scanning the same code again still opens the confirmation, but the server reports the
        // code as used and the screen stays open.
        ScanLoginActivity again = open(ScanLoginActivity.class, scanFromCourseTab(main, code));
        tap(again, R.id.tv_submit);
        waitFor(() -> "二维码已被使用".equals(toastText()));
        assertFalse(again.isFinishing());

        // A URL that is not a login code starts nothing and gives the unrecognised-code toast.
        assertNull(scanFromCourseTab(main, "https://school.example/not-a-login-code"));
        assertEquals("无法识别二维码", toastText());
    }
}
