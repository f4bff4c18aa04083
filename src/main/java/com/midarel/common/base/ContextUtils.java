package com.midarel.common.base;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The application context for code that has no screen at hand (HTTP client, cookie store). Set by
 * BaseApplication.onCreate before anything else runs.
 */
public final class ContextUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    private ContextUtils() {
    }

    public static void init(Context context) {
        // The application context is kept where there is one, so an activity passed in is not the
        // one held; otherwise the given context is kept.
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    /**
     * The application context; throws when called before the application was created.
     */
    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("ContextUtils.init has not been called");
        }
        return sContext;
    }
}
