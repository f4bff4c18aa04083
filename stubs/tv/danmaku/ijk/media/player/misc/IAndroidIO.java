/*
 * Stand-in for ijkplayer's IAndroidIO (tv.danmaku.ijk.media.player.misc; ijkplayer ships native
 * decoders): the custom byte source a player reads a stream from.
 */
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

public interface IAndroidIO {
    int open(String url) throws IOException;

    int read(byte[] buffer, int size) throws IOException;

    long seek(long offset, int whence) throws IOException;

    int close() throws IOException;
}
