/*
 * Tests the class detail screen, reached from a class row nested inside a course row on the
 * teacher's course tab. Its guidance list, in the fragment tagged DAOXUEYUXI, starts with one item
 * and is changed three times in turn, each change checked by the list count. A PDF returned from
 * the file chooser is uploaded, that item is deleted, and an item published from the courseware
 * screen is added. The lesson-records fragment tagged KETANGJILU is then opened, and tapping its
 * row must start a web page whose url carries the lesson id and a token. openClass is also used by
 * the guidance detail test.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.toastText;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.TeacherSupport.click;
import static com.evdatec.eduaiclass.TeacherSupport.next;
import static com.evdatec.eduaiclass.TeacherSupport.returnResult;
import static com.evdatec.eduaiclass.TeacherSupport.row;
import static com.evdatec.eduaiclass.TeacherSupport.tapInDialog;
import static com.evdatec.eduaiclass.TeacherSupport.teacherCourseTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.KTJLActivity;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.library_base.base.file.FileChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** A class's guidance (list, upload of a document, delete, publish from my courseware) and its lesson records. */
@RunWith(RobolectricTestRunner.class)
public class CourseTeacherDetailActivityTest {

    /** Course tab, then the class row of the course: the class detail screen. */
    public static CourseTeacherDetailActivity openClass(MainActivity main, String course, String klass) throws Exception {
        View tab = main.getSupportFragmentManager().findFragmentByTag("courseteacherfragment").getView();
        // The outer row finds the course, and the inner row looks for the class only in that
        // course's nested list, so the same class name under another course is not picked.
        click(row(row(tab, R.id.recyclerview, R.id.tv_course_name, course), R.id.recyclerview, R.id.tv_class_name, klass)
                .findViewById(R.id.ll_class_view));
        return next(main);
    }

    private static int count(View list) {
        // A hidden list counts as 0 rather than as its adapter size, so an empty state that hides
        // the list reads as no items.
        return list.getVisibility() == View.VISIBLE ? ((RecyclerView) list).getAdapter().getItemCount() : 0;
    }

    @Test
    public void guidanceIsUploadedDeletedAndPublishedFromCoursewareAndLessonRecordsOpen() throws Exception {
        MainActivity main = teacherCourseTab();
        CourseTeacherDetailActivity detail = openClass(main, "数学分析", "分析一班");
        View guidance = detail.getSupportFragmentManager().findFragmentByTag("DAOXUEYUXI").getView();
        View list = guidance.findViewById(R.id.recyclerview);
        waitFor(() -> count(list) == 1);
        // Looks up the seeded guidance item by its title, to confirm it is the one item shown.
        row(guidance, R.id.recyclerview, R.id.tv_beike_name, "第一章导学");

        tap(detail, R.id.iv_create);
        // The document option starts the file chooser with a plain start, so the test takes it
        // from getNextStartedActivity and answers it with receiveResult.
        tapInDialog(R.id.ll_wendnag);
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(FileChooseActivity.class.getName(), pick.getComponent().getClassName());
        File doc = new File(detail.getFilesDir(), "课堂练习.pdf");
        // A few bytes with a PDF header are written to the app's files dir, so the chosen file
        // exists and is not empty.
        Files.write(doc.toPath(), "%PDF-1.4 练习".getBytes(StandardCharsets.UTF_8));
        ArrayList<File> chosen = new ArrayList<>();
        chosen.add(doc);
        // The chooser's result carries an ArrayList of File, which is Serializable, under the
        // "data" key.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", chosen));
        // The upload must raise the count from 1 to 2.
        waitFor(() -> count(list) == 2);
        assertEquals("上传成功", toastText());

        click(row(guidance, R.id.recyclerview, R.id.tv_beike_name, "课堂练习").findViewById(R.id.fl_right_view_parent));
        tapInDialog(R.id.tv_delete);
        // Delete is tapped twice, once in the item's menu and once to confirm, and the count must
        // fall back to 1.
        tapInDialog(R.id.tv_delete);
        waitFor(() -> count(list) == 1);
        assertEquals("已删除", toastText());

        tap(detail, R.id.iv_create);
        tapInDialog(R.id.ll_my_courseware);
        MyCoursewareActivity mine = next(detail);
        // The courseware screen's first fragment is its root folder, and its list fills after
        // loading, so the test waits for at least one row.
        View folder = mine.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> count(folder.findViewById(R.id.recyclerview)) > 0);
        click(row(folder, R.id.recyclerview, R.id.tv_beike_name, "微课-集合").findViewById(R.id.fl_right_view_parent));
        waitFor(mine::isFinishing);
        assertEquals("发布成功", toastText());
        // Publishing closes the courseware screen; once its result is passed back, the guidance
        // count must reach 2 again with the published title in it.
        returnResult(detail, mine);
        waitFor(() -> count(list) == 2);
        row(guidance, R.id.recyclerview, R.id.tv_beike_name, "微课-集合");

        tap(detail, R.id.ll_ketangjilu);
        View records = detail.getSupportFragmentManager().findFragmentByTag("KETANGJILU").getView();
        waitFor(() -> count(records.findViewById(R.id.recyclerview)) == 1);
        // The only record row is picked by its date, and tapping it starts the record page with a
        // url extra.
        click(row(records, R.id.recyclerview, R.id.tv_date, "2024-03-04").findViewById(R.id.ll_ktjl));
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(KTJLActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("classRecord?lessonId=tl1&token="));
    }
}
