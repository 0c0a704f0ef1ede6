package com.lanvotix.moregames.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.moregames.R;

import org.robolectric.Robolectric;

import java.util.UUID;

import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Users of the server stand-in, made and signed in through FrontLogin's forms as a user would; taps on list rows. */
public final class Accounts {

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

    /** Signs up a new user with a friend's referral code or ""; returns the email. */
    public static String signUp(String referCode) {
        String email = newEmail();
        signUp("Tester", email, referCode);
        return email;
    }

    /** Logs in on the screen's login form; returns the intent of the screen it opens. */
    static Intent logIn(FrontLogin screen, String email, String password) {
        type(screen, R.id.login_email, email);
        type(screen, R.id.login_password, password);
        screen.findViewById(R.id.btn_login).performClick();
        Wait.until(screen::isFinishing);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Logs in through FrontLogin, which stores the user in the prefs; returns the intent it starts (MainActivity). */
    public static Intent logIn(String email) {
        Intent next = logIn(Robolectric.buildActivity(FrontLogin.class).setup().get(), email, PASSWORD);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row at this position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Wait.until(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A finger's tap on the row at this position. */
    public static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
