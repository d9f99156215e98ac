/*
 * Checks a student's answer to a live question, opened either from the teacher's askLessonQuestion
 * message or from an Intent carrying lessonqsid. One test leaves the screen and reopens it to show
 * that a multiple-choice draft comes back whole and is submitted as "AC". The other shows that
 * submitting with no answer only raises a toast, keeps the screen open and leaves the server's
 * record unsubmitted.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import static com.evdatec.eduaiclass.AppTestSupport.logIn;
import static com.evdatec.eduaiclass.AppTestSupport.open;
import static com.evdatec.eduaiclass.AppTestSupport.openLauncher;
import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.toastText;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.LessonTestSupport.enterRoom;
import static com.evdatec.eduaiclass.LessonTestSupport.publishUntil;
import static com.evdatec.eduaiclass.LessonTestSupport.standIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.course.StudentCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live question the teacher asks in the lesson. */
@RunWith(RobolectricTestRunner.class)
public class StuQuestionActivityTest {

    /**
     * Opens the activity and waits for tv_choice_A to exist, because the choice views appear only
     * once the question has loaded. The clicks that follow need those views.
     */
    private static StuQuestionActivity openQuestion(Intent intent) {
        StuQuestionActivity question = open(StuQuestionActivity.class, intent);
        waitFor(() -> question.findViewById(R.id.tv_choice_A) != null);
        return question;
    }

    @Test
    public void aMultipleChoiceDraftComesBackWholeAndIsSubmitted() throws Exception {
        StudentCourseActivity room = enterRoom();
        publishUntil("{\"action\":\"askLessonQuestion\",\"data\":{\"lessonQuestionId\":\"q1\"}}",
                () -> shadowOf(room).peekNextStartedActivity() != null);
        Intent intent = shadowOf(room).getNextStartedActivity();
        StuQuestionActivity question = openQuestion(intent);
        question.findViewById(R.id.tv_choice_A).performClick();
        question.findViewById(R.id.tv_choice_C).performClick();
        // Leaving with ll_back after picking A and C must finish the screen. The reopened screen
        // submits with no further clicks, so the server gets "AC" only if both choices were
        // restored.
        tap(question, R.id.ll_back);
        assertTrue(question.isFinishing());

        StuQuestionActivity again = openQuestion(intent);
        tap(again, R.id.tv_submit);
        waitFor(again::isFinishing);
        String detail = standIn("collegesmartclass/api/v1/lesson-question/studentGetDetail?lessonQuestionId=q1");
        assertTrue(detail, detail.contains("\"answer\":\"AC\""));
    }

    @Test
    public void anEmptyAnswerIsRefusedAndTheQuestionStaysOpen() throws Exception {
        logIn(openLauncher(), "student01", "stud1234");
        StuQuestionActivity question = openQuestion(new Intent(RuntimeEnvironment.getApplication(), StuQuestionActivity.class)
                .putExtra("lessonqsid", "q2"));
        tap(question, R.id.tv_submit);
        // toastText is wrapped because it throws a RuntimeException while no toast has been shown
        // yet. The wait treats that case as not yet.
        waitFor(() -> {
            try {
                return "请确认答案后提交".equals(toastText());
            } catch (RuntimeException e) {
                return false;
            }
        });
        assertFalse(question.isFinishing());
        // The question must stay open, and the server must still report submitStatus 2 for q2,
        // showing that the refused tap sent nothing.
        assertTrue(standIn("collegesmartclass/api/v1/lesson-question/studentGetDetail?lessonQuestionId=q2").contains("\"submitStatus\":2"));
    }
}
