/*
 * Starts the Splash and Init screens as the launcher would and checks where they route and what
 * they store. Remote settings fill AppConfig and the wheel prefs. A fresh install goes to the
 * intro and then to login, and saved credentials sign in to MainActivity. An accessibility
 * service, no network or a launch that is not the task root each change that path. setUp restarts
 * the backend and resets ApiClient.service, MyApplication.startupDone and AppConfig.appAuthor, so
 * routing and the settings fetch start over in every test.
 */
package com.lanvotix.moregames.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.lanvotix.moregames.MyApplication;
import com.lanvotix.moregames.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.core.ApiClient;
import app.core2.AppConfig;
import app.core2.UserPrefs;
import testsupport.Backend;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * These prefs are opened on the application context, so the test reads the values the screens
     * saved.
     */
    private UserPrefs prefs;

    @Before
    public void setUp() {
        Backend.start();
        ApiClient.service = null;
        MyApplication.startupDone = false;
        AppConfig.appAuthor = null;
        prefs = new UserPrefs(RuntimeEnvironment.getApplication());
    }

    /**
     * MAIN with LAUNCHER category is the intent a home-screen launch carries, which the screens
     * are started with.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Starts the screen as the launcher does; returns the screen it goes on to. */
    private static String start(Class<? extends Activity> screen) {
        // A screen finishes once it has routed, so isFinishing is the signal that the next
        // activity has been started and can be read.
        Activity activity = Robolectric.buildActivity(screen, launcher()).setup().get();
        Wait.until(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void remoteSettingsFillAppConfigAndSpinPrefs() {
        // Zeroing quizTime and emptying randomMessages first shows that the values checked
        // afterwards came from the remote settings.
        AppConfig.quizTime = 0;
        AppConfig.randomMessages = new String[0];
        start(Splash.class);
        assertEquals("More Games team", AppConfig.appAuthor);
        assertEquals("Rewarded_Android", AppConfig.unityRewardId);
        assertEquals(20, AppConfig.quizTime);
        assertEquals("Invite friends for bonus coins", AppConfig.randomMessages[1]);
        // position_1 and position_8 come back as "5" and "100", and pc_8 as "#795548", all written
        // during start.
        assertEquals("5", prefs.getString("position_1"));
        assertEquals("100", prefs.getString("position_8"));
        assertEquals("#795548", prefs.getString("pc_8"));
    }

    @Test
    public void routeFromPrefsIntroThenLogin() {
        assertEquals(IntroActivity.class.getName(), start(Splash.class));
        assertTrue(MyApplication.startupDone);
        // Setting up IntroActivity once is enough for the next splash to route to FrontLogin
        // instead of the intro.
        Robolectric.buildActivity(IntroActivity.class).setup();
        assertEquals(FrontLogin.class.getName(), start(Splash.class));
    }

    @Test
    public void accessibilityServiceWarnsAndContinueGoesOn() {
        // With an accessibility service listed as enabled, the splash holds on a warning dialog
        // instead of routing.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "com.example.clicker/.ClickService");
        Splash splash = Robolectric.buildActivity(Splash.class, launcher()).setup().get();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(splash.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(splash.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertEquals(IntroActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void autoLoginWithSavedCredentials() {
        String email = Accounts.newEmail();
        Accounts.logIn(Accounts.signUp("Cleo", email, ""), email, Accounts.PASSWORD);
        // An empty token makes the splash sign in again with the saved email and password; the new
        // token must be "Bearer " followed by 32 lowercase hex digits.
        prefs.saveString("token", "");
        assertEquals(MainActivity.class.getName(), start(Splash.class));
        assertEquals("Welcome Cleo", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getString("token").matches("Bearer [0-9a-f]{32}"));

        // a saved password the server no longer takes: its message, and the splash stays
        prefs.saveString("password", "old-one");
        Splash splash = Robolectric.buildActivity(Splash.class, launcher()).setup().get();
        // The server's own message is toasted, and the splash does not finish.
        Wait.until(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(splash.isFinishing());

        // the server answers the sign-in with an error status: a notice as well, on Splash and on Init
        for (Class<? extends Activity> screen : Arrays.asList(Splash.class, Init.class)) {
            // Resetting clears the earlier toast, so the wait matches only a toast from this run.
            ShadowToast.reset();
            // Only the next login request fails, with 500; the toast shows that status's reason
            // phrase.
            Backend.answerNext("login", 500, "{}");
            Activity shown = Robolectric.buildActivity(screen, launcher()).setup().get();
            Wait.until(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(shown.isFinishing());
        }
    }

    @Test
    public void staysOfflineAndClosesOnTopOfARunningTask() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash toasts no_internet during setup, which is checked
        // without waiting, and stays open.
        shadowOf(network).setActiveNetworkInfo(null);
        Splash offline = Robolectric.buildActivity(Splash.class, launcher()).setup().get();
        assertEquals(offline.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertFalse(offline.isFinishing());

        ShadowToast.reset();
        ActivityController<Splash> second = Robolectric.buildActivity(Splash.class, launcher());
        // setIsTaskRoot(false) is set before setup because the check happens during creation;
        // launched on top of a running task, the splash finishes at once with no toast and no next
        // activity.
        shadowOf(second.get()).setIsTaskRoot(false);
        assertTrue(second.setup().get().isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(second.get()).getNextStartedActivity());
    }

    @Test
    public void initFetchesSettingsAndRoutes() {
        // Init fetches the same settings as the splash and routes a fresh install to the intro;
        // pc_1 shows it also writes the wheel prefs.
        assertEquals(IntroActivity.class.getName(), start(Init.class));
        assertEquals("More Games team", AppConfig.appAuthor);
        assertEquals("#FF8800", prefs.getString("pc_1"));
    }
}
