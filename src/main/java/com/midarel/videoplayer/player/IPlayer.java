package com.midarel.videoplayer.player;

import android.view.Surface;

import com.midarel.videoplayer.entity.DataSource;
import com.midarel.videoplayer.event.OnErrorEventListener;
import com.midarel.videoplayer.event.OnPlayerEventListener;

/**
 * A decoder as the player drives it. Its state is one of the STATE_* values; each change is sent
 * as OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE.
 */
public interface IPlayer {

    /**
     * END follows destroy, ERROR a failure; in IjkPlayer only a new data source leads out of
     * either.
     */
    int STATE_END = -2;
    int STATE_ERROR = -1;
    int STATE_IDLE = 0;
    int STATE_INITIALIZED = 1;
    int STATE_PREPARED = 2;
    int STATE_STARTED = 3;
    int STATE_PAUSED = 4;
    int STATE_STOPPED = 5;
    int STATE_PLAYBACK_COMPLETE = 6;

    /** Sets the source and starts preparing it (state INITIALIZED until it is prepared). */
    void setDataSource(DataSource dataSource);

    void setSurface(Surface surface);

    void setVolume(float left, float right);

    void setSpeed(float speed);

    void setLooping(boolean looping);

    boolean isPlaying();

    /**
     * Positions, durations and seek targets are in ms; IjkPlayer returns 0 when it has no prepared
     * source.
     */
    int getCurrentPosition();

    int getDuration();

    int getBufferPercentage();

    /** Bytes per second read from the source lately. */
    long getTcpSpeed();

    int getState();

    /** Plays once prepared (at once if it already is). */
    void start();

    /** Plays from msc (ms) once prepared. */
    void start(int msc);

    void pause();

    void resume();

    void seekTo(int msc);

    void stop();

    void reset();

    /**
     * Releases the decoder; in IjkPlayer a later setDataSource builds a new one.
     */
    void destroy();

    void setOnPlayerEventListener(OnPlayerEventListener listener);

    void setOnErrorEventListener(OnErrorEventListener listener);
}
