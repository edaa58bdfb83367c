package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the crash reporting platform's start-up: there is no service to start here, so it
 * only logs the kits it was given.
 */
public class Fabric {

    public static void with(Context context, Object... kits) {
        Log.i("Fabric", "Started with " + kits.length + " kit(s)");
    }
}
