/*
 * Exercises web tasks. WeburlActivity lists the tasks for the category in its "cat" extra, and
 * tapping a row starts WebviewActivity with the task's "timer" extra. Once that time has run out
 * and the ad has played, returning to the page credits the task. A second test answers the list
 * request with a 204 and an empty body and expects the empty-list text.
 */
package com.lanvotix.moregames.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanvotix.moregames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import testsupport.Backend;
import testsupport.Screens;
import testsupport.Wait;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebTaskTest {

    /**
     * Opens the list for a category and waits until at least one row is laid out, so callers can
     * read or tap row 0.
     */
    private static WeburlActivity list(String cat) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeburlActivity.class).putExtra("cat", cat);
        WeburlActivity list = Robolectric.buildActivity(WeburlActivity.class, intent).setup().get();
        Wait.until(() -> list.binding.recyclerView.getChildCount() > 0);
        return list;
    }

    /**
     * Returns the title text of row 0.
     */
    private static String title(WeburlActivity list) {
        return ((TextView) list.binding.recyclerView.getChildAt(0).findViewById(R.id.title_textView)).getText().toString();
    }

    // A watch task's row opens the page; when its time is up the ad plays, and back from it the task is credited.
    @Test
    public void watchTaskIsCreditedAfterItsTimeAndTheAd() {
        Screens.signIn();
        WeburlActivity watches = list("2");
        assertEquals("Watch the page", title(watches));
        watches.binding.recyclerView.getChildAt(0).performClick();
        Intent task = shadowOf(watches).getNextStartedActivity();
        // The timer arrives as a string of seconds; "30" sets the wait checked below.
        assertEquals("30", task.getStringExtra("timer"));

        ActivityController<WebviewActivity> page = Robolectric.buildActivity(WebviewActivity.class, task).setup();
        assertEquals("https://example.org/watch", shadowOf((WebView) page.get().findViewById(R.id.webView)).getLastLoadedUrl());
        // 31 seconds is one past the 30-second timer, enough for it to fire and the ad to start.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
        // Pause then resume is how the test comes back from the ad; the credit is shown on resume.
        page.pause().resume();
        assertEquals("You earned 10 coins", Screens.resultDialog().getContentText());
        assertEquals(10, Screens.coins(page.get()));
    }

    // A successful reply with no body (204) leaves the list empty, with its text.
    @Test
    public void noContentShowsTheEmptyListText() {
        Screens.signIn();
        // Status 204 is a success with no content, so the list gets no rows.
        Backend.answerNext("web_new", 204, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeburlActivity.class).putExtra("cat", "2");
        // Only create runs; the reply alone must make titleText visible.
        WeburlActivity list = Robolectric.buildActivity(WeburlActivity.class, intent).create().get();
        Wait.until(() -> list.binding.titleText.getVisibility() == View.VISIBLE);
    }
}
