/*
 * Stand-in for Bugly's crash reporting (com.tencent.bugly:crashreport_upgrade, which ships native
 * code). A caught exception handed in is written to the log instead of being uploaded.
 */
package com.tencent.bugly.crashreport;

import android.util.Log;

public class CrashReport {

    private static final String TAG = "Bugly.CrashReport";

    public static void postCatchedException(Throwable thr) {
        // Only logs; unlike Bugly, nothing is uploaded.
        Log.w(TAG, "caught exception reported", thr);
    }
}
