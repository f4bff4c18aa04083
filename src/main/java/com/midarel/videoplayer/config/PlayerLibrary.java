package com.midarel.videoplayer.config;

import android.content.Context;

/**
 * Gives the player library the application's context, which outlives any screen: the decoders
 * and the network watcher hold it rather than an activity. Players made before init use their
 * own context's application context.
 */
public final class PlayerLibrary {

    private static Context sAppContext;

    private PlayerLibrary() {
    }

    public static synchronized void init(Context context) {
        // getApplicationContext can return null for a context not yet attached to an application;
        // the context itself is kept then.
        sAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to init, else the application context of the one passed. */
    public static synchronized Context getAppContext(Context fallback) {
        // A fallback only fills an empty slot, so the first one wins; a later init still replaces
        // it.
        if (sAppContext == null && fallback != null) {
            init(fallback);
        }
        return sAppContext;
    }
}
