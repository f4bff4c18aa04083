/*
 * Stand-in for TickSeekBar (com.warkiz.tickseekbar.SeekParams): what onSeeking reports: the bar,
 * its progress and whether the user moved it.
 */
package com.warkiz.tickseekbar;

public class SeekParams {

    public final TickSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    SeekParams(TickSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
