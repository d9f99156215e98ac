/*
 * Walks the teacher's video library opened from the Me tab through one scenario: the unpublished
 * list, the micro-lesson filter, a search, deleting by long press, playing a video with its
 * details, publishing it, the published list, and a tab switch while a search is still loading.
 * Each step waits with settle or waitFor for the list or view to update before reading rows. The
 * same RecyclerView serves both tabs, so its rows always show the tab and filter chosen last.
 */
package com.evdatec.eduaiclass.ui.activity.me;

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

import java.util.List;

/** The teacher's video library from the Me tab: list, filter, search, delete, play, publish. */
@RunWith(RobolectricTestRunner.class)
public class TeacherVideoLibraryTest {

    @Test
    public void libraryListsFiltersDeletesPlaysAndPublishes() throws Exception {
        // teacherMain logs in a teacher and opens the given tab.
        MainActivity main = teacherMain(R.id.tab_teacher_me);
        tap(main, R.id.ll_teacher_course);
        TeacherVideoManagerActivity library = next(main, TeacherVideoManagerActivity.class);
        RecyclerView list = library.findViewById(R.id.rv_video);
        // The list loads asynchronously; rows are read only after settle.
        settle(library);
        // The unpublished tab is the default, so a published video must be absent.
        String unpublished = String.join("\n", rows(list));
        assertTrue(unpublished, unpublished.contains("导数的概念") && unpublished.contains("三角函数微课"));
        assertFalse(unpublished, unpublished.contains("函数的单调性"));

        tap(library, R.id.ll_filter);
        // The filter dialog's micro-lesson option leaves one matching row, and the filter label
        // changes to that option.
        tapInDialog(R.id.tv_wk);
        settle(library);
        assertEquals("微课", ((TextView) library.findViewById(R.id.tv_filter)).getText().toString());
        List<String> micro = rows(list);
        assertEquals(1, micro.size());
        assertTrue(micro.get(0), micro.get(0).contains("三角函数微课"));

        tap(library, R.id.ll_filter);
        tapInDialog(R.id.tv_all);
        settle(library);
        EditText search = library.findViewById(R.id.edt_search);
        search.setText("概率");
        // The search runs on the keyboard's search action, not as each character is typed.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(library);
        List<String> found = rows(list);
        assertEquals(1, found.size());
        // A long press asks for confirmation; confirming deletes the only hit, so the list
        // empties.
        row(list, "概率初步").findViewById(R.id.ll_video).performLongClick();
        tapInDialog(R.id.tv_ok);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", toastText());

        search.setText("导数");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(library);
        rows(list);
        click(row(list, "导数的概念").findViewById(R.id.ll_video));
        // Tapping a row opens its detail screen, which starts playing the video's file.
        TeacherVideoDetailActivity detail = next(library, TeacherVideoDetailActivity.class);
        StandardGSYVideoPlayer player = detail.findViewById(R.id.video_player);
        waitFor(() -> playing(player).contains("/video/v102.mp4"));
        assertTrue(playing(player), playing(player).endsWith(" | "));
        assertEquals("课程：导数的概念", ((TextView) detail.findViewById(R.id.tv_subject)).getText().toString());
        assertEquals("教师：王老师", ((TextView) detail.findViewById(R.id.tv_teacher)).getText().toString());
        // Publishing needs the detail button and then the dialog's button; after success the
        // detail button hides.
        tap(detail, R.id.tv_publish);
        tapInDialog(R.id.tv_publish);
        waitFor(() -> detail.findViewById(R.id.tv_publish).getVisibility() == View.GONE);
        assertEquals("发布成功", toastText());

        tap(library, R.id.ll_published);
        settle(library);
        String published = String.join("\n", rows(list));
        // The published tab now lists the newly published video beside the one that was already
        // published.
        assertTrue(published, published.contains("导数的概念") && published.contains("函数的单调性"));

        // A tab chosen while a search is on its way is the one listed.
        search.setText("函数");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The tab is switched before the search reply arrives; only unpublished matches may show,
        // so the published "函数的单调性" must be missing.
        tap(library, R.id.ll_unpublish);
        settle(library);
        String chosen = String.join("\n", rows(list));
        assertTrue(chosen, chosen.contains("三角函数微课") && !chosen.contains("函数的单调性"));
    }
}
