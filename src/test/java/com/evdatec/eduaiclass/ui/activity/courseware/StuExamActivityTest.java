/*
 * Drives the student side of a timed lesson test, reached either from the teacher's
 * startLessonTest message in the room or from an Intent carrying lessonqsid. The tests cover
 * answering, a photo upload, keeping a draft, handing in and read-only review. Each test acts on
 * the activity's views, then checks the result against the answer sheet that standIn fetches from
 * the server's studentGetDetail endpoint for the same test id. The pick helper reaches into one
 * cell of the objective grid, so it depends on the grid having laid out that cell first.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import static com.evdatec.eduaiclass.AppTestSupport.logIn;
import static com.evdatec.eduaiclass.AppTestSupport.open;
import static com.evdatec.eduaiclass.AppTestSupport.openLauncher;
import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.LessonTestSupport.enterRoom;
import static com.evdatec.eduaiclass.LessonTestSupport.next;
import static com.evdatec.eduaiclass.LessonTestSupport.publishUntil;
import static com.evdatec.eduaiclass.LessonTestSupport.standIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.course.StudentCourseActivity;
import com.evdatec.eduaiclass.ui.fragment.student.courseware.StuQsSubjectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The live test the teacher starts in the lesson. */
@RunWith(RobolectricTestRunner.class)
public class StuExamActivityTest {

    /**
     * Clicks the view with id part inside the zero-based grid cell number cell. It first waits
     * until the grid has more than cell children, because getChildAt returns null for a cell that
     * is not yet laid out.
     */
    private static void pick(StuExamActivity exam, int cell, int part) {
        GridView grid = exam.findViewById(R.id.gv_objective);
        waitFor(() -> grid.getChildCount() > cell);
        grid.getChildAt(cell).findViewById(part).performClick();
    }

    @Test
    public void studentAnswersEachItemAndHandsTheTestIn() throws Exception {
        StudentCourseActivity room = enterRoom();
        // The start message asks for 4 questions and a 60-second duration. Publishing repeats
        // until the room has started another activity, which next then takes up as the exam
        // screen.
        publishUntil("{\"action\":\"startLessonTest\",\"data\":{\"lessonTestId\":\"t1\",\"questionNumber\":4,\"testDuration\":60}}",
                () -> org.robolectric.Shadows.shadowOf(room).peekNextStartedActivity() != null);
        StuExamActivity exam = next(room, StuExamActivity.class);
        TextView time = exam.findViewById(R.id.tv_time);
        // With 60 seconds the countdown reads "倒计时 00:5x" once it has ticked below a minute. This
        // shows that the duration in the message reached the timer.
        waitFor(() -> time.getText().toString().startsWith("倒计时 00:5"));

        // Question one picks cell 1 and is sent as "B". Question two picks cells 0 and 2 and is
        // sent as "AC". Question three picks judge cell 0 and is sent as "1". These are three of
        // the four answers asserted on the sheet below.
        pick(exam, 1, R.id.ll_choice);
        tap(exam, R.id.tv_nextqs);
        pick(exam, 0, R.id.ll_choice);
        pick(exam, 2, R.id.ll_choice);
        tap(exam, R.id.tv_nextqs);
        pick(exam, 0, R.id.ll_judge);
        tap(exam, R.id.tv_nextqs);
        waitFor(() -> exam.findViewById(R.id.edt_content) != null);
        // Switching to the camera and back with no photo taken leaves a typed answer in force.
        ((TextView) exam.findViewById(R.id.edt_content)).setText("草稿");
        tap(exam, R.id.iv_camera);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        tap(exam, R.id.iv_keyboard);
        ((TextView) exam.findViewById(R.id.edt_content)).setText("极限为1");
        tap(exam, R.id.tv_submit);
        // Submitting only opens a confirmation dialog. Nothing is handed in until tv_ok on it is
        // clicked, after which ll_finised turns visible.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> exam.findViewById(R.id.ll_finised).getVisibility() == View.VISIBLE);

        String sheet = standIn("collegesmartclass/api/v1/lesson-test/studentGetDetail?lessonTestId=t1");
        // The sheet must report submitStatus 1, and it must hold each answer exactly as the UI
        // encoded it: the multiple choices joined as "AC", the judge as "1" and the typed text as
        // entered.
        assertTrue(sheet, sheet.contains("\"submitStatus\":1"));
        for (String answer : new String[]{"\"answer\":\"B\"", "\"answer\":\"AC\"", "\"answer\":\"1\"", "\"answer\":\"极限为1\""}) {
            assertTrue(sheet, sheet.contains(answer));
        }

        // tv_seedetails switches to review mode, where tv_submit is gone. Three taps on tv_nextqs
        // then move from question one to question four, whose tv_answer must show the submitted
        // text.
        tap(exam, R.id.tv_seedetails);
        waitFor(() -> exam.findViewById(R.id.tv_submit).getVisibility() == View.GONE);
        for (int i = 0; i < 3; i++) tap(exam, R.id.tv_nextqs);
        waitFor(() -> exam.findViewById(R.id.tv_answer) != null);
        TextView mine = exam.findViewById(R.id.tv_answer);
        assertTrue(mine.isShown());
        assertEquals("极限为1", mine.getText().toString());
    }

    @Test
    public void aTestWhoseTimeIsUpIsHandedInAtOnceAndThenOnlyShown() throws Exception {
        // For t3 nothing here taps submit, yet ll_finised must appear and the server must show
        // submitStatus 1. This means the activity hands the sheet in by itself as soon as it
        // loads.
        logIn(openLauncher(), "student01", "stud1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StuExamActivity.class).putExtra("lessonqsid", "t3");
        StuExamActivity exam = open(StuExamActivity.class, intent);
        waitFor(() -> exam.findViewById(R.id.ll_finised).getVisibility() == View.VISIBLE);
        assertTrue(standIn("collegesmartclass/api/v1/lesson-test/studentGetDetail?lessonTestId=t3").contains("\"submitStatus\":1"));

        // Reopening the same Intent must load the question text but hide tv_submit, so a handed-in
        // sheet can only be viewed.
        StuExamActivity again = open(StuExamActivity.class, intent);
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_question)).getText().length() > 0);
        assertEquals(View.GONE, again.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void aPhotoAnswerIsUploadedKeptAsADraftAndHandedIn() throws Exception {
        logIn(openLauncher(), "student01", "stud1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StuExamActivity.class).putExtra("lessonqsid", "t2");
        // The first instance is built with an ActivityController rather than open, so the test can
        // pause, stop and destroy it itself after leaving.
        ActivityController<StuExamActivity> first = Robolectric.buildActivity(StuExamActivity.class, intent).setup().visible();
        StuExamActivity exam = first.get();
        waitFor(() -> exam.findViewById(R.id.gv_objective) != null);
        pick(exam, 0, R.id.ll_choice);
        tap(exam, R.id.tv_nextqs);
        waitFor(() -> exam.findViewById(R.id.iv_camera) != null);
        tap(exam, R.id.iv_camera);
        // Tapping iv_camera starts an activity for result. The test answers that request with a
        // real 40x30 JPEG, passing its path in the list under extra_result_selection_path.
        Intent camera = org.robolectric.Shadows.shadowOf(exam).getNextStartedActivityForResult().intent;
        File photo = new File(exam.getCacheDir(), "answer.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        org.robolectric.Shadows.shadowOf(exam).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", picked));
        StuQsSubjectFragment subject = (StuQsSubjectFragment) exam.getSupportFragmentManager().findFragmentByTag("qssubjecfragment");
        // The photo upload runs in the subject fragment with tag "qssubjecfragment". Waiting until
        // isUploadingPhoto is false and rl_hasphoto is shown ensures getAnswer already holds a URL
        // under the server's /files/ path.
        waitFor(() -> !subject.isUploadingPhoto() && exam.findViewById(R.id.rl_hasphoto).isShown());
        String url = subject.getAnswer().getPicPath();
        assertTrue(url, url.startsWith("http://" + com.evdatec.eduaiclass.AppTestSupport.server().baseUrl() + "/files/"));

        // Leaving with ll_back must finish the activity and keep both answers as a draft. After
        // reopening, the answer card opened by ll_card counts "已答 2": the choice and the photo.
        tap(exam, R.id.ll_back);
        assertTrue(exam.isFinishing());
        first.pause().stop().destroy();
        StuExamActivity again = open(StuExamActivity.class, intent);
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_question)).getText().length() > 0);
        tap(again, R.id.ll_card);
        assertEquals("已答 2", ((TextView) again.findViewById(R.id.tv_answered_num)).getText().toString());
        tap(again, R.id.ll_close);
        // One tap on tv_nextqs returns to the photo question, where rl_hasphoto must show the
        // restored upload before the sheet is submitted.
        tap(again, R.id.tv_nextqs);
        waitFor(() -> again.findViewById(R.id.rl_hasphoto) != null && again.findViewById(R.id.rl_hasphoto).isShown());
        tap(again, R.id.tv_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> again.findViewById(R.id.ll_finised).getVisibility() == View.VISIBLE);

        String sheet = standIn("collegesmartclass/api/v1/lesson-test/studentGetDetail?lessonTestId=t2");
        // The handed-in sheet must carry choice A and the very URL returned by the upload as
        // answerFileUrl. This proves the draft kept the server URL across the restart.
        assertTrue(sheet, sheet.contains("\"answer\":\"A\""));
        assertTrue(sheet, sheet.contains("\"answerFileUrl\":\"" + url + "\""));
    }
}
