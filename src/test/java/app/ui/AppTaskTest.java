/*
 * Tests install-app tasks in AppListFragment under Robolectric. Two apps load from the backend.
 * The details dialog's download button opens the Play Store page. Coming back pays 30 coins only
 * after the package has been installed through the shadow package manager. Once the other app is
 * installed too, tapping the last row shows the already-installed toast.
 */
package app.ui;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.ui.activity.Accounts;
import com.lanvotix.moregames.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTaskTest {

    /**
     * Registers the package with Robolectric's shadow package manager, so the app sees it as
     * installed on the device.
     */
    private static void install(MainActivity main, String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        shadowOf(main.getPackageManager()).installPackage(info);
    }

    private static void loaded(AppListFragment apps) {
        // Waits for the reload that follows a resume: the progress bar is hidden and the list has
        // rows again.
        Wait.until(() -> !apps.binding.progressBar.isShown() && apps.binding.recyclerView.getChildCount() > 0);
    }

    // The details dialog's download opens the store; back in the app the task is paid only if the app is now
    // installed. An app already on the device is not offered.
    @Test
    public void appTaskIsPaidOnlyOnceTheAppIsInstalled() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Screens.signIn()).setup();
        MainActivity main = controller.get();
        AppListFragment apps = new AppListFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, apps).commitNow();
        // Exactly two apps are offered at first.
        Wait.until(() -> apps.binding.recyclerView.getChildCount() == 2);

        // Row 1 is the app whose dialog is titled "Weather Now"; its download opens the store page
        // for org.example.weather.
        Accounts.tap(apps.binding.recyclerView, 1);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Weather Now", ((TextView) details.findViewById(R.id.title_text)).getText().toString());
        details.findViewById(R.id.downloadButton).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=org.example.weather",
                shadowOf(main).getNextStartedActivity().getDataString());
        // Returning without installing pays nothing, so the balance stays 0.
        controller.pause().resume();
        loaded(apps);
        assertEquals(0, Screens.coins(main));

        // The other app's download is clicked, then it is installed as org.example.notepad before
        // resuming.
        Accounts.tap(apps.binding.recyclerView, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.downloadButton).performClick();
        install(main, "org.example.notepad");
        controller.pause().resume();
        assertEquals("You earned 30 coins", Screens.resultDialog().getContentText());
        assertEquals(30, Screens.coins(main));

        // Installing org.example.weather too; after the list reloads, tapping its last row must
        // give the toast instead of a dialog.
        install(main, "org.example.weather");
        loaded(apps);
        Accounts.tap(apps.binding.recyclerView, apps.binding.recyclerView.getAdapter().getItemCount() - 1);
        assertEquals("This App is already installed in this device!", ShadowToast.getTextOfLatestToast());
    }
}
