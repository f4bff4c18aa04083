package com.midarel.videoplayer.receiver;

/**
 * The receivers of a player, each under a key, and the values they share (GroupValue).
 */
public interface IReceiverGroup {

    interface OnLoopListener {
        /**
         * Called once for each receiver.
         */
        void onEach(IReceiver receiver);
    }

    /** Told of the values put under its filterKeys. */
    interface OnGroupValueUpdateListener {
        /**
         * Null, or keys never put, mean no calls.
         */
        String[] filterKeys();

        /**
         * Also called when the value equals the previous one.
         */
        void onValueUpdate(String key, Object value);
    }

    /** Told of receivers added and removed, so a container can show their views. */
    interface OnReceiverGroupChangeListener {
        void onReceiverAdd(String key, IReceiver receiver);

        void onReceiverRemove(String key, IReceiver receiver);
    }

    /**
     * A container uses this to add and remove cover views as receivers come and go.
     */
    void addOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener);

    void removeOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener);

    /** Adds the receiver under key; one already under that key is removed first. */
    void addReceiver(String key, IReceiver receiver);

    <T extends IReceiver> T getReceiver(String key);

    /** Each receiver in the order added. */
    void forEach(OnLoopListener onLoopListener);

    void clearReceivers();

    GroupValue getGroupValue();
}
