/*
 * Tests the Me tab after a teacher logs in: statistics and profile fields, the rename dialog's
 * checks, switching between the teacher and student roles, and logging out. Clicks go through a
 * helper that idles the main looper, so posted work runs before each assertion. Role changes are
 * checked both on the visible tab bars and on the type kept by NewUserInfo.
 */
package com.evdatec.eduaiclass.ui.fragment.student.me;

import static com.evdatec.eduaiclass.AccountSteps.logInToMain;
import static com.evdatec.eduaiclass.AccountSteps.openMe;
import static com.evdatec.eduaiclass.AccountSteps.openNext;
import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.toastText;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.login.LoginActivity;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.library_base.bean.NewUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The Me tab: profile and video statistics, rename, role switch, log out. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper after the click runs the work the click posted, so the assertions
     * that follow see its effect.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void teacherSeesProfileAndStatisticsAndRenames() throws Exception {
        MainActivity main = logInToMain("teacher07", "teach0707");
        MeFragment me = openMe(main, true);
        View tab = me.requireView();
        // Waits until the statistics request has filled the course count.
        waitFor(() -> !text(tab, R.id.tv_course_all).isEmpty());
        assertEquals("0", text(tab, R.id.tv_course_all)); // "--" when the statistics fail
        assertEquals("第一实验学校", text(tab, R.id.tv_schoolname));
        assertEquals("周老师", text(tab, R.id.tv_name));

        // The rename dialog refuses an empty name with "name cannot be empty" and a one-character
        // name with the 2–20 length limit. The four-character name is accepted: the tab updates, a
        // success toast shows and the dialog closes.
        tap(main, R.id.ll_editname);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.edt_name);
        name.setText("");
        click(dialog.findViewById(R.id.tv_continue));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_warning).getVisibility());
        assertEquals("名字不能为空", text(dialog.getWindow().getDecorView(), R.id.tv_warning));
        name.setText("周");
        click(dialog.findViewById(R.id.tv_continue));
        assertEquals("姓名设置限制2～20个字", text(dialog.getWindow().getDecorView(), R.id.tv_warning));
        name.setText("周明老师");
        click(dialog.findViewById(R.id.tv_continue));
        waitFor(() -> "周明老师".equals(text(tab, R.id.tv_name)));
        assertEquals("个人信息修改成功", toastText());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void roleSwitchSwapsTheTabBarBothWays() throws Exception {
        MainActivity main = logInToMain("teacher07", "teach0707");
        MeFragment me = openMe(main, true);
        assertEquals("切换为学生身份", text(me.requireView(), R.id.tv_role));
        tap(main, R.id.ll_role_modify);
        // Switching to student shows the student tab bar, hides the teacher bar and sets the user
        // type to 2; switching back restores the teacher bar and type 1.
        waitFor(() -> main.findViewById(R.id.ll_student_tab).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ll_teacher_tab).getVisibility());
        assertEquals(2, NewUserInfo.getInstance().getType());

        me = openMe(main, false);
        assertEquals("切换为教师身份", text(me.requireView(), R.id.tv_role));
        tap(main, R.id.ll_role_modify);
        waitFor(() -> main.findViewById(R.id.ll_teacher_tab).getVisibility() == View.VISIBLE);
        assertEquals(1, NewUserInfo.getInstance().getType());
    }

    @Test
    public void logOutReturnsToTheLoginScreenWithoutAutoLogin() throws Exception {
        MainActivity main = logInToMain("teacher07", "teach0707");
        openMe(main, true);
        tap(main, R.id.ll_logout);
        // Confirming logout finishes the main screen; the login screen keeps the account, clears
        // the password and hides the start page.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(main.isFinishing());
        LoginActivity login = openNext(main, LoginActivity.class);
        assertEquals("teacher07", text(login.getWindow().getDecorView(), R.id.edt_account));
        assertEquals("", text(login.getWindow().getDecorView(), R.id.edt_password));
        assertEquals(View.GONE, login.findViewById(R.id.ll_startpage).getVisibility());
        // After three seconds of idling, the login screen has started nothing and is not
        // finishing, so no automatic login follows logout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
