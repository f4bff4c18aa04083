package com.midarel.videoplayer.event;

import android.os.Bundle;

/**
 * A few reusable bundles for the events the player sends many times a second (status changes,
 * progress ticks, seeks). Each obtain hands out the next bundle of the pool, emptied; a bundle is
 * read by the listeners of the event it was sent with and is not to be kept.
 */
public final class BundlePool {

    private static final int POOL_SIZE = 16;
    private static final Bundle[] sPool = new Bundle[POOL_SIZE];
    private static int sNext = 0;

    static {
        for (int i = 0; i < POOL_SIZE; i++) {
            sPool[i] = new Bundle();
        }
    }

    private BundlePool() {
    }

    public static synchronized Bundle obtain() {
        Bundle bundle = sPool[sNext];
        // Round robin: the 17th obtain returns the first bundle again, so a bundle stays intact
        // for only 15 more obtains.
        sNext = (sNext + 1) % POOL_SIZE;
        // Cleared on the way out, so keys of its earlier event never show up in the next.
        bundle.clear();
        return bundle;
    }
}
