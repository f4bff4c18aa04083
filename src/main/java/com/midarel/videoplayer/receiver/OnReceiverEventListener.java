package com.midarel.videoplayer.receiver;

import android.os.Bundle;

/**
 * Events a receiver sends (its own codes, or a request to the player); they reach every receiver
 * of the group, the player's OnAssistPlayEventHandler and the screen.
 */
public interface OnReceiverEventListener {
    /**
     * eventCode is a receiver's own code or an InterEvent request code.
     */
    void onReceiverEvent(int eventCode, Bundle bundle);
}
