package com.evdatec.eduaiclass;

import static com.evdatec.eduaiclass.AppTestSupport.logIn;
import static com.evdatec.eduaiclass.AppTestSupport.open;
import static com.evdatec.eduaiclass.AppTestSupport.openLauncher;
import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;

/** The seeded teacher's main screen, and the few steps the platform-tab tests repeat. */
public final class TeacherTestSupport {

    private TeacherTestSupport() {
    }

    /** Logs in from the launcher as teacher01 and opens the main screen with the given tab tapped. */
    public static MainActivity teacherMain(int tab) throws Exception {
        Intent next = logIn(openLauncher(), "teacher01", "teach123");
        // Granted as the user did on first start, so the main screen's request asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity main = open(MainActivity.class, next);
        tap(main, tab);
        return main;
    }

    /** The screen the activity started last, checked for its class and opened. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Waits until the list shows rows, then returns their texts (all TextViews of each row, joined). */
    public static List<String> rows(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** The row whose texts contain the given text, after the list is laid out. */
    public static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** A click on a view, then the looper runs. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the id in the dialog shown last. */
    public static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        click(dialog.findViewById(id));
    }

    /** Waits until the screen's loading overlay (rl_loading) is gone. */
    public static void settle(Activity screen) {
        View loading = screen.findViewById(R.id.rl_loading);
        waitFor(() -> loading.getVisibility() == View.GONE);
    }

    /** Calls the platform stand-in directly with the logged-in user's token; returns its JSON answer. */
    public static JSONObject api(String method, String pathAndQuery, String json) throws Exception {
        String token = com.evdatec.library_base.bean.NewUserInfo.getInstance().getToken();
        URL url = new URL("http://" + AppTestSupport.server().baseUrl() + "/" + pathAndQuery
                + (pathAndQuery.contains("?") ? "&" : "?") + "token=" + token);
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        http.setRequestMethod(method);
        if (json != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The URL and title a video player stand-in was given. */
    public static String playing(GSYBaseVideoPlayer player) {
        return ((TextView) player.findViewWithTag(GSYBaseVideoPlayer.URL_TAG)).getText() + " | "
                + player.getTitleTextView().getText();
    }
}
