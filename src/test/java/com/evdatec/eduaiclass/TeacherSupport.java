package com.evdatec.eduaiclass;

import static com.evdatec.eduaiclass.AppTestSupport.logIn;
import static com.evdatec.eduaiclass.AppTestSupport.open;
import static com.evdatec.eduaiclass.AppTestSupport.openLauncher;
import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.ui.activity.main.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The teacher's side of the app, as a teacher taps through it. */
public final class TeacherSupport {

    private TeacherSupport() {
    }

    /** Launcher, log in as the seeded teacher, main screen, course tab with its list loaded. */
    public static MainActivity teacherCourseTab() throws Exception {
        Intent next = logIn(openLauncher(), "teacher01", "teach123");
        MainActivity main = open(MainActivity.class, next);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // permission requests made at start
        }
        // The storage permission the main screen asks for at start, allowed as a user would; left
        // unanswered, the fragments' later results would go to the asking fragment.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        if (asked != null) {
            shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
        tap(main, R.id.tab_teacher_course);
        View tab = main.getSupportFragmentManager().findFragmentByTag("courseteacherfragment").getView();
        waitFor(() -> ((RecyclerView) tab.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        return main;
    }

    /** The row of the list whose text view textId reads text, scrolled into view. */
    public static View row(View screen, int listId, int textId, String text) {
        return row((RecyclerView) screen.findViewById(listId), textId, text);
    }

    public static View row(RecyclerView list, int textId, String text) {
        View row = find(list, textId, text);
        if (row == null) fail("no row " + text);
        return row;
    }

    /** The row whose text view textId reads text, or null. */
    public static View find(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) continue;
            TextView t = holder.itemView.findViewById(textId);
            if (t != null && text.contentEquals(t.getText())) return holder.itemView;
        }
        return null;
    }

    /** Set-up: a course of the seeded teacher with these classes, put on the platform stand-in directly. */
    public static void courseOnServer(String name, String... classNames) throws Exception {
        String base = "http://" + AppTestSupport.server().baseUrl() + "/";
        byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest("teach123".getBytes("UTF-8"));
        String pwd = String.format("%032x", new java.math.BigInteger(1, md5));
        String token = new JSONObject(post(base + "usercenter/api/v1/security/login",
                new JSONObject().put("account", "teacher01").put("password", pwd))).getJSONObject("data").getString("token");
        JSONArray classes = new JSONArray();
        for (String c : classNames) classes.put(new JSONObject().put("classId", "").put("className", c));
        post(base + "collegesmartclass/api/v1/course/save?token=" + token,
                new JSONObject().put("courseName", name).put("virtualClassRequests", classes));
    }

    private static String post(String url, JSONObject json) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                .post(okhttp3.RequestBody.create(json.toString(), okhttp3.MediaType.parse("application/json"))).build();
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return answer.body().string();
        }
    }

    /** Clicks a view inside a row or dialog, then lets the main looper run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    public static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d;
    }

    public static void tapInDialog(int id) {
        click(dialog().findViewById(id));
    }

    /** Opens the screen that from started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent started = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started", started);
        shadowOf(from).getNextStartedActivity();
        return open((Class<T>) Class.forName(started.getComponent().getClassName()), started);
    }

    /** Hands the finished child's result to the parent that started it. */
    public static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
