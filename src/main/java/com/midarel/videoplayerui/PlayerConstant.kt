/*
 * Holds the player's shared integer event codes, string keys, resolution and stream-type levels
 * and camera status values. Event codes are negative and no two are equal, so one int can name a
 * request. Keys are plain strings, so two parts of the code agree only if both use the same
 * constant. A mutable sound flag is also kept here, so every caller in the process sees the same
 * value.
 */
package com.midarel.videoplayerui

object PlayerConstant {

    /**
     * This is a plain val, not a const, so it is read from the object instead of being inlined at
     * compile time. Its value still differs from every other event code.
     */
    val EVENT_CODE_REQUEST_CLOSE = -101
    /**
     * Most request codes fall between -100 and -134. The map and coordinate codes sit at -200,
     * -400 and -500.
     */
    const val EVENT_CODE_REQUEST_BACK = -100
    const val EVENT_CODE_REQUEST_CALENDAR = -106
    const val EVENT_CODE_REQUEST_MAP = -104
    val EVENT_CODE_ERROR_SHOW = -103
    const val EVENT_CODE_REQUEST_TOGGLE_SCREEN = -102
    const val EVENT_CODE_REQUEST_TOGGLE_ALARM = -110
    const val EVENT_CODE_REQUEST_TOGGLE_SOUND = -109
    const val EVENT_CODE_REQUEST_CHANGE_RESOLUTION = -108
    const val EVENT_CODE_REQUEST_PLAY_SPEED = -107
    const val EVENT_CODE_REQUEST_CAMERA_GROUP = -105
    const val EVENT_CODE_REQUEST_PLAYBACK_CALENDER = -127
    const val EVENT_CODE_REQUEST_PLAYBACK = -111 // 在直播时间轴切换至回放界面
    const val EVENT_CODE_REQUEST_RECORD_DEFAULT = -124
    const val EVENT_CODE_REQUEST_RECORD = -112
    const val EVENT_CODE_REQUEST_STAR = -114
    const val EVENT_CODE_REQUEST_DOWNLOAD = -115
    const val EVENT_CODE_REQUEST_DOWNLOAD_SUCCESS = -116
    const val EVENT_CODE_REQUEST_DOWNLOAD_FAIL = -117
    const val EVENT_CODE_REQUEST_CHANGE_DATA_SOURCE = -118
    const val EVENT_CODE_REQUEST_PLAYER_AUDIO_CALL = -134  // 音视频对讲
    const val EVENT_CODE_REQUEST_FOCUS = -133  // 点击聚焦
    const val EVENT_CODE_REQUEST_SHOW_CONTROLLER = -131  // 点击屏幕显示
    const val EVENT_CODE_REQUEST_HIDE_CONTROLLER = -132
    const val EVENT_CODE_REQUEST_NATIONAL_DEVICE_TOGGLE_SOURCE = -130 // 国标切换数据源
    const val EVENT_CODE_REQUEST_RECORD_NOT_EXIST = -129 //国标无录像后返回
    const val EVENT_CODE_REQUEST_PLAYER_TOUCH = -119
    const val EVENT_CODE_REQUEST_PLAY_SPEED_CHANGED = -113
    const val EVENT_CODE_REQUEST_CAMERA_OFFLINE = -120
    const val EVENT_CODE_REQUEST_GROUP_CAMERA_DATA = -121
    const val EVENT_CODE_REQUEST_HIDE_TIME_LINE = -122
    const val EVENT_CODE_REQUEST_TOGGLE_LIGHT = -123
    const val EVENT_CODE_REQUEST_UPDATE_CAMERA_INFO = -400
    const val EVENT_CODE_REQUEST_UPDATE_CAMERA_INFO_FROM_MAP = -500
    const val EVENT_CODE_REQUEST_CAMERAS_BY_COORDINATE = -200
    const val EVENT_CODE_REQUEST_PAUSE_CONTROLLER_HIDE_TASK = -126
    const val EVENT_CODE_NETWORK_MOBILE = -128
    /**
     * This code sits far below the request codes, so it can never match one of them.
     */
    const val EVENT_CODE_ERROR_WITH_RETRIED = -100000

    /**
     * Levels run 0 to 2 in FHD, HD, SD order. They are the values that go with KEY_RESOLUTION and
     * KEY_RESOLUTION_RANGE.
     */
    const val RESOLUTION_FHD = 0

    const val RESOLUTION_HD = 1
    const val RESOLUTION_SD = 2

    /**
     * The stored string is not always the constant's name. For example, KEY_RESOLUTION is stored
     * as "videoQuality", so look a value up through the constant, not the spelled-out name.
     */
    const val KEY_CAMERA_NAME = "cameraName"
    const val KEY_LIVE_SIMPLE_MODE = "liveSimpleMode"
    const val KEY_NO_PLAYBACK = "noPlayback"
    const val KEY_PLAYBACK_HAS_NEXT = "playBackHasNext"
    const val KEY_MULTI_LEVEL_MODE = "multiLevelMode"
    const val KEY_ALARM = "alarm"
    const val KEY_SOUND = "sound"
    const val KEY_RESOLUTION = "videoQuality"
    const val KEY_RESOLUTION_RANGE = "videoQualitySupport"
    const val KEY_CONTROLLER_COVER = "controller_cover"
    const val KEY_MAP_COVER = "map_cover"
    const val KEY_CALENDAR_COVER = "calendar_cover"
    const val KEY_CHANNEL_ID = "channelId"
    const val KEY_CHANNEL_NAME = "channelName"
    const val KEY_STREAM_TYPE = "streamType"
    const val KEY_POP_PLAY_MODE = "popPlayMode"
    const val KEY_FETCH_DATA_TYPE = "fetchDataType"
    const val KEY_CHANNEL_INFO = "channelInfo"
    const val KEY_PLAY_SPEED = "playSpeed"
    const val KEY_CAMERA_INFO = "cameraInfo"
    const val KEY_CAMERA_SN = "cameraSn"
    const val KEY_CAMERA_ID = "cameraId"
    const val KEY_CAMERA_GROUP_COVER = "camera_group_cover"
    const val KEY_SEEK = "seek"
    const val KEY_CURRENT_TIME = "currentTime"
    const val KEY_VIDEO_START_OFFSET = "videoStartOffset"
    const val KEY_PLAY_SPEED_COVER = "play_speed_cover"
    const val KEY_PLAY_STATE_COVER = "play_state_cover"
    const val KEY_PLAY_WATERMARKER_COVER = "play_watermarker_cover"
    const val KEY_IS_PAUSE_MANUAL = "isPauseManual"
    const val KEY_IS_PAUSE_CONTROLLER_HIDE_TASK = "pauseControllerHideTask"


    const val KEY_VIDEO_URL = "videoPullUrl"
    const val KEY_AUDIO_CALL = "audioCall"
    const val KEY_TCP_SPEED = "tcpSpeed"

    const val KEY_ALARM_COUNTDOWN = "alarmCountDown"
    const val KEY_FOREST_FIRE_MODE = "forestFireMode"
    const val KEY_LIGHT = "light"

    const val KEY_IS_CAMERA_ONLINE = "isCameraOnline"
    const val KEY_IS_LANDSCAPE = "isLandscape"
    const val KEY_IS_VIDEO_STARED = "isVideoStared"
    const val KEY_IS_PLAYING_CAN_ROTATE = "isPlayingCanRotate"
    const val KEY_IS_EVENT_FROM_SELF = "eventFromSelf"
    const val KEY_IS_VICE_CAMERA = "isViceCamera"
    const val KEY_IS_NATIONAL_DEVICE = "isNationalDevice"
    const val KEY_IS_FAST_LIVE = "fastLive"

    const val KEY_SELECTED_DATE = "selectedDate"

    const val KEY_HAS_RETRY = "hasRetry"
    const val KEY_NEED_TIME_LINE_HIDE = "needTimeLineHide"
    const val KEY_IS_SPEAKER_DEFAULT_ON = "isSpeakerDefaultOn"
    const val KEY_SELECTED_GROUP_ID = "groupId"
    /**
     * These strings differ from the constant names: southwest is stored under "coordinates" and
     * northeast under "distance".
     */
    const val KEY_COORDINATES_SOUTHWEST = "coordinates"
    const val KEY_COORDINATES_NORTHEAST = "distance"
    const val KEY_LIVE_PROTECTION_SIMPLE_MODE = "key_live_protection_simple_mode"
    const val KEY_CAN_CHANGE_CHANNEL = "canChangeChannel"
    const val KEY_IS_SUPPORT_FOCUS = "isSupportFocus"
    const val KEY_MONTH_START = "monthStart"
    const val KEY_MONTH_END = "monthEnd"


    /**
     * View state identifiers are strings, unlike the integer event codes.
     */
    const val VIEW_STATE_EMPTY = "empty_state"
    const val VIEW_STATE_NO_NET = "no_net_state"

    /**
     * These ints do not line up with StreamType ordinals, where STREAM_TYPE_UNKNOWN is 0 and live
     * is 1. Converting by ordinal would shift each value by one.
     */
    const val STREAM_TYPE_LIVE = 0
    const val STREAM_TYPE_PLAYBACK = 1
    const val STREAM_TYPE_RECORD = 2

    /**
     * -1 lies outside offline 0 and online 1, so it never matches a real status value.
     */
    const val CAMERA_STATUS_ALL = -1
    const val CAMERA_STATUS_OFFLINE = 0
    const val CAMERA_STATUS_ONLINE = 1
    const val CAMERA_DEFAULT_GROUP_ID = 0

    /**
     * 是否开启声音
     */
    var IS_CAMERA_SOUND_ON = false
}
