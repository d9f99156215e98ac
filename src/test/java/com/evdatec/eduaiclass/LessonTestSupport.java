package com.evdatec.eduaiclass;

import static com.evdatec.eduaiclass.AppTestSupport.logIn;
import static com.evdatec.eduaiclass.AppTestSupport.open;
import static com.evdatec.eduaiclass.AppTestSupport.openLauncher;
import static com.evdatec.eduaiclass.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evdatec.eduaiclass.mqtt.MqttService;
import com.evdatec.eduaiclass.ui.activity.course.StudentCourseActivity;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.utils.Constant;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The seeded student's way into the live lesson 5001 (lesson code 246810) or another, and the teacher's console. */
public final class LessonTestSupport {
    public static final String LESSON = "5001";
    /** The lesson of the room entered last: the console's events go to its topic. */
    private static String lesson = LESSON;

    private LessonTestSupport() {
    }

    /** Logs in as student01, taps "add" on the course home, types the lesson code: the room opens. */
    public static StudentCourseActivity enterRoom() throws Exception {
        Intent main = logIn(openLauncher(), "student01", "stud1234");
        StudentCourseActivity screen = enterRoom(open(MainActivity.class, main), "246810", LESSON);
        TextView title = screen.findViewById(R.id.tv_title);
        AppTestSupport.waitFor(() -> "高等数学".contentEquals(title.getText()));
        return screen;
    }

    /** Types the lesson's code on the course home: the room opens. */
    public static StudentCourseActivity enterRoom(MainActivity home, String code, String lessonId) {
        lesson = lessonId;
        Intent room = typeCode(home, code);
        assertEquals(StudentCourseActivity.class.getName(), room.getComponent().getClassName());
        return open(StudentCourseActivity.class, room);
    }

    /** The code dialog of the student's course home: types the code, taps confirm, returns what opened. */
    public static Intent typeCode(MainActivity home, String code) {
        while (shadowOf(home).getNextStartedActivity() != null) {
            // What the home screen asked for at start (permissions).
        }
        AppTestSupport.tap(home, R.id.ll_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edt_name)).setText(code);
        dialog.findViewById(R.id.tv_continue).performClick();
        TextView warning = dialog.findViewById(R.id.tv_warning);
        AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null
                || warning.isShown() && warning.getText().length() > 0);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The lesson's topic, as the room subscribes it. */
    public static String topic() {
        return MqttService.getInstance().getPreTopic() + "/" + lesson + Constant.MQTT_END;
    }

    /**
     * Publishes an event as the teacher's console does, again each second until the condition holds
     * (the room subscribes in the background, so the first may come before the subscription).
     */
    public static void publishUntil(String json, BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            server().publish(topic(), json);
            long next = System.currentTimeMillis() + 1000;
            while (!condition.getAsBoolean() && System.currentTimeMillis() < next) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        }
    }

    /** What the stand-in answers to a GET of this path (query included) with the student's token. */
    public static String standIn(String pathAndQuery) throws Exception {
        java.net.URL url = new java.net.URL("http://" + server().baseUrl() + "/" + pathAndQuery
                + "&token=" + com.evdatec.library_base.bean.NewUserInfo.getInstance().getToken());
        try (java.io.InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The first view under root with this id whose own condition holds, or null. */
    public static android.view.View find(android.view.View root, int id, java.util.function.Predicate<android.view.View> condition) {
        if (root.getId() == id && condition.test(root)) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), id, condition);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen the activity started, opened. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }
}
