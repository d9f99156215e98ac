/*
 * Drives the course-management screen that opens from the three-dot button of a course row on the
 * teacher's course tab. Every rename and every class add goes through the same input dialog, which
 * typeInDialog fills and confirms. Each change is checked by waiting for the screen to show it and
 * then reading the toast. The first test seeds its own course with one class and takes it through
 * a rename, a class add, a class rename, a class delete and finally the course delete, then checks
 * that the tab no longer lists it. The second test checks the dialog's validation on an existing
 * course, and that refused names leave that course's name as it was.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.toastText;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.TeacherSupport.click;
import static com.evdatec.eduaiclass.TeacherSupport.courseOnServer;
import static com.evdatec.eduaiclass.TeacherSupport.dialog;
import static com.evdatec.eduaiclass.TeacherSupport.find;
import static com.evdatec.eduaiclass.TeacherSupport.next;
import static com.evdatec.eduaiclass.TeacherSupport.returnResult;
import static com.evdatec.eduaiclass.TeacherSupport.row;
import static com.evdatec.eduaiclass.TeacherSupport.tapInDialog;
import static com.evdatec.eduaiclass.TeacherSupport.teacherCourseTab;
import static com.evdatec.eduaiclass.TeacherSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Renaming and deleting a course, adding, renaming and deleting its classes. */
@RunWith(RobolectricTestRunner.class)
public class CourseManagerActivityTest {

    private static CourseManagerActivity manage(MainActivity main, String course) throws Exception {
        // The course list lives in the fragment tagged courseteacherfragment, and its row is
        // matched by the course name text.
        View tab = main.getSupportFragmentManager().findFragmentByTag("courseteacherfragment").getView();
        click(row(tab, R.id.recyclerview, R.id.tv_course_name, course).findViewById(R.id.fl_three_point));
        return next(main);
    }

    private static void typeInDialog(String name) {
        ((EditText) dialog().findViewById(R.id.et_input)).setText(name);
        tapInDialog(R.id.tv_sure);
    }

    /**
     * Reads the adapter's item count rather than the laid-out children, so rows scrolled off
     * screen still count.
     */
    private static int classCount(CourseManagerActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.rv_class)).getAdapter().getItemCount();
    }

    @Test
    public void aCourseIsRenamedItsClassesChangedAndItIsDeleted() throws Exception {
        // Seeds the course with exactly one class, so adding one brings the count to 2 and
        // deleting one brings it back to 1.
        courseOnServer("概率论", "概率一班");
        MainActivity main = teacherCourseTab();
        CourseManagerActivity screen = manage(main, "概率论");

        tap(screen, R.id.iv_edit_course);
        // The edit icon first opens an action dialog; choosing rename there opens the input
        // dialog.
        tapInDialog(R.id.tv_rename);
        typeInDialog("概率论与数理统计");
        waitFor(() -> "概率论与数理统计".equals(text(screen, R.id.tv_courser_name)));
        assertEquals("课程重命名成功", toastText());

        tap(screen, R.id.ll_add_class);
        typeInDialog("概率二班");
        waitFor(() -> classCount(screen) == 2);

        // Class rows are searched from the whole window's decor view, because the class list sits
        // on the screen itself rather than in a fragment.
        click(row(screen.getWindow().getDecorView(), R.id.rv_class, R.id.tv_class_name, "概率一班").findViewById(R.id.iv_three_point));
        tapInDialog(R.id.tv_rename);
        typeInDialog("概率1班");
        waitFor(() -> find(screen.findViewById(R.id.rv_class), R.id.tv_class_name, "概率1班") != null);
        assertEquals("班级重命名成功", toastText());

        click(row(screen.getWindow().getDecorView(), R.id.rv_class, R.id.tv_class_name, "概率二班").findViewById(R.id.iv_three_point));
        tapInDialog(R.id.tv_delete);
        // The first delete tap picks the action and the second confirms it in the dialog that
        // follows.
        tapInDialog(R.id.tv_delete);
        waitFor(() -> classCount(screen) == 1);
        assertEquals("班级删除成功", toastText());

        tap(screen, R.id.iv_edit_course);
        tapInDialog(R.id.tv_delete);
        // The delete dialog shows how many classes the course still holds: one, after one class
        // was added and one deleted.
        assertEquals("1", ((TextView) dialog().findViewById(R.id.tv_number)).getText().toString());
        tapInDialog(R.id.tv_delete);
        waitFor(screen::isFinishing);
        // The finished screen's result is handed back to the main screen, after which the renamed
        // course must no longer be listed on the tab.
        returnResult(main, screen);
        View tab = main.getSupportFragmentManager().findFragmentByTag("courseteacherfragment").getView();
        assertNull(find(tab.findViewById(R.id.recyclerview), R.id.tv_course_name, "概率论与数理统计"));
    }

    @Test
    public void anEmptyOrTooLongNameIsRefused() throws Exception {
        MainActivity main = teacherCourseTab();
        CourseManagerActivity screen = manage(main, "数学分析");
        tap(screen, R.id.iv_edit_course);
        tapInDialog(R.id.tv_rename);
        // An empty name keeps the dialog open and shows a tip instead of closing it.
        typeInDialog("");
        assertTrue(dialog().isShowing());
        assertEquals("名称不能为空", ((TextView) dialog().findViewById(R.id.tv_tips)).getText().toString());
        EditText input = dialog().findViewById(R.id.et_input);
        input.setText("课程名称很长课程名称很长课程名称很长课程名称很长课程名称很长课程名称很长");
        // The text is 36 characters long (six repeats of a 6-character phrase), but the field
        // keeps only 30, so the input is capped at the limit and the tip says so.
        assertEquals(30, input.length());
        assertEquals("名称不能超过30个字", ((TextView) dialog().findViewById(R.id.tv_tips)).getText().toString());
        tapInDialog(R.id.tv_cancel);

        tap(screen, R.id.ll_add_class);
        // Confirming the add-class dialog with nothing typed also keeps it open with the tip
        // visible, and the course name is unchanged after both refusals.
        tapInDialog(R.id.tv_sure);
        assertTrue(dialog().isShowing());
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.tv_tips).getVisibility());
        assertEquals("数学分析", text(screen, R.id.tv_courser_name));
    }
}
