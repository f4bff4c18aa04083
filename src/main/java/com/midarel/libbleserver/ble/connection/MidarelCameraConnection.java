package com.midarel.libbleserver.ble.connection;

import android.content.Context;

import com.midarel.libbleserver.ble.callback.MidarelCameraNetConfigListener;
import com.midarel.libbleserver.ble.callback.MidarelWriteCallback;
import com.midarel.libbleserver.ble.entity.MidarelCamera;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A session with a Midarel camera, AI box or lock.
 *
 * Cameras speak JSON: every frame, both ways, is the length of the UTF-8 JSON (2 bytes,
 * little-endian) followed by the JSON, {"iCmdType": n, "sData": {...}}. The caller builds and
 * reads the frames of its commands (writeBytes, MidarelCameraNetConfigListener); the connection
 * itself only opens the session with {@link #CMD_AUTH}: {"iCmdType":1,"sData":{"strPasswd":"..."}},
 * which the camera answers with {"iCmdType":1,"sData":{"iAuthStatus":1}} when the password is right.
 */
public class MidarelCameraConnection extends MidarelGattConnection {
    /**
     * The same iCmdType is sent with the password and must come back in the reply, or the session
     * fails with ERROR_PROTOCOL.
     */
    public static final int CMD_AUTH = 1;
    /** The cmd reported for caller frames written with writeBytes. */
    public static final int CMD_WRITE_BYTES = 2;
    /**
     * The two-byte length caps a frame's JSON at 65535 UTF-8 bytes.
     */
    public static final int HEADER_LENGTH = 2;
    /** A camera joining a network may take a while before it answers. */
    private static final long REPLY_TIMEOUT = 60 * 1000L;

    private MidarelCameraNetConfigListener netConfigListener;
    /**
     * Collects the auth reply across notifications until a whole frame is there. It is emptied
     * when authentication starts, after a frame is read, and when the session ends.
     */
    private byte[] authReply = new byte[0];
    /**
     * True from writeBytes until a whole reply, a failed write, the timeout or the end of the
     * session. The timeout reports only while it is true.
     */
    private boolean awaitingReply;

    private final Runnable replyTimeout = new Runnable() {
        @Override
        public void run() {
            // The check covers a timeout that fires after the reply has already completed.
            if (awaitingReply) {
                awaitingReply = false;
                MidarelCameraNetConfigListener listener = netConfigListener;
                if (listener != null) {
                    listener.onReceiveCameraNetConfigFail(ERROR_TIMEOUT, CMD_WRITE_BYTES);
                }
            }
        }
    };

    public MidarelCameraConnection(Context context, MidarelCamera camera) {
        super(context, camera);
    }

    /** Frames a JSON text the way cameras read it: UTF-8 length little-endian, then the text. */
    public static byte[] encodeFrame(String json) {
        byte[] text = json.getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[HEADER_LENGTH + text.length];
        // Example: a 300-byte JSON (0x012C) gives the header bytes 0x2C, 0x01.
        frame[0] = (byte) (text.length & 0xFF);
        frame[1] = (byte) ((text.length >> 8) & 0xFF);
        System.arraycopy(text, 0, frame, HEADER_LENGTH, text.length);
        return frame;
    }

    /** Hears the camera's answers to writeBytes. */
    public void setOnMidarelCameraNetConfigListener(MidarelCameraNetConfigListener listener) {
        this.netConfigListener = listener;
    }

    /**
     * Writes a frame the caller built. onWriteSuccess means it is all on the air; the camera's
     * answer then comes to the MidarelCameraNetConfigListener, or its onReceiveCameraNetConfigFail
     * when none comes.
     */
    public void writeBytes(byte[] data, MidarelWriteCallback callback) {
        if (!isReady()) {
            // Posted, so the failure never runs inside the writeBytes call itself.
            handler.post(() -> callback.onWriteFailure(ERROR_NOT_CONNECTED, CMD_WRITE_BYTES));
            return;
        }
        // The wait starts before the frame goes out, so an answer arriving ahead of onFrameWritten
        // still counts.
        awaitingReply = true;
        // There is one timer for all writes: each write restarts the 60 s wait and replaces the
        // previous one's.
        handler.removeCallbacks(replyTimeout);
        handler.postDelayed(replyTimeout, REPLY_TIMEOUT);
        sendFrame(data, new FrameListener() {
            @Override
            public void onFrameWritten() {
                // This means only that the frame is sent; the reply is still awaited.
                callback.onWriteSuccess(null, CMD_WRITE_BYTES);
            }

            @Override
            public void onFrameFailed(int errorCode) {
                // A frame that failed gets no reply, so the wait ends here with no timeout
                // callback.
                awaitingReply = false;
                handler.removeCallbacks(replyTimeout);
                callback.onWriteFailure(errorCode, CMD_WRITE_BYTES);
            }
        });
    }

    @Override
    protected int authCommand() {
        return CMD_AUTH;
    }

    @Override
    protected void startAuthentication(String password) {
        // Bytes left from an earlier attempt must not be read as part of this reply.
        authReply = new byte[0];
        String json;
        try {
            json = new JSONObject()
                    .put("iCmdType", CMD_AUTH)
                    .put("sData", new JSONObject().put("strPasswd", password))
                    .toString();
        } catch (JSONException e) {
            authenticationFailed(ERROR_PROTOCOL);
            return;
        }
        sendFrame(encodeFrame(json), new FrameListener() {
            @Override
            public void onFrameWritten() {
                // The camera's answer completes the session.
            }

            @Override
            public void onFrameFailed(int errorCode) {
                authenticationFailed(errorCode);
            }
        });
    }

    @Override
    protected void onNotification(byte[] value) {
        // Once the session is ready, every notification goes raw to the listener, which assembles
        // the camera's frames itself.
        if (isReady()) {
            MidarelCameraNetConfigListener listener = netConfigListener;
            // false, or no listener, keeps the wait and its timer running.
            if (listener != null && listener.onReceiveCameraNetConfigResult(value)) {
                awaitingReply = false;
                handler.removeCallbacks(replyTimeout);
            }
            return;
        }
        byte[] all = Arrays.copyOf(authReply, authReply.length + value.length);
        System.arraycopy(value, 0, all, authReply.length, value.length);
        authReply = all;
        if (authReply.length < HEADER_LENGTH) {
            return;
        }
        // Example: 0x2C, 0x01 gives 300, so 302 bytes must be in before parsing. Bytes past the
        // frame are dropped with the reset below.
        int length = (authReply[0] & 0xFF) | ((authReply[1] & 0xFF) << 8);
        if (authReply.length < HEADER_LENGTH + length) {
            return;
        }
        String json = new String(authReply, HEADER_LENGTH, length, StandardCharsets.UTF_8);
        authReply = new byte[0];
        try {
            JSONObject reply = new JSONObject(json);
            JSONObject data = reply.optJSONObject("sData");
            // A reply that is not an auth frame with an sData object is a protocol error, not a
            // wrong password.
            if (reply.optInt("iCmdType") != CMD_AUTH || data == null) {
                authenticationFailed(ERROR_PROTOCOL);
            } else if (data.optInt("iAuthStatus") == 1) {
                authenticated();
            } else {
                authenticationFailed(ERROR_AUTH);
            }
        } catch (JSONException e) {
            authenticationFailed(ERROR_PROTOCOL);
        }
    }

    @Override
    protected void onSessionEnded(boolean byDevice) {
        // The timer is cancelled so it cannot fire for a session that has ended.
        handler.removeCallbacks(replyTimeout);
        authReply = new byte[0];
        boolean waiting = awaitingReply;
        awaitingReply = false;
        MidarelCameraNetConfigListener listener = netConfigListener;
        // When byDevice is false, a pending wait ends without any callback.
        if (byDevice && waiting && listener != null) {
            listener.onReceiveCameraNetConfigFail(ERROR_DISCONNECTED, CMD_WRITE_BYTES);
        }
    }
}
