/*
 * Checks the main screen for a logged-in user: the offer grid, balance, name and rotating tip load
 * from the test backend, the tip rotates through AppConfig.randomMessages, and the bottom
 * navigation swaps the fragment in R.id.container. A second test saves a product and several
 * reward multipliers in turn and checks the premium text and the badge drawable each one selects.
 * setUp restarts the backend and clears the static ApiClient.service so nothing from an earlier
 * test carries over.
 */
package com.lanvotix.moregames.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.moregames.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import app.core.ApiClient;
import app.core2.AppConfig;
import app.core2.UserPrefs;
import app.ui.OfferFragment;
import app.ui.ProfileFragment;
import app.ui.ReferFragment;
import testsupport.Backend;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        ApiClient.service = null;
        // Two fixed tips make the rotating text checkable: whatever is shown must be one of them.
        AppConfig.randomMessages = new String[]{"Tip one", "Tip two"};
    }

    /**
     * Idles the screen's looper so that pending fragment transactions commit, then returns the
     * class of the fragment now in R.id.container.
     */
    private static Class<?> shown(MainActivity screen) {
        shadowOf(screen.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.container).getClass();
    }

    @Test
    public void showsOffersBalanceTipAndSwitchesTabs() {
        String email = Accounts.newEmail();
        Intent main = Accounts.logIn(Accounts.signUp("Eve", email, ""), email, Accounts.PASSWORD);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecyclerView grid = screen.findViewById(R.id.card_list);
        // The adapter and the balance arrive asynchronously; for a new account video_title must
        // read "0" before anything else is checked.
        Wait.until(() -> grid.getAdapter() != null && "0".equals(Accounts.text(screen, R.id.video_title)));
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.loading_progress).getVisibility());
        assertEquals("Eve", Accounts.text(screen, R.id.user_name_text));
        assertTrue(Arrays.asList(AppConfig.randomMessages).contains(Accounts.text(screen, R.id.rotating_text)));
        // Swapping the array mid-test and advancing ten seconds shows that the rotation reads
        // AppConfig.randomMessages afresh, since the only tip left, "Tip three", is then on
        // screen.
        AppConfig.randomMessages = new String[]{"Tip three"};
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Tip three", Accounts.text(screen, R.id.rotating_text));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shop_image).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.premium_card).getVisibility());

        assertEquals(OfferFragment.class, shown(screen));
        screen.findViewById(R.id.nav_refer).performClick();
        assertEquals(ReferFragment.class, shown(screen));
        screen.findViewById(R.id.nav_profile).performClick();
        assertEquals(ProfileFragment.class, shown(screen));
    }

    @Test
    public void packageBadgeFollowsTheRewardMultiplier() {
        UserPrefs prefs = new UserPrefs(RuntimeEnvironment.getApplication());
        prefs.saveString("PRODUCT_", "pack_gold");
        // Each pair is {multiplier, expected badge}: 1 gives ic_ad_badge_icon, 5 gives
        // basic_ad_badge_icon and 7 gives advance_ad_badge_icon; for example, multiplier 5 must
        // also read "x5 Reward Activated".
        int[][] badges = {{1, R.drawable.ic_ad_badge_icon}, {5, R.drawable.basic_ad_badge_icon}, {7, R.drawable.advance_ad_badge_icon}};
        for (int[] badge : badges) {
            prefs.saveString("PRODUCT_REWARD", String.valueOf(badge[0]));
            // A new screen is built on every pass, so each setup sees the multiplier saved just
            // before; PRODUCT_ stays "pack_gold" throughout.
            MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals("x" + badge[0] + " Reward Activated", Accounts.text(screen, R.id.premium_text));
            ImageView image = screen.findViewById(R.id.offer_badge);
            assertEquals(badge[1], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }
}
