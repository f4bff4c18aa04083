/*
 * Stand-in for FlowCamera's LogUtil: debug lines to the Android log.
 */
package com.hbzhou.open.flowcamera.util;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
