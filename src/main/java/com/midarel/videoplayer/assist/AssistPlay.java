package com.midarel.videoplayer.assist;

import com.midarel.videoplayer.entity.DataSource;

/**
 * The playback calls an OnAssistPlayEventHandler makes on the player it serves.
 */
public interface AssistPlay {

    void setDataSource(DataSource dataSource);

    DataSource getDataSource();

    /** Plays the data source from its start. */
    void play();

    /** Plays the data source from msc (ms). */
    void play(int msc);

    /** Plays the data source again from msc (ms), whatever state the player is in. */
    void rePlay(int msc);

    void pause();

    void resume();

    void seekTo(int msc);

    void stop();

    int getCurrentPosition();
}
