/*
 * Callback with four hooks: a start message, typed success data, and two string-message outcomes.
 */
package com.midarel.common.callback;

public interface OnConfigInfoObserver<T> {
    void onStart(String msg);

    void onSuccess(T data);

    void onFailed(String msg);

    void onOverTime(String msg);

}
