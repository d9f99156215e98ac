/*
 * Drives the student's in-lesson room end to end. A student enters a lesson by code, then the
 * teacher console's MQTT events are published with publishUntil, and the test checks how the
 * room's interaction list, the screens it starts and its finishing respond. row looks only at the
 * list's laid-out children, each of which holds every section with one of them visible; rows
 * counts the adapter's items. The class runs with a 2000dp-tall screen qualifier. The cast test
 * resets shared AppEnvironment flags and runs against a local receiver that it closes at the end.
 */
package com.evdatec.eduaiclass.ui.activity.course;

import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.LessonTestSupport.enterRoom;
import static com.evdatec.eduaiclass.LessonTestSupport.publishUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.StudentSupport;
import com.evdatec.eduaiclass.ui.activity.courseware.StuExamActivity;
import com.evdatec.eduaiclass.ui.activity.courseware.StuQuestionActivity;

import org.junit.Test;
import stubs.cast.CastReceiver;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The in-lesson room, from the student's course home through the lesson's events. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StudentCourseActivityTest {

    /** The first row of the interaction list showing this section (rl_question, rl_exam, ll_resource). */
    static View row(StudentCourseActivity room, int section) {
        RecyclerView list = room.findViewById(R.id.rv_course_interaction);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The code expects every row to contain the section id, and it tells the row's kind by
            // which section is visible.
            View part = list.getChildAt(i).findViewById(section);
            if (part.getVisibility() == View.VISIBLE) return list.getChildAt(i);
        }
        return null;
    }

    static int rows(StudentCourseActivity room) {
        RecyclerView list = room.findViewById(R.id.rv_course_interaction);
        // This reads 0 while no adapter is set, so polling before the list is ready gives a count
        // and does not fail.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** In a lesson of its own (5003, one page): the lesson it ends is over for every later test. */
    @Test
    public void studentFollowsTheLessonMarksAPageAndLeavesWhenItEnds() throws Exception {
        // Passing lesson 5003 makes topic() point at that lesson, so every event below goes to
        // this room.
        StudentCourseActivity room = enterRoom(StudentSupport.studentHome(), "246830", "5003");
        waitFor(() -> row(room, R.id.ll_resource) != null);
        // The single row is the one page the lesson starts with.
        assertEquals(1, rows(room));

        View page = row(room, R.id.ll_resource);
        page.findViewById(R.id.ll_collect).performClick();
        // The row is looked up again on every poll because the list may rebind it to a different
        // view after the click.
        waitFor(() -> row(room, R.id.ll_resource).findViewById(R.id.iv_collect).isSelected());
        row(room, R.id.ll_resource).findViewById(R.id.ll_unknow).performClick();
        waitFor(() -> row(room, R.id.ll_resource).findViewById(R.id.iv_unknow).isSelected());

        // The coursewarePlay event for page 2 succeeds once a second row appears.
        publishUntil("{\"action\":\"coursewarePlay\",\"data\":{\"favoriteStatus\":0,\"helpStatus\":0,\"type\":3,"
                + "\"fileUrl\":\"http://127.0.0.1/page2.png\",\"createAt\":\"2024-05-06T10:00:00.000\","
                + "\"lessonInteractionId\":\"cp2\",\"lessonId\":\"5003\",\"pagenum\":2}}", () -> rows(room) == 2);

        // startLessonTest should start StuExamActivity with the test id under "lessonqsid" and add
        // an exam row as the third item, marked "进行中".
        publishUntil("{\"action\":\"startLessonTest\",\"data\":{\"lessonTestId\":\"t1\",\"questionNumber\":4,\"testDuration\":60}}",
                () -> shadowOf(room).peekNextStartedActivity() != null);
        // Taking this intent off the queue is needed: otherwise the next publishUntil, which waits
        // for a started activity, would stop at once on this one.
        Intent exam = shadowOf(room).getNextStartedActivity();
        assertEquals(StuExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("t1", exam.getStringExtra("lessonqsid"));
        assertEquals(3, rows(room));
        TextView running = row(room, R.id.rl_exam).findViewById(R.id.tv_examstate);
        assertTrue(running.isShown() && "进行中".contentEquals(running.getText()));

        publishUntil("{\"action\":\"askLessonQuestion\",\"data\":{\"lessonQuestionId\":\"q9\"}}",
                () -> shadowOf(room).peekNextStartedActivity() != null);
        Intent question = shadowOf(room).getNextStartedActivity();
        assertEquals(StuQuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("q9", question.getStringExtra("lessonqsid"));
        // Each end event hides its row's state label, and the rows stay in the list.
        publishUntil("{\"action\":\"endLessonQuestion\",\"data\":{\"lessonQuestionId\":\"q9\"}}",
                () -> row(room, R.id.rl_question).findViewById(R.id.tv_questionstate).getVisibility() != View.VISIBLE);
        publishUntil("{\"action\":\"endLessonTest\",\"data\":{\"lessonTestId\":\"t1\"}}",
                () -> row(room, R.id.rl_exam).findViewById(R.id.tv_examstate).getVisibility() != View.VISIBLE);

        // The wait succeeds once finishLesson has made the activity finish.
        publishUntil("{\"action\":\"finishLesson\",\"data\":{}}", room::isFinishing);
    }

    @Test
    public void discussionTabSendsAndShowsTheLessonsTexts() throws Exception {
        // Without arguments, enterRoom logs in as student01 and enters lesson 5001 by its code.
        StudentCourseActivity room = enterRoom();
        tap(room, R.id.ll_discuss);
        TextView input = room.findViewById(R.id.edt_chat);
        input.setText("老师好");
        room.findViewById(R.id.tv_send).performClick();
        RecyclerView chat = room.findViewById(R.id.rv_chat);
        // The student's own message must show before the teacher's is published, so both are
        // checked in a known order.
        waitFor(() -> texts(chat).contains("老师好"));
        publishUntil("{\"action\":\"lessonDiscussionMessage\",\"data\":{\"messageId\":\"m-t\",\"userId\":\"10001\","
                + "\"groupId\":\"\",\"type\":6,\"message\":\"同学们好\",\"createBy\":\"王老师\",\"createAt\":\"2024-05-06 10:00:00\"}}",
                () -> texts(chat).contains("同学们好"));
        // Both texts are present, so the incoming message was added beside the sent one and did
        // not replace it.
        assertTrue(texts(chat).contains("同学们好"));
        assertTrue(texts(chat).contains("老师好"));
    }

    @Test
    public void castButtonMirrorsToTheGroupsDisplayUntilTheDisplayEndsIt() throws Exception {
        // try-with-resources closes the receiver even when an assertion fails.
        try (CastReceiver display = CastReceiver.start().useForSdk()) {
            // These static flags live for the whole JVM, so they are reset here to keep state from
            // an earlier test from carrying over.
            AppEnvironment.SCREEN_IS_ACCEPT = false;
            AppEnvironment.SCREEN_IS_MIRROR = false;
            StudentCourseActivity room = enterRoom();
            TextView button = room.findViewById(R.id.tv_tp);
            assertTrue(button.isShown());
            tap(room, R.id.tv_tp);
            // The tap starts another activity whose result the room waits for; handing back
            // RESULT_OK with an empty intent acts as the user's consent.
            waitFor(() -> shadowOf(room).peekNextStartedActivity() != null);
            Intent consent = shadowOf(room).getNextStartedActivity();
            shadowOf(room).receiveResult(consent, Activity.RESULT_OK, new Intent());
            // The label changes as soon as the result arrives, before any frame has reached the
            // display.
            assertEquals("投屏中", button.getText().toString());
            waitFor(() -> !display.frames().isEmpty());
            assertEquals("李同学", display.clientName());

            // When the display ends the session, the button goes back to "投屏" and SCREEN_IS_MIRROR
            // is cleared.
            display.endSession();
            waitFor(() -> "投屏".contentEquals(button.getText()));
            assertFalse(AppEnvironment.SCREEN_IS_MIRROR);
        }
    }

    /**
     * Collects text depth-first with a '|' after each TextView; for example, two views reading "A"
     * and "B" give "A|B|".
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
