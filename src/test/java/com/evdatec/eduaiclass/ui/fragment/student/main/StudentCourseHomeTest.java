/*
 * Checks the student's course home and joining a class through the add dialog. A plain course
 * code, and a join link carrying its lessonCode among other parameters, both close the dialog. An
 * empty or unknown code keeps the dialog open and shows a warning.
 */
package com.evdatec.eduaiclass.ui.fragment.student.main;

import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.StudentSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The student's course home, joining by code. */
@RunWith(RobolectricTestRunner.class)
public class StudentCourseHomeTest {

    @Test
    public void studentSeesCoursesAndJoinsAClassByCode() throws Exception {
        // After ENG01 is entered and the dialog closes, the course list holds 大学英语 beside the
        // existing 高等数学.
        MainActivity main = studentHome();
        RecyclerView list = rows(main.getWindow().getDecorView(), R.id.rv_course, 1);
        assertTrue(shows(list, "高等数学"));
        tap(main, R.id.ll_add);
        Dialog d = dialog();
        ((TextView) d.findViewById(R.id.edt_name)).setText("ENG01");
        click(d.findViewById(R.id.tv_continue));
        waitFor(() -> !d.isShowing());
        RecyclerView after = rows(main.getWindow().getDecorView(), R.id.rv_course, 2);
        assertTrue(shows(after, "大学英语"));
    }

    @Test
    public void aJoinLinkWithFurtherParametersJoinsByItsLessonCode() throws Exception {
        MainActivity main = studentHome();
        tap(main, R.id.ll_add);
        Dialog d = dialog();
        ((TextView) d.findViewById(R.id.edt_name)).setText("http://127.0.0.1/join?lessonCode=ENG02&from=app&v=2");
        click(d.findViewById(R.id.tv_continue));
        waitFor(() -> !d.isShowing());
    }

    @Test
    public void emptyOrWrongCodesKeepTheDialogWithAWarning() throws Exception {
        MainActivity main = studentHome();
        tap(main, R.id.ll_add);
        Dialog d = dialog();
        TextView warning = d.findViewById(R.id.tv_warning);
        // With nothing typed, continuing shows the warning and nothing is sent; the unknown code
        // 999999 sets the warning text once the request answers, and the dialog stays.
        click(d.findViewById(R.id.tv_continue));
        assertEquals(android.view.View.VISIBLE, warning.getVisibility());
        ((TextView) d.findViewById(R.id.edt_name)).setText("999999");
        click(d.findViewById(R.id.tv_continue));
        waitFor(() -> "课程码不正确".equals(warning.getText().toString()));
        assertTrue(d.isShowing());

    }
}
