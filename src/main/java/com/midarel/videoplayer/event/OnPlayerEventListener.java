package com.midarel.videoplayer.event;

import android.os.Bundle;

/**
 * Events of the decoder, passed to the receivers first and then to the screen.
 */
public interface OnPlayerEventListener {

    /** A data source was set; the bundle holds it under EventKey.SERIALIZABLE_DATA. */
    int PLAYER_EVENT_ON_DATA_SOURCE_SET = -99001;
    /**
     * START, PAUSE, RESUME, STOP, RESET and DESTROY come with a null bundle, right after the
     * status change event of the same step.
     */
    int PLAYER_EVENT_ON_START = -99004;
    int PLAYER_EVENT_ON_PAUSE = -99005;
    int PLAYER_EVENT_ON_RESUME = -99006;
    int PLAYER_EVENT_ON_STOP = -99007;
    int PLAYER_EVENT_ON_RESET = -99008;
    int PLAYER_EVENT_ON_DESTROY = -99009;
    int PLAYER_EVENT_ON_BUFFERING_START = -99010;
    int PLAYER_EVENT_ON_BUFFERING_END = -99011;
    /** The buffered percentage changed (EventKey.INT_DATA). */
    int PLAYER_EVENT_ON_BUFFERING_UPDATE = -99012;
    /** A seek began (target in EventKey.INT_DATA). */
    int PLAYER_EVENT_ON_SEEK_TO = -99013;
    int PLAYER_EVENT_ON_SEEK_COMPLETE = -99014;
    /** The first video frame of a source was rendered. */
    int PLAYER_EVENT_ON_VIDEO_RENDER_START = -99015;
    int PLAYER_EVENT_ON_PLAY_COMPLETE = -99016;
    /** Width and height of the video (EventKey.INT_ARG1, INT_ARG2). */
    int PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE = -99017;
    /**
     * Also carries the video width and height in INT_ARG1 and INT_ARG2.
     */
    int PLAYER_EVENT_ON_PREPARED = -99018;
    /** Once a second while playing: position, duration and buffered percentage (INT_ARG1..3). */
    int PLAYER_EVENT_ON_TIMER_UPDATE = -99019;
    int PLAYER_EVENT_ON_AUDIO_RENDER_START = -99021;
    /** The player's state changed; the new state (IPlayer.STATE_*) is in EventKey.INT_DATA. */
    int PLAYER_EVENT_ON_STATUS_CHANGE = -99031;

    /**
     * The bundle may be null, and a pooled one is reused by later events, so copy what is needed
     * rather than keep it.
     */
    void onPlayerEvent(int eventCode, Bundle bundle);
}
