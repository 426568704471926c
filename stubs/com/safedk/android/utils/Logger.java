package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for the SDK-monitoring library's logger that the instrumented receivers call: it writes
 * each message to android.util.Log.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String message) {
        Log.d("Logger", message);
    }
}
