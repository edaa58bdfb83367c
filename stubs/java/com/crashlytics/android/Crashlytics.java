package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the crash reporting kit: there is no reporting service here, so a reported
 * exception goes to the Android log.
 */
public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "Reported exception", throwable);
    }
}
