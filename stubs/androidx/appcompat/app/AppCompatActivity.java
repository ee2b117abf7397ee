// Stand-in for androidx.appcompat's AppCompatActivity, which cannot be fetched here: the screens use only
// android.app.Activity's own API, so the base is a plain Activity.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
