/*
 * Stand-in for Agora RTC 3.x's RtcEngine (io.agora.rtc:full-sdk, native code). There is no Agora
 * service and no microphone: joining a channel succeeds locally and is reported, off the main
 * thread as the real engine does, with the join, connection-state and leave callbacks; no remote
 * user ever joins and no audio flows.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine {

    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_REFUSED = -5;
    private static final int CONNECTION_STATE_DISCONNECTED = 1;
    private static final int CONNECTION_STATE_CONNECTING = 2;
    private static final int CONNECTION_STATE_CONNECTED = 3;
    private static final int REASON_CONNECTING = 0;
    private static final int REASON_JOIN_SUCCESS = 1;
    private static final int REASON_LEAVE_CHANNEL = 5;

    private static RtcEngine sInstance;

    private final IRtcEngineEventHandler handler;
    private final ExecutorService callbacks = Executors.newSingleThreadExecutor();
    private int channelProfile;
    private int clientRole;
    private String token;
    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * The process's one engine; an empty app id is refused as the real SDK refuses it.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (TextUtils.isEmpty(appId)) {
            throw new Exception("Failed to initialize Agora Rtc Engine: no app id");
        }
        if (sInstance == null) {
            sInstance = new RtcEngine(handler);
        }
        return sInstance;
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.leaveChannel();
            sInstance.callbacks.shutdown();
            sInstance = null;
        }
    }

    public synchronized int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public synchronized int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public synchronized int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        if (TextUtils.isEmpty(channelName)) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_REFUSED;
        }
        this.token = token;
        this.channel = channelName;
        // The real engine has the server assign a uid when 0 is passed; this stub instead picks a
        // random one from 1 up.
        this.uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        this.joinedAt = SystemClock.elapsedRealtime();
        final int joinedUid = uid;
        post(new Runnable() {
            @Override
            public void run() {
                handler.onConnectionStateChanged(CONNECTION_STATE_CONNECTING, REASON_CONNECTING);
                handler.onJoinChannelSuccess(channelName, joinedUid, (int) (SystemClock.elapsedRealtime() - joinedAt));
                handler.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, REASON_JOIN_SUCCESS);
            }
        });
        return 0;
    }

    public synchronized int renewToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return ERR_INVALID_ARGUMENT;
        }
        // The token is only stored: with no server it is never checked, and
        // onTokenPrivilegeWillExpire is never called.
        this.token = token;
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        stats.users = 1;
        channel = null;
        token = null;
        post(new Runnable() {
            @Override
            public void run() {
                handler.onLeaveChannel(stats);
                handler.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, REASON_LEAVE_CHANNEL);
            }
        });
        return 0;
    }

    private void post(Runnable callback) {
        if (handler != null && !callbacks.isShutdown()) {
            callbacks.execute(callback);
        }
    }
}
