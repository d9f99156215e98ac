/*
 * Checks the login form on a launcher start, that the start page covers the form until it hides,
 * and login by account and password with a wrong and a right password. The first test also draws
 * the decor view into a bitmap, writes it to target/launcher.png and prints every shown, non-empty
 * text together with the server address and broker port. With native graphics mode, Robolectric
 * draws real pixels, so the PNG shows the screen as it was laid out.
 */
package com.evdatec.eduaiclass.ui.activity.login;

import static com.evdatec.eduaiclass.AppTestSupport.freshStatics;
import static com.evdatec.eduaiclass.AppTestSupport.logIn;
import static com.evdatec.eduaiclass.AppTestSupport.openLauncher;
import static com.evdatec.eduaiclass.AppTestSupport.server;
import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.toastText;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The first test is also the program's start (README): it brings up the platform
 * stand-in and broker, opens the launcher pointed at them, saves the screen to target/launcher.png
 * and prints its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void launcherOpensTheLoginForm() throws Exception {
        LoginActivity login = openLauncher();
        View screen = login.getWindow().getDecorView();
        // The account field, password field and login button must all be on screen before the
        // picture is taken.
        assertTrue(login.findViewById(R.id.edt_account).isShown());
        assertTrue(login.findViewById(R.id.edt_password).isShown());
        assertTrue(login.findViewById(R.id.tv_login).isShown());

        // The bitmap matches the decor view's laid-out size; ARGB_8888 keeps the full colour of
        // each pixel.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File png = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(screen, texts);
        System.out.println("Platform stand-in: " + server().baseUrl() + ", broker port " + server().brokerPort());
        System.out.println("Launcher screen saved to " + png.getAbsolutePath() + "; visible texts: " + texts);
        assertTrue(texts.contains("登录"));

        tap(login, R.id.tv_setting);
        // After the settings tap, the save-address button becomes visible; getGlobalVisibleRect
        // returns true only once part of it is on screen.
        waitFor(() -> login.findViewById(R.id.tv_saveip).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void startPageCoversTheFormUntilItHides() throws Exception {
        // freshStatics runs first because this test builds the activity itself instead of going
        // through openLauncher.
        freshStatics();
        View start = Robolectric.buildActivity(LoginActivity.class).setup().visible().get().findViewById(R.id.ll_startpage);
        // Heights stay 0 until layout has run, so the comparison below waits for it.
        waitFor(() -> start.getHeight() > 0);
        // The start page is exactly as tall as its parent, so it covers the whole form.
        assertEquals(((View) start.getParent()).getHeight(), start.getHeight());
        waitFor(() -> start.getVisibility() == View.GONE);
    }

    /**
     * Walks the tree depth first, in child order, adding the text of each shown TextView (buttons
     * and edit fields count too) with at least one character; for example, the login button adds
     * its label, and a hidden or empty one adds nothing.
     */
    private static void visibleTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void teacherLogsInAndAWrongPasswordStays() throws Exception {
        LoginActivity login = openLauncher();
        // A rejected login starts nothing, so logIn returns null; a toast follows and the form
        // stays open.
        assertNull(logIn(login, "teacher01", "wrong-pass"));
        assertEquals("账号或密码错误", toastText());
        assertFalse(login.isFinishing());

        // The same screen, retried with the right password, opens MainActivity and finishes
        // itself.
        Intent next = logIn(login, "teacher01", "teach123");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
