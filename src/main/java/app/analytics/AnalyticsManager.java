/*
 * Lazily builds one process-wide AnalyticsConnector around a measurement SDK object and forwards
 * events and user properties to it. The first getInstance call creates the instance. For the
 * default Firebase app, that call also subscribes to data-collection-default changes, so later
 * toggles switch measurement on or off in the shared delegate. logEvent and setUserProperty reach
 * the delegate only when every b_2 check for that call returns true; otherwise the call is dropped
 * without any error.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.w2_2;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.internal.b_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implementation of {@link AnalyticsConnector}.
 */
public class AnalyticsManager implements AnalyticsConnector {

  final Map listeners;
  final AppMeasurementSdk delegate;

  /**
   * Volatile so a thread taking the unsynchronized null check in getInstance sees a fully
   * constructed instance that another thread published.
   */
  private static volatile AnalyticsConnector instance;

  AnalyticsManager(AppMeasurementSdk appMeasurement) {
    Preconditions.checkNotNull(appMeasurement);
    this.delegate = appMeasurement;
    this.listeners = new ConcurrentHashMap();
  }

  public static AnalyticsConnector getInstance(
      FirebaseApp firebaseApp,
      Context context,
      com.google.firebase.events.Subscriber subscriber) {
    Preconditions.checkNotNull(firebaseApp);
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(subscriber);
    Preconditions.checkNotNull(context.getApplicationContext());
    // Double-checked locking: the outer check skips the lock once the instance exists, and the
    // inner check stops two threads that both saw null from building two instances.
    if (instance == null) {
      synchronized (AnalyticsManager.class) {
        if (instance == null) {
          Bundle bundle = new Bundle(1);
          if (firebaseApp.isDefaultApp()) {
            // Forward changes of the data collection default to the measurement SDK
            subscriber.subscribe(com.google.firebase.DataCollectionDefaultChange.class, Runnable::run, event -> {
              boolean enabled = ((com.google.firebase.DataCollectionDefaultChange) event.getPayload()).enabled;
              // Taking the class lock makes an event that arrives while getInstance is still
              // inside its synchronized block wait until instance is assigned, so the checkNotNull
              // below finds it.
              synchronized (AnalyticsManager.class) {
                ((AnalyticsManager) Preconditions.checkNotNull(instance)).delegate.setMeasurementEnabled(enabled);
              }
            });
            // Only the default app puts its current data-collection default into the bundle; for
            // any other app the bundle handed to w2_2.v stays empty.
            bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
          }
          instance =
              new AnalyticsManager(
                  w2_2.v(context, null, null, null, bundle).s());
        }
      }
    }
    return instance;
  }

  @Override
  public void logEvent(String origin, String name,
                       Bundle bundle) {
    // A null bundle is replaced with an empty one, so the b_2 checks and the delegate always get a
    // non-null Bundle.
    if (bundle == null) {
      bundle = new Bundle();
    }
    if (!b_2.d(origin)) {
      return;
    }
    if (!b_2.c(name, bundle)) {
      return;
    }
    if (!b_2.b(origin, name, bundle)) {
      return;
    }
    // Runs only after all three checks pass, on the same bundle that the delegate then logs.
    b_2.a(origin, name, bundle);
    delegate.logEvent(origin, name, bundle);
  }

  @Override
  public void setUserProperty(
      String origin, String name, Object value) {
    if (!b_2.d(origin)) {
      return;
    }
    if (!b_2.e(origin, name)) {
      return;
    }
    delegate.setUserProperty(origin, name, value);
  }
}
