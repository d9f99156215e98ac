// Stand-in for the support library's android.support.v7.app.AppCompatActivity (the served support library
// would clash with androidx): only so that UCrop's crop screen class, which extends it, loads and
// can be started with UCrop.start(); the crop screen itself does not open under Robolectric, its result
// arrives as an activity result.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
