package com.midarel.videoplayer.event;

/**
 * Codes of the requests a receiver sends to the player through its host (BaseReceiver's
 * requestPause, requestResume, ...). OnAssistPlayEventHandler carries them out.
 */
public final class InterEvent {

    /**
     * Negative like the player and error codes but distinct from all of them, so one handler can
     * switch on any code.
     */
    public static final int CODE_REQUEST_PAUSE = -66001;
    public static final int CODE_REQUEST_RESUME = -66003;
    public static final int CODE_REQUEST_SEEK = -66005;
    public static final int CODE_REQUEST_STOP = -66007;
    public static final int CODE_REQUEST_RETRY = -660011;
    public static final int CODE_REQUEST_REPLAY = -66013;
    public static final int CODE_REQUEST_PLAY_DATA_SOURCE = -66014;

    private InterEvent() {
    }
}
