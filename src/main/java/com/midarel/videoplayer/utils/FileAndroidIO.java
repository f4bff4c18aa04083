/*
 * Serves ijkplayer's IAndroidIO calls from a local file, logging every call. open opens the path
 * read-only in a RandomAccessFile, and read, seek and close act on that one file. open must run
 * before read or seek, because the field stays null until then, and close releases the file and
 * clears the field.
 */
package com.midarel.videoplayer.utils;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tv.danmaku.ijk.media.player.misc.IAndroidIO;

public class FileAndroidIO implements IAndroidIO {

    private static String TAG = "ANDROID_IO_TRACE";
    private RandomAccessFile file;

    @Override
    public int open(String s) throws IOException {
        Log.i(TAG, "open , url = " + s);
        file = new RandomAccessFile(new File(s), "r");
        return 1;
    }

    @Override
    public int read(byte[] bytes, int i) throws IOException {
        // Fills the buffer from index 0 with at most i bytes and returns -1 at end of file.
        int len = file.read(bytes, 0, i);
        Log.i(TAG, "read , size=" + i + " , bufferLength = " + bytes.length + " , read=" + len);
        return len;
    }

    @Override
    public long seek(long l, int i) throws IOException {
        Log.i(TAG, "seek , offset=" + l + ", whence=" + i);
        // whence follows the native seek modes: 0 = set, 1 = current, 2 = end, 0x10000 = size query.
        int whence = i & ~0x20000;
        if (whence == 0x10000) {
            return file.length();
        }
        long pos = l;
        // With the pointer at 100, whence 1 and offset -20 move to 80.
        if (whence == 1) {
            pos = file.getFilePointer() + l;
        } else if (whence == 2) {
            pos = file.length() + l;
        }
        file.seek(pos);
        return file.getFilePointer();
    }

    @Override
    public int close() throws IOException {
        Log.i(TAG, "close");
        if (file != null) {
            file.close();
        }
        file = null;
        return 1;
    }
}
