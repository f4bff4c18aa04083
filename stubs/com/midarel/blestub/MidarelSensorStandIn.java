// Stands in for a Midarel sensor at the far end of the radio link: it takes the library's sensor
// frames (command, length little-endian, payload), checks the password, keeps every configuration
// written to it and takes firmware images, answering each command the way a sensor does.
package com.midarel.blestub;

import com.google.protobuf.ByteString;
import com.midarel.libbleserver.ble.connection.MidarelDeviceConnection;
import com.midarel.libbleserver.ble.entity.BLEDevice;
import com.midarel.libbleserver.ble.proto.ProtoMsgCfgV1U1;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;

public class MidarelSensorStandIn extends BleDeviceStandIn {
    private static final int REFUSED = 1;

    private byte[] received = new byte[0];
    private boolean authenticated;
    private final List<byte[]> configurations = new ArrayList<>();
    private int imageLength;
    private int imageCrc;
    private ByteArrayOutputStream image;
    private byte[] installedFirmware;

    public MidarelSensorStandIn(String macAddress, String sn, String password) {
        super(macAddress, sn, password, BLEDevice.TYPE_SENSOR);
    }

    /** Every configuration written with command 0x05, in order. */
    public List<byte[]> getConfigurations() {
        return Collections.unmodifiableList(configurations);
    }

    /** The last firmware image taken whole and checked, or null. */
    public byte[] getInstalledFirmware() {
        return installedFirmware;
    }

    @Override
    protected List<byte[]> onWritten(byte[] packet) {
        received = append(received, packet);
        List<byte[]> replies = new ArrayList<>();
        int header = MidarelDeviceConnection.HEADER_LENGTH;
        while (received.length >= header) {
            int length = (received[1] & 0xFF) | ((received[2] & 0xFF) << 8);
            if (received.length < header + length) {
                break;
            }
            int cmd = received[0] & 0xFF;
            byte[] payload = Arrays.copyOfRange(received, header, header + length);
            received = Arrays.copyOfRange(received, header + length, received.length);
            replies.add(answer(cmd, payload));
        }
        return replies;
    }

    private byte[] answer(int cmd, byte[] payload) {
        if (cmd == MidarelDeviceConnection.CMD_AUTH) {
            authenticated = password.equals(new String(payload, StandardCharsets.UTF_8));
            if (!authenticated) {
                return reply(cmd, REFUSED, new byte[0]);
            }
            byte[] info = ProtoMsgCfgV1U1.MsgCfgV1u1.newBuilder()
                    .setSn(ByteString.copyFromUtf8(sn))
                    .setCmd(cmd)
                    .build()
                    .toByteArray();
            return reply(cmd, MidarelDeviceConnection.RESULT_SUCCESS, info);
        }
        if (!authenticated) {
            return reply(cmd, REFUSED, new byte[0]);
        }
        switch (cmd) {
            case MidarelDeviceConnection.CMD_CONFIGURATION:
                configurations.add(payload);
                return reply(cmd, MidarelDeviceConnection.RESULT_SUCCESS, new byte[0]);
            case MidarelDeviceConnection.CMD_DFU_START:
                if (payload.length != 8) {
                    return reply(cmd, REFUSED, new byte[0]);
                }
                imageLength = readInt32(payload, 0);
                imageCrc = readInt32(payload, 4);
                image = new ByteArrayOutputStream();
                return reply(cmd, MidarelDeviceConnection.RESULT_SUCCESS, new byte[0]);
            case MidarelDeviceConnection.CMD_DFU_DATA:
                if (image == null || payload.length < 4 || readInt32(payload, 0) != image.size()
                        || image.size() + payload.length - 4 > imageLength) {
                    return reply(cmd, REFUSED, new byte[0]);
                }
                image.write(payload, 4, payload.length - 4);
                return reply(cmd, MidarelDeviceConnection.RESULT_SUCCESS, new byte[0]);
            case MidarelDeviceConnection.CMD_DFU_END:
                if (image == null || image.size() != imageLength) {
                    return reply(cmd, REFUSED, new byte[0]);
                }
                CRC32 crc = new CRC32();
                crc.update(image.toByteArray());
                if ((int) crc.getValue() != imageCrc) {
                    return reply(cmd, REFUSED, new byte[0]);
                }
                installedFirmware = image.toByteArray();
                image = null;
                return reply(cmd, MidarelDeviceConnection.RESULT_SUCCESS, new byte[0]);
            default:
                return reply(cmd, REFUSED, new byte[0]);
        }
    }

    private static byte[] reply(int cmd, int result, byte[] body) {
        byte[] payload = new byte[1 + body.length];
        payload[0] = (byte) result;
        System.arraycopy(body, 0, payload, 1, body.length);
        return MidarelDeviceConnection.encodeFrame(cmd, payload);
    }

    private static int readInt32(byte[] data, int offset) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8)
                | ((data[offset + 2] & 0xFF) << 16) | ((data[offset + 3] & 0xFF) << 24);
    }
}
