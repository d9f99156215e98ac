/*
 * Follows a student's open question from the class detail's guidance list to the teacher's answer
 * and back. openClass from the detail test opens the class screen. The guidance item then opens
 * its detail, and the question row opens the answer screen. The answer screen's result is passed
 * back, and the question row is checked for the answer text and the picture icon. The picture is a
 * small PNG written to the app's files dir and returned as a one-path selection, the same result
 * shape the scan test uses for the album picker.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.toastText;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.TeacherSupport.click;
import static com.evdatec.eduaiclass.TeacherSupport.find;
import static com.evdatec.eduaiclass.TeacherSupport.next;
import static com.evdatec.eduaiclass.TeacherSupport.returnResult;
import static com.evdatec.eduaiclass.TeacherSupport.row;
import static com.evdatec.eduaiclass.TeacherSupport.teacherCourseTab;
import static com.evdatec.eduaiclass.TeacherSupport.text;
import static com.evdatec.eduaiclass.ui.activity.teachercourse.CourseTeacherDetailActivityTest.openClass;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** A student's question on guidance, answered by the teacher with text and a picture. */
@RunWith(RobolectricTestRunner.class)
public class GuidanceDetailActivityTest {

    @Test
    public void anOpenQuestionIsAnsweredWithAPicture() throws Exception {
        MainActivity main = teacherCourseTab();
        CourseTeacherDetailActivity detail = openClass(main, "数学分析", "分析一班");
        View guidance = detail.getSupportFragmentManager().findFragmentByTag("DAOXUEYUXI").getView();
        // The guidance list fills after loading, so the test waits for any item before looking up
        // the row.
        waitFor(() -> ((RecyclerView) guidance.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        click(row(guidance, R.id.recyclerview, R.id.tv_beike_name, "第一章导学"));
        GuidanceDetailActivity screen = next(detail);
        // The detail title shows the full file name, including its .txt extension.
        assertEquals("第一章导学.txt", text(screen, R.id.tv_title));
        // The question list also fills later, and find returns null until the row appears, so the
        // wait uses find rather than row.
        waitFor(() -> find(screen.findViewById(R.id.rv_question), R.id.tv_question, "Q：数列极限和函数极限有什么区别？") != null);
        View question = row(screen.getWindow().getDecorView(), R.id.rv_question, R.id.tv_question, "Q：数列极限和函数极限有什么区别？");
        click(question);

        TeacherAnswerActivity answer = next(screen);
        // The commit button must read as submit when the answer screen opens.
        assertEquals("提交", text(answer, R.id.tv_commit));
        ((EditText) answer.findViewById(R.id.et_answer)).setText("数列极限的自变量只取正整数。");
        tap(answer, R.id.iv_select_image);
        Intent pick = shadowOf(answer).getNextStartedActivity();
        File photo = new File(answer.getFilesDir(), "board.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Any valid PNG will do; a blank 40 by 30 bitmap keeps the file small.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The picker's result goes back under the selection-path key as a list holding the one
        // path.
        shadowOf(answer).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        tap(answer, R.id.tv_commit);
        waitFor(answer::isFinishing);
        assertEquals("教师回答提交成功", toastText());

        // The answer screen's result is passed back first, then the test waits for the question
        // row to show the answer text with its A prefix.
        returnResult(screen, answer);
        // contentEquals is used because getText returns a CharSequence, which need not be a
        // String.
        waitFor(() -> "A：数列极限的自变量只取正整数。".contentEquals(((TextView) row(screen.getWindow().getDecorView(),
                R.id.rv_question, R.id.tv_question, "Q：数列极限和函数极限有什么区别？").findViewById(R.id.tv_answer)).getText()));
        View answered = row(screen.getWindow().getDecorView(), R.id.rv_question, R.id.tv_question, "Q：数列极限和函数极限有什么区别？");
        // The picture icon must be visible on the answered row, showing that the image was sent
        // along with the text.
        assertEquals(View.VISIBLE, answered.findViewById(R.id.iv_answer).getVisibility());
    }
}
