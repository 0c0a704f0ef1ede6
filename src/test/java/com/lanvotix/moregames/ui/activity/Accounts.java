package com.lanvotix.moregames.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lanvotix.moregames.R;

import org.robolectric.Robolectric;

import java.util.UUID;

import testsupport.Wait;

import static org.robolectric.Shadows.shadowOf;

/** Users of the server stand-in, made and signed in through FrontLogin's forms as a user would. */
final class Accounts {

    static final String PASSWORD = "secret1";

    private Accounts() {
    }

    static String newEmail() {
        return UUID.randomUUID().toString().substring(0, 8) + "@test.example";
    }

    /** Opens FrontLogin and signs up; the screen is then back on its login form with the email filled in. */
    static FrontLogin signUp(String name, String email, String refer) {
        FrontLogin screen = Robolectric.buildActivity(FrontLogin.class).setup().get();
        screen.findViewById(R.id.btn_open_signup).performClick();
        type(screen, R.id.signup_name, name);
        type(screen, R.id.signup_email, email);
        type(screen, R.id.signup_phone, "5550100");
        type(screen, R.id.signup_password, PASSWORD);
        type(screen, R.id.signup_refer, refer);
        screen.findViewById(R.id.btn_signup).performClick();
        Wait.until(() -> email.equals(text(screen, R.id.login_email)));
        return screen;
    }

    /** Logs in on the screen's login form; returns the intent of the screen it opens. */
    static Intent logIn(FrontLogin screen, String email, String password) {
        type(screen, R.id.login_email, email);
        type(screen, R.id.login_password, password);
        screen.findViewById(R.id.btn_login).performClick();
        Wait.until(screen::isFinishing);
        return shadowOf(screen).getNextStartedActivity();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
