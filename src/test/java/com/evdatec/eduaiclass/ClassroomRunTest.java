/*
 * Drives one app through a whole classroom exchange, with teacher and student taking turns on the
 * same device: handOver clears the saved login before each switch, so each turn starts again from
 * the launcher. The teacher's invitation screen supplies the code the student types to join, the
 * question the student posts on the guidance must appear on the teacher's guidance detail, and the
 * teacher's reply must come back under it. Messages published on the lesson topic then open a
 * lesson question, end it and finish the lesson. Last, the class record replays the student's
 * answer. The helpers coursePage and guidance take the student's main screen and are reused after
 * each hand-over.
 */
package com.evdatec.eduaiclass;

import static com.evdatec.eduaiclass.AppTestSupport.open;
import static com.evdatec.eduaiclass.AppTestSupport.server;
import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.LessonTestSupport.publishUntil;
import static com.evdatec.eduaiclass.StudentSupport.clickIn;
import static com.evdatec.eduaiclass.StudentSupport.row;
import static com.evdatec.eduaiclass.StudentSupport.rows;
import static com.evdatec.eduaiclass.StudentSupport.shows;
import static com.evdatec.eduaiclass.StudentSupport.studentHome;
import static com.evdatec.eduaiclass.TeacherSupport.teacherCourseTab;
import static com.evdatec.eduaiclass.TeacherSupport.text;
import static com.evdatec.eduaiclass.ui.activity.teachercourse.CourseTeacherDetailActivityTest.openClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.data.sp.UserInfoSp;
import com.evdatec.eduaiclass.ui.activity.course.StudentCourseActivity;
import com.evdatec.eduaiclass.ui.activity.course.StudentCourseRecordDetailActivity;
import com.evdatec.eduaiclass.ui.activity.courseware.CourseRecordActivity;
import com.evdatec.eduaiclass.ui.activity.courseware.ExamQsListActivity;
import com.evdatec.eduaiclass.ui.activity.courseware.StuQuestionActivity;
import com.evdatec.eduaiclass.ui.activity.courseware.StudentAskQuestionActivity;
import com.evdatec.eduaiclass.ui.activity.courseware.StudentGuidanceDetailActivity;
import com.evdatec.eduaiclass.ui.activity.courseware.StudentListActivity;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.ui.activity.teachercourse.CourseTeacherDetailActivity;
import com.evdatec.eduaiclass.ui.activity.teachercourse.GuidanceDetailActivity;
import com.evdatec.eduaiclass.ui.activity.teachercourse.InviteStudentActivity;
import com.evdatec.eduaiclass.ui.activity.teachercourse.TeacherAnswerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Teacher and student on one platform: the teacher's class joined with its invitation code, its
 * guidance asked about and answered, and a lesson of it answered, ended by the console and looked
 * back on.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomRunTest {
    /**
     * Rows on both sides show a question with the "Q：" prefix, while the student types only the
     * text after it, so the teacher's search and the student's final check both match on this full
     * string.
     */
    private static final String QUESTION = "Q：导数和微分有什么关系？";

    /** From the student's course home: the course page of 分析三班. */
    private static CourseRecordActivity coursePage(MainActivity student) {
        // Taps inside the 分析三班 row of the course list; StudentSupport.next then opens the course
        // page that tap started.
        clickIn(row(rows(student.getWindow().getDecorView(), R.id.rv_course, 1), "分析三班"));
        return StudentSupport.next(student, CourseRecordActivity.class);
    }

    /**
     * Returns only once ll_reverting is visible, so callers can tap tv_askqs or read rv_question
     * without racing the screen's load.
     */
    private static StudentGuidanceDetailActivity guidance(MainActivity student) {
        CourseRecordActivity page = coursePage(student);
        clickIn(row(page.findViewById(R.id.recyclerview), "第二章导学"));
        StudentGuidanceDetailActivity guidance = StudentSupport.next(page, StudentGuidanceDetailActivity.class);
        waitFor(() -> guidance.findViewById(R.id.ll_reverting).getVisibility() == View.VISIBLE);
        return guidance;
    }

    /** The other one takes the phone: nobody is signed in on it any more. */
    private static void handOver() {
        // Same empty values as logInToMain writes, so the next studentHome or teacherCourseTab
        // logs in afresh instead of reusing the previous account.
        UserInfoSp.saveLoginInfo(RuntimeEnvironment.getApplication(), "", "", "", "1", "");
    }

    @Test
    public void aClassRunsFromTeacherToStudentAndBack() throws Exception {
        // The teacher shows the invitation of a class of his.
        CourseTeacherDetailActivity klass = openClass(teacherCourseTab(), "数学分析", "分析三班");
        tap(klass, R.id.iv_student_manager);
        StudentListActivity roster = TeacherSupport.next(klass);
        // Seeing "0人" before the join makes the later "1人" show that this student's join was
        // counted.
        waitFor(() -> "0人".equals(text(roster, R.id.tv_num)));
        tap(roster, R.id.tv_invite);
        InviteStudentActivity invite = TeacherSupport.next(roster);
        // The invitation code arrives after the screen opens; an empty code would send the student
        // a join request with nothing in it.
        waitFor(() -> text(invite, R.id.tv_yaoqingma).length() > 0);

        // The student joins with its code and asks about its guidance.
        handOver();
        MainActivity student = studentHome();
        tap(student, R.id.ll_add);
        Dialog code = StudentSupport.dialog();
        ((TextView) code.findViewById(R.id.edt_name)).setText(text(invite, R.id.tv_yaoqingma));
        // The teacher's screen is still alive after the hand-over, so its code can be copied
        // straight into the student's dialog.
        StudentSupport.click(code.findViewById(R.id.tv_continue));
        // The dialog closes once the join is accepted, so the class is in the course list before
        // guidance looks for it.
        waitFor(() -> !code.isShowing());
        StudentGuidanceDetailActivity guidance = guidance(student);
        tap(guidance, R.id.tv_askqs);
        StudentAskQuestionActivity ask = StudentSupport.next(guidance, StudentAskQuestionActivity.class);
        ((TextView) ask.findViewById(R.id.edt_content)).setText("导数和微分有什么关系？");
        tap(ask, R.id.tv_submit);
        // The ask screen finishes only after the submit completes, so the question exists before
        // the teacher looks for it.
        waitFor(ask::isFinishing);

        // The teacher finds the student in the roster and answers the question.
        handOver();
        CourseTeacherDetailActivity again = openClass(teacherCourseTab(), "数学分析", "分析三班");
        tap(again, R.id.iv_student_manager);
        StudentListActivity joined = TeacherSupport.next(again);
        waitFor(() -> "1人".equals(text(joined, R.id.tv_num)) && shows(joined.getWindow().getDecorView(), "李华"));
        // The guidance list lives in the class detail's fragment tagged DAOXUEYUXI; its rows load
        // after the screen opens, hence the wait on the adapter count before searching.
        View list = again.getSupportFragmentManager().findFragmentByTag("DAOXUEYUXI").getView();
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        TeacherSupport.click(TeacherSupport.row(list, R.id.recyclerview, R.id.tv_beike_name, "第二章导学"));
        GuidanceDetailActivity detail = TeacherSupport.next(again);
        // find gives null until the student's question row has loaded, so the tap below is made
        // only on a loaded row.
        waitFor(() -> TeacherSupport.find(detail.findViewById(R.id.rv_question), R.id.tv_question, QUESTION) != null);
        TeacherSupport.click(TeacherSupport.row(detail.getWindow().getDecorView(), R.id.rv_question, R.id.tv_question, QUESTION));
        TeacherAnswerActivity answer = TeacherSupport.next(detail);
        ((TextView) answer.findViewById(R.id.et_answer)).setText("一元函数可导与可微等价。");
        tap(answer, R.id.tv_commit);
        waitFor(answer::isFinishing);

        // The student sees the answer.
        handOver();
        MainActivity back = studentHome();
        RecyclerView questions = rows(guidance(back).getWindow().getDecorView(), R.id.rv_question, 1);
        // The teacher's reply from et_answer comes back under the question with the "A：" prefix.
        assertTrue(shows(row(questions, QUESTION), "A：一元函数可导与可微等价。"));

        // In a lesson of the class the student answers the teacher's question; the console ends it and the lesson.
        StudentCourseActivity room = LessonTestSupport.enterRoom(back, "246840", "5004");
        // peekNextStartedActivity leaves the started intent in place, so the line below can still
        // take it with getNextStartedActivity and open the question screen.
        publishUntil("{\"action\":\"askLessonQuestion\",\"data\":{\"lessonQuestionId\":\"lq4\"}}",
                () -> shadowOf(room).peekNextStartedActivity() != null);
        StuQuestionActivity question = open(StuQuestionActivity.class, shadowOf(room).getNextStartedActivity());
        // The choice views exist only once the question has loaded; tapping before that would
        // throw on a null view.
        waitFor(() -> question.findViewById(R.id.tv_choice_A) != null);
        question.findViewById(R.id.tv_choice_A).performClick();
        tap(question, R.id.tv_submit);
        waitFor(question::isFinishing);
        // Ending question lq4 first puts the student's submitted answer into the lesson's record
        // before finishLesson closes the room.
        server().publish(LessonTestSupport.topic(), "{\"action\":\"endLessonQuestion\",\"data\":{\"lessonQuestionId\":\"lq4\"}}");
        publishUntil("{\"action\":\"finishLesson\",\"data\":{}}", room::isFinishing);

        // Its review in the class's records: the student's answer A (marked wrong) beside the right one, B.
        CourseRecordActivity page = coursePage(back);
        tap(page, R.id.ll_ktjl);
        clickIn(row(page.findViewById(R.id.rv_ktjl), "2024-09-09"));
        StudentCourseRecordDetailActivity record = StudentSupport.next(page, StudentCourseRecordDetailActivity.class);
        waitFor(() -> "分析三班".equals(text(record, R.id.tv_clasname)));
        assertEquals(View.VISIBLE, record.findViewById(R.id.rl_question).getVisibility());
        tap(record, R.id.rl_question);
        ExamQsListActivity asked = StudentSupport.next(record, ExamQsListActivity.class);
        // The lesson asked one question, so the first row's rl_question opens its review.
        StudentSupport.click(rows(asked.getWindow().getDecorView(), R.id.rv_course_interaction, 1).getChildAt(0).findViewById(R.id.rl_question));
        StuQuestionActivity review = StudentSupport.next(asked, StuQuestionActivity.class);
        // tv_rightresult can be absent until the review loads, so it is null-checked before its
        // text is read.
        waitFor(() -> review.findViewById(R.id.tv_rightresult) != null && "B".equals(text(review, R.id.tv_rightresult)));
        // Choice A, the student's answer, is drawn in the color the review uses for a wrong
        // choice.
        assertEquals(Color.parseColor("#FF6060"), ((TextView) review.findViewById(R.id.tv_choice_A)).getCurrentTextColor());
    }
}
