/*
 * Lists stream kinds, with an unknown value ahead of live, playback and record.
 */
package com.midarel.videoplayerui

enum class StreamType {
    STREAM_TYPE_UNKNOWN,STREAM_TYPE_LIVE, STREAM_TYPE_PLAYBACK,STREAM_TYPE_RECORD
}
