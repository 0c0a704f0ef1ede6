package app.core2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.lanvotix.moregames.acc.more.FoundException;

/**
 * Warns when an accessibility service is switched on (auto-clickers use them to collect rewards
 * without the user), then hands the next screen back to the caller either way.
 */
public class EnvironmentChecker {

    public interface LaunchCallback {
        void onAccepted(Intent intent, Context context);

        void onDeclined(Intent intent, Context context);
    }

    public static void showWarning(Activity activity, Intent next, LaunchCallback callback) {
        try {
            checkAccessibility(activity);
            callback.onAccepted(next, activity);
        } catch (FoundException e) {
            new AlertDialog.Builder(activity)
                    .setTitle("Warning")
                    .setMessage("An accessibility service is on: " + e.getMessage()
                            + ". Rewards earned with automation tools are not paid.")
                    .setCancelable(false)
                    .setPositiveButton("Continue", (dialog, which) -> callback.onAccepted(next, activity))
                    .setNegativeButton("Close", (dialog, which) -> callback.onDeclined(next, activity))
                    .show();
        }
    }

    // Throws with the first enabled accessibility service's name.
    static void checkAccessibility(Context context) throws FoundException {
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (!TextUtils.isEmpty(services)) {
            throw new FoundException(services.split(":")[0]);
        }
    }
}
