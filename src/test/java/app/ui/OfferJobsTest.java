/*
 * Tests the offer grid of MainActivity under Robolectric. Each grid position opens its activity
 * with the expected "cat" extra. Positions 2 and 3 replace the container fragment with the app
 * list and the video list and set the title. The daily offer at 7 shows a dialog and, after 5
 * seconds of main-looper time, pays 25 coins through the rewarded ad. Destroying the activity
 * before then pays nothing.
 */
package app.ui;

import android.content.Intent;
import android.view.KeyEvent;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.ui.activity.GameActivity;
import com.lanvotix.moregames.ui.activity.Accounts;
import com.lanvotix.moregames.ui.activity.MainActivity;
import com.lanvotix.moregames.ui.activity.QuizActivity;
import com.lanvotix.moregames.ui.activity.SpinActivity;
import com.lanvotix.moregames.ui.activity.WeburlActivity;
import com.lanvotix.moregames.ui.activity.WithdrawCatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import testsupport.Screens;
import testsupport.Wait;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfferJobsTest {

    /**
     * Set by each test before tapOffer and opens use it.
     */
    private MainActivity main;

    /** Taps the offer at this grid position once the grid has loaded. */
    private void tapOffer(int position) {
        // The grid is whatever fragment is in R.id.container at the moment of the tap.
        OfferFragment offers = (OfferFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        Wait.until(() -> offers.binding.recyclerView.getChildCount() > 0);
        Accounts.tap(offers.binding.recyclerView, position);
        // Runs the work the tap posted, so started intents and fragment changes are done before
        // the checks.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Checks the class of the next started activity and its "cat" extra; a null cat expects no
     * extra.
     */
    private void opens(int position, Class<?> screen, String cat) {
        tapOffer(position);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(cat, next.getStringExtra("cat"));
    }

    // Each offer type of the grid opens its screen; task and video open their lists in the main screen.
    @Test
    public void eachOfferOpensItsScreen() {
        main = Robolectric.buildActivity(MainActivity.class, Screens.signIn()).setup().get();
        opens(0, WithdrawCatActivity.class, null);
        opens(1, QuizActivity.class, null);
        // Positions 4 and 6 open the same WeburlActivity and differ only in cat, "2" and "1".
        opens(4, WeburlActivity.class, "2");
        opens(5, SpinActivity.class, null);
        opens(6, WeburlActivity.class, "1");
        opens(8, GameActivity.class, null);

        // Position 2 swaps the container fragment in place instead of starting an activity.
        tapOffer(2);
        AppListFragment apps = (AppListFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Install Apps", main.getTitle().toString());
        // The back key brings the grid back, and idling applies that change, so tapOffer(3) finds
        // the OfferFragment again.
        apps.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
        tapOffer(3);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VideoFragment);
        assertEquals("Watch Videos", main.getTitle().toString());
    }

    // The daily offer shows a rewarded ad after the ad networks' 5 s; its reward collects the daily bonus.
    @Test
    public void dailyBonusIsPaidThroughTheRewardedAd() {
        main = Robolectric.buildActivity(MainActivity.class, Screens.signIn()).setup().get();
        tapOffer(7);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Moves the main looper's clock 5 seconds ahead, running the delayed ad show and its
        // reward.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("You earned 25 coins", Screens.resultDialog().getContentText());
        assertEquals(25, Screens.coins(main));
    }

    // Leaving the screen before those 5 s shows no ad and pays nothing.
    @Test
    public void dailyOfferLeftBeforeTheAdShowsNothing() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, Screens.signIn()).setup();
        main = screen.get();
        tapOffer(7);
        // The activity is destroyed before the delay; advancing the clock afterwards must leave
        // the balance at 0.
        screen.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, Screens.coins(main));
    }
}
