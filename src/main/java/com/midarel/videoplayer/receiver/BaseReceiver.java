package com.midarel.videoplayer.receiver;

import android.content.Context;
import android.os.Bundle;

import com.midarel.videoplayer.event.InterEvent;

/**
 * A receiver's plumbing: its context and key, the group values, the player state, and sending
 * events and requests (pause, resume, seek ...) to the player through its container.
 */
public abstract class BaseReceiver implements IReceiver {

    private final Context mContext;
    /**
     * Key, group, listener and state getter are null until bound.
     */
    private String mKey;
    private IReceiverGroup mHostGroup;
    private OnReceiverEventListener mOnReceiverEventListener;
    private PlayerStateGetter mStateGetter;

    public BaseReceiver(Context context) {
        mContext = context;
    }

    @Override
    public final void bindGroup(IReceiverGroup group, String key) {
        // Group and key are set together; removal from the group passes null for both.
        mHostGroup = group;
        mKey = key;
    }

    @Override
    public final void bindReceiverEventListener(OnReceiverEventListener listener) {
        mOnReceiverEventListener = listener;
    }

    @Override
    public final void bindStateGetter(PlayerStateGetter stateGetter) {
        mStateGetter = stateGetter;
    }

    @Override
    public String getKey() {
        return mKey;
    }

    protected final Context getContext() {
        return mContext;
    }

    /** The values of the group this receiver is in; only valid between bind and unbind. */
    protected final GroupValue getGroupValue() {
        // Throws rather than returning null, so use before bind or after unbind fails at the call.
        if (mHostGroup == null) {
            throw new IllegalStateException("receiver " + getClass().getSimpleName() + " is in no group");
        }
        return mHostGroup.getGroupValue();
    }

    /** Null until the group is attached to a player. */
    protected final PlayerStateGetter getPlayerStateGetter() {
        return mStateGetter;
    }

    /** To every receiver of the group, the player's event handler and the screen. */
    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        // Without a listener, events and requests are dropped without notice, e.g. before the
        // group is attached.
        if (mOnReceiverEventListener != null) {
            mOnReceiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    /**
     * Requests go through notifyReceiverEvent, so every receiver of the group sees them too.
     */
    protected final void requestPause(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_PAUSE, bundle);
    }

    protected final void requestResume(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RESUME, bundle);
    }

    /** The target position (ms) in EventKey.INT_DATA. */
    protected final void requestSeek(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_SEEK, bundle);
    }

    protected final void requestStop(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_STOP, bundle);
    }

    /** Plays the current source again, from EventKey.INT_DATA or where it stopped. */
    protected final void requestRetry(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RETRY, bundle);
    }

    /** Plays the current source again from its start. */
    protected final void requestReplay(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_REPLAY, bundle);
    }

    /** Plays the DataSource in EventKey.SERIALIZABLE_DATA; without one the screen decides. */
    protected final void requestPlayDataSource(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_PLAY_DATA_SOURCE, bundle);
    }

    @Override
    public void onReceiverBind() {
        // Hook for subclasses that register listeners while in a group.
    }

    @Override
    public void onReceiverUnBind() {
        // Hook for subclasses that unregister what they registered on bind.
    }

    @Override
    public void onProducerData(String key, Object data) {
        // Hook for subclasses that react to a producer, e.g. the network state.
    }
}
