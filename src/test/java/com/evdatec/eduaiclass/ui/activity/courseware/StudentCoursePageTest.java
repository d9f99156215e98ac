/*
 * Walks the student's course pages using helpers from StudentSupport. It covers the course page
 * with its guidance, lesson records and roster; a guidance detail where a question is asked with a
 * photo and later deleted; and a past lesson's pages and tests. Rows are located by the text they
 * show, so the server's data decides which rows exist. Effects on the server, namely the stored
 * question picture and the study logs, are read back through StudentState.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import static com.evdatec.eduaiclass.AppTestSupport.server;
import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.toastText;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.StudentSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.PictureReviewActivity;
import com.evdatec.eduaiclass.ui.activity.PreviewImageActivity;
import com.evdatec.eduaiclass.ui.activity.course.StudentCourseRecordDetailActivity;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubs.platform.StudentState;

/** Course page, guidance detail, asking with a photo, past lesson, picture viewers. */
@RunWith(RobolectricTestRunner.class)
public class StudentCoursePageTest {

    /**
     * Opens the student home, clicks the "高等数学" row in rv_course and returns the
     * CourseRecordActivity that click starts. Every test here begins from this page.
     */
    private static CourseRecordActivity coursePage() throws Exception {
        MainActivity main = studentHome();
        clickIn(row(rows(main.getWindow().getDecorView(), R.id.rv_course, 1), "高等数学"));
        return next(main, CourseRecordActivity.class);
    }

    @Test
    public void coursePageShowsGuidanceRecordsAndRoster() throws Exception {
        CourseRecordActivity page = coursePage();
        assertNotNull(row(page.findViewById(R.id.recyclerview), "第一章 函数与极限"));
        // ll_ktjl switches the page to its lesson-record list rv_ktjl, and ll_stus opens the
        // roster, which must come to show "李华".
        tap(page, R.id.ll_ktjl);
        assertNotNull(row(page.findViewById(R.id.rv_ktjl), "2024-09-01"));
        tap(page, R.id.ll_stus);
        StudentListActivity roster = next(page, StudentListActivity.class);
        waitFor(() -> shows(roster.getWindow().getDecorView(), "李华"));
    }

    @Test
    public void studentAsksWithAPhotoThenDeletesItAndTheVisitIsLogged() throws Exception {
        CourseRecordActivity page = coursePage();
        clickIn(row(page.findViewById(R.id.recyclerview), "第一章 函数与极限"));
        Intent open = shadowOf(page).getNextStartedActivity();
        // The detail is built with a controller so the test can later pause, resume and destroy
        // it. This triggers both the list reload and the visit log checked at the end.
        ActivityController<StudentGuidanceDetailActivity> c =
                Robolectric.buildActivity(StudentGuidanceDetailActivity.class, open).setup().visible();
        StudentGuidanceDetailActivity detail = c.get();
        RecyclerView qs = rows(detail.getWindow().getDecorView(), R.id.rv_question, 1);
        assertNotNull(row(qs, "Q：极限的定义怎么理解？"));

        // The guidance's pages open full screen, once its detail has come
        waitFor(() -> detail.findViewById(R.id.iv_expand).isShown());
        tap(detail, R.id.iv_expand);
        PreviewImageActivity pages = next(detail, PreviewImageActivity.class);
        // The full-screen viewer's pager must hold exactly 2 pages for this guidance.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) pages.findViewById(R.id.view_page)).getAdapter().getCount());

        // Ask with a photo
        tap(detail, R.id.tv_askqs);
        StudentAskQuestionActivity ask = next(detail, StudentAskQuestionActivity.class);
        // Submitting before any description is typed must be refused with the toast "详情描述不能为空".
        tap(ask, R.id.tv_submit);
        assertEquals("详情描述不能为空", toastText());
        ((TextView) ask.findViewById(R.id.edt_content)).setText("第二题怎么做？");
        tap(ask, R.id.ll_photo);
        ShadowActivity sa = shadowOf(ask);
        // Adding a photo takes two result round trips. The picker returns the file path under
        // extra_result_selection_path, then a crop activity is started and answered with an empty
        // RESULT_OK intent. Only after both does rl_hasphoto become visible.
        Intent picker = sa.getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo(ask).getAbsolutePath());
        sa.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", picked));
        Intent crop = sa.getNextStartedActivityForResult().intent;
        sa.receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, ask.findViewById(R.id.rl_hasphoto).getVisibility());
        tap(ask, R.id.tv_submit);
        waitFor(ask::isFinishing);
        assertEquals("提问成功", toastText());
        // After the submit, the server must hold a picture URL under /files/ for this question
        // text, so the photo went up together with the question.
        assertTrue(StudentState.questionPicture(server(), "第二题怎么做？").contains("/files/"));

        // The list shows it again on return; the own unanswered question can be deleted
        c.pause().resume();
        View mine = row(qs, "Q：第二题怎么做？");
        click(mine.findViewById(R.id.iv_question));
        PictureReviewActivity picture = next(detail, PictureReviewActivity.class);
        assertEquals(StudentState.questionPicture(server(), "第二题怎么做？"), picture.getIntent().getStringExtra("photo"));
        // A long click on the student's own question opens a menu. The main looper is idled so
        // that dialog exists before it is read. tv_delete then the confirming tv_ok must remove
        // the question, which shows as questionPicture returning null.
        row(qs, "Q：第二题怎么做？").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        stubs.platform.PlatformServer server = server();
        waitFor(() -> StudentState.questionPicture(server, "第二题怎么做？") == null);
        // The log count is taken before the detail is destroyed. Destroying it must add exactly
        // one study log, whose virtualClassId is "k1".
        int logs = StudentState.studyLogs(server).size();
        c.pause().stop().destroy();
        waitFor(() -> StudentState.studyLogs(server).size() == logs + 1);
        assertEquals("k1", StudentState.studyLogs(server).get(logs).get("virtualClassId"));
    }

    @Test
    public void pastLessonShowsPagesTestsAndQuestions() throws Exception {
        CourseRecordActivity page = coursePage();
        tap(page, R.id.ll_ktjl);
        clickIn(row(page.findViewById(R.id.rv_ktjl), "2024-09-01"));
        StudentCourseRecordDetailActivity record = next(page, StudentCourseRecordDetailActivity.class);
        // The record loads its pages section ll_kj with a "1/2" pager label, and it shows rl_exam
        // for its tests.
        waitFor(() -> record.findViewById(R.id.ll_kj).getVisibility() == View.VISIBLE);
        waitFor(() -> shows(record.getWindow().getDecorView(), "1/2"));
        assertEquals(View.VISIBLE, record.findViewById(R.id.rl_exam).getVisibility());
        tap(record, R.id.rl_exam);
        ExamQsListActivity tests = next(record, ExamQsListActivity.class);
        // Clicking the first test row must start StuExamActivity for test "t0" with isrecord set
        // to true. Only the intent is inspected; the activity is not run.
        click(rows(tests.getWindow().getDecorView(), R.id.rv_course_interaction, 1).getChildAt(0).findViewById(R.id.rl_exam));
        Intent review = shadowOf(tests).getNextStartedActivity();
        assertEquals(StuExamActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("t0", review.getStringExtra("lessonqsid"));
        assertTrue(review.getBooleanExtra("isrecord", false));
    }

    /**
     * Writes a blank 40x30 ARGB bitmap as a PNG into the activity's cache dir, so the picker
     * result can point at a real file.
     */
    private static File photo(Activity a) throws Exception {
        File f = new File(a.getCacheDir(), "question.png");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
