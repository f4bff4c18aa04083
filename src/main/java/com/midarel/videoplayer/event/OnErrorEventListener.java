package com.midarel.videoplayer.event;

import android.os.Bundle;

/**
 * Errors of the decoder. The bundle holds the decoder's own codes under
 * EventKey.INT_ERROR_WHAT and EventKey.INT_ERROR_EXTRA.
 */
public interface OnErrorEventListener {

    /** The data source could not be set (no decoder, bad address). */
    int ERROR_EVENT_DATA_PROVIDER_ERROR = -88000;
    /** Any other failure of the decoder. */
    int ERROR_EVENT_COMMON = -88011;
    /** The stream could not be read (network or file). */
    int ERROR_EVENT_IO = -88012;
    /** The stream is not in a form the decoder plays. */
    int ERROR_EVENT_UNSUPPORTED = -88013;
    /**
     * Mapped from ijkplayer's timed-out error code.
     */
    int ERROR_EVENT_TIMED_OUT = -88014;

    /**
     * The bundle is pooled and reused by later events; after a failed setDataSource it holds no
     * codes.
     */
    void onErrorEvent(int eventCode, Bundle bundle);
}
