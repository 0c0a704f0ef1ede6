// Stand-in for Firebase: com.google.firebase.FirebaseApp (the default app only).
package com.google.firebase;

import android.content.Context;
import android.os.Bundle;

public class FirebaseApp {
    private static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private final String name;
    private final boolean dataCollectionDefaultEnabled;

    private FirebaseApp(String name, boolean dataCollectionDefaultEnabled) {
        this.name = name;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    /** The default app; data collection is on unless the manifest meta-data turns it off. */
    public static FirebaseApp initializeApp(Context context) {
        Bundle metaData = context.getApplicationInfo().metaData;
        return new FirebaseApp(DEFAULT_APP_NAME,
                metaData == null || metaData.getBoolean("firebase_data_collection_default_enabled", true));
    }

    public boolean isDefaultApp() {
        return DEFAULT_APP_NAME.equals(name);
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }
}
