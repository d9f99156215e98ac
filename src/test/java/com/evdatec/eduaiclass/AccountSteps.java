package com.evdatec.eduaiclass;

import static com.evdatec.eduaiclass.AppTestSupport.logIn;
import static com.evdatec.eduaiclass.AppTestSupport.open;
import static com.evdatec.eduaiclass.AppTestSupport.openLauncher;
import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evdatec.eduaiclass.data.sp.UserInfoSp;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.ui.fragment.student.me.MeFragment;
import com.evdatec.eduaiclass.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Steps the account tests share: log in to the main screen, open the Me tab, answer as WeChat would. */
public final class AccountSteps {

    private AccountSteps() {
    }

    /**
     * Launcher (no account saved from before), account and password, then the main screen the
     * login opened. The permissions the main screen asks for are granted beforehand, as a user
     * who said yes once: an unanswered request would take the next activity result meant for a
     * fragment.
     */
    public static MainActivity logInToMain(String account, String password) throws Exception {
        UserInfoSp.saveLoginInfo(RuntimeEnvironment.getApplication(), "", "", "", "1", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent next = logIn(openLauncher(), account, password);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return open(MainActivity.class, next);
    }

    /** Taps the Me tab of the role's bar and returns the fragment it shows. */
    public static MeFragment openMe(MainActivity main, boolean teacher) {
        tap(main, teacher ? R.id.tab_teacher_me : R.id.tab_student_me);
        return (MeFragment) main.getSupportFragmentManager().findFragmentByTag("mefragment");
    }

    /** Opens the screen the given screen (or fragment's host) started last, with its intent. */
    public static <T extends Activity> T openNext(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    public static <T extends Activity> T openNext(Fragment from, Class<T> screen) {
        return openNext(from.requireActivity(), screen);
    }

    /** The screen the caller (or a fragment of it) started last for a result, with its request code. */
    public static ShadowActivity.IntentForResult startedForResult(Activity caller) {
        return shadowOf(caller).getNextStartedActivityForResult();
    }

    /**
     * Hands a finished screen's result back to the one that started it, as Android does. (By
     * request code: Robolectric's receiveResult finds the request by the intent's filter, which
     * the later WeChat entry intents share.)
     */
    public static void returnResult(Activity caller, ShadowActivity.IntentForResult started, Activity finished) {
        returnResult(caller, started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    public static void returnResult(Activity caller, ShadowActivity.IntentForResult started, int resultCode, Intent data) {
        ReflectionHelpers.callInstanceMethod(Activity.class, caller, "onActivityResult",
                ClassParameter.from(int.class, started.requestCode), ClassParameter.from(int.class, resultCode),
                ClassParameter.from(Intent.class, data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The WeChat app, installed. */
    public static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /**
     * Runs the WeChat sign-in the login screen started (its intent given): the entry screen asks
     * WeChat, WeChat answers with this code through the OpenSDK's channel, as the WeChat app does,
     * and the entry screen's result goes back to the login screen.
     */
    public static WXEntryActivity answerAsWeChat(Activity login, ShadowActivity.IntentForResult wxRequest, String code) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<WXEntryActivity> waiting = Robolectric.buildActivity(WXEntryActivity.class, wxRequest.intent).setup();
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", asked.getComponent().getPackageName());

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "eduaiclass_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        ContextWrapper weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        args.bundle = bundle;
        MMessageActV2.send(weChat, args);
        Intent answer = shadowOf(app).getNextStartedActivity();

        // WeChat starts a new entry screen, which hands the answer on to the waiting one.
        WXEntryActivity fresh = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        Intent forward = shadowOf(fresh).getNextStartedActivity();
        waiting.newIntent(forward);
        returnResult(login, wxRequest, waiting.get());
        while (shadowOf(login).getNextStartedActivityForResult() != null) {
            // The hand-over between the two entry screens.
        }
        return waiting.get();
    }
}
