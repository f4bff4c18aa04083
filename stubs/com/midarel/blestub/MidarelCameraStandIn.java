// Stands in for a Midarel camera, AI box or lock at the far end of the radio link: it reads the
// JSON frames (length little-endian, UTF-8 JSON) the library and the app write, checks the
// password, keeps every command and answers the way the app's network and deploy screens read:
// network setup (iCmdType 100) with iWifiStatus or iEth0Status 1, server settings (103) and lock
// deploy data (104) with iBleAvailable 1.
package com.midarel.blestub;

import com.midarel.libbleserver.ble.connection.MidarelCameraConnection;
import com.midarel.libbleserver.ble.entity.BLEDevice;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MidarelCameraStandIn extends BleDeviceStandIn {
    private byte[] received = new byte[0];
    private boolean authenticated;
    private final List<JSONObject> commands = new ArrayList<>();

    public MidarelCameraStandIn(String macAddress, String sn, String password) {
        super(macAddress, sn, password, BLEDevice.TYPE_CAMERA);
    }

    /** Every command written after the password, in order. */
    public List<JSONObject> getCommands() {
        return Collections.unmodifiableList(commands);
    }

    @Override
    protected List<byte[]> onWritten(byte[] packet) {
        received = append(received, packet);
        List<byte[]> replies = new ArrayList<>();
        int header = MidarelCameraConnection.HEADER_LENGTH;
        while (received.length >= header) {
            int length = (received[0] & 0xFF) | ((received[1] & 0xFF) << 8);
            if (received.length < header + length) {
                break;
            }
            String json = new String(received, header, length, StandardCharsets.UTF_8);
            received = Arrays.copyOfRange(received, header + length, received.length);
            try {
                JSONObject reply = answer(new JSONObject(json));
                if (reply != null) {
                    replies.add(MidarelCameraConnection.encodeFrame(reply.toString()));
                }
            } catch (JSONException e) {
                // A camera ignores what it cannot read.
            }
        }
        return replies;
    }

    private JSONObject answer(JSONObject command) throws JSONException {
        int cmd = command.optInt("iCmdType");
        JSONObject data = command.optJSONObject("sData");
        JSONObject result = new JSONObject();
        if (cmd == MidarelCameraConnection.CMD_AUTH) {
            authenticated = data != null && password.equals(data.optString("strPasswd"));
            result.put("iAuthStatus", authenticated ? 1 : 0);
        } else if (!authenticated) {
            return null;
        } else {
            commands.add(command);
            switch (cmd) {
                case 100:
                    if (data != null && data.optInt("iNetMethod") == 1) {
                        result.put("iWifiStatus", 1);
                    } else {
                        result.put("iEth0Status", 1);
                    }
                    break;
                case 103:
                case 104:
                    result.put("iBleAvailable", 1);
                    break;
                default:
                    return null;
            }
        }
        return new JSONObject().put("iCmdType", cmd).put("sData", result);
    }
}
