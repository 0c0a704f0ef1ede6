package com.lanvotix.moregames.ui.activity;

import android.view.View;

import com.lanvotix.moregames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.ApiClient;
import app.core.ApiService;
import app.core2.UserPrefs;

import testsupport.Screens;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    // The right answer is credited; a wrong one is marked, locks the options, shows the right one and earns nothing.
    @Test
    public void rightAnswerIsCreditedWrongAnswerIsNot() throws Exception {
        Screens.signIn();
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        Wait.until(() -> quiz.binding.textThirteen.getText().toString().equals("How many days are in a week?"));
        quiz.binding.layoutFive.performClick(); // "7"
        Wait.until(() -> Screens.coins(quiz) == 5);
        assertEquals(R.drawable.onselect_correct_bg, background(quiz.binding.layoutFive));

        quiz.binding.actionButton.performClick();
        assertEquals("Which planet is known as the red planet?", quiz.binding.textThirteen.getText().toString());
        quiz.binding.layoutFour.performClick(); // "Venus"
        assertEquals(R.drawable.wrong_bg, background(quiz.binding.layoutFour));
        assertEquals(R.drawable.onselect_correct_bg, background(quiz.binding.layoutThree));
        assertFalse(quiz.binding.layoutThree.isEnabled() || quiz.binding.layoutSix.isEnabled());
        assertEquals(5, Screens.coins(quiz));

        // With every question answered, the quiz still opens on its questions.
        ApiService api = ApiClient.getService(quiz).create(ApiService.class);
        String user = new UserPrefs(quiz).getUserId();
        api.creditQuiz(user, "2").execute();
        api.creditQuiz(user, "3").execute();
        QuizActivity again = Robolectric.buildActivity(QuizActivity.class).setup().get();
        Wait.until(() -> again.binding.textThirteen.getText().toString().equals("How many days are in a week?"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
