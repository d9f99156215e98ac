/*
 * Drives the login screen through its start paths: WeChat login, automatic login with a saved
 * token, a saved server address, the agreement and privacy pages, and role selection on a first
 * login. Each test opens LoginActivity, taps views and waits for what it starts next. Login data
 * kept between starts lives in UserInfoSp and in the NewUserInfo singleton, and the tests assert
 * on both. Several tests write blank login info between steps so that the next launcher start
 * shows the form again instead of logging in by itself.
 */
package com.evdatec.eduaiclass.ui.activity.login;

import static com.evdatec.eduaiclass.AccountSteps.answerAsWeChat;
import static com.evdatec.eduaiclass.AccountSteps.installWeChat;
import static com.evdatec.eduaiclass.AccountSteps.openNext;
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.data.sp.UserInfoSp;
import com.evdatec.eduaiclass.ui.activity.KTJLActivity;
import com.evdatec.eduaiclass.ui.activity.RoleSelectActivity;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.wxapi.WXEntryActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.NetworkUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Auto-login, WeChat login, server address, web pages, role select. The WeChat
 * OpenSDK's classes carry no stack map frames, which a JVM refuses; instrumented by Robolectric they
 * get them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class AccountStartTest {

    /** The app started again, as the launcher starts it (the server address is already saved). */
    private static LoginActivity restart() {
        // The launch intent comes from the package manager, so the activity gets the same intent
        // and action the home screen would send.
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume, and visible() attaches the window so that views
        // report as shown and can be tapped.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().visible().get();
        return login;
    }

    private static ShadowActivity.IntentForResult tapWeChat(LoginActivity login) {
        tap(login, R.id.ll_wechat);
        return startedForResult(login);
    }

    @Test
    public void weChatLoginOpensTheMainScreenAndABadCodeStays() throws Exception {
        installWeChat();
        LoginActivity login = openLauncher();
        ShadowActivity.IntentForResult wx = tapWeChat(login);
        assertEquals(WXEntryActivity.class.getName(), wx.intent.getComponent().getClassName());
        // The code is handed back to the login screen as WeChat's answer; the server accepts this
        // one, and the username asserted below comes from its reply.
        answerAsWeChat(login, wx, "wx-demo-code");
        // Login runs asynchronously, so the test polls until the screen finishes rather than
        // asserting at once.
        waitFor(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("微信同学", NewUserInfo.getInstance().getUsername());

        // Blank login info stops the next start from logging in by itself, so the form and WeChat
        // button are used again.
        UserInfoSp.saveLoginInfo(login, "", "", "", "1", ""); // as freshly installed
        LoginActivity again = openLauncher();
        answerAsWeChat(again, tapWeChat(again), "not-a-code");
        // A code the server rejects only raises a toast; the screen must not finish.
        waitFor(() -> "微信授权码无效".equals(toastText()));
        assertFalse(again.isFinishing());

        // Earlier WeChat logins needed the agreement ticked, so this tap clears it, and tapWeChat
        // then returns null.
        tap(again, R.id.ll_privacy); // agreement unticked: WeChat is not asked
        assertNull(tapWeChat(again));
        assertEquals("请先阅读并同意《服务协议》及《隐私政策》", toastText());
    }

    @Test
    public void autoLoginWithTheSavedTokenKeepsTheRefreshedOneAndAStaleTokenStays() throws Exception {
        installWeChat();
        LoginActivity first = openLauncher();
        // The code is obtained from the server for the given id, so the login succeeds and a token
        // gets saved.
        answerAsWeChat(first, tapWeChat(first), server().issueWxCode("10004"));
        waitFor(() -> first.isFinishing());
        String oldToken = UserInfoSp.getLoginInfo(first).getToken();
        assertFalse(oldToken.isEmpty());

        // With a token saved, the restarted screen logs in without input and finishes into
        // MainActivity.
        LoginActivity second = restart();
        waitFor(() -> second.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        String kept = UserInfoSp.getLoginInfo(second).getToken();
        // Automatic login stores the token from the new reply, so it differs from the first one,
        // and the singleton holds the same value as the saved info.
        assertNotEquals(oldToken, kept);
        assertEquals(kept, NewUserInfo.getInstance().getToken());

        // An invalid token saved with the real server address makes automatic login fail, so the
        // start page hides, a toast appears and the form stays.
        UserInfoSp.saveLoginInfo(second, "", "", server().baseUrl(), "2", "stale-token");
        LoginActivity third = restart();
        waitFor(() -> third.findViewById(R.id.ll_startpage).getVisibility() == View.GONE);
        assertEquals("token invalid", toastText());
        assertFalse(third.isFinishing());
    }

    @Test
    public void savedServerAddressIsUsedOnTheNextStart() throws Exception {
        LoginActivity login = openLauncher();
        String address = server().baseUrl();
        assertEquals("http://" + address + "/", NetworkUrl.platformUrl);
        // Clearing the static proves that the next start rebuilds the URL from the saved address,
        // not from a value left in memory.
        NetworkUrl.platformUrl = "";
        LoginActivity next = restart();
        assertEquals(address, ((TextView) next.findViewById(R.id.edt_ip)).getText().toString());
        // logIn returns the intent of the screen opened after a successful login.
        assertEquals(MainActivity.class.getName(), logIn(next, "student01", "stud1234").getComponent().getClassName());
        assertEquals("http://" + address + "/", NetworkUrl.platformUrl);
        login.finish();
    }

    @Test
    public void agreementAndPrivacyPagesOpenInTheWebScreen() throws Exception {
        LoginActivity login = openLauncher();
        // Both links open KTJLActivity; the title text and the end of the loaded URL tell the two
        // pages apart.
        tap(login, R.id.tv_yonghuxieyi);
        KTJLActivity page = openNext(login, KTJLActivity.class);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl().endsWith("/userlogin.html"));

        tap(login, R.id.tv_yisizhengce);
        page = openNext(login, KTJLActivity.class);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl().endsWith("/AIservice.html"));
    }

    @Test
    public void firstLoginPicksARoleAndTheSplashIsGone() throws Exception {
        // A user without a role goes to RoleSelectActivity after the first login instead of to
        // MainActivity.
        Intent next = logIn(openLauncher(), "newuser07", "new07abc");
        assertEquals(RoleSelectActivity.class.getName(), next.getComponent().getClassName());

        // The app started again logs in with the saved account and opens role select, splash hidden.
        LoginActivity login = restart();
        // Intents with no component (the permission request) are taken off the queue and skipped;
        // the loop ends once a real intent is waiting, and peek leaves that one queued for
        // openNext below.
        waitFor(() -> {
            Intent started = shadowOf(login).peekNextStartedActivity();
            if (started != null && started.getComponent() == null) {
                shadowOf(login).getNextStartedActivity(); // the storage permission request made at start
                return false;
            }
            return started != null;
        });
        assertEquals(View.GONE, login.findViewById(R.id.ll_startpage).getVisibility());
        RoleSelectActivity roles = openNext(login, RoleSelectActivity.class);
        // Confirm stays disabled until a role row is chosen.
        assertFalse(roles.findViewById(R.id.tv_confirm).isEnabled());
        tap(roles, R.id.ll_select_stumsg);
        tap(roles, R.id.tv_confirm);
        // Choosing a role is not enough: confirm only goes through once the agreement is ticked.
        assertEquals("请先阅读并同意《服务协议》及《隐私政策》", toastText());
        tap(roles, R.id.ll_privacy);
        tap(roles, R.id.tv_confirm);
        waitFor(() -> roles.isFinishing());
        // Confirming finishes both the role screen and the login screen beneath it.
        assertTrue(login.isFinishing());
        MainActivity main = openNext(roles, MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_student_tab).getVisibility());
        // Choosing the student row stores type 2 for the user.
        assertEquals(2, NewUserInfo.getInstance().getType());
    }
}
