/*
 * Starts push messaging and mobile ads when the process is created, then tracks the latest
 * activity through activity callbacks and watches the whole process through ProcessLifecycleOwner.
 * The activity callbacks keep currentActivity pointed at the last activity created, started or
 * resumed, and clear it when that activity is destroyed. When the process comes to the foreground,
 * onMoveToForeground passes that activity and an intent for its own class to EnvironmentChecker.
 * It does so only while startupDone is true, and both callbacks it supplies do nothing.
 */
package com.lanvotix.moregames;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.onesignal.OneSignal;

import app.core2.EnvironmentChecker;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so one flag is shared by the whole process; nothing in this class assigns it, so it
     * stays false until other code does.
     */
    public static boolean startupDone;
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        this.registerActivityLifecycleCallbacks(this);
        // The SDK calls onAdsInitialized with its status once setup finishes, and that method
        // ignores it.
        MobileAds.initialize(this, MyApplication::onAdsInitialized);

        // ProcessLifecycleOwner reports ON_START for the app as a whole rather than per activity,
        // so onMoveToForeground runs when an activity becomes visible after all of them were
        // stopped.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    // When the process returns to the foreground, relaunch the activity it starts with through the checker.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        if (currentActivity != null && MyApplication.startupDone) {
            EnvironmentChecker.showWarning(currentActivity, new Intent(currentActivity, currentActivity.getClass()), new EnvironmentChecker.LaunchCallback() {
                @Override
                public void onAccepted(Intent nextIntent, Context context) {
                }

                @Override
                public void onDeclined(Intent nextIntent, Context context) {
                }
            });
        }
    }

    private static void onAdsInitialized(InitializationStatus status) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The most recently created, started or resumed activity wins; the one started last is the one
        // onMoveToForeground relaunches.
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clearing only on a match means that destroying an older activity leaves the newer
        // reference in place; a null field makes onMoveToForeground skip the relaunch.
        if (currentActivity == activity) currentActivity = null;
    }
}
