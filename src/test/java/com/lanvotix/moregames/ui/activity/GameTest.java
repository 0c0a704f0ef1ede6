/*
 * Follows a game from the list to its credit: sign in, open GameActivity, tap the second row,
 * accept its instructions dialog, then start PlayGameActivity from the captured intent. The last
 * step advances main-looper time by five minutes and expects a 15-coin result and balance.
 */
package com.lanvotix.moregames.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.moregames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import testsupport.Screens;
import testsupport.Wait;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    // A game's row shows the instructions; Play opens the game, and after the play time the game is credited.
    @Test
    public void gameIsCreditedAfterThePlayTime() {
        Screens.signIn();
        GameActivity games = Robolectric.buildActivity(GameActivity.class).setup().get();
        RecyclerView list = games.findViewById(R.id.game_list);
        // The rows are filled after setup, so the test waits for both before tapping; the second
        // row (index 1) is the game whose intent carries id "2".
        Wait.until(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        AlertDialog instructions = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this dialog the negative button is the Play action, as the started intent read next
        // shows.
        instructions.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the work posted by the click before the started intent is read.
        shadowOf(getMainLooper()).idle();
        Intent play = shadowOf(games).getNextStartedActivity();
        assertEquals("2", play.getStringExtra("id"));

        // Building PlayGameActivity from the captured intent gives it the same "id" extra that the
        // real launch would carry.
        PlayGameActivity game = Robolectric.buildActivity(PlayGameActivity.class, play).setup().get();
        assertEquals("https://example.com/games/space", shadowOf((WebView) game.findViewById(R.id.game_web_view)).getLastLoadedUrl());
        // idleFor moves the looper clock five minutes ahead, so every delayed main-thread task due
        // in that span runs, including the one that credits the play time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals("You earned 15 coins", Screens.resultDialog().getContentText());
        assertEquals(15, Screens.coins(game));
    }
}
