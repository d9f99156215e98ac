/*
 * Checks that ExamObjectiveAdapter, driven by hand through getView with a recycled view, keeps
 * each row's state tied to its position. The adapter helper builds a bean of the given question
 * type with the given stored answers, plus two selection rows of which the first is selected. One
 * test types into a text row, then reuses that row's view for position 1 and checks that each
 * typed text lands in its own result slot. The other test reuses choice rows (type 1) and judge
 * rows (type 3) after setRight(false) and checks the reused view's background.
 */
package com.evdatec.eduaiclass.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.ExamObjectiveBean;
import com.evdatec.eduaiclass.bean.SelectStateBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The answer grid's rows when the grid hands a row's view on to another row. */
@RunWith(RobolectricTestRunner.class)
public class ExamObjectiveAdapterTest {

    /**
     * type and enable go straight to the bean and the adapter, and stored becomes the bean's
     * result list in the order given.
     */
    private static ExamObjectiveAdapter adapter(int type, boolean enable, String... stored) {
        ExamObjectiveBean bean = new ExamObjectiveBean();
        bean.setType(type);
        bean.setResults(new ArrayList<>(Arrays.asList(stored)));
        ArrayList<SelectStateBean> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            SelectStateBean row = new SelectStateBean();
            row.setSelect(i == 0);
            rows.add(row);
        }
        return new ExamObjectiveAdapter(bean, RuntimeEnvironment.getApplication(), enable, rows);
    }

    @Test
    public void typedTextStaysInItsOwnRowWhenRowsAreRedrawnAndReused() {
        Context context = RuntimeEnvironment.getApplication();
        GridView grid = new GridView(context);
        ExamObjectiveAdapter adapter = adapter(0, true, "旧一", "旧二");
        // A null convertView makes the adapter build a new row for position 0.
        View view = adapter.getView(0, null, grid);
        EditText text = view.findViewById(R.id.edt_text);
        text.setText("新一");
        // Binding position 0 again onto its own view must keep the typed "新一" and not restore the
        // stored "旧一".
        adapter.getView(0, view, grid);
        assertEquals("新一", text.getText().toString());
        // The same view now shows position 1, so text typed after this must go to the second
        // result while the first stays "新一".
        adapter.getView(1, view, grid);
        text.setText("新二");
        assertEquals(Arrays.asList("新一", "新二"), adapter.getObjectiveResult().getResults());
    }

    @Test
    public void aRowReusedAfterAWrongAnswerLosesTheRed() {
        GridView grid = new GridView(RuntimeEnvironment.getApplication());
        ExamObjectiveAdapter choices = adapter(1, false);
        choices.setRight(false);
        View choice = choices.getView(0, null, grid);
        choices.getView(1, choice, grid);
        // A StateListDrawable on the reused view shows that the row was reset for position 1 and
        // did not keep position 0's wrong-answer background.
        assertTrue(choice.findViewById(R.id.tv_choice).getBackground() instanceof StateListDrawable);

        ExamObjectiveAdapter judge = adapter(3, false);
        judge.setRight(false);
        View row = judge.getView(0, null, grid);
        judge.getView(1, row, grid);
        assertTrue(row.findViewById(R.id.ll_judge).getBackground() instanceof StateListDrawable);
    }
}
