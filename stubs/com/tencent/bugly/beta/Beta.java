/*
 * Stand-in for Bugly's upgrade module (com.tencent.bugly:crashreport_upgrade, which ships native
 * code). There is no upgrade server to ask: a check is logged and reports that no upgrade exists.
 */
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {

    private static final String TAG = "Bugly.Beta";

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        // Only logs; unlike Bugly, no server is asked and no upgrade dialog can follow.
        Log.i(TAG, "checkUpgrade(manual=" + isManual + ", silence=" + isSilence + "): no upgrade server, no upgrade");
    }
}
