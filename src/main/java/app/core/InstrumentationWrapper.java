/*
 * Forwards each Instrumentation method it overrides to another Instrumentation passed in at
 * construction, returning the delegate's result and letting its exceptions propagate unchanged.
 * With InstrumentationHolder, the current instance can be read, wrapped and stored back, after
 * which the framework's calls reach the delegate through this class. A subclass can then override
 * single methods and call super to keep the default path. Instrumentation methods not overridden
 * here run the inherited code on the wrapper's own state instead of the delegate.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.UiAutomation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class InstrumentationWrapper extends Instrumentation {

    /**
     * Set once by the constructor; if it is null, every forwarded call throws
     * NullPointerException.
     */
    private Instrumentation delegate;

    public InstrumentationWrapper(Instrumentation delegate) {
        this.delegate = delegate;
    }

    @Override
    public void addMonitor(ActivityMonitor monitor) {
        delegate.addMonitor(monitor);
    }

    /**
     * Both newActivity overloads leave creation to the delegate, so the Activity object returned
     * and any instantiation or access exception come from the delegate.
     */
    @Override
    public Activity newActivity(Class<?> clazz, Context context, IBinder token,
                                Application application, Intent intent, ActivityInfo info, CharSequence title,
                                Activity parent, String id, Object lastNonConfigurationInstance)
            throws InstantiationException, IllegalAccessException {
        return delegate.newActivity(clazz, context, token, application, intent, info, title,
                parent, id, lastNonConfigurationInstance);
    }

    /**
     * The addMonitor overloads register monitors in the delegate's list and return the delegate's
     * ActivityMonitor. For that reason checkMonitorHit, removeMonitor and the waitForMonitor calls
     * also go to the delegate, as they do here.
     */
    @Override
    public ActivityMonitor addMonitor(IntentFilter filter, ActivityResult result,
                                      boolean block) {
        return delegate.addMonitor(filter, result, block);
    }

    @Override
    public Activity newActivity(ClassLoader loader, String className, Intent intent)
            throws InstantiationException, IllegalAccessException,
            ClassNotFoundException {
        return delegate.newActivity(loader, className, intent);
    }

    @Override
    public ActivityMonitor addMonitor(String className, ActivityResult result,
                                      boolean block) {
        return delegate.addMonitor(className, result, block);
    }

    /**
     * The lifecycle callbacks from here through callActivityOnUserLeaving are passed on in the
     * order the framework issues them, with no step added before or after.
     */
    @Override
    public void callActivityOnCreate(Activity activity, Bundle bundle) {
        delegate.callActivityOnCreate(activity, bundle);
    }

    @Override
    public void callActivityOnDestroy(Activity activity) {
        delegate.callActivityOnDestroy(activity);
    }

    @Override
    public void callActivityOnNewIntent(Activity activity, Intent intent) {
        delegate.callActivityOnNewIntent(activity, intent);
    }

    @Override
    public void callActivityOnPause(Activity activity) {
        delegate.callActivityOnPause(activity);
    }

    @Override
    public void callActivityOnPostCreate(Activity activity, Bundle bundle) {
        delegate.callActivityOnPostCreate(activity, bundle);
    }

    @Override
    public void callActivityOnRestart(Activity activity) {
        delegate.callActivityOnRestart(activity);
    }

    @Override
    public void callActivityOnRestoreInstanceState(Activity activity, Bundle bundle) {
        delegate.callActivityOnRestoreInstanceState(activity, bundle);
    }

    @Override
    public void callActivityOnResume(Activity activity) {
        delegate.callActivityOnResume(activity);
    }

    @Override
    public void callActivityOnSaveInstanceState(Activity activity, Bundle bundle) {
        delegate.callActivityOnSaveInstanceState(activity, bundle);
    }

    @Override
    public void callActivityOnStart(Activity activity) {
        delegate.callActivityOnStart(activity);
    }

    @Override
    public void callActivityOnStop(Activity activity) {
        delegate.callActivityOnStop(activity);
    }

    @Override
    public void callActivityOnUserLeaving(Activity activity) {
        delegate.callActivityOnUserLeaving(activity);
    }

    @Override
    public void callApplicationOnCreate(Application application) {
        delegate.callApplicationOnCreate(application);
    }

    @Override
    public boolean checkMonitorHit(ActivityMonitor monitor, int minHits) {
        return delegate.checkMonitorHit(monitor, minHits);
    }

    @Override
    public void endPerformanceSnapshot() {
        delegate.endPerformanceSnapshot();
    }

    @Override
    public void finish(int resultCode, Bundle results) {
        delegate.finish(resultCode, results);
    }

    /**
     * The counting and profiling calls, such as getAllocCounts, startProfiling and the performance
     * snapshot methods, read and change the delegate's state, not the wrapper's.
     */
    @Override
    public Bundle getAllocCounts() {
        return delegate.getAllocCounts();
    }

    @Override
    public Bundle getBinderCounts() {
        return delegate.getBinderCounts();
    }

    @Override
    public ComponentName getComponentName() {
        return delegate.getComponentName();
    }

    /**
     * getContext and getTargetContext return whatever contexts the delegate holds; this class's
     * constructor fills none of the wrapper's own inherited fields.
     */
    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public Context getTargetContext() {
        return delegate.getTargetContext();
    }

    @Override
    public UiAutomation getUiAutomation() {
        return delegate.getUiAutomation();
    }

    @Override
    public boolean invokeContextMenuAction(Activity activity, int id, int flag) {
        return delegate.invokeContextMenuAction(activity, id, flag);
    }

    @Override
    public boolean invokeMenuActionSync(Activity activity, int id, int flag) {
        return delegate.invokeMenuActionSync(activity, id, flag);
    }

    @Override
    public boolean isProfiling() {
        return delegate.isProfiling();
    }

    @Override
    public Application newApplication(ClassLoader loader, String className,
                                      Context context) throws InstantiationException,
            IllegalAccessException, ClassNotFoundException {
        return delegate.newApplication(loader, className, context);
    }

    @Override
    public void onCreate(Bundle arguments) {
        delegate.onCreate(arguments);
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
    }

    /**
     * Returns the delegate's answer unchanged; true there tells the caller to carry on past the
     * error, false makes it rethrow.
     */
    @Override
    public boolean onException(Object obj, Throwable e) {
        return delegate.onException(obj, e);
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void removeMonitor(ActivityMonitor monitor) {
        delegate.removeMonitor(monitor);
    }

    /**
     * The synchronous helpers from runOnMainSync through sendTrackballEventSync block until the
     * delegate's version returns.
     */
    @Override
    public void runOnMainSync(Runnable runner) {
        delegate.runOnMainSync(runner);
    }

    @Override
    public void sendCharacterSync(int keyCode) {
        delegate.sendCharacterSync(keyCode);
    }

    @Override
    public void sendKeyDownUpSync(int keyCode) {
        delegate.sendKeyDownUpSync(keyCode);
    }

    @Override
    public void sendKeySync(KeyEvent event) {
        delegate.sendKeySync(event);
    }

    @Override
    public void sendPointerSync(MotionEvent event) {
        delegate.sendPointerSync(event);
    }

    @Override
    public void sendStatus(int resultCode, Bundle results) {
        delegate.sendStatus(resultCode, results);
    }

    @Override
    public void sendStringSync(String text) {
        delegate.sendStringSync(text);
    }

    @Override
    public void sendTrackballEventSync(MotionEvent event) {
        delegate.sendTrackballEventSync(event);
    }

    @Override
    public void setAutomaticPerformanceSnapshots() {
        delegate.setAutomaticPerformanceSnapshots();
    }

    @Override
    public void setInTouchMode(boolean inTouch) {
        delegate.setInTouchMode(inTouch);
    }

    @Override
    public void start() {
        delegate.start();
    }

    /**
     * Returns the Activity that the delegate launched and waited for.
     */
    @Override
    public Activity startActivitySync(Intent intent) {
        return delegate.startActivitySync(intent);
    }

    @Override
    public void startAllocCounting() {
        delegate.startAllocCounting();
    }

    @Override
    public void startPerformanceSnapshot() {
        delegate.startPerformanceSnapshot();
    }

    @Override
    public void startProfiling() {
        delegate.startProfiling();
    }

    @Override
    public void stopAllocCounting() {
        delegate.stopAllocCounting();
    }

    @Override
    public void stopProfiling() {
        delegate.stopProfiling();
    }

    @Override
    public void waitForIdle(Runnable recipient) {
        delegate.waitForIdle(recipient);
    }

    @Override
    public void waitForIdleSync() {
        delegate.waitForIdleSync();
    }

    /**
     * waitForMonitor blocks until a matching activity appears; the timeout variant instead returns
     * null if none matches within timeOut milliseconds.
     */
    @Override
    public Activity waitForMonitor(ActivityMonitor monitor) {
        return delegate.waitForMonitor(monitor);
    }

    @Override
    public Activity waitForMonitorWithTimeout(ActivityMonitor monitor, long timeOut) {
        return delegate.waitForMonitorWithTimeout(monitor, timeOut);
    }

}
