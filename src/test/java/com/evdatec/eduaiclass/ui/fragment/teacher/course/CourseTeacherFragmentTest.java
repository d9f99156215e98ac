/*
 * Tests the teacher's course tab and logging in on a PC by scanning its QR code. The class row
 * inside a course row shows its student count. The scan screen itself never runs: its result is
 * faked with a login URL that holds a fresh uuid from the test server. Submitting on the confirm
 * screen binds that uuid to the teacher on the server.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.course;

import static com.evdatec.eduaiclass.AppTestSupport.server;
import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.TeacherSupport.next;
import static com.evdatec.eduaiclass.TeacherSupport.row;
import static com.evdatec.eduaiclass.TeacherSupport.teacherCourseTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.login.ScanLoginActivity;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.ui.activity.scan.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The teacher's courses with their classes, and scanning a PC's code to log in there. */
@RunWith(RobolectricTestRunner.class)
public class CourseTeacherFragmentTest {

    @Test
    public void myCoursesShowTheirClassesAndAScanLogsInOnAPc() throws Exception {
        MainActivity main = teacherCourseTab();
        View tab = main.getSupportFragmentManager().findFragmentByTag("courseteacherfragment").getView();
        // The rows are nested: the course is found in the fragment's list, and the class is found
        // in that course row's own list.
        View course = row(tab, R.id.recyclerview, R.id.tv_course_name, "数学分析");
        View klass = row(course, R.id.recyclerview, R.id.tv_class_name, "分析一班");
        assertEquals("1人", ((TextView) klass.findViewById(R.id.tv_student_number)).getText().toString());

        tap(main, R.id.iv_scan);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        String uuid = server().newScanUuid();
        // SCAN_RESULT holds a qrlogin URL built from the test server's base URL and the new uuid,
        // and it is handed back as the scan screen's RESULT_OK result.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "http://" + server().baseUrl() + "/web/qrlogin?uuid=" + uuid));
        ScanLoginActivity confirm = next(main);
        tap(confirm, R.id.tv_submit);
        waitFor(confirm::isFinishing);
        // After submission the server maps the uuid to user 10001, which the test reads back.
        assertEquals("10001", server().scanLoginUser(uuid));
    }
}
