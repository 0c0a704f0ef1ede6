// Stand-in for Firebase: com.google.firebase.DataCollectionDefaultChange.
package com.google.firebase;

public class DataCollectionDefaultChange {
    public final boolean enabled;

    public DataCollectionDefaultChange(boolean enabled) {
        this.enabled = enabled;
    }
}
