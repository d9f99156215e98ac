/*
 * Publishes an item from the teacher's own courseware into a class, and checks that it reaches the
 * class's guidance list. The test opens the class screen and the courseware screen itself, from
 * the captured intents. It builds the courseware activity through an ActivityController so that it
 * can later pause, stop and destroy it. The object in the static Constant.coursewareParent is
 * saved before the courseware screen is built, and must still be the same object after teardown.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import static com.evdatec.eduaiclass.AppTestSupport.open;
import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.CoursewareTestSupport.itemWithText;
import static com.evdatec.eduaiclass.CoursewareTestSupport.tap;
import static com.evdatec.eduaiclass.CoursewareTestSupport.tapInDialog;
import static com.evdatec.eduaiclass.CoursewareTestSupport.teacherMainScreen;
import static com.evdatec.eduaiclass.CoursewareTestSupport.waitForItem;
import static com.evdatec.eduaiclass.CoursewareTestSupport.waitForRow;
import static com.evdatec.eduaiclass.CoursewareTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** From a class's guidance tab, the teacher publishes own courseware to that class. */
@RunWith(RobolectricTestRunner.class)
public class MyCoursewareActivityTest {

    @Test
    public void teacherPublishesOwnCoursewareToTheClass() throws Exception {
        MainActivity main = teacherMainScreen();
        tap(main, R.id.tab_teacher_course);
        tap(waitForItem(main.getWindow().getDecorView(), "数学一班").findViewById(R.id.ll_class_view));
        Intent classPage = shadowOf(main).getNextStartedActivityForResult().intent;
        // The class row's intent must carry the id of the chosen class.
        assertEquals("k1", classPage.getStringExtra("classId"));
        CourseTeacherDetailActivity detail = open(CourseTeacherDetailActivity.class, classPage);

        tap(detail, R.id.iv_create);
        tapInDialog(R.id.ll_my_courseware);
        Intent mine = shadowOf(detail).getNextStartedActivityForResult().intent;
        // Saved before the courseware screen exists, so the final assertSame shows whether
        // building or destroying it left a different object in the static field.
        Object tabHost = Constant.coursewareParent;
        ActivityController<MyCoursewareActivity> controller = Robolectric.buildActivity(MyCoursewareActivity.class, mine).setup().visible();
        MyCoursewareActivity my = controller.get();

        // The unit folder is opened first because the item sits inside it; the item's publish
        // control is the row's right-hand view.
        tap(waitForRow(my, "第一单元"));
        tap(waitForRow(my, "函数的概念").findViewById(R.id.fl_right_view_parent));
        waitForToast("发布成功");
        // Publishing goes back one level; back at the root closes the screen with RESULT_OK.
        waitForRow(my, "第一单元");
        tap(my, R.id.fl_back);
        assertTrue(my.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(my).getResultCode());
        // The result code and intent are read from the finished screen and delivered to the class
        // detail against the original intent; the published title must then appear there.
        shadowOf(detail).receiveResult(mine, shadowOf(my).getResultCode(), shadowOf(my).getResultIntent());
        waitForItem(detail.getWindow().getDecorView(), "函数的概念");

        // The full teardown runs the screen's destroy path before the static field is compared.
        controller.pause().stop().destroy();
        assertSame(tabHost, Constant.coursewareParent);
    }
}
