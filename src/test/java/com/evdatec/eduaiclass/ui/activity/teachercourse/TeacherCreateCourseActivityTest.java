/*
 * Covers the create-course screen opened by the plus icon on the teacher's course tab. Class names
 * are typed into rows of a RecyclerView through className, which reaches each row by adapter
 * position, so a row must be laid out before it is filled. The first test adds a second class row
 * and completes the form. It then checks that the success view lists the course and both classes,
 * passes the result back, and finds the new course with its class on the tab. The second test
 * checks the refusal toasts for a missing course name and a missing class name.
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
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A teacher creates a course with its classes from the course tab. */
@RunWith(RobolectricTestRunner.class)
public class TeacherCreateCourseActivityTest {

    private static void className(TeacherCreateCourseActivity screen, int position, String name) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // must only be called for a row that exists.
        RecyclerView rows = screen.findViewById(R.id.rv_need_create_class);
        ((EditText) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.et_class_name)).setText(name);
    }

    @Test
    public void aNewCourseWithTwoClassesAppearsInMyCourses() throws Exception {
        MainActivity main = teacherCourseTab();
        tap(main, R.id.iv_jiahao);
        TeacherCreateCourseActivity create = next(main);
        ((EditText) create.findViewById(R.id.et_course_name)).setText("线性代数");
        className(create, 0, "代数一班");
        RecyclerView rows = create.findViewById(R.id.rv_need_create_class);
        // The add control is taken from the row at position 1, the same position that receives the
        // second class name just after.
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_add_class));
        className(create, 1, "代数二班");
        tap(create, R.id.tv_complete);
        waitFor(() -> create.findViewById(R.id.cl_publish_success_view).getVisibility() == View.VISIBLE);
        assertEquals("线性代数", text(create, R.id.tv_have_created_course));
        // Two classes were entered, so the created-class list must hold exactly 2.
        assertEquals(2, ((RecyclerView) create.findViewById(R.id.rv_have_created_class)).getAdapter().getItemCount());

        tap(create, R.id.tv_back_to_homepage);
        returnResult(main, create);
        View tab = main.getSupportFragmentManager().findFragmentByTag("courseteacherfragment").getView();
        waitFor(() -> find(tab.findViewById(R.id.recyclerview), R.id.tv_course_name, "线性代数") != null);
        View course = row(tab, R.id.recyclerview, R.id.tv_course_name, "线性代数");
        // The new class is looked up only inside the new course's nested list.
        row(course, R.id.recyclerview, R.id.tv_class_name, "代数二班");
    }

    @Test
    public void anEmptyOrTooLongNameIsRefused() throws Exception {
        MainActivity main = teacherCourseTab();
        tap(main, R.id.iv_jiahao);
        TeacherCreateCourseActivity create = next(main);
        tap(create, R.id.tv_complete);
        // With nothing typed, completing is refused first for the missing course name.
        assertEquals("请输入课程名称", toastText());

        EditText name = create.findViewById(R.id.et_course_name);
        name.setText("课程名称很长课程名称很长课程名称很长课程名称很长课程名称很长课程名称很长");
        // The 36-character text is capped at 30. With a course name now present, the empty class
        // name is the next refusal, and the form stays visible.
        assertEquals(30, name.length());
        tap(create, R.id.tv_complete);
        assertEquals("请输入班级名称", toastText());
        assertEquals(View.VISIBLE, create.findViewById(R.id.cl_publish_view).getVisibility());
    }
}
