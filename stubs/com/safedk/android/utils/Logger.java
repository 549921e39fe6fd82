// Stand-in for the outside SDK's Logger, which no package registry serves: it logs through android.util.Log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
