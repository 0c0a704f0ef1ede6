/*
 * Holds an activity name and an acc string as a serializable pair that compares and hashes by the
 * values of both fields.
 */
package com.lanvotix.moregames.Config;

import android.text.TextUtils;

import java.io.Serializable;

public final class AccData implements Serializable {

    public String activityName;
    public String acc;

    public AccData(String activityName, String acc) {
        this.activityName = activityName;
        this.acc = acc;
    }

    @Override
    public boolean equals(Object object) {
        boolean isSame = false;
        if (object instanceof AccData) {
            AccData data = (AccData) object;
            // TextUtils.equals counts two nulls as equal, so two instances whose fields are both
            // null match each other.
            isSame = TextUtils.equals(activityName, data.activityName)
                    && TextUtils.equals(acc, data.acc);
        }
        return isSame;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Multiplying the first field by 31 makes swapped values such as (a, b) and (b, a) usually
        // hash differently, and a null field adds 0.
        hash += (activityName != null) ? (activityName.hashCode() * 31) : 0;
        hash += (acc != null) ? acc.hashCode() : 0;
        return hash;
    }
}
