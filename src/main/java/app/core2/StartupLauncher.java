package app.core2;

import android.app.Activity;
import android.content.Intent;

import plugin.loader.AdLoader;

/**
 * Start gate of the splash screen, and the ad shown before a redeem category opens.
 */
public class StartupLauncher {

    /**
     * A launcher tap on a running app opens a second splash on top of the task: that one closes
     * and the app stays where it was. A normal start goes on.
     */
    public static boolean tryLaunch(Activity activity) {
        Intent intent = activity.getIntent();
        if (!activity.isTaskRoot() && intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(intent.getAction())) {
            activity.finish();
            return false;
        }
        return true;
    }

    public static void showAd(Activity activity) {
        AdLoader adLoader = new AdLoader(activity);
        adLoader.setAdUnitId(AppConfig.interstitialId);
        adLoader.setAutoShow(true);
        adLoader.load();
    }
}
