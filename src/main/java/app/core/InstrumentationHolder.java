/*
 * Gives process-wide access to the Instrumentation held by the current ActivityThread, reading and
 * writing its mInstrumentation field through a Reflector. The single instance is created when the
 * class loads, so the ActivityThread is captured at that moment.
 */
package app.core;

import android.app.ActivityThread;
import android.app.Instrumentation;

import app.reflect.Reflector;

// Reads and replaces the Instrumentation of the current ActivityThread by reflection
public final class InstrumentationHolder {

    private static InstrumentationHolder instance = new InstrumentationHolder();

    public static InstrumentationHolder getInstance() {
        return instance;
    }

    private Reflector activityThreadReflector = Reflector.wrap(ActivityThread.currentActivityThread());

    public Instrumentation getInstrumentation() {
        return (Instrumentation) activityThreadReflector.get("mInstrumentation");
    }

    public void setInstrumentation(Instrumentation instrumentation) {
        // From then on the ActivityThread uses whatever is stored here; nothing keeps the previous
        // value, so read it first if it has to be restored or wrapped.
        activityThreadReflector.set("mInstrumentation",instrumentation);
    }

}
