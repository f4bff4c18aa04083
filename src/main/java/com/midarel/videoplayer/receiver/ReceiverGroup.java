/*
 * Keeps a player's receivers keyed and in insertion order, and drives their lifecycle. addReceiver
 * binds each receiver to this group and its key, calls onReceiverBind, then tells the change
 * listeners; removal runs the same steps in reverse. A container that listens this way can add and
 * remove cover views as receivers come and go. The GroupValue is created once per group and is not
 * reset by any method here.
 */
package com.midarel.videoplayer.receiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The receivers of a player in the order added, and their GroupValue, which outlives
 * clearReceivers so a new set of covers finds the player's values.
 */
public class ReceiverGroup implements IReceiverGroup {

    private final Map<String, IReceiver> mReceivers = new LinkedHashMap<>();
    private final GroupValue mGroupValue = new GroupValue();
    private final List<OnReceiverGroupChangeListener> mChangeListeners = new CopyOnWriteArrayList<>();

    @Override
    public void addOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        // Registering the same listener twice is ignored, so a container never gets an add or
        // remove twice.
        if (!mChangeListeners.contains(listener)) {
            mChangeListeners.add(listener);
        }
    }

    @Override
    public void removeOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        mChangeListeners.remove(listener);
    }

    @Override
    public void addReceiver(String key, IReceiver receiver) {
        // Removing first means a replacement goes to the end of the order, and so above the other
        // covers, instead of keeping the old receiver's place.
        IReceiver old = mReceivers.remove(key);
        if (old != null) {
            unbind(key, old);
        }
        // The group is bound before onReceiverBind, so getGroupValue already works inside that
        // hook.
        receiver.bindGroup(this, key);
        mReceivers.put(key, receiver);
        receiver.onReceiverBind();
        for (OnReceiverGroupChangeListener listener : mChangeListeners) {
            listener.onReceiverAdd(key, receiver);
        }
    }

    /**
     * The receiver is told first and listeners next, while it is still bound; the group is cleared
     * last, so unbind hooks can still read group values.
     */
    private void unbind(String key, IReceiver receiver) {
        receiver.onReceiverUnBind();
        for (OnReceiverGroupChangeListener listener : mChangeListeners) {
            listener.onReceiverRemove(key, receiver);
        }
        receiver.bindGroup(null, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IReceiver> T getReceiver(String key) {
        return (T) mReceivers.get(key);
    }

    /** A copy of the receivers, in the order added. */
    public List<IReceiver> getReceivers() {
        return new ArrayList<>(mReceivers.values());
    }

    @Override
    public void forEach(OnLoopListener onLoopListener) {
        // A copy, so a receiver may add or remove receivers while the loop runs.
        for (IReceiver receiver : getReceivers()) {
            onLoopListener.onEach(receiver);
        }
    }

    @Override
    public void clearReceivers() {
        // The map is copied and emptied before any unbind, so getReceiver returns null for every
        // key during the unbind calls.
        List<Map.Entry<String, IReceiver>> entries = new ArrayList<>(mReceivers.entrySet());
        mReceivers.clear();
        for (Map.Entry<String, IReceiver> entry : entries) {
            unbind(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public GroupValue getGroupValue() {
        return mGroupValue;
    }
}
