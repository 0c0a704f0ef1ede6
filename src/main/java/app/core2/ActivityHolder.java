package app.core2;

import android.app.Activity;

/**
 * Holds the activity a screen part works for.
 */
public class ActivityHolder {

    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
