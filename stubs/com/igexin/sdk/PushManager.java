/*
 * Stand-in for Getui push's PushManager (com.igexin.sdk). Push is a remote service: this keeps
 * the on/off state the app switches and logs what would be sent, through the debug logger when
 * one is set. No client id is ever assigned and no message arrives.
 */
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {

    private static final String TAG = "Getui.PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private boolean pushOn;
    private IUserLoggerInterface logger;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            pushOn = true;
        }
        log("initialize: no push service, push " + (pushOn ? "on" : "off"));
    }

    public synchronized void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    public synchronized boolean isPushTurnedOn(Context context) {
        return initialized && pushOn;
    }

    public synchronized void turnOnPush(Context context) {
        pushOn = true;
        log("turnOnPush");
    }

    public synchronized void turnOffPush(Context context) {
        pushOn = false;
        log("turnOffPush");
    }

    public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (!initialized || taskId == null || messageId == null) {
            return false;
        }
        log("sendFeedbackMessage taskId=" + taskId + " messageId=" + messageId + " actionId=" + actionId);
        return true;
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        } else {
            Log.i(TAG, message);
        }
    }
}
