package com.evdatec.library_base.chapter;

import static com.evdatec.eduaiclass.AppTestSupport.logIn;
import static com.evdatec.eduaiclass.AppTestSupport.openLauncher;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.TeacherSupport.click;
import static com.evdatec.eduaiclass.TeacherSupport.row;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.library_base.R;
import com.evdatec.library_base.bean.SelectDetails;
import com.evdatec.library_base.util.SelectDetailsSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chapter picker, hosted by a short example screen, hands back the chosen node. */
@RunWith(RobolectricTestRunner.class)
public class ChapterFragmentTest {

    /** The example host: shows the picker and keeps what its listener hands back. */
    public static class Host extends AppCompatActivity implements ChapterFragment.OnEventListener {
        NodeBean chosen;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.evdatec.eduaiclass.R.style.AppTheme);
            super.onCreate(savedInstanceState);
            ChapterFragment picker = ChapterFragment.newInstance();
            picker.setEventListener(this);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        }

        @Override
        public void OnCancelListener() {
            finish();
        }

        @Override
        public void OnConfirmListener(NodeBean node) {
            chosen = node;
        }
    }

    @Test
    public void theChosenChapterOfTheSelectedBookComesBack() throws Exception {
        logIn(openLauncher(), "teacher01", "teach123");
        SelectDetails selection = new SelectDetails();
        selection.setBookid("book1");
        selection.setBookname("高等数学 上册");
        SelectDetailsSp.saveSelectDetails(selection, org.robolectric.RuntimeEnvironment.getApplication());
        Host host = Robolectric.buildActivity(Host.class).setup().visible().get();
        View screen = host.getWindow().getDecorView();
        RecyclerView parents = screen.findViewById(R.id.rv_parent_chapter);
        waitFor(() -> parents.getAdapter().getItemCount() == 3);
        row(parents, R.id.tv_chapter_name, "全部");
        click(row(parents, R.id.tv_chapter_name, "第一章 函数与极限"));
        RecyclerView children = screen.findViewById(R.id.rv_child_chapter);
        assertEquals(View.VISIBLE, children.getVisibility());
        assertEquals(2, children.getAdapter().getItemCount());
        click(row(children, R.id.tv_chapter_name, "1.2 数列的极限"));
        click(screen.findViewById(R.id.tv_chapter_confirm));
        assertEquals("n1b", host.chosen.getId());
        assertEquals("1.2 数列的极限", host.chosen.getName());
    }
}
