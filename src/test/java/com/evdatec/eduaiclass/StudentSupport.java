/*
 * Drives the student's side of the app in Robolectric tests: it logs in as student01 from the
 * launcher, opens the main screen, then finds and taps views by walking the view tree. Lists are
 * measured and laid out by hand in a fixed 1080 by 4000 pixel box, so their rows exist as children
 * before they are searched. Each tap idles the main looper, so work the tap posts runs before the
 * next check. Started screens are taken one at a time off the shadow's queue of started intents,
 * so next has to be called in the order the screens were started.
 */
package com.evdatec.eduaiclass;

import static com.evdatec.eduaiclass.AppTestSupport.logIn;
import static com.evdatec.eduaiclass.AppTestSupport.open;
import static com.evdatec.eduaiclass.AppTestSupport.openLauncher;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.ui.activity.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;

/** The student's way in for the student-job tests: launcher, log in as student01, the main screen. */
public final class StudentSupport {
    private StudentSupport() {
    }

    /**
     * The screen is opened from the intent that logIn returns.
     */
    public static MainActivity studentHome() throws Exception {
        Intent next = logIn(openLauncher(), "student01", "stud1234");
        MainActivity main = open(MainActivity.class, next);
        // Idling the main looper lets the work the main screen posts while opening run before a
        // test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The next screen the activity started, opened as Android would open it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so the next call sees
        // the screen started after it.
        Intent i = shadowOf(from).getNextStartedActivity();
        // A null intent is checked first, so when nothing was started the error reads "got null"
        // and getComponent is never called.
        if (i == null || !screen.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", got " + i);
        }
        return open(screen, i);
    }

    /** Waits until the list shows at least n rows, laid out. */
    public static RecyclerView rows(View root, int id, int n) {
        RecyclerView rv = root.findViewById(id);
        // The wait checks the adapter's item count, not the laid-out children, so rows past the
        // box can count toward n without being views.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        // The exact 1080 by 4000 specs make the RecyclerView create child views only for the rows
        // that fit in that box.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The row of the list that shows text (laid out first). */
    public static View row(RecyclerView rv, String text) {
        // Measure and layout run again on every poll because rows may arrive after the first
        // check, and find only sees children that layout has created.
        waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            return find(rv, text) != null;
        });
        // The search runs once more because the lambda handed back only a boolean, not the row.
        return find(rv, text);
    }

    /**
     * Only attached children are scanned, in layout order, and the first row holding a matching
     * shown TextView wins.
     */
    private static View find(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), text)) return rv.getChildAt(i);
        }
        return null;
    }

    /** Clicks the first view of v (itself first) that has a click listener. */
    public static void clickIn(View v) {
        // The search is depth-first, so the view itself is tried before its children.
        View target = clickable(v);
        if (target == null) throw new AssertionError("nothing to click in " + v);
        click(target);
    }

    private static View clickable(View v) {
        // A view with a listener is returned at once, so a clickable row hides any clickable child
        // inside it.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    public static void click(View v) {
        v.performClick();
        // idle runs only the main-looper tasks that are already due; tasks posted with a delay
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog dialog() {
        // Returns the last dialog Robolectric recorded, or null when none was shown; nothing is
        // asserted here.
        return ShadowDialog.getLatestDialog();
    }

    /** True when some shown TextView under v reads text. */
    public static boolean shows(View v, String text) {
        // The match is on the whole text: a TextView reading "作业 1" does not match "作业". isShown
        // also requires every ancestor to be visible.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
