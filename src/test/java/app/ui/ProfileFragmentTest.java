/*
 * Exercises ProfileFragment end to end. It starts the test Backend and runs Splash until
 * AppConfig.appEmail is filled. Then it signs up, logs in and opens the profile tab, and checks
 * the user's email, name and phone. It also checks the activity that About, Contact, Rate and
 * Withdraw each start. Last, it confirms that logout empties the saved user, turns login off and
 * starts FrontLogin with CLEAR_TASK set.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvotix.moregames.R;
import com.lanvotix.moregames.ui.activity.AboutusActivity;
import com.lanvotix.moregames.ui.activity.Accounts;
import com.lanvotix.moregames.ui.activity.FrontLogin;
import com.lanvotix.moregames.ui.activity.MainActivity;
import com.lanvotix.moregames.ui.activity.Splash;
import com.lanvotix.moregames.ui.activity.WithdrawCatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.ApiClient;
import app.core2.AppConfig;
import app.core2.UserPrefs;
import testsupport.Backend;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Before
    public void setUp() {
        Backend.start();
        // Resets static state so values from earlier tests in the same JVM do not carry over; the
        // wait below then depends on this test's own Splash run.
        ApiClient.service = null;
        AppConfig.appEmail = null;
    }

    /** The user's details; About and Contact show the server's about data; rate, withdraw and logout. */
    @Test
    public void profileShowsTheUserAndItsRowsDoTheirJobs() {
        // Splash loads the app config; a non-null appEmail is the sign that this load has
        // finished.
        Robolectric.buildActivity(Splash.class).setup();
        Wait.until(() -> AppConfig.appEmail != null);
        String email = Accounts.signUp("");
        MainActivity host = Robolectric.buildActivity(MainActivity.class, Accounts.logIn(email)).setup().get();
        ((BottomNavigationView) host.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_profile);
        // Runs the fragment transaction started by selecting the profile tab, so the container
        // holds the ProfileFragment.
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment profile = (ProfileFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Email : " + email, profile.binding.emailText.getText().toString());
        assertEquals("Name : Tester", profile.binding.nameText.getText().toString());
        assertEquals("Phone : 5550100", profile.binding.phoneText.getText().toString());

        while (shadowOf(host).getNextStartedActivity() != null) ;
        profile.binding.aboutUs.performClick();
        // Builds AboutusActivity from the intent the click started, so its screen can be checked
        // for the server's about data.
        AboutusActivity about = Robolectric.buildActivity(AboutusActivity.class, next(host, AboutusActivity.class)).setup().get();
        assertEquals("More Games team", ((TextView) about.findViewById(R.id.about_author)).getText().toString());
        assertEquals("support@example.com", ((TextView) about.findViewById(R.id.about_email)).getText().toString());
        profile.binding.contactUs.performClick();
        // Contact also opens AboutusActivity.
        next(host, AboutusActivity.class);
        profile.binding.rateApp.performClick();
        Intent rate = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lanvotix.moregames", rate.getDataString());
        profile.binding.withdraw.performClick();
        next(host, WithdrawCatActivity.class);

        profile.binding.logout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserPrefs prefs = new UserPrefs(host);
        // After logout the user id and email are empty strings and login is false.
        assertEquals("", prefs.getUserId());
        assertEquals("", prefs.getString("email"));
        assertFalse(prefs.getBoolean("login"));
        int flags = next(host, FrontLogin.class).getFlags();
        // Masks with CLEAR_TASK, so other flags set on the intent do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, flags & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Asserts which activity was started next and returns its intent for further checks.
     */
    private static Intent next(MainActivity host, Class<?> screen) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
