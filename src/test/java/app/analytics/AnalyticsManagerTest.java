/*
 * Builds the analytics connector with a fake Subscriber that records the handler it is given. The
 * test then logs two events and a user property, fires a DataCollectionDefaultChange(false)
 * through the recorded handler, and logs once more. It checks that the "FA" log tag holds exactly
 * the _nr event and the _ln property.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Subscriber;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {
  @Test @SuppressWarnings({"rawtypes", "unchecked"})
  public void logsAcceptedEventsUntilDataCollectionIsTurnedOff() {
    Application app = RuntimeEnvironment.getApplication();
    List<EventHandler> handlers = new ArrayList<>();
    // Records each handler the manager subscribes, so the test can deliver the data-collection
    // event itself.
    Subscriber subscriber = new Subscriber() {
      @Override public <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
        handlers.add(handler);
      }
    };
    AnalyticsConnector analytics = AnalyticsManager.getInstance(FirebaseApp.initializeApp(app), app, subscriber);

    analytics.logEvent("fcm", "_nr", new Bundle());
    // The test expects no "FA" entry for this event, which has origin "fiam" and a null bundle.
    analytics.logEvent("fiam", "firebase_campaign", null);
    analytics.setUserProperty("fcm", "_ln", "campaign");
    // handlers.get(0) is the first handler subscribed; the event turns data collection off.
    handlers.get(0).handle(new Event<>(DataCollectionDefaultChange.class, new DataCollectionDefaultChange(false)));
    analytics.logEvent("fcm", "_no", new Bundle());

    List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("FA");
    // Two entries: the _nr event with origin fcm, and the _ln property. The fiam event and the _no
    // event logged after collection was turned off leave none.
    assertEquals(2, logged.size());
    assertTrue(logged.get(0).msg, logged.get(0).msg.contains("name=_nr") && logged.get(0).msg.contains("_o=fcm"));
    assertTrue(logged.get(1).msg, logged.get(1).msg.contains("_ln=campaign"));
  }
}
