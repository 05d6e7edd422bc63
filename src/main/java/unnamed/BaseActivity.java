package unnamed;

import android.app.Activity;

/**
 * The activity that the category screens and the wallpaper viewer build on. They use only an
 * activity's own members.
 */
public class BaseActivity extends Activity {
}
