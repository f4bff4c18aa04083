package com.midarel.videoplayer.player;

import android.os.Bundle;

import com.midarel.videoplayer.event.BundlePool;
import com.midarel.videoplayer.event.EventKey;
import com.midarel.videoplayer.event.OnErrorEventListener;
import com.midarel.videoplayer.event.OnPlayerEventListener;

/**
 * What every decoder shares: its state, the buffered percentage, and sending events to the one
 * player and error listener the player sets.
 */
public abstract class BaseInternalPlayer implements IPlayer {

    /**
     * Written only through updateStatus, so every change of state reaches the listener.
     */
    private int mState = STATE_IDLE;
    private int mBufferPercentage;
    private OnPlayerEventListener mOnPlayerEventListener;
    private OnErrorEventListener mOnErrorEventListener;

    @Override
    public final int getState() {
        return mState;
    }

    @Override
    public int getBufferPercentage() {
        return mBufferPercentage;
    }

    protected final void setBufferPercentage(int percentage) {
        mBufferPercentage = percentage;
    }

    @Override
    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    @Override
    public void setOnErrorEventListener(OnErrorEventListener listener) {
        mOnErrorEventListener = listener;
    }

    /** Sets the state and tells the listener, with the new state in EventKey.INT_DATA. */
    protected final void updateStatus(int state) {
        // Set before the event goes out, so a listener calling getState sees the new state.
        mState = state;
        Bundle bundle = BundlePool.obtain();
        bundle.putInt(EventKey.INT_DATA, state);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE, bundle);
    }

    /**
     * With no listener the event is dropped; the pooled bundle just waits for reuse.
     */
    protected final void submitPlayerEvent(int eventCode, Bundle bundle) {
        if (mOnPlayerEventListener != null) {
            mOnPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    protected final void submitErrorEvent(int eventCode, Bundle bundle) {
        if (mOnErrorEventListener != null) {
            mOnErrorEventListener.onErrorEvent(eventCode, bundle);
        }
    }

    /** Prepared and not stopped: position, seek and pause mean something. */
    protected final boolean isInPlaybackState() {
        // IDLE, INITIALIZED (still preparing), STOPPED, ERROR and END are outside, so position,
        // duration and seek are refused there.
        return mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED
                || mState == STATE_PLAYBACK_COMPLETE;
    }
}
