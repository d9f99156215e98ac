/*
 * Exercises the profile screens reached from the Me tab: binding a student number, binding a phone
 * with an SMS code, uploading an avatar, setting and changing a password, and certifying a school
 * by a scanned invitation code. Each test logs in as a separate account so that changes on the
 * server do not collide between tests. fromMe opens the Me tab for the role, taps a row and
 * returns the screen it started. Small helpers read and set view text directly, and scanFor feeds
 * a decoded QR code through ScanActivity back to the school screen.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import static com.evdatec.eduaiclass.AccountSteps.answerAsWeChat;
import static com.evdatec.eduaiclass.AccountSteps.installWeChat;
import static com.evdatec.eduaiclass.AccountSteps.logInToMain;
import static com.evdatec.eduaiclass.AccountSteps.openMe;
import static com.evdatec.eduaiclass.AccountSteps.openNext;
import static com.evdatec.eduaiclass.AccountSteps.returnResult;
import static com.evdatec.eduaiclass.AccountSteps.startedForResult;
import static com.evdatec.eduaiclass.AppTestSupport.logIn;
import static com.evdatec.eduaiclass.AppTestSupport.open;
import static com.evdatec.eduaiclass.AppTestSupport.openLauncher;
import static com.evdatec.eduaiclass.AppTestSupport.server;
import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.toastText;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.data.sp.UserInfoSp;
import com.evdatec.eduaiclass.ui.activity.login.LoginActivity;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.ui.activity.scan.ScanActivity;
import com.evdatec.library_base.base.album.PhotoActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mylhyl.zxing.scanner.ScannerView;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Bind number, bind phone, avatar, set and change password, school
 * certification, each from the Me tab. (The WeChat OpenSDK needs Robolectric's instrumentation,
 * see AccountStartTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class ProfileTest {

    /**
     * Reads the current text of a TextView or EditText on the given screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sets text directly, with no key events, so watchers see one change.
     */
    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    /**
     * The teacher flag picks which Me tab is opened; openNext turns the started intent into a
     * running instance of the expected class.
     */
    private static <T extends Activity> T fromMe(MainActivity main, boolean teacher, int row, Class<T> screen) {
        openMe(main, teacher);
        tap(main, row);
        return openNext(main, screen);
    }

    @Test
    public void studentBindsANewNumberButNotOneTaken() throws Exception {
        MainActivity main = logInToMain("student07b", "stud0703");
        // The Me tab keeps this row hidden (MeFragment.setUserMsg); its click still opens the screen.
        BindIdActivity bind = fromMe(main, false, R.id.rl_idnumber, BindIdActivity.class);
        // The field starts filled with the account used to log in.
        assertEquals("student07b", text(bind, R.id.edt_id));
        tap(bind, R.id.tv_modify); // the number already bound: told so, nothing sent
        assertEquals(View.VISIBLE, bind.findViewById(R.id.tv_warning).getVisibility());
        // This number belongs to the account used in the phone test, so the server answers that it
        // is taken.
        type(bind, R.id.edt_id, "student07p");
        tap(bind, R.id.tv_modify);
        waitFor(() -> "该学号/工号已被绑定".equals(text(bind, R.id.tv_warning)));
        type(bind, R.id.edt_id, "S2024003");
        tap(bind, R.id.tv_modify);
        waitFor(() -> bind.isFinishing());
        // After success, the new number replaces the account in the NewUserInfo singleton.
        assertEquals("S2024003", NewUserInfo.getInstance().getAccount());
    }

    @Test
    public void studentBindsAPhoneWithTheTextedCode() throws Exception {
        MainActivity main = logInToMain("student07p", "stud0704");
        BindPhoneActivity bind = fromMe(main, false, R.id.rl_phone, BindPhoneActivity.class);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.ll_bind).getVisibility());
        // The confirm button stays disabled until a code has been asked for.
        assertFalse(bind.findViewById(R.id.tv_modify).isEnabled());
        // Ten digits, and then eleven starting with 2, both fail the phone check, so no SMS code
        // is requested for either.
        type(bind, R.id.edt_phone, "2380000070");
        tap(bind, R.id.tv_codetip);
        type(bind, R.id.edt_phone, "23800000707");
        tap(bind, R.id.tv_codetip);
        assertNull(server().lastSmsCode("23800000707")); // not a phone number: no code asked for
        assertNotNull(ShadowToast.getLatestToast());

        type(bind, R.id.edt_phone, "13800000707");
        tap(bind, R.id.tv_codetip);
        // The confirm button is enabled once the server has accepted the code request.
        waitFor(() -> bind.findViewById(R.id.tv_modify).isEnabled());
        String code = server().lastSmsCode("13800000707");
        // Adding a digit makes the code wrong, so the server's rejection shows in the warning
        // text.
        type(bind, R.id.edt_code, code + "9");
        tap(bind, R.id.tv_modify);
        waitFor(() -> "验证码错误".equals(text(bind, R.id.tv_warning)));
        type(bind, R.id.edt_code, code);
        tap(bind, R.id.tv_modify);
        waitFor(() -> bind.isFinishing());
        assertEquals("13800000707", NewUserInfo.getInstance().getPhoneNumber());
    }

    @Test
    public void teacherPicksCropsAndUploadsAnAvatar() throws Exception {
        MainActivity main = logInToMain("teacher07", "teach0707");
        HeaderPhotoActivity header = fromMe(main, true, R.id.civ_header, HeaderPhotoActivity.class);
        tap(header, R.id.tv_modify);
        ShadowActivity.IntentForResult pick = startedForResult(header);
        assertEquals(PhotoActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is asked for avatar mode through the boolean extra.
        assertTrue(pick.intent.getBooleanExtra("avatar", false));

        // A 64×64 blue PNG in the cache folder serves as the chosen picture; its path goes back
        // under the key the picker's result uses.
        Bitmap face = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.BLUE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        returnResult(header, pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", picked));
        // The crop screen does not open here; its answer arrives as the activity result.
        ShadowActivity.IntentForResult crop = startedForResult(header);
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // An empty OK result counts as a finished crop, and the upload starts.
        returnResult(header, crop, Activity.RESULT_OK, new Intent());

        // The avatar URL holds "/files/" only after the server has stored the upload, and the
        // loading overlay hides afterwards.
        waitFor(() -> NewUserInfo.getInstance().getAvatarUrl().contains("/files/"));
        waitFor(() -> header.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
    }

    @Test
    public void weChatStudentSetsAPasswordThatFollowsTheRule() throws Exception {
        installWeChat();
        LoginActivity login = openLauncher();
        tap(login, R.id.ll_wechat);
        // This WeChat account has neither a number nor a phone bound.
        answerAsWeChat(login, startedForResult(login), "wx-demo-code");
        waitFor(() -> login.isFinishing());
        MainActivity noNumber = openNext(login, MainActivity.class);
        openMe(noNumber, false);
        tap(noNumber, R.id.rl_pwd); // neither number nor phone bound
        assertEquals("请先绑定学号或者手机号", toastText());
        Intent next = shadowOf(noNumber).getNextStartedActivity();
        assertTrue(next == null || next.getComponent() == null); // at most the permission request

        UserInfoSp.saveLoginInfo(login, "", "", "", "1", "");
        LoginActivity again = openLauncher();
        tap(again, R.id.ll_wechat);
        // The second WeChat account has phone 13800000705 bound, which is why the password screen
        // opens and the login at the end works with that phone.
        answerAsWeChat(again, startedForResult(again), "wx-code-07");
        waitFor(() -> again.isFinishing());
        MainActivity main = openNext(again, MainActivity.class);
        ModifyPwdActivity set = fromMe(main, false, R.id.rl_pwd, ModifyPwdActivity.class);
        // An account with no password yet gets the set-password mode.
        assertEquals("设置密码", text(set, R.id.tv_type));
        // Six letters fail the password rule and only raise a toast; the next pair differs, so the
        // screen stays open.
        type(set, R.id.edt_pwd1, "abcdef");
        type(set, R.id.edt_pwd2, "abcdef");
        tap(set, R.id.tv_modify);
        assertEquals("请按要求设置密码", toastText());
        type(set, R.id.edt_pwd1, "abc123");
        type(set, R.id.edt_pwd2, "abc124");
        tap(set, R.id.tv_modify);
        assertFalse(set.isFinishing());
        type(set, R.id.edt_pwd2, "abc123");
        tap(set, R.id.tv_modify);
        waitFor(() -> set.isFinishing());
        assertEquals("密码设置成功", toastText());

        // Blank login info stops automatic login, so the new password is tried on the form.
        UserInfoSp.saveLoginInfo(login, "", "", "", "1", "");
        assertEquals(MainActivity.class.getName(), logIn(openLauncher(), "13800000705", "abc123").getComponent().getClassName());
    }

    @Test
    public void studentChangesThePasswordAfterGivingTheOldOne() throws Exception {
        MainActivity main = logInToMain("student07w", "stud0706");
        ModifyPwdActivity change = fromMe(main, false, R.id.rl_pwd, ModifyPwdActivity.class);
        // An account that has a password gets the change mode, which also asks for the old
        // password.
        assertEquals("修改密码", text(change, R.id.tv_type));
        type(change, R.id.edt_pwd1, "wrong0706");
        type(change, R.id.edt_pwd2, "new0706x");
        type(change, R.id.edt_pwd3, "new0706x");
        tap(change, R.id.tv_modify);
        // The warning is asserted without waiting, right after the tap.
        assertEquals("原密码输入错误", text(change, R.id.tv_warning));
        type(change, R.id.edt_pwd1, "stud0706");
        type(change, R.id.edt_pwd3, "new0706x");
        tap(change, R.id.tv_modify);
        waitFor(() -> change.isFinishing());
        assertEquals("修改密码成功", toastText());
        // The saved login info now holds the new password.
        assertEquals("new0706x", UserInfoSp.getLoginInfo(change).getPassword());

        UserInfoSp.saveLoginInfo(change, "", "", "", "1", "");
        LoginActivity login = openLauncher();
        // The old password no longer works, while the new one opens MainActivity.
        assertNull(logIn(login, "student07w", "stud0706"));
        assertEquals(MainActivity.class.getName(), logIn(login, "student07w", "new0706x").getComponent().getClassName());
    }

    /**
     * Taps scan, opens ScanActivity with the intent it started, gives ScannerView a decoded QR
     * result as if the camera had read it, and returns the scan screen's result to the school
     * screen.
     */
    private static void scanFor(SchoolBindActivity bind, String text) {
        tap(bind, R.id.ll_scan);
        ShadowActivity.IntentForResult started = startedForResult(bind);
        ScanActivity scan = open(ScanActivity.class, started.intent);
        ((ScannerView) scan.findViewById(R.id.scanner_view)).onCodeDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
        returnResult(bind, started, scan);
    }

    @Test
    public void studentCertifiesASchoolWithTheScannedInvitationCode() throws Exception {
        // The shadow ConnectivityManager reports a connected Wi-Fi network before any screen
        // opens.
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        MainActivity main = logInToMain("student07s", "stud0707");
        SchoolBindActivity bind = fromMe(main, false, R.id.rl_school, SchoolBindActivity.class);
        // The certified label is hidden for a student with no school.
        assertEquals(View.GONE, bind.findViewById(R.id.tv_registerdtag).getVisibility());
        // A link with no invitationCode parameter is rejected with a toast; the next link's
        // parameter value fills the code field.
        scanFor(bind, "https://school.example/about");
        assertEquals("无法识别二维码", toastText());
        scanFor(bind, "https://school.example/join?invitationCode=EDU2024");
        assertEquals("EDU2024", text(bind, R.id.edt_code));

        // One character fails the 2–20 name limit.
        type(bind, R.id.edt_name, "郑");
        tap(bind, R.id.tv_confirm);
        assertEquals("姓名限制2~20位", text(bind, R.id.tv_tips));
        type(bind, R.id.edt_name, "郑小明");
        // "ab-1234" has seven characters and is still rejected, so the check covers more than
        // length.
        type(bind, R.id.edt_account, "ab-1234");
        tap(bind, R.id.tv_confirm);
        assertEquals("学号/工号限制6~20位", text(bind, R.id.tv_tips));
        type(bind, R.id.edt_account, "S2024007");
        // A wrongly formed code passes the local checks, and the server rejects it, so the tip is
        // awaited.
        type(bind, R.id.edt_code, "BAD123");
        tap(bind, R.id.tv_confirm);
        waitFor(() -> "邀请码无效".equals(text(bind, R.id.tv_tips)));
        type(bind, R.id.edt_code, "EDU2024");
        tap(bind, R.id.tv_confirm);
        waitFor(() -> bind.isFinishing());

        // Reopened after certifying, the screen shows the school name and disables confirm.
        SchoolBindActivity again = fromMe(main, false, R.id.rl_school, SchoolBindActivity.class);
        assertEquals("已认证第一实验学校", text(again, R.id.tv_registerdtag));
        assertFalse(again.findViewById(R.id.tv_confirm).isEnabled());
    }
}
