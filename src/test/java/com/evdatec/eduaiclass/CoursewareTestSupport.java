package com.evdatec.eduaiclass;

import static com.evdatec.eduaiclass.AppTestSupport.logIn;
import static com.evdatec.eduaiclass.AppTestSupport.open;
import static com.evdatec.eduaiclass.AppTestSupport.openLauncher;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.ui.fragment.teacher.courseware.CourseWareListFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The teacher's courseware screens as a person reaches them: helpers shared by the courseware tests. */
public final class CoursewareTestSupport {

    private CoursewareTestSupport() {
    }

    /**
     * Logs the seeded teacher in from the launcher and opens the main screen it leads to. The
     * storage, camera and microphone permissions the main screen asks for at start are granted
     * beforehand: a request left unanswered would take the next activity result meant for a tab.
     */
    public static MainActivity teacherMainScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        return open(MainActivity.class, logIn(openLauncher(), "teacher01", "teach123"));
    }

    /** The shown courseware list fragment of a screen (MainActivity's courseware tab or MyCoursewareActivity). */
    public static Fragment shownList(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isAdded() || f.isHidden()) continue;
            if (f instanceof CourseWareListFragment) return f;
            Fragment inner = shownList(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /** The row of the shown list whose name reads {@code name} once it has loaded, else null. */
    public static View row(FragmentActivity screen, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = shownList(screen.getSupportFragmentManager());
        if (list == null || list.getView() == null) return null;
        RecyclerView rv = list.getView().findViewById(R.id.recyclerview);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View item = rv.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.tv_beike_name)).getText().toString())) return item;
        }
        return null;
    }

    /** Waits for the row to show, then returns it. */
    public static View waitForRow(FragmentActivity screen, String name) {
        waitFor(() -> row(screen, name) != null);
        return row(screen, name);
    }

    public static int rowCount(FragmentActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) shownList(screen.getSupportFragmentManager()).getView().findViewById(R.id.recyclerview))
                .getAdapter().getItemCount();
    }

    /** Lays out a screen or dialog and returns the list row (a RecyclerView child) showing this text. */
    public static View itemWithText(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Waits until a list row of the screen or dialog shows this text, then returns the row. */
    public static View waitForItem(View root, String text) {
        waitFor(() -> {
            try {
                return itemWithText(root, text) != null;
            } catch (IndexOutOfBoundsException notYet) {
                return false;
            }
        });
        return itemWithText(root, text);
    }

    public static void waitForToast(String text) {
        waitFor(() -> ShadowToast.getLatestToast() != null && text.equals(((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.evdatec.library_base.R.id.tv_message)).getText().toString()));
    }

    /** A tap on a view, then the main looper runs. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the view with this id in the dialog shown last. */
    public static Dialog tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(id));
        return dialog;
    }
}
