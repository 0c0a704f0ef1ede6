/*
 * Robolectric tests of the video task list and the player it opens. The first test puts a
 * VideoFragment in MainActivity and taps its two rows to capture the player intents. It then runs
 * YTVideoActivity on each intent, advancing the main looper's clock past the watch time, and
 * checks the coins earned and the total. The second test clears the active network and checks the
 * notices shown by the video list and by WeburlActivity. Screens supplies the signed-in intent,
 * the result dialog and the coin count.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.ui.activity.MainActivity;
import com.lanvotix.moregames.ui.activity.WeburlActivity;
import com.lanvotix.moregames.ui.activity.YTVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testsupport.Screens;
import testsupport.Wait;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoTaskTest {

    // Rows open the player; a YouTube video is credited when its time and the ad are over, a Facebook one with a
    // channel after the channel visit and the claim button.
    @Test
    public void videosAreCreditedAfterTheirTime() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.signIn()).setup().get();
        VideoFragment videos = new VideoFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, videos).commitNow();
        // The list loads asynchronously; two child rows means both videos have arrived.
        Wait.until(() -> videos.binding.recyclerView.getChildCount() == 2);
        videos.binding.recyclerView.getChildAt(0).performClick();
        Intent youtube = shadowOf(main).getNextStartedActivity();
        videos.binding.recyclerView.getChildAt(1).performClick();
        Intent facebook = shadowOf(main).getNextStartedActivity();
        // The first row is the YouTube video, and its id travels as the video_id extra.
        assertEquals("M7lc1UVf-VE", youtube.getStringExtra("video_id"));

        ActivityController<YTVideoActivity> player = Robolectric.buildActivity(YTVideoActivity.class, youtube).setup();
        // 31 seconds of looper time runs the watch timer out; after the pause and resume, the
        // result dialog reads 10 coins.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
        player.pause().resume();
        assertEquals("You earned 10 coins", Screens.resultDialog().getContentText());
        Screens.resultDialog().dismiss();

        player = Robolectric.buildActivity(YTVideoActivity.class, facebook).setup();
        // The second intent plays in the Facebook player view.
        assertTrue(player.get().findViewById(R.id.facebook_player).isShown());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
        // When its time is up, the Facebook video only toasts a reminder and pays nothing yet.
        assertEquals(main.getString(R.string.dont_miss_msg), ShadowToast.getTextOfLatestToast());
        player.get().findViewById(R.id.channel_button).performClick();
        // The channel button opens the channel's page as a data URI.
        assertEquals("https://www.facebook.com/facebook", shadowOf(player.get()).getNextStartedActivity().getDataString());
        // Ten more seconds after the visit, then the claim button, pays 12 coins; 10 plus 12 gives
        // the total of 22.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        player.get().findViewById(R.id.claim_button).performClick();
        player.pause().resume();
        assertEquals("You earned 12 coins", Screens.resultDialog().getContentText());
        assertEquals(22, Screens.coins(main));
    }

    // Offline, the video list and the web task list tell the user so.
    @Test
    public void offlineListsShowTheNotice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.signIn()).setup().get();
        // With no active network, the video list toasts errormessage3 and WeburlActivity toasts
        // no_internet.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, new VideoFragment()).commitNow();
        assertEquals(main.getString(R.string.errormessage3), ShadowToast.getTextOfLatestToast());
        // Reset so the next check sees only WeburlActivity's toast.
        ShadowToast.reset();
        Robolectric.buildActivity(WeburlActivity.class, new Intent(main, WeburlActivity.class).putExtra("cat", "1")).setup();
        assertEquals(main.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }
}
