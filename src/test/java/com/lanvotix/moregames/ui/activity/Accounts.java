package com.lanvotix.moregames.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.moregames.R;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicInteger;

import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Users made through FrontLogin, and a tap on a list row, for the tests of the signed-in screens. */
public final class Accounts {

    private static final AtomicInteger COUNT = new AtomicInteger();

    private Accounts() {
    }

    /** Signs up a new user through FrontLogin, with a friend's referral code or ""; returns the email. */
    public static String signUp(String referCode) {
        String email = "user" + COUNT.incrementAndGet() + "." + System.nanoTime() + "@example.com";
        FrontLogin screen = Robolectric.buildActivity(FrontLogin.class).setup().get();
        type(screen, R.id.signup_name, "Tester");
        type(screen, R.id.signup_email, email);
        type(screen, R.id.signup_phone, "5550100");
        type(screen, R.id.signup_password, "secret");
        type(screen, R.id.signup_refer, referCode);
        screen.findViewById(R.id.btn_signup).performClick();
        Wait.until(() -> ((EditText) screen.findViewById(R.id.login_email)).getText().toString().equals(email));
        return email;
    }

    /** Logs in through FrontLogin, which stores the user in the prefs; returns the intent it starts (MainActivity). */
    public static Intent logIn(String email) {
        FrontLogin screen = Robolectric.buildActivity(FrontLogin.class).setup().get();
        type(screen, R.id.login_email, email);
        type(screen, R.id.login_password, "secret");
        screen.findViewById(R.id.btn_login).performClick();
        Wait.until(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The row at this position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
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
