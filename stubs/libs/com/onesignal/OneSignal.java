// Stand-in for OneSignal push notifications: com.onesignal.OneSignal. It remembers the context and the
// app id and does nothing else (no push service here).
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static Context appContext;
    private static String appId;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }
}
