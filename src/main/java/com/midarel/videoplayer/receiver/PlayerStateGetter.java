package com.midarel.videoplayer.receiver;

/**
 * What a receiver may read of the player it is attached to.
 */
public interface PlayerStateGetter {

    /** One of IPlayer.STATE_*. */
    int getState();

    /**
     * A receiver holds this only while attached; detachReceiver binds null.
     */
    int getCurrentPosition();

    int getDuration();

    boolean isPlaying();
}
