// Stand-in for Firebase: com.google.firebase.analytics.connector.AnalyticsConnector.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

/**
 * Only two of the SDK interface's methods are declared here.
 */
public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);

    void setUserProperty(String origin, String name, Object value);
}
