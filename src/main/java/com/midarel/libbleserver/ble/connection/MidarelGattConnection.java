package com.midarel.libbleserver.ble.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.midarel.libbleserver.ble.callback.MidarelConnectionCallback;
import com.midarel.libbleserver.ble.entity.BLEDevice;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.UUID;

/**
 * The GATT link to one Midarel device, shared by the sensor and the camera connections.
 *
 * Every Midarel device serves {@link #SERVICE_UUID} with a characteristic the phone writes to
 * ({@link #WRITE_UUID}) and one the device notifies on ({@link #NOTIFY_UUID}). A session is:
 * connect, ask for a larger MTU, discover the service, switch notifications on, then prove the
 * password in whatever way the device kind speaks (startAuthentication); only then is the
 * connection ready. Frames longer than one packet are cut into packets of MTU - 3 bytes, written one
 * at a time, each after the last was confirmed.
 *
 * GATT callbacks arrive on a binder thread; all work and every callback to the caller happens on
 * the main thread.
 */
public abstract class MidarelGattConnection {
    private static final String TAG = "MidarelGattConnection";

    public static final UUID SERVICE_UUID = UUID.fromString("00006CCF-0000-1000-8000-00805F9B34FB");
    public static final UUID WRITE_UUID = UUID.fromString("00006CD0-0000-1000-8000-00805F9B34FB");
    public static final UUID NOTIFY_UUID = UUID.fromString("00006CD1-0000-1000-8000-00805F9B34FB");
    /**
     * The standard Client Characteristic Configuration descriptor. Writing the enable value to it
     * makes the device send notifications.
     */
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    /** No MAC address, or one that is not a Bluetooth address. */
    public static final int ERROR_NO_DEVICE = 1001;
    public static final int ERROR_BLUETOOTH_OFF = 1002;
    /** The link could not be made or dropped before the session was ready. */
    public static final int ERROR_CONNECT = 1003;
    /** The device lacks the Midarel service or its notifications could not be switched on. */
    public static final int ERROR_SERVICE = 1004;
    /** The device refused the password. */
    public static final int ERROR_AUTH = 1005;
    /** A packet could not be written. */
    public static final int ERROR_WRITE = 1006;
    /** The device did not answer in time. */
    public static final int ERROR_TIMEOUT = 1007;
    /** The link dropped while an answer was awaited. */
    public static final int ERROR_DISCONNECTED = 1008;
    /** Written before the session was ready or after it ended. */
    public static final int ERROR_NOT_CONNECTED = 1009;
    /** The device's answer could not be read. */
    public static final int ERROR_PROTOCOL = 1010;
    /** Another command is still waiting for its answer. */
    public static final int ERROR_BUSY = 1011;

    /**
     * The device may grant less. Packets then carry the granted MTU minus 3 bytes; for example,
     * 247 gives 244.
     */
    private static final int REQUESTED_MTU = 247;
    /**
     * The default ATT MTU of 23 minus its 3-byte header, used when no larger MTU is granted.
     */
    private static final int DEFAULT_PACKET_SIZE = 20;
    private static final long AUTH_TIMEOUT = 10 * 1000L;

    /**
     * States only move forward: IDLE, CONNECTING, AUTHENTICATING, READY. Any of them can go to
     * CLOSED, which is never left.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_AUTHENTICATING = 2;
    private static final int STATE_READY = 3;
    /** The session failed or ended; the object is not reused. */
    private static final int STATE_CLOSED = 4;

    protected final Context context;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final BLEDevice device;

    private int state = STATE_IDLE;
    private MidarelConnectionCallback connectionCallback;
    /**
     * Ensures onDisconnected is reported at most once per object.
     */
    private boolean disconnectReported;
    private String password;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * Guards against starting service discovery twice in one session.
     */
    private boolean discovering;
    private int packetSize = DEFAULT_PACKET_SIZE;
    private final ArrayDeque<Packet> packets = new ArrayDeque<>();
    /**
     * At most one packet is written at a time; the next waits for onCharacteristicWrite.
     */
    private Packet inFlight;

    /** Told when the last packet of a frame was confirmed, or when a packet of it failed. */
    protected interface FrameListener {
        void onFrameWritten();

        void onFrameFailed(int errorCode);
    }

    private static final class Packet {
        final byte[] data;
        final FrameListener listener;
        final boolean last;

        Packet(byte[] data, FrameListener listener, boolean last) {
            this.data = data;
            this.listener = listener;
            this.last = last;
        }
    }

    private final Runnable authTimeout = new Runnable() {
        @Override
        public void run() {
            // Does nothing once the session is ready or closed.
            if (state == STATE_AUTHENTICATING || state == STATE_CONNECTING) {
                failConnection(ERROR_TIMEOUT);
            }
        }
    };

    protected MidarelGattConnection(Context context, BLEDevice device) {
        // Keeps the application context, so the connection does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.device = device;
    }

    /**
     * Opens the session. The callback hears onConnectedSuccess once the device took the password,
     * or onConnectedFailure; later onDisconnected once the link ends.
     */
    public void connect(String password, MidarelConnectionCallback callback) {
        // Once started, a second connect only replaces the callback. A ready session reports
        // success again, a closed one reports ERROR_NOT_CONNECTED, and one still opening reports
        // its result to the new callback.
        if (state != STATE_IDLE) {
            connectionCallback = callback;
            if (state == STATE_READY) {
                handler.post(() -> callback.onConnectedSuccess(device, authCommand()));
            } else if (state == STATE_CLOSED) {
                handler.post(() -> callback.onConnectedFailure(ERROR_NOT_CONNECTED));
            }
            return;
        }
        this.password = password == null ? "" : password;
        this.connectionCallback = callback;
        // Set before the checks below, so each failure goes through failConnection and closes the
        // session.
        state = STATE_CONNECTING;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            failConnection(ERROR_BLUETOOTH_OFF);
            return;
        }
        String mac = device.getMacAddress();
        if (mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            failConnection(ERROR_NO_DEVICE);
            return;
        }
        try {
            BluetoothDevice remote = adapter.getRemoteDevice(mac);
            // autoConnect is false, so this makes one direct attempt, bounded by the auth timeout.
            gatt = remote.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } catch (SecurityException e) {
            Log.w(TAG, "no permission to connect", e);
            gatt = null;
        }
        if (gatt == null) {
            failConnection(ERROR_CONNECT);
            return;
        }
        // Covers the link, discovery and the password together.
        handler.postDelayed(authTimeout, AUTH_TIMEOUT);
    }

    /**
     * Ends the session and releases the link; onDisconnected follows (once per session). Frames
     * and answers still pending are dropped without being reported.
     */
    public void disconnect() {
        handler.removeCallbacks(authTimeout);
        // Read before the state becomes CLOSED, so disconnecting an object that never connected
        // reports nothing.
        boolean opened = state != STATE_IDLE;
        // The link is closed first, so GATT callbacks still queued no longer match gatt and are
        // ignored.
        closeGatt();
        state = STATE_CLOSED;
        onSessionEnded(false);
        reportDisconnected(opened);
    }

    /** True once the device took the password and until the session ends. */
    protected boolean isReady() {
        return state == STATE_READY;
    }

    /** The command number reported with onConnectedSuccess. */
    protected abstract int authCommand();

    /** Sends the password in the device kind's own way; answer with authenticated or authenticationFailed. */
    protected abstract void startAuthentication(String password);

    /** One notification from the device, in order. */
    protected abstract void onNotification(byte[] value);

    /**
     * The session ended: by the device or a failure (byDevice true: pending work should be told it
     * failed), or by disconnect (false: pending work is dropped).
     */
    protected abstract void onSessionEnded(boolean byDevice);

    protected void authenticated() {
        // A late answer after a timeout or close is ignored.
        if (state != STATE_AUTHENTICATING) {
            return;
        }
        handler.removeCallbacks(authTimeout);
        state = STATE_READY;
        MidarelConnectionCallback callback = connectionCallback;
        if (callback != null) {
            // Called directly, since authenticated already runs on the main thread, from a
            // notification.
            callback.onConnectedSuccess(device, authCommand());
        }
    }

    protected void authenticationFailed(int errorCode) {
        if (state == STATE_AUTHENTICATING) {
            failConnection(errorCode);
        }
    }

    /** Cuts a frame into packets and queues them; the listener hears how the frame went. */
    protected void sendFrame(byte[] frame, FrameListener listener) {
        // Writing is allowed while authenticating too, since the password goes out as a frame.
        if (gatt == null || writeCharacteristic == null || (state != STATE_READY && state != STATE_AUTHENTICATING)) {
            handler.post(() -> listener.onFrameFailed(ERROR_NOT_CONNECTED));
            return;
        }
        // Example: with 20-byte packets, a 135-byte frame becomes six packets of 20 and one of 15;
        // only the last is flagged last.
        for (int offset = 0; offset < frame.length; offset += packetSize) {
            int end = Math.min(frame.length, offset + packetSize);
            packets.add(new Packet(Arrays.copyOfRange(frame, offset, end), listener, end == frame.length));
        }
        // An empty frame still gets one packet, so its listener hears the outcome.
        if (frame.length == 0) {
            packets.add(new Packet(frame, listener, true));
        }
        writeNextPacket();
    }

    private void writeNextPacket() {
        if (inFlight != null || packets.isEmpty() || gatt == null) {
            return;
        }
        inFlight = packets.poll();
        boolean started;
        try {
            started = writePacket(inFlight.data);
        } catch (SecurityException e) {
            Log.w(TAG, "no permission to write", e);
            started = false;
        }
        if (!started) {
            packetFailed(ERROR_WRITE);
        }
    }

    @SuppressWarnings("deprecation")
    private boolean writePacket(byte[] data) {
        // Writes with response, so each packet is confirmed by onCharacteristicWrite before the
        // next goes.
        int writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
        // From API 33 the value is passed with the call; earlier it is first set on the shared
        // characteristic.
        if (Build.VERSION.SDK_INT >= 33) {
            return gatt.writeCharacteristic(writeCharacteristic, data, writeType) == BluetoothGatt.GATT_SUCCESS;
        }
        writeCharacteristic.setWriteType(writeType);
        writeCharacteristic.setValue(data);
        return gatt.writeCharacteristic(writeCharacteristic);
    }

    private void packetWritten() {
        Packet packet = inFlight;
        inFlight = null;
        // The listener hears success only when the frame's last packet has been confirmed.
        if (packet != null && packet.last) {
            packet.listener.onFrameWritten();
        }
        writeNextPacket();
    }

    /** Fails the frame of the packet in flight and drops its remaining packets. */
    private void packetFailed(int errorCode) {
        Packet packet = inFlight;
        inFlight = null;
        if (packet == null) {
            return;
        }
        // Packets are matched by listener, so frames that share one listener are dropped together;
        // other frames stay queued.
        Iterator<Packet> iterator = packets.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().listener == packet.listener) {
                iterator.remove();
            }
        }
        packet.listener.onFrameFailed(errorCode);
        writeNextPacket();
    }

    private void failConnection(int errorCode) {
        handler.removeCallbacks(authTimeout);
        closeGatt();
        // CLOSED is set before onSessionEnded, so a pending reply failing there cannot report the
        // failure again through authenticationFailed.
        state = STATE_CLOSED;
        onSessionEnded(true);
        MidarelConnectionCallback callback = connectionCallback;
        if (callback != null) {
            handler.post(() -> callback.onConnectedFailure(errorCode));
        }
    }

    /** The device dropped a ready session. */
    private void linkLost() {
        closeGatt();
        state = STATE_CLOSED;
        onSessionEnded(true);
        reportDisconnected(true);
    }

    private void reportDisconnected(boolean opened) {
        MidarelConnectionCallback callback = connectionCallback;
        // Only a session that was opened reports, and only once.
        if (opened && !disconnectReported && callback != null) {
            disconnectReported = true;
            handler.post(callback::onDisconnected);
        }
    }

    private void closeGatt() {
        // Queued packets and the one in flight are dropped without telling their listeners.
        packets.clear();
        inFlight = null;
        BluetoothGatt g = gatt;
        // Cleared before closing, so callbacks for this object that arrive later fail the g !=
        // gatt check.
        gatt = null;
        if (g != null) {
            try {
                g.disconnect();
                g.close();
            } catch (SecurityException e) {
                Log.w(TAG, "no permission to disconnect", e);
            }
        }
    }

    private void onConnected(BluetoothGatt g) {
        // The answer (onMtuChanged) leads on to discovery; without one, discover now.
        if (!g.requestMtu(REQUESTED_MTU)) {
            discover(g);
        }
    }

    private void discover(BluetoothGatt g) {
        if (discovering) {
            return;
        }
        discovering = true;
        if (!g.discoverServices()) {
            failConnection(ERROR_SERVICE);
        }
    }

    @SuppressWarnings("deprecation")
    private void enableNotifications(BluetoothGatt g) {
        BluetoothGattService service = g.getService(SERVICE_UUID);
        writeCharacteristic = service == null ? null : service.getCharacteristic(WRITE_UUID);
        notifyCharacteristic = service == null ? null : service.getCharacteristic(NOTIFY_UUID);
        if (writeCharacteristic == null || notifyCharacteristic == null
                || !g.setCharacteristicNotification(notifyCharacteristic, true)) {
            failConnection(ERROR_SERVICE);
            return;
        }
        BluetoothGattDescriptor config = notifyCharacteristic.getDescriptor(CLIENT_CONFIG_UUID);
        if (config == null) {
            failConnection(ERROR_SERVICE);
            return;
        }
        boolean started;
        if (Build.VERSION.SDK_INT >= 33) {
            started = g.writeDescriptor(config, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) == BluetoothGatt.GATT_SUCCESS;
        } else {
            config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            started = g.writeDescriptor(config);
        }
        if (!started) {
            failConnection(ERROR_SERVICE);
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // GATT callbacks arrive on a binder thread; posting moves them to the main thread. The
            // check drops callbacks from a closed link.
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (state == STATE_CONNECTING) {
                        onConnected(g);
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    // A ready session that drops reports onDisconnected; one still opening reports
                    // a connection failure. A connected event with an error status counts as a
                    // drop too.
                    if (state == STATE_READY) {
                        linkLost();
                    } else if (state == STATE_CONNECTING || state == STATE_AUTHENTICATING) {
                        failConnection(ERROR_CONNECT);
                    }
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            handler.post(() -> {
                // MTU answers after connecting are ignored, so the packet size is fixed from here
                // on.
                if (g != gatt || state != STATE_CONNECTING) {
                    return;
                }
                // mtu > 3 keeps packets at least one byte long. On failure, the 20-byte default
                // stays.
                if (status == BluetoothGatt.GATT_SUCCESS && mtu > 3) {
                    packetSize = mtu - 3;
                }
                discover(g);
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (g != gatt || state != STATE_CONNECTING) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    failConnection(ERROR_SERVICE);
                    return;
                }
                enableNotifications(g);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                // Only the write to the notification switch counts; other descriptor writes are
                // ignored.
                if (g != gatt || state != STATE_CONNECTING || !CLIENT_CONFIG_UUID.equals(descriptor.getUuid())) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    failConnection(ERROR_SERVICE);
                    return;
                }
                // Set to AUTHENTICATING before startAuthentication, so sendFrame accepts the
                // password frame and notifications reach onNotification.
                state = STATE_AUTHENTICATING;
                startAuthentication(password);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                // Confirmations for other characteristics are ignored.
                if (g != gatt || !WRITE_UUID.equals(characteristic.getUuid())) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    packetWritten();
                } else {
                    packetFailed(ERROR_WRITE);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            // From Android 13 the value comes as an argument.
            received(g, characteristic, value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Before Android 13 the value is only on the characteristic, which the next
            // notification overwrites: copy it now.
            byte[] value = characteristic.getValue();
            received(g, characteristic, value == null ? new byte[0] : value.clone());
        }

        private void received(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            handler.post(() -> {
                // Notifications that arrive before authentication or after the session has ended
                // are dropped.
                if (g != gatt || !NOTIFY_UUID.equals(characteristic.getUuid())
                        || (state != STATE_AUTHENTICATING && state != STATE_READY)) {
                    return;
                }
                onNotification(value);
            });
        }
    };
}
