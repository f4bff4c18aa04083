package com.midarel.libbleserver.ble.entity;

import java.util.Locale;

/**
 * An iBeacon frame: Apple manufacturer data (company 0x004C) holding 0x02 0x15, a 16-byte proximity
 * UUID, a big-endian major and minor, then the measured power at one metre (not kept here).
 */
public class IBeacon {
    /** Bluetooth SIG company identifier of Apple, under which iBeacon frames are sent. */
    public static final int APPLE_COMPANY_ID = 0x004C;
    /**
     * Two prefix bytes, 16 UUID bytes, 2 major, 2 minor and 1 power byte: 2 + 16 + 2 + 2 + 1 = 23.
     * Longer data is accepted and the extra bytes are ignored.
     */
    private static final int FRAME_LENGTH = 23;

    private final String uuid;
    private final int major;
    private final int minor;

    private IBeacon(String uuid, int major, int minor) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
    }

    /**
     * Reads the manufacturer data that follows the company identifier; returns null when it is not
     * an iBeacon frame.
     */
    public static IBeacon parse(byte[] manufacturerData) {
        if (manufacturerData == null || manufacturerData.length < FRAME_LENGTH
                || manufacturerData[0] != 0x02 || manufacturerData[1] != 0x15) {
            return null;
        }
        StringBuilder hex = new StringBuilder(36);
        for (int i = 2; i < 18; i++) {
            // Dashes before bytes 6, 8, 10 and 12 give the 8-4-4-4-12 digit groups.
            if (i == 6 || i == 8 || i == 10 || i == 12) {
                hex.append('-');
            }
            hex.append(String.format(Locale.US, "%02X", manufacturerData[i] & 0xFF));
        }
        // Masked so that high bytes do not sign-extend: 0x80 0x01 gives 32769 rather than -32767.
        int major = ((manufacturerData[18] & 0xFF) << 8) | (manufacturerData[19] & 0xFF);
        int minor = ((manufacturerData[20] & 0xFF) << 8) | (manufacturerData[21] & 0xFF);
        return new IBeacon(hex.toString(), major, minor);
    }

    /** The proximity UUID in upper case with dashes, e.g. 70DC44C3-E2A8-4B22-A2C6-129B41A4BDBC. */
    public String getUuid() {
        return uuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    @Override
    public String toString() {
        return "IBeacon{uuid=" + uuid + ", major=" + major + ", minor=" + minor + "}";
    }
}
