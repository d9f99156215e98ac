/*
 * Follows a teacher managing one class roster reached from the course tab. The teacher renames the
 * class through a menu dialog, removes one student through that row's menu, then opens the
 * invitation and shares its QR image. Each step is checked on the roster's views and toast. The
 * rename is finally checked on the class detail after the roster hands back its result, so the
 * steps rely on running in this order.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import static com.evdatec.eduaiclass.AppTestSupport.qrText;
import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.toastText;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.TeacherSupport.click;
import static com.evdatec.eduaiclass.TeacherSupport.dialog;
import static com.evdatec.eduaiclass.TeacherSupport.next;
import static com.evdatec.eduaiclass.TeacherSupport.returnResult;
import static com.evdatec.eduaiclass.TeacherSupport.row;
import static com.evdatec.eduaiclass.TeacherSupport.tapInDialog;
import static com.evdatec.eduaiclass.TeacherSupport.teacherCourseTab;
import static com.evdatec.eduaiclass.TeacherSupport.text;
import static com.evdatec.eduaiclass.ui.activity.teachercourse.CourseTeacherDetailActivityTest.openClass;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.ui.activity.teachercourse.CourseTeacherDetailActivity;
import com.evdatec.eduaiclass.ui.activity.teachercourse.InviteStudentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** A class's roster: rename the class, remove a student, invite by QR code and share it. */
@RunWith(RobolectricTestRunner.class)
public class StudentListActivityTest {

    @Test
    public void theClassIsRenamedAStudentRemovedAndTheInvitationShared() throws Exception {
        MainActivity main = teacherCourseTab();
        CourseTeacherDetailActivity detail = openClass(main, "数学分析", "分析二班");
        tap(detail, R.id.iv_student_manager);
        StudentListActivity roster = next(detail);
        // The roster starts with two students, "2人", and removing "微信同学" later must bring it to
        // "1人".
        waitFor(() -> "2人".equals(text(roster, R.id.tv_num)));

        // ll_more opens a menu whose rename item leads to a dialog with et_input. tv_sure sends
        // the new name, which both tv_classname and the toast must then reflect.
        tap(roster, R.id.ll_more);
        tapInDialog(R.id.ll_rename_class_name);
        ((EditText) dialog().findViewById(R.id.et_input)).setText("分析2班");
        tapInDialog(R.id.tv_sure);
        waitFor(() -> "分析2班".equals(text(roster, R.id.tv_classname)));
        assertEquals("班级名称修改成功", toastText());

        // The names list is the first child of idx_layout. The row to remove is found by its
        // tv_name text.
        RecyclerView names = (RecyclerView) ((ViewGroup) roster.findViewById(R.id.idx_layout)).getChildAt(0);
        click(row(names, R.id.tv_name, "微信同学").findViewById(R.id.ll_more));
        tapInDialog(R.id.ll_remove_student);
        tapInDialog(R.id.tv_remove);
        waitFor(() -> "1人".equals(text(roster, R.id.tv_num)));
        assertEquals("移除学生成功", toastText());

        tap(roster, R.id.tv_invite);
        InviteStudentActivity invite = next(roster);
        waitFor(() -> "MATH12".equals(text(invite, R.id.tv_yaoqingma)));
        tap(invite, R.id.fl_share);
        // Sharing writes invite-MATH12.png into the external cache dir. With no app able to take a
        // PNG, only a toast appears, but the file is still written, and its QR text must end with
        // inviteCode=MATH12.
        File shared = new File(invite.getExternalCacheDir(), "invite-MATH12.png");
        waitFor(() -> "此设备上未安装能分享png的软件".equals(toastText()));
        String code = qrText(shared);
        assertEquals(true, code.endsWith("inviteCode=MATH12"));

        // After going back, passing the roster's result to the detail must update that detail's
        // tv_class_name to the new name.
        roster.onBackPressed();
        returnResult(detail, roster);
        assertEquals("分析2班", text(detail, R.id.tv_class_name));
    }
}
