/*
 * Checks that MainActivity shows the teacher or student tab bar for the logged-in role and that
 * each tab switches to a single visible fragment. It also checks that after login, the MQTT
 * channel in MqttService receives the topic prefix from the server, subscribes, and posts incoming
 * messages on EventBus. The Inbox class records these posts, and the channel test keeps publishing
 * until one arrives or 20 seconds pass.
 */
package com.evdatec.eduaiclass.ui.activity.main;

import static com.evdatec.eduaiclass.AccountSteps.logInToMain;
import static com.evdatec.eduaiclass.AppTestSupport.server;
import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.mqtt.MqttMsgEvent;
import com.evdatec.eduaiclass.mqtt.MqttService;
import com.evdatec.eduaiclass.ui.fragment.student.main.StuMainFragment;
import com.evdatec.eduaiclass.ui.fragment.student.me.MeFragment;
import com.evdatec.eduaiclass.ui.fragment.teacher.course.CourseTeacherFragment;
import com.evdatec.eduaiclass.ui.fragment.teacher.courseware.CourseWareFragment;
import com.evdatec.eduaiclass.ui.fragment.teacher.platform.TPlatformFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tabs by role, the live-lesson channel connected after login. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** The one fragment the tab area shows; a tab's fragment must not lie over another's. */
    private static Class<?> shown(MainActivity main) {
        // Collects the classes of all visible fragments from the support FragmentManager; the
        // assertion message lists them, so two overlapping tabs fail with both names.
        List<Class<?>> visible = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) visible.add(f.getClass());
        }
        assertEquals(visible.toString(), 1, visible.size());
        return visible.get(0);
    }

    @Test
    public void teacherAndStudentSeeTheirOwnTabs() throws Exception {
        MainActivity teacher = logInToMain("teacher01", "teach123");
        assertEquals(View.VISIBLE, teacher.findViewById(R.id.ll_teacher_tab).getVisibility());
        assertEquals(View.GONE, teacher.findViewById(R.id.ll_student_tab).getVisibility());
        // The teacher's courseware tab is the one shown right after login.
        assertEquals(CourseWareFragment.class, shown(teacher));
        tap(teacher, R.id.tab_teacher_course);
        assertEquals(CourseTeacherFragment.class, shown(teacher));
        tap(teacher, R.id.tab_teacher_platform);
        assertEquals(TPlatformFragment.class, shown(teacher));
        tap(teacher, R.id.tab_teacher_me);
        assertEquals(MeFragment.class, shown(teacher));
        assertTrue(teacher.findViewById(R.id.tab_teacher_me).isSelected());
        tap(teacher, R.id.tab_teacher_courseware);
        assertEquals(CourseWareFragment.class, shown(teacher));

        // A second login in the same test gives a new MainActivity, this time with the student tab
        // bar.
        MainActivity student = logInToMain("student01", "stud1234");
        assertEquals(View.GONE, student.findViewById(R.id.ll_teacher_tab).getVisibility());
        assertEquals(View.VISIBLE, student.findViewById(R.id.ll_student_tab).getVisibility());
        // Student fragments are found by tag; the main fragment is added at start and the Me
        // fragment must be visible after its tab is tapped.
        assertTrue(student.getSupportFragmentManager().findFragmentByTag("stumainfragment") instanceof StuMainFragment);
        tap(student, R.id.tab_student_me);
        assertTrue(student.getSupportFragmentManager().findFragmentByTag("mefragment").isVisible());
        assertTrue(student.findViewById(R.id.tab_student_me).isSelected());
    }

    /** Receives what the channel posts. */
    public static class Inbox {
        /**
         * EventBus delivers on the posting thread by default, here the MQTT client's thread, while
         * the test thread reads the list, so a copy-on-write list is used.
         */
        final List<String> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onMessage(MqttMsgEvent event) {
            // Each entry is the topic, a space, and the payload decoded as UTF-8, the form the
            // assertion below builds.
            got.add(event.getTopic() + " " + new String(event.getMessage().getPayload(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void afterLoginTheBrokerChannelDeliversLessonEvents() throws Exception {
        logInToMain("student01", "stud1234");
        String preTopic = server().preTopic();
        // The prefix arrives from the server after login, so the topic can only be built once
        // MqttService holds the same value.
        waitFor(() -> preTopic.equals(MqttService.getInstance().getPreTopic()));
        String topic = MqttService.getInstance().getPreTopic() + "/lesson-j09/student";
        Inbox inbox = new Inbox();
        EventBus.getDefault().register(inbox);
        try {
            // Subscribes at QoS 2, the exactly-once level of MQTT.
            MqttService.getInstance().subscribeTopic(topic, 2);
            String event = "{\"action\":\"finishLesson\",\"data\":{}}";
            // Published again each second until the connection and subscription are up.
            long end = System.currentTimeMillis() + 20000;
            long next = 0;
            // Polls every 20 ms and publishes at most once per second; if nothing arrives within
            // 20 s, got.get(0) below throws instead of the assertion failing.
            while (inbox.got.isEmpty() && System.currentTimeMillis() < end) {
                if (System.currentTimeMillis() >= next) {
                    server().publish(topic, event);
                    next = System.currentTimeMillis() + 1000;
                }
                Thread.sleep(20);
            }
            assertEquals(topic + " " + event, inbox.got.get(0));
        } finally {
            // Unregistering and unsubscribing in finally keeps later tests from receiving into
            // this inbox or on this topic.
            EventBus.getDefault().unregister(inbox);
            MqttService.getInstance().unSubsrcibeTopic(topic);
        }
    }
}
