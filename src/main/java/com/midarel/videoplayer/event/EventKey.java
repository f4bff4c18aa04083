package com.midarel.videoplayer.event;

/**
 * Keys of the values carried in the bundles of player, error and receiver events.
 */
public final class EventKey {

    /** The one int of an event: the new state of a status change, or the seek target. */
    public static final String INT_DATA = "int_data";
    /** Progress ticks: current position in ms. */
    public static final String INT_ARG1 = "int_arg1";
    /** Progress ticks: duration in ms. */
    public static final String INT_ARG2 = "int_arg2";
    /** Progress ticks: buffered percentage. */
    public static final String INT_ARG3 = "int_arg3";
    /** A DataSource handed along with an event. */
    public static final String SERIALIZABLE_DATA = "serializable_data";
    /** The decoder's own error codes (what, extra) in an error event. */
    public static final String INT_ERROR_WHAT = "int_error_what";
    /**
     * Sent together with INT_ERROR_WHAT; a failed setDataSource sends neither. Prepared and video
     * size events reuse INT_ARG1 and INT_ARG2 for width and height.
     */
    public static final String INT_ERROR_EXTRA = "int_error_extra";

    private EventKey() {
    }
}
