package com.midarel.videoplayer.receiver;

import android.view.MotionEvent;

/**
 * Gestures on the player's surface, passed to the receivers that implement this. A receiver
 * reacts only to the gestures it overrides; the others it lets pass.
 */
public interface OnTouchGestureListener {

    /**
     * The detector calls this only after the double-tap timeout has passed with no second tap, so
     * a tap never precedes a double tap's call.
     */
    default void onSingleTapConfirmed(MotionEvent event) {
        // Not every receiver reacts to a tap.
    }

    default void onDoubleTap(MotionEvent event) {
        // Not every receiver reacts to a double tap.
    }
}
