/*
 * Tests the class patrol screens reached from the teacher's platform tab. A building list filters
 * a room list, and the classroom grid follows the chosen room; a classroom opens a detail player
 * whose stream changes with the chosen camera. A separate search screen checks for an empty
 * keyword and lists matching classrooms that open the same detail player. List contents are
 * compared through their joined row texts.
 */
package com.evdatec.eduaiclass.ui.activity.xunke;

import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.toastText;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.TeacherTestSupport.click;
import static com.evdatec.eduaiclass.TeacherTestSupport.next;
import static com.evdatec.eduaiclass.TeacherTestSupport.playing;
import static com.evdatec.eduaiclass.TeacherTestSupport.row;
import static com.evdatec.eduaiclass.TeacherTestSupport.rows;
import static com.evdatec.eduaiclass.TeacherTestSupport.teacherMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Class patrol from the platform tab: pick a building and a classroom, watch it and its cameras; search. */
@RunWith(RobolectricTestRunner.class)
public class XunKeActivityTest {

    /**
     * Opens the teacher main screen on the platform tab, taps the patrol entry and returns the
     * patrol activity it started.
     */
    private static XunKeActivity patrolFromPlatformTab() throws Exception {
        Activity main = teacherMain(R.id.tab_teacher_platform);
        tap(main, R.id.ll_xkdd);
        return next(main, XunKeActivity.class);
    }

    /**
     * Joins the row texts with "|" and removes every space, so expectations are written without
     * spacing.
     */
    private static String names(RecyclerView list) {
        return String.join("|", rows(list)).replace(" ", "");
    }

    @Test
    public void patrolPicksAClassroomAndWatchesItsCameras() throws Exception {
        XunKeActivity patrol = patrolFromPlatformTab();
        RecyclerView buildings = patrol.findViewById(R.id.rv_left);
        RecyclerView rooms = patrol.findViewById(R.id.rv_right);
        RecyclerView classrooms = patrol.findViewById(R.id.rv_content);
        // Five room rows means "全部" plus four rooms, alongside four classroom cards, once both
        // lists have loaded.
        waitFor(() -> rooms.getAdapter().getItemCount() == 5 && classrooms.getAdapter().getItemCount() == 4);
        assertEquals("全部|教学楼A|教学楼B", names(buildings));
        assertEquals("全部|A101|A102|B201|B202", names(rooms));

        // Opening the selector and picking building B narrows the rooms to "全部" plus B201 and
        // B202, three rows.
        tap(patrol, R.id.ll_chocie_click);
        click(row(buildings, "教学楼B").findViewById(R.id.tv_name));
        waitFor(() -> rooms.getAdapter().getItemCount() == 3);
        assertEquals("全部|B201|B202", names(rooms));
        click(row(rooms, "B201").findViewById(R.id.tv_name));
        waitFor(() -> classrooms.getAdapter().getItemCount() == 1);
        // After a room is picked, the header reads building/room, the selector panel is hidden,
        // and only that room's card remains.
        assertEquals("教学楼B/B201", ((TextView) patrol.findViewById(R.id.tv_room)).getText().toString());
        assertEquals(View.GONE, patrol.findViewById(R.id.ll_select).getVisibility());

        click(row(classrooms, "教学楼BB201"));
        XunkeDeatilActivity detail = next(patrol, XunkeDeatilActivity.class);
        CustomVideoPlayer player = detail.findViewById(R.id.detail_player);
        // The main stream is named after the room, and choosing the second camera switches the
        // source to the "-2" stream.
        assertTrue(playing(player), playing(player).contains("/live/B201.flv"));
        RecyclerView cameras = detail.findViewById(R.id.rv_cameras);
        waitFor(() -> cameras.getAdapter().getItemCount() == 2);
        assertEquals("前置摄像头|后置摄像头", names(cameras));
        click(row(cameras, "后置摄像头").findViewById(R.id.tv_name));
        assertTrue(playing(player), playing(player).contains("/live/B201-2.flv"));
    }

    @Test
    public void searchFindsClassroomsAndWantsAKeyword() throws Exception {
        XunKeActivity patrol = patrolFromPlatformTab();
        tap(patrol, R.id.iv_search);
        XunkeSearchActivity search = next(patrol, XunkeSearchActivity.class);
        // Searching with no keyword only shows a toast.
        tap(search, R.id.tv_search);
        assertEquals("请输入搜索内容", toastText());

        ((EditText) search.findViewById(R.id.et_search)).setText("A10");
        tap(search, R.id.tv_search);
        RecyclerView found = search.findViewById(R.id.rv_content);
        // "A10" matches exactly A101 and A102, in that order.
        waitFor(() -> found.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("教学楼AA101", "教学楼AA102"), Arrays.asList(names(found).split("\\|")));
        click(row(found, "A102"));
        XunkeDeatilActivity detail = next(search, XunkeDeatilActivity.class);
        assertTrue(playing(detail.findViewById(R.id.detail_player)), playing(detail.findViewById(R.id.detail_player)).contains("/live/A102.flv"));
    }
}
