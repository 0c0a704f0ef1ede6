package com.lanvotix.moregames.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ApiClient;
import testsupport.Backend;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        Backend.start();
        ApiClient.service = null;
    }

    /** Every activity of the manifest starts with the extras it reads and shows its layout (no missing view or resource). */
    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityInflatesItsLayout() {
        Accounts.logIn(Accounts.signUp(""));
        Object[][] screens = {
                {Splash.class}, {Init.class}, {IntroActivity.class}, {QuizActivity.class}, {SpinActivity.class},
                {WeburlActivity.class, "cat", "1"},
                {WebviewActivity.class, "timer", "20", "point", "8", "url", "https://example.com/news", "id", "1"},
                {WithdrawActivity.class, "id", "1"}, {WithdrawCatActivity.class},
                {YTVideoActivity.class, "video_id", "M7lc1UVf-VE", "timer", "30", "point", "10", "id", "1",
                        "videoType", "yt", "channel", ""},
                {MainActivity.class}, {FrontLogin.class}, {AboutusActivity.class}, {Packages.class}, {GameActivity.class},
                {PlayGameActivity.class, "url", "https://example.com/games/blocks", "id", "1"},
        };
        for (Object[] screen : screens) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), (Class<?>) screen[0]);
            for (int i = 1; i < screen.length; i += 2) intent.putExtra((String) screen[i], (String) screen[i + 1]);
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0], intent).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertTrue(screen[0] + " shows a layout", content.getChildCount() > 0);
        }
    }
}
