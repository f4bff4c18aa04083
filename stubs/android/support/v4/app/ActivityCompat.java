/*
 * Stand-in for the support library's android.support.v4.app.ActivityCompat, which ARouter 1.5.2
 * (arouter-api, built against the support library) calls to start a route's activity. A Gradle
 * build's Jetifier rewrites those calls to androidx.core.app.ActivityCompat; here this class hands
 * them on to it.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
