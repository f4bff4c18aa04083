package com.midarel.libbleserver.ble.connection;

import android.content.Context;
import android.os.SystemClock;

import com.google.protobuf.InvalidProtocolBufferException;
import com.midarel.libbleserver.ble.callback.MidarelConnectionCallback;
import com.midarel.libbleserver.ble.callback.MidarelWriteCallback;
import com.midarel.libbleserver.ble.callback.OnDeviceUpdateObserver;
import com.midarel.libbleserver.ble.entity.BLEDevice;
import com.midarel.libbleserver.ble.entity.MidarelDevice;
import com.midarel.libbleserver.ble.proto.ProtoMsgCfgV1U1;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * A session with a Midarel sensor.
 *
 * Sensor frames, both ways: one command byte, the payload length (2 bytes, little-endian), the
 * payload. The sensor answers each command with a frame of the same command whose payload is a
 * result byte (0 = done) followed by what the command returns. One command is answered before the
 * next is sent.
 * <ul>
 * <li>{@link #CMD_AUTH}: the password in UTF-8; returns the sensor's ProtoMsgCfgV1U1.MsgCfgV1u1,
 * whose sn names the device.</li>
 * <li>{@link #CMD_CONFIGURATION}: configuration bytes, applied by the sensor as they are.</li>
 * <li>{@link #CMD_DFU_START} (image length and CRC-32, 4 bytes little-endian each),
 * {@link #CMD_DFU_DATA} (offset, 4 bytes little-endian, then up to {@link #DFU_BLOCK_SIZE} bytes of
 * the image), {@link #CMD_DFU_END} (no payload; the sensor checks the image and installs it).</li>
 * </ul>
 */
public class MidarelDeviceConnection extends MidarelGattConnection {
    public static final int CMD_AUTH = 0x01;
    public static final int CMD_CONFIGURATION = 0x05;
    public static final int CMD_DFU_START = 0x0A;
    public static final int CMD_DFU_DATA = 0x0B;
    public static final int CMD_DFU_END = 0x0C;
    public static final int RESULT_SUCCESS = 0;
    public static final int HEADER_LENGTH = 3;
    public static final int DFU_BLOCK_SIZE = 128;
    /**
     * The length field holds two bytes, so a payload can be at most 65535 bytes; sendCommand
     * refuses longer ones.
     */
    private static final int MAX_PAYLOAD = 0xFFFF;
    /**
     * Counted from when a command is queued, so it covers writing every packet and waiting for the
     * answer.
     */
    private static final long REPLY_TIMEOUT = 10 * 1000L;

    private interface ReplyListener {
        void onReply(int result, byte[] body);

        void onFailure(int errorCode);
    }

    private int pendingCommand;
    private ReplyListener pendingReply;
    /**
     * Notification bytes that do not yet make a whole frame. A frame may span several
     * notifications, and one notification may carry several frames.
     */
    private byte[] received = new byte[0];

    /**
     * Clears the pending command before telling the listener, so the listener may send a new
     * command without getting ERROR_BUSY.
     */
    private final Runnable replyTimeout = new Runnable() {
        @Override
        public void run() {
            ReplyListener listener = pendingReply;
            pendingReply = null;
            received = new byte[0];
            if (listener != null) {
                listener.onFailure(ERROR_TIMEOUT);
            }
        }
    };

    private OnDeviceUpdateObserver updateObserver;
    private String updateFilePath = "";
    private byte[] image;
    /**
     * True whenever no update runs. While it is true, report stays silent and endUpdate does
     * nothing.
     */
    private boolean updateEnded = true;
    private long transferStart;
    private long lastBlockTime;
    private boolean sessionResumed;
    /**
     * The outcome of an update that ended while paused. The next onSessionResume runs it.
     */
    private Runnable pendingOutcome;

    public MidarelDeviceConnection(Context context, String macAddress) {
        this(context, deviceAt(macAddress));
    }

    public MidarelDeviceConnection(Context context, MidarelDevice device) {
        super(context, device);
    }

    private static MidarelDevice deviceAt(String macAddress) {
        MidarelDevice device = new MidarelDevice();
        device.setMacAddress(macAddress);
        return device;
    }

    /** Frames a command: command byte, payload length little-endian, payload. */
    public static byte[] encodeFrame(int cmd, byte[] payload) {
        // Example: a 300-byte payload gives length bytes 0x2C then 0x01. Lengths above 0xFFFF
        // would lose their high bits.
        byte[] frame = new byte[HEADER_LENGTH + payload.length];
        frame[0] = (byte) cmd;
        frame[1] = (byte) (payload.length & 0xFF);
        frame[2] = (byte) ((payload.length >> 8) & 0xFF);
        System.arraycopy(payload, 0, frame, HEADER_LENGTH, payload.length);
        return frame;
    }

    /**
     * Writes configuration to the sensor (command 0x05). The callback hears onWriteSuccess with the
     * bytes the sensor returned once it applied them, or onWriteFailure with its result code or one
     * of the ERROR_ codes.
     */
    public void writeData05Configuration(byte[] data, MidarelWriteCallback callback) {
        // Posted rather than called, so the callback never runs before this method returns.
        if (!isReady()) {
            handler.post(() -> callback.onWriteFailure(ERROR_NOT_CONNECTED, CMD_CONFIGURATION));
            return;
        }
        sendCommand(CMD_CONFIGURATION, data, new ReplyListener() {
            @Override
            public void onReply(int result, byte[] body) {
                if (result == RESULT_SUCCESS) {
                    callback.onWriteSuccess(body, CMD_CONFIGURATION);
                } else {
                    callback.onWriteFailure(result, CMD_CONFIGURATION);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                callback.onWriteFailure(errorCode, CMD_CONFIGURATION);
            }
        });
    }

    /**
     * Connects with the password and sends the firmware file to the sensor, block by block. The
     * observer hears the steps while the session is resumed (see onSessionResume); the link is
     * closed when the update ends, however it ends.
     */
    public void startUpdate(String filePath, String password, OnDeviceUpdateObserver observer) {
        updateObserver = observer;
        // A null path becomes empty, which cannot be opened and is reported as an unreadable file.
        updateFilePath = filePath == null ? "" : filePath;
        updateEnded = false;
        // Drops an outcome that an earlier update left unreported.
        pendingOutcome = null;
        try {
            image = readFile(updateFilePath);
        } catch (IOException e) {
            handler.post(() -> endUpdate(() -> observer.onFailed(mac(), "cannot read firmware file " + updateFilePath, e)));
            return;
        }
        // With no bytes, the first block would be empty and the percentage would divide by zero.
        if (image.length == 0) {
            handler.post(() -> endUpdate(() -> observer.onFailed(mac(), "firmware file is empty", new IOException(updateFilePath))));
            return;
        }
        // A closed session cannot be reused. Calling connect on one reports ERROR_NOT_CONNECTED.
        connect(password, new MidarelConnectionCallback() {
            @Override
            public void onConnectedSuccess(BLEDevice bleDevice, int cmd) {
                beginTransfer();
            }

            @Override
            public void onConnectedFailure(int errorCode) {
                if (errorCode == ERROR_TIMEOUT) {
                    endUpdate(() -> observer.onUpdateTimeout(errorCode, CMD_AUTH, "device did not answer the connection"));
                } else {
                    endUpdate(() -> observer.onFailed(mac(), "connection failed (" + errorCode + ")", new IOException("connection failed: " + errorCode)));
                }
            }

            @Override
            public void onDisconnected() {
                // Once the update has ended, updateEnded is set and this reports nothing. Only a
                // drop during the update counts as lost.
                endUpdate(() -> observer.onFailed(mac(), "connection lost", new IOException("link lost during update")));
            }
        });
    }

    /** The screen showing the update is in front: steps are reported again, and a finished update's outcome now. */
    public void onSessionResume() {
        sessionResumed = true;
        // Taken and cleared before it runs, so each outcome runs once.
        Runnable outcome = pendingOutcome;
        pendingOutcome = null;
        if (outcome != null) {
            outcome.run();
        }
    }

    /** The screen went to the back: the update goes on, unreported until the next resume. */
    public void onSessonPause() {
        sessionResumed = false;
    }

    @Override
    protected int authCommand() {
        return CMD_AUTH;
    }

    @Override
    protected void startAuthentication(String password) {
        sendCommand(CMD_AUTH, password.getBytes(StandardCharsets.UTF_8), new ReplyListener() {
            @Override
            public void onReply(int result, byte[] body) {
                // The device's own result code is not passed on; any refusal becomes ERROR_AUTH.
                if (result != RESULT_SUCCESS) {
                    authenticationFailed(ERROR_AUTH);
                    return;
                }
                try {
                    ProtoMsgCfgV1U1.MsgCfgV1u1 info = ProtoMsgCfgV1U1.MsgCfgV1u1.parseFrom(body);
                    // A missing or empty sn leaves the device's earlier sn as it was.
                    if (info.hasSn() && !info.getSn().isEmpty()) {
                        device.setSn(info.getSn().toStringUtf8());
                    }
                    authenticated();
                } catch (InvalidProtocolBufferException e) {
                    authenticationFailed(ERROR_PROTOCOL);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                authenticationFailed(errorCode);
            }
        });
    }

    @Override
    protected void onNotification(byte[] value) {
        byte[] all = Arrays.copyOf(received, received.length + value.length);
        System.arraycopy(value, 0, all, received.length, value.length);
        received = all;
        while (received.length >= HEADER_LENGTH) {
            // Little-endian: bytes 0x2C 0x01 give 300.
            int length = (received[1] & 0xFF) | ((received[2] & 0xFF) << 8);
            // Keeps the partial frame until more bytes arrive.
            if (received.length < HEADER_LENGTH + length) {
                return;
            }
            int cmd = received[0] & 0xFF;
            byte[] payload = Arrays.copyOfRange(received, HEADER_LENGTH, HEADER_LENGTH + length);
            // Removed from the buffer before dispatch. A reply handler that sends the next command
            // clears the buffer, and this frame must not be parsed again.
            received = Arrays.copyOfRange(received, HEADER_LENGTH + length, received.length);
            onFrame(cmd, payload);
        }
    }

    @Override
    protected void onSessionEnded(boolean byDevice) {
        handler.removeCallbacks(replyTimeout);
        received = new byte[0];
        ReplyListener listener = pendingReply;
        pendingReply = null;
        // On disconnect (byDevice false), the pending listener is dropped unheard. The update flow
        // ends its step before it calls disconnect.
        if (byDevice && listener != null) {
            listener.onFailure(ERROR_DISCONNECTED);
        }
    }

    private void onFrame(int cmd, byte[] payload) {
        ReplyListener listener = pendingReply;
        // Answers to other commands, or answers with no command pending, are dropped; the timeout
        // keeps running.
        if (listener == null || cmd != pendingCommand) {
            // Nothing asked for it.
            return;
        }
        handler.removeCallbacks(replyTimeout);
        // Cleared before the listener runs, so the listener can send the next command at once.
        pendingReply = null;
        // Every answer must hold at least the result byte.
        if (payload.length == 0) {
            listener.onFailure(ERROR_PROTOCOL);
            return;
        }
        listener.onReply(payload[0] & 0xFF, Arrays.copyOfRange(payload, 1, payload.length));
    }

    private void sendCommand(int cmd, byte[] payload, ReplyListener listener) {
        // Only one command may be pending at a time. The refusal is posted, so the listener hears
        // it after this call returns.
        if (pendingReply != null) {
            handler.post(() -> listener.onFailure(ERROR_BUSY));
            return;
        }
        if (payload.length > MAX_PAYLOAD) {
            handler.post(() -> listener.onFailure(ERROR_PROTOCOL));
            return;
        }
        pendingCommand = cmd;
        pendingReply = listener;
        // Bytes left over from earlier frames are discarded so they cannot be taken for this
        // answer.
        received = new byte[0];
        handler.postDelayed(replyTimeout, REPLY_TIMEOUT);
        sendFrame(encodeFrame(cmd, payload), new FrameListener() {
            @Override
            public void onFrameWritten() {
                // The answer ends the command.
            }

            @Override
            public void onFrameFailed(int errorCode) {
                // Acts only if this command is still pending, since its answer or its timeout may
                // already have ended it.
                if (pendingReply == listener) {
                    handler.removeCallbacks(replyTimeout);
                    pendingReply = null;
                    listener.onFailure(errorCode);
                }
            }
        });
    }

    private void beginTransfer() {
        OnDeviceUpdateObserver observer = updateObserver;
        report(() -> observer.onEnteringDFU(mac(), updateFilePath, "entering DFU"));
        CRC32 crc = new CRC32();
        crc.update(image);
        byte[] start = new byte[8];
        putInt32(start, 0, image.length);
        // getValue holds a 32-bit value in a long, and the cast keeps those 32 bits. Example: a
        // 1000-byte image starts with E8 03 00 00.
        putInt32(start, 4, (int) crc.getValue());
        sendCommand(CMD_DFU_START, start, updateStep(CMD_DFU_START, () -> {
            // Timing starts once the sensor has accepted the start, so the speeds leave out its
            // preparation.
            transferStart = SystemClock.elapsedRealtime();
            lastBlockTime = transferStart;
            sendBlock(0);
        }));
    }

    private void sendBlock(int offset) {
        OnDeviceUpdateObserver observer = updateObserver;
        // Example: a 300-byte image goes in blocks at offsets 0, 128 and 256, of 128, 128 and 44
        // bytes.
        int length = Math.min(DFU_BLOCK_SIZE, image.length - offset);
        byte[] block = new byte[4 + length];
        putInt32(block, 0, offset);
        System.arraycopy(image, offset, block, 4, length);
        sendCommand(CMD_DFU_DATA, block, updateStep(CMD_DFU_DATA, () -> {
            int done = offset + length;
            long now = SystemClock.elapsedRealtime();
            // Speeds are in bytes per millisecond. The interval is at least 1 ms, so two answers
            // in the same millisecond do not divide by zero.
            float speed = (float) length / Math.max(1L, now - lastBlockTime);
            float avgSpeed = (float) done / Math.max(1L, now - transferStart);
            lastBlockTime = now;
            // Uses long arithmetic because done * 100 in an int would overflow past about 21 MB.
            // Example: 128 of 300 bytes gives 42.
            int percent = (int) (done * 100L / image.length);
            report(() -> observer.onDFUTransfer(mac(), percent, speed, avgSpeed, 1, 1, "transferred " + done + " of " + image.length + " bytes"));
            // Each block is sent from the previous block's answer, so the stack does not grow with
            // the image.
            if (done < image.length) {
                sendBlock(done);
            } else {
                report(() -> observer.onUpdateValidating(mac(), "device is checking the image"));
                sendCommand(CMD_DFU_END, new byte[0], updateStep(CMD_DFU_END, () -> {
                    // Reported before endUpdate, since report is silent once the update has ended.
                    report(observer::onDisconnecting);
                    // Marks the update ended before the link closes, so the close is no failure.
                    endUpdate(() -> observer.onUpdateCompleted(updateFilePath, mac(), "update completed"));
                    disconnect();
                }));
            }
        }));
    }

    /** A step of the update: on success the next one; on any failure the update ends and the link closes. */
    private ReplyListener updateStep(int cmd, Runnable next) {
        OnDeviceUpdateObserver observer = updateObserver;
        return new ReplyListener() {
            @Override
            public void onReply(int result, byte[] body) {
                if (result == RESULT_SUCCESS) {
                    next.run();
                } else {
                    // endUpdate runs before disconnect, so the closing link is not reported as a
                    // lost connection.
                    endUpdate(() -> observer.onFailed(mac(), "device refused command " + cmd + " (" + result + ")", new IOException("result " + result)));
                    disconnect();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (errorCode == ERROR_TIMEOUT) {
                    endUpdate(() -> observer.onUpdateTimeout(errorCode, cmd, "device did not answer command " + cmd));
                } else {
                    endUpdate(() -> observer.onFailed(mac(), "command " + cmd + " failed (" + errorCode + ")", new IOException("error " + errorCode)));
                }
                disconnect();
            }
        };
    }

    private void report(Runnable step) {
        // Steps that happen while paused are dropped, not kept for the resume; only the outcome is
        // kept.
        if (!updateEnded && sessionResumed) {
            step.run();
        }
    }

    /** Reports the outcome once: now if resumed, else on the next resume. */
    private void endUpdate(Runnable outcome) {
        // The first outcome wins. Later failures from the same update, such as the link closing,
        // are ignored.
        if (updateEnded) {
            return;
        }
        updateEnded = true;
        if (sessionResumed) {
            outcome.run();
        } else {
            pendingOutcome = outcome;
        }
    }

    private String mac() {
        String mac = device.getMacAddress();
        return mac == null ? "" : mac;
    }

    /**
     * Little-endian, low byte first: 0x12345678 becomes 78 56 34 12.
     */
    private static void putInt32(byte[] target, int offset, int value) {
        target[offset] = (byte) value;
        target[offset + 1] = (byte) (value >> 8);
        target[offset + 2] = (byte) (value >> 16);
        target[offset + 3] = (byte) (value >> 24);
    }

    private static byte[] readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(new File(path))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
