/*
 * Plays the quiz against the test backend. A right answer credits 5 coins; a wrong one credits
 * nothing; both lock the options and mark the right one by its background drawable. The first test
 * then credits the remaining questions through ApiService, reopens the quiz and lets the answer
 * timer run out. The second gives the question request a server error and then an empty list, and
 * checks that the loading dialog closes with no option enabled.
 */
package com.lanvotix.moregames.ui.activity;

import android.view.View;

import com.lanvotix.moregames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppConfig;
import app.core2.UserPrefs;

import testsupport.Backend;
import testsupport.Screens;
import testsupport.Wait;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /**
     * Returns the drawable resource id the view's background was made from, so option states
     * compare as R.drawable ids.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    // The right answer is credited and locks the options; a wrong one is marked, locks the options, shows the right one and earns nothing.
    @Test
    public void rightAnswerIsCreditedWrongAnswerIsNot() throws Exception {
        Screens.signIn();
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        Wait.until(() -> quiz.binding.questionText.getText().toString().equals("How many days are in a week?"));
        quiz.binding.optionCLayout.performClick(); // "7"
        // The credit comes back from the server, so the test waits for the balance to reach 5
        // instead of checking it right after the tap.
        Wait.until(() -> Screens.coins(quiz) == 5);
        assertEquals(R.drawable.onselect_correct_bg, background(quiz.binding.optionCLayout));
        assertFalse(quiz.binding.optionCLayout.isEnabled());

        // The next question is shown at once on the click, so its text is checked without waiting.
        quiz.binding.actionButton.performClick();
        assertEquals("Which planet is known as the red planet?", quiz.binding.questionText.getText().toString());
        quiz.binding.optionBLayout.performClick(); // "Venus"
        // The wrong answer is marked at once, and the right one, option A, is highlighted beside
        // it.
        assertEquals(R.drawable.wrong_bg, background(quiz.binding.optionBLayout));
        assertEquals(R.drawable.onselect_correct_bg, background(quiz.binding.optionALayout));
        assertFalse(quiz.binding.optionALayout.isEnabled() || quiz.binding.optionDLayout.isEnabled());
        // A wrong answer leaves the balance at the 5 from the first question.
        assertEquals(5, Screens.coins(quiz));

        // With every question answered, the quiz still opens on its questions.
        ApiService api = ApiClient.getService(quiz).create(ApiService.class);
        String user = new UserPrefs(quiz).getUserId();
        // Crediting questions 2 and 3 directly, next to the one credited by the tap, leaves this
        // user with every question answered.
        api.creditQuiz(user, "2").execute();
        api.creditQuiz(user, "3").execute();
        QuizActivity again = Robolectric.buildActivity(QuizActivity.class).setup().get();
        Wait.until(() -> again.binding.questionText.getText().toString().equals("How many days are in a week?"));
        // The latest dialog is not showing, so nothing blocks the reopened quiz.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Time up: the options lock and the right one shows.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(AppConfig.quizTime + 1));
        assertFalse(again.binding.optionCLayout.isEnabled());
        assertEquals(R.drawable.onselect_correct_bg, background(again.binding.optionCLayout));
    }

    // An error or an empty question list takes the loading dialog down and leaves no option to tap.
    @Test
    public void errorOrNoQuestionsEndsLoading() {
        Screens.signIn();
        // The next quizby request gets status 500, so loading must end on the error path.
        Backend.answerNext("quizby", 500, "{}");
        QuizActivity failed = Robolectric.buildActivity(QuizActivity.class).setup().get();
        Wait.until(() -> !failed.progressDialog.isShowing());
        assertFalse(failed.binding.optionALayout.isEnabled());
        // A success reply whose data array is empty is the second way to end up with no question.
        Backend.answerNext("quizby", 200, "{\"success\":1,\"data\":[]}");
        QuizActivity empty = Robolectric.buildActivity(QuizActivity.class).setup().get();
        Wait.until(() -> !empty.progressDialog.isShowing());
        assertFalse(empty.binding.optionALayout.isEnabled());
    }
}
