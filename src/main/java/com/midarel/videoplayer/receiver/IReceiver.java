package com.midarel.videoplayer.receiver;

import android.os.Bundle;

/**
 * A part of the player's UI or logic that listens to the player (covers are receivers with a
 * view). It lives in one IReceiverGroup under a key; the player's container hands it the event
 * sender and the state getter.
 */
public interface IReceiver {

    /** Called by the group on add (group and key) and remove (null, null). */
    void bindGroup(IReceiverGroup group, String key);

    /** Where notifyReceiverEvent and the request methods send to; null when detached. */
    void bindReceiverEventListener(OnReceiverEventListener listener);

    /**
     * The stored getter is null until the group is attached to a player.
     */
    void bindStateGetter(PlayerStateGetter stateGetter);

    /**
     * The key from bindGroup; null while in no group.
     */
    String getKey();

    /** Added to a group. */
    void onReceiverBind();

    /** Removed from its group. */
    void onReceiverUnBind();

    void onPlayerEvent(int eventCode, Bundle bundle);

    void onErrorEvent(int eventCode, Bundle bundle);

    /**
     * Events sent by receivers of the group through their listener.
     */
    void onReceiverEvent(int eventCode, Bundle bundle);

    /** Data from a producer of the player, e.g. "network_state". */
    void onProducerData(String key, Object data);
}
