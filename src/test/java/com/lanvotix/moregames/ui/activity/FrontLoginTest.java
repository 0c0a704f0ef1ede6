/*
 * Robolectric tests of FrontLogin: a login whose logged request is checked, refusals for empty
 * fields and a wrong password, and a password reset through an OTP. Each test makes its users
 * through Accounts against the Backend started in setUp. toastWaited polls for toasts, because the
 * server's answers arrive asynchronously.
 */
package com.lanvotix.moregames.ui.activity;

import android.content.Intent;
import android.view.View;

import com.lanvotix.moregames.R;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.ApiClient;
import app.core2.UserPrefs;
import testsupport.Backend;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FrontLoginTest {

    @Before
    public void setUp() {
        Backend.start();
        ApiClient.service = null;
    }

    /**
     * Polls until the latest toast equals the text, since it appears only after the server
     * answers.
     */
    private static void toastWaited(String text) {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginLandsOnMainActivityWithBalance() {
        StringBuilder log = new StringBuilder();
        // A handler on the root logger collects every logged message, so the test can see how the
        // login request was written to the log.
        Handler logged = new Handler() {
            @Override public void publish(LogRecord r) { log.append(r.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger.getLogger("").addHandler(logged);
        String ann = Accounts.newEmail();
        Intent main = Accounts.logIn(Accounts.signUp("Ann", ann, ""), ann, Accounts.PASSWORD);
        // The logged login URL must contain this exact text, and the password must appear nowhere
        // in the log.
        assertTrue(log.toString().contains("api/v1/login?email=██&password=██"));
        assertFalse(log.toString().contains(Accounts.PASSWORD));
        // Removed so later tests do not keep appending to this builder.
        Logger.getLogger("").removeHandler(logged);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        UserPrefs prefs = new UserPrefs(RuntimeEnvironment.getApplication());
        // The stored token is "Bearer " followed by 32 lowercase hex digits.
        assertTrue(prefs.getString("token").matches("Bearer [0-9a-f]{32}"));

        // Ben signs up with Ann's refer code, which pays Ann; user_coin answers only with her session token
        // and a data value signed with it on the request
        Accounts.signUp("Ben", Accounts.newEmail(), prefs.getString("referid"));
        // Launched as Ann after Ben's signup, the view with id video_title should come to read 20
        // once the referral payment is loaded.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Wait.until(() -> "20".equals(Accounts.text(screen, R.id.video_title)));
    }

    @Test
    public void refusesEmptyFieldsAndWrongPassword() {
        String email = Accounts.newEmail();
        FrontLogin screen = Accounts.signUp("Cal", email, "");
        // signUp filled only the login email, so login lacks a password and the reset form is
        // empty; both refuse with the same toast.
        screen.findViewById(R.id.btn_login).performClick();
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        // Reset so the second check cannot pass on the first toast.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_send_otp).performClick();
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());

        Accounts.type(screen, R.id.login_password, "wrong");
        screen.findViewById(R.id.btn_login).performClick();
        toastWaited("Invalid email or password");
        // After a failed login the screen stays open and starts no activity.
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void passwordResetThroughOtp() {
        String email = Accounts.newEmail();
        FrontLogin screen = Accounts.signUp("Dee", email, "");
        screen.findViewById(R.id.btn_open_reset).performClick();
        Accounts.type(screen, R.id.reset_email, email);
        screen.findViewById(R.id.btn_send_otp).performClick();
        toastWaited("An OTP was sent to " + email);
        // Backend.otp returns the code the server issued for this email.
        Accounts.type(screen, R.id.reset_otp, Backend.otp(email));
        screen.findViewById(R.id.btn_verify_otp).performClick();
        toastWaited("OTP verified");
        Accounts.type(screen, R.id.reset_password, "newpass2");
        screen.findViewById(R.id.btn_update_password).performClick();
        // Once the password is updated the login section shows again, and the new password logs
        // in.
        Wait.until(() -> screen.findViewById(R.id.login_section).getVisibility() == View.VISIBLE);

        Intent main = Accounts.logIn(screen, email, "newpass2");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
