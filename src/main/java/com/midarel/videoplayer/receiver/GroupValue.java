package com.midarel.videoplayer.receiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Values shared by a group's receivers and its player (orientation, stream type, flags ...).
 * Every put tells the listeners whose filterKeys hold the key, also when the value is unchanged.
 */
public final class GroupValue {

    /**
     * Only the listener list is copy-on-write: a listener may register or unregister from
     * onValueUpdate during a put.
     */
    private final Map<String, Object> mValues = new HashMap<>();
    private final List<IReceiverGroup.OnGroupValueUpdateListener> mListeners = new CopyOnWriteArrayList<>();

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void putObject(String key, Object value) {
        put(key, value);
    }

    private void put(String key, Object value) {
        // Stored before listeners run, so get() inside onValueUpdate returns the new value.
        mValues.put(key, value);
        for (IReceiverGroup.OnGroupValueUpdateListener listener : mListeners) {
            String[] keys = listener.filterKeys();
            // A listener with null filterKeys is never told of anything.
            if (keys == null) {
                continue;
            }
            for (String filterKey : keys) {
                if (key.equals(filterKey)) {
                    listener.onValueUpdate(key, value);
                    // A key listed twice in filterKeys still gives one call.
                    break;
                }
            }
        }
    }

    /** The value under key, or null. */
    public Object get(String key) {
        return mValues.get(key);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /** defValue when nothing, or no Boolean, is stored under key. */
    public boolean getBoolean(String key, boolean defValue) {
        Object value = mValues.get(key);
        // A value of another type, e.g. one put with putLong, reads as defValue.
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    /** defValue when nothing, or no number, is stored under key. */
    public long getLong(String key, long defValue) {
        Object value = mValues.get(key);
        // Any Number counts, e.g. an Integer put through putObject reads as its long value.
        return value instanceof Number ? ((Number) value).longValue() : defValue;
    }

    public void registerOnGroupValueUpdateListener(IReceiverGroup.OnGroupValueUpdateListener listener) {
        // A second registration is ignored, so a listener gets one call per put.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregisterOnGroupValueUpdateListener(IReceiverGroup.OnGroupValueUpdateListener listener) {
        mListeners.remove(listener);
    }
}
