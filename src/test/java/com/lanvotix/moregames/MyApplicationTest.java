package com.lanvotix.moregames;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.provider.Settings;

import androidx.startup.InitializationProvider;

import com.lanvotix.moregames.ui.activity.FrontLogin;
import com.lanvotix.moregames.ui.activity.IntroActivity;
import com.lanvotix.moregames.ui.activity.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.core.ApiClient;
import testsupport.Backend;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    // The process start registers the application for activity and process lifecycle events. With the
    // manifest's androidx.startup provider up, a return to the foreground after start-up warns on the screen in front.
    @Test
    public void processStartArmsTheForegroundReCheck() {
        Backend.start();
        ApiClient.service = null;
        Robolectric.setupContentProvider(InitializationProvider.class, "com.lanvotix.moregames.androidx-startup");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "com.example.clicker/.ClickService");
        MyApplication.startupDone = false;
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // start-up done; the user opens the login screen, comes back from it, leaves the app and returns
        MyApplication.startupDone = true;
        intro.get().findViewById(R.id.btn_login).performClick();
        intro.pause();
        ActivityController<FrontLogin> login = Robolectric.buildActivity(FrontLogin.class,
                shadowOf(intro.get()).getNextStartedActivity()).setup();
        intro.stop();
        login.get().onBackPressed();
        login.pause();
        intro.restart().resume();
        login.stop().destroy();
        intro.pause().stop();
        shadowOf(intro.get().getMainLooper()).idleFor(Duration.ofSeconds(1));
        intro.restart().resume();

        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        Context owner = warning.getContext();
        while (!(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        assertSame(intro.get(), owner);

        // a launcher tap on the running app opens a second splash, which closes at once: the warning is on intro again
        warning.dismiss();
        intro.pause().stop();
        shadowOf(intro.get().getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        shadowOf(splash.get()).setIsTaskRoot(false);
        splash.create();
        intro.restart().resume();
        splash.destroy();
        warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        owner = warning.getContext();
        while (!(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        assertSame(intro.get(), owner);
    }
}
