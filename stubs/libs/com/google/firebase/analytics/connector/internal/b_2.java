// Stand-in for an internal part of Firebase Analytics: the rules the analytics connector applies to
// events and user properties from other Firebase SDKs, under the name app/analytics calls it.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public final class b_2 {
    /** The Firebase SDKs that may log through the connector. */
    private static final Set<String> ORIGINS =
            new HashSet<>(Arrays.asList("fcm", "fiam", "fdl", "frc", "fp", "crash"));
    private static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]{0,39}");

    private b_2() {
    }

    private static boolean isValidName(String name) {
        return name != null && NAME.matcher(name).matches() && !name.startsWith("firebase_")
                && !name.startsWith("google_") && !name.startsWith("ga_");
    }

    /** Internal names (starting with "_") belong to the messaging SDKs only. */
    private static boolean mayUseName(String origin, String name) {
        return !name.startsWith("_") || origin.equals("fcm") || origin.equals("fiam");
    }

    public static boolean d(String origin) {
        return ORIGINS.contains(origin);
    }

    public static boolean c(String name, Bundle params) {
        if (!isValidName(name)) {
            return false;
        }
        for (String key : params.keySet()) {
            if (!isValidName(key)) {
                return false;
            }
        }
        return true;
    }

    public static boolean b(String origin, String name, Bundle params) {
        return mayUseName(origin, name);
    }

    /** Marks the event with its origin. */
    public static void a(String origin, String name, Bundle params) {
        params.putString("_o", origin);
    }

    public static boolean e(String origin, String name) {
        return isValidName(name) && name.length() <= 24 && mayUseName(origin, name);
    }
}
