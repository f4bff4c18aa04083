/*
 * Stand-in for TickSeekBar (com.warkiz.tickseekbar.OnSeekChangeListener): told of every progress
 * change and of the start and end of a drag.
 */
package com.warkiz.tickseekbar;

public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}
