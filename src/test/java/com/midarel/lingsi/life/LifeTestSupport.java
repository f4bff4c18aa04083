package com.midarel.lingsi.life;

import com.midarel.lingsi.start.StartFlowSupport;

/**
 * What the favourites, vehicle, person, protection, lock and visitor tests share: StartFlowSupport's
 * server stand-in, looper runs and request look-ups.
 */
final class LifeTestSupport extends StartFlowSupport {

    private LifeTestSupport() {
    }
}
