/*
 * Drives one teacher session from the platform tab into the on-demand video list and checks the
 * list end to end in a single test method. After each settle the list is read back as row texts.
 * It is read first unfiltered, then switched to the teacher's own videos, then narrowed by a
 * keyword submitted through the editor's search action. The same list and search box are reused
 * after each detail screen closes, so later steps depend on the filter state left by earlier ones:
 * the video unpublished at the end must vanish from the own-videos view and leave the empty-state
 * view visible.
 */
package com.evdatec.eduaiclass.ui.activity.ordervideo;

import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.toastText;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.TeacherTestSupport.click;
import static com.evdatec.eduaiclass.TeacherTestSupport.next;
import static com.evdatec.eduaiclass.TeacherTestSupport.playing;
import static com.evdatec.eduaiclass.TeacherTestSupport.row;
import static com.evdatec.eduaiclass.TeacherTestSupport.rows;
import static com.evdatec.eduaiclass.TeacherTestSupport.settle;
import static com.evdatec.eduaiclass.TeacherTestSupport.tapInDialog;
import static com.evdatec.eduaiclass.TeacherTestSupport.teacherMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The teacher's on-demand list from the platform tab, and a video's detail: play, like, unpublish. */
@RunWith(RobolectricTestRunner.class)
public class OrderVideoTeacherActivityTest {

    @Test
    public void onDemandListPlaysLikesAndUnpublishes() throws Exception {
        MainActivity main = teacherMain(R.id.tab_teacher_platform);
        tap(main, R.id.ll_db);
        OrderVideoTeacherActivity onDemand = next(main, OrderVideoTeacherActivity.class);
        RecyclerView list = onDemand.findViewById(R.id.rv_video);
        settle(onDemand);
        String all = String.join("\n", rows(list));
        // All three titles must be present in the unfiltered list; the joined text is the
        // assertion message, so a failure shows every row that was there.
        assertTrue(all, all.contains("立体几何复习") && all.contains("函数的单调性") && all.contains("数列求和"));

        tap(onDemand, R.id.ll_videotype);
        settle(onDemand);
        // Tapping the type selector switches its label to the own-videos choice, and the first
        // title must then drop out of the list.
        assertEquals("我发布的", ((TextView) onDemand.findViewById(R.id.tv_videotype)).getText().toString());
        String mine = String.join("\n", rows(list));
        assertFalse(mine, mine.contains("立体几何复习"));

        EditText search = onDemand.findViewById(R.id.edt_search);
        search.setText("单调");
        // onEditorAction with IME_ACTION_SEARCH runs the same path as the keyboard's search key;
        // the keyword together with the own-videos filter must leave exactly one row.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(onDemand);
        assertEquals(1, rows(list).size());
        click(row(list, "函数的单调性").findViewById(R.id.ll_video));
        OrderVideoDetailsActivity detail = next(onDemand, OrderVideoDetailsActivity.class);
        StandardGSYVideoPlayer player = detail.findViewById(R.id.video_player);
        waitFor(() -> playing(player).contains("/video/v101.mp4"));
        // The text from playing must end with the separator and nothing after it, so the part
        // after the URL is empty.
        assertTrue(playing(player), playing(player).endsWith(" | "));
        assertEquals("课程：函数的单调性", ((TextView) detail.findViewById(R.id.tv_subject)).getText().toString());
        TextView like = detail.findViewById(R.id.tv_favorite);
        tap(detail, R.id.ll_favorite);
        // The like area toggles: the first tap turns the text blue and the second returns it to
        // grey, so the video ends up not liked.
        waitFor(() -> like.getCurrentTextColor() == Color.parseColor("#0089ff"));
        tap(detail, R.id.ll_favorite);
        waitFor(() -> like.getCurrentTextColor() == Color.parseColor("#999999"));

        search.setText("数列");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(onDemand);
        click(row(list, "数列求和").findViewById(R.id.ll_video));
        OrderVideoDetailsActivity own = next(onDemand, OrderVideoDetailsActivity.class);
        // The unpublish control becomes visible after the detail of the teacher's own video loads,
        // so the test waits for it before tapping.
        waitFor(() -> own.findViewById(R.id.tv_unpublish).getVisibility() == View.VISIBLE);
        tap(own, R.id.tv_unpublish);
        // Unpublishing asks for confirmation, and only the dialog's OK lets the detail screen
        // finish with the success toast.
        tapInDialog(R.id.tv_ok);
        waitFor(own::isFinishing);
        assertEquals("取消发布成功", toastText());
        // Re-running the same search reloads the list with the same keyword and the own-videos
        // filter; with its one match unpublished, the empty-state view must appear.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(onDemand);
        waitFor(() -> onDemand.findViewById(R.id.ll_nocontent).getVisibility() == View.VISIBLE);
    }
}
