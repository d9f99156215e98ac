// Stand-in for the support library's AppCompatActivity (com.android.support:appcompat-v7, which the
// build does not bring in), on the test class path only: UCrop 2.2.0's crop screen extends it, and
// UCrop.start() names that screen's class, so the class must load. The crop screen itself never
// opens under Robolectric; its answer arrives as an activity result.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
