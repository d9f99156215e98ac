// Stand-in for AndroidAutoSize (me.jessyan.autosize; not served by any registry). The app calls
// it only to reapply the adapted density in MWebview; this stand-in adapts nothing, so the
// display density is left as it is.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        // Density adaptation is not part of the stand-in: the system density stays in force.
    }
}
