/*
 * Part of the ijkplayer stand-in (see IjkMediaPlayer): reads an MP4's duration (moov/mvhd) and
 * picture size (the first moov/trak/tkhd with a width) from the bytes read so far, which is what
 * the real player's demuxer learns while preparing.
 */
package tv.danmaku.ijk.media.player;

final class Mp4Probe {

    private Mp4Probe() {
    }

    /**
     * True when the moov box lies wholly in data; the duration and size are then handed to the
     * player. False while more data is needed.
     */
    static boolean parse(byte[] data, IjkMediaPlayer player) {
        long offset = 0;
        // Only the bytes read so far are searched. A moov box that lies beyond the 8 MiB probe is
        // never found, so such a file plays as live, whereas the real demuxer seeks ahead to it.
        while (offset + 8 <= data.length) {
            long size = readUInt32(data, (int) offset);
            String type = readType(data, (int) offset + 4);
            int header = 8;
            if (size == 1) {
                if (offset + 16 > data.length) {
                    return false;
                }
                size = readUInt64(data, (int) offset + 8);
                header = 16;
            } else if (size == 0) {
                size = data.length - offset;
            }
            if (size < header) {
                return false;
            }
            if ("moov".equals(type)) {
                if (offset + size > data.length) {
                    return false;
                }
                readMoov(data, (int) (offset + header), (int) (offset + size), player);
                return true;
            }
            offset += size;
        }
        return false;
    }

    private static void readMoov(byte[] data, int start, int end, IjkMediaPlayer player) {
        long durationMs = 0;
        int width = 0;
        int height = 0;
        int offset = start;
        while (offset + 8 <= end) {
            int size = (int) readUInt32(data, offset);
            String type = readType(data, offset + 4);
            if (size < 8 || offset + size > end) {
                break;
            }
            if ("mvhd".equals(type)) {
                int version = data[offset + 8] & 0xff;
                long timescale;
                long duration;
                if (version == 1) {
                    timescale = readUInt32(data, offset + 8 + 4 + 16);
                    duration = readUInt64(data, offset + 8 + 4 + 20);
                } else {
                    timescale = readUInt32(data, offset + 8 + 4 + 8);
                    duration = readUInt32(data, offset + 8 + 4 + 12);
                }
                if (timescale > 0) {
                    durationMs = duration * 1000 / timescale;
                }
            } else if ("trak".equals(type) && width == 0) {
                int[] wh = readTrackSize(data, offset + 8, offset + size);
                width = wh[0];
                height = wh[1];
            }
            offset += size;
        }
        player.setProbedInfo(durationMs, width, height);
    }

    private static int[] readTrackSize(byte[] data, int start, int end) {
        int offset = start;
        while (offset + 8 <= end) {
            int size = (int) readUInt32(data, offset);
            String type = readType(data, offset + 4);
            if (size < 8 || offset + size > end) {
                break;
            }
            if ("tkhd".equals(type)) {
                int version = data[offset + 8] & 0xff;
                // After version/flags: times, track id, reserved, duration, reserved, layer,
                // group, volume, reserved and the 36-byte matrix; then width and height (16.16).
                int fields = offset + 8 + 4 + (version == 1 ? 32 : 20) + 8 + 8 + 36;
                if (fields + 8 <= offset + size) {
                    int width = (int) (readUInt32(data, fields) >> 16);
                    int height = (int) (readUInt32(data, fields + 4) >> 16);
                    return new int[]{width, height};
                }
            }
            offset += size;
        }
        return new int[]{0, 0};
    }

    private static long readUInt32(byte[] data, int offset) {
        return ((data[offset] & 0xffL) << 24) | ((data[offset + 1] & 0xffL) << 16)
                | ((data[offset + 2] & 0xffL) << 8) | (data[offset + 3] & 0xffL);
    }

    private static long readUInt64(byte[] data, int offset) {
        return (readUInt32(data, offset) << 32) | readUInt32(data, offset + 4);
    }

    private static String readType(byte[] data, int offset) {
        return new String(data, offset, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
