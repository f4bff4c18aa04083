/*
 * Gives the app one shared set of string and integer codes as compile-time constants, grouped by
 * area: alarms and their timelines, work orders, devices and cameras, hidden-danger reports,
 * visitor and data-recovery approvals, and keys for tabs, filters, options and uploads. The object
 * holds no state and runs no logic; it only names literal values. Many groups reuse the same raw
 * value, such as "processing" or "alarm", and most numeric groups restart at 0 or 1, so a value
 * has meaning only together with the group it belongs to. Each member is a const val, so Kotlin
 * inlines its value into every caller at compile time, and a changed value reaches other modules
 * only after they are rebuilt.
 */
package com.midarel.common.constant

/**
 * As an object holding only const vals, it needs no instance, and members are read as
 * EnumConst.NAME.
 */
object EnumConst {
    /**
     * Process step codes for alarm handling are lower-case words, and string equality is
     * case-sensitive, so "Finish" would not match ALARM_PROCESS_FINISH.
     */
    const val ALARM_PROCESS_PROCESS = "process"
    const val ALARM_PROCESS_FINISH = "finish"
    const val ALARM_PROCESS_NOTIFICATION = "notification"
    const val ALARM_PROCESS_SUPPLEMENT = "supplement"
    const val ALARM_PROCESS_EVENT = "event"
    const val ALARM_PROCESS_ACCEPT = "accept"
    const val ALARM_PROCESS_UNKNOWN = "unknown"
    /**
     * Card layout names are PascalCase, unlike the lower-case process codes above, so no card name
     * equals a process code.
     */
    const val ALARM_EVENT_CAPTURE_CONTRAST_CARD = "CaptureContrastCard"
    const val ALARM_EVENT_CAPTURE_TARGET_CARD = "CaptureTargetCard"
    const val ALARM_EVENT_CAPTURE_SCENE_CARD = "CaptureSceneCard"
    const val ALARM_EVENT_SIMPLE_CARD = "SimpleCard"
    const val ALARM_EVENT_SIMPLE_REPORT_CARD = "SimpleReportCard"
    const val ALARM_EVENT_TITLE_ONLY_CARD = "TitleOnlyCard"
    const val ALARM_EVENT_MULTI_CAPTURE_CARD = "MultiCaptureCard"

    /**
     * Timeline channel codes; this "app" is a plain word and does not equal any of the application
     * keys below, which all carry a suffix or differ.
     */
    const val ALARM_TIME_LINE_TYPE_VOICE = "voice"
    const val ALARM_TIME_LINE_TYPE_APP = "app"
    const val ALARM_TIME_LINE_TYPE_SMS = "sms"
    const val ALARM_TIME_LINE_TYPE_EMAIL = "email"

    const val ALARM_CAMERA_LIGHT = "alarm_camera_light"
    const val ALARM_CAMERA_ALERT = "lightingAlarm"
    const val ALARM_CAMERA_CALL = "alarm_camera_call"

    /**
     * Application keys end in "_app", except APP_MORE, whose value is just "more".
     */
    const val APP_FIRE_MATERIAL = "fire_material_app"
    const val APP_PERSONNEL_CONTROL = "key_personnel_control_app"
    const val APP_ELECTRONIC_INSPECTION = "electronic_inspection_app"
    const val APP_ACCESS_CONTROL = "access_control_app"
    const val APP_VEHICLE_SEARCH = "vehicle_search_app"
    const val APP_PERSONNEL_ARCHIVES = "personnel_archives_app"
    const val APP_SECURITY = "security_app"
    const val APP_MORE = "more"
    const val RISK_REPORT_APP = "risk_report_app"


    const val WORK_ORDER_EVENT_ALARM = "alarmEvent"
    /**
     * Progress states are numbered in the order the steps happen, from reported (1) through order
     * dispatched (3) to accepted (5), so a later step always has a larger number.
     */
    const val HIDDEN_DANGER_PROGRESS_STATE_REPORT = 1//已上报
    const val HIDDEN_DANGER_PROGRESS_STATE_CONFIRM = 2//已确认
    const val HIDDEN_DANGER_PROGRESS_STATE_ORDER_DEPLOY = 3//工单已派发
    const val HIDDEN_DANGER_PROGRESS_STATE_ORDER_DEALED = 4//工单已完成
    const val HIDDEN_DANGER_PROGRESS_STATE_FINISH = 5//已验收

    /**
     * Alarm event statuses; four of these strings reappear as ALARM_UNPROCESSED, ALARM_PROCESSING,
     * ALARM_UNACCEPT and ALARM_FINISHED further down, so either name matches the same value.
     */
    const val ALARM_EVENT_STATUS_ALARM = "alarm"
    const val ALARM_EVENT_STATUS_PROCESSING = "processing"
    const val ALARM_EVENT_STATUS_UNACCEPT = "unaccept"
    const val ALARM_EVENT_STATUS_UNPROCESSED = "unprocessed"
    const val ALARM_EVENT_STATUS_FINISHED = "finished"
    const val ALARM_EVENT_STATUS_RECOVERY = "recovery"
    const val ALARM_EVENT_STATUS_NORMAL = "normal"

    /**
     * Work order statuses; "processing" equals ALARM_EVENT_STATUS_PROCESSING and
     * HIDDEN_DANGER_HANDLE_STATE_PROCESSING, so the string alone cannot tell an order from an
     * alarm or a hidden danger.
     */
    const val WORK_ORDER_STATUS_CREATE = "created"
    const val WORK_ORDER_STATUS_ASSIGNED = "assigned"
    const val WORK_ORDER_STATUS_PROCESSING = "processing"
    const val WORK_ORDER_STATUS_CLOSED = "closed"
    /**
     * Timeline entry kinds for work orders are separate from the status codes above, and a
     * merchant transfer has its own value rather than reusing "transfer".
     */
    const val WORK_ORDER_TIME_LINE_CREATE = "createInternal"
    const val WORK_ORDER_TIME_LINE_PROCESS = "processInternal"
    const val WORK_ORDER_TIME_LINE_TRANSFER = "transfer"
    const val WORK_ORDER_TIME_LINE_TRANSFER_MERCHANT = "transferMerchant"
    const val WORK_ORDER_TIME_LINE_CLOSE = "close"

    /**
     * Device type codes come in two spellings, upper case such as "CAMERA" and lower snake_case
     * such as "lite_smoke", and each must be matched exactly as written.
     */
    const val DEVICE_TYPE_SENSOR = "SENSOR"
    const val DEVICE_TYPE_CAMERA = "CAMERA"
    const val DEVICE_TYPE_GB_CAMERA = "GB_CAMERA"
    const val DEVICE_TYPE_FIRE_SAFETY_CAMERA = "FIRE_SAFETY_CAMERA"//消防布控摄像头
    const val DEVICE_TYPE_FACE_GRABBER = "FACE_GRABBER"//抓拍机
    const val DEVICE_TYPE_CAYMAN_NEXT = "cayman_next"
    const val DEVICE_TYPE_CAYMAN_NEXT_ALPHA_CD = "cayman_next_alpha_cd"
    const val DEVICE_TYPE_LITE_CD = "lite_cd"
    const val DEVICE_TYPE_LITE_SMOKE = "lite_smoke"
    const val DEVICE_TYPE_SSS_ALARM_HOST = "sss_alarm_host"

    /**
     * System-domain values end in "_DOMAIN", so "CAMERA_DOMAIN" never equals the device type
     * "CAMERA".
     */
    const val DEVICE_CATEGORY_EIS = "EIS"
    const val DEVICE_SYSTEM_TYPE_CAMERA = "CAMERA_DOMAIN"
    const val DEVICE_SYSTEM_TYPE_TRADITION_CAMERA = "TRADITION_CAMERA_DOMAIN"
    /**
     * NONE is a real string value for relation type, distinct from a null or empty relation.
     */
    const val RELATION_TYPE_NONE = "NONE"
    const val RELATION_TYPE_MASTER = "MASTER"
    const val RELATION_TYPE_SLAVE = "SLAVE"

    /*追回状态*/
    const val APPROVE_STATUS_NON = 0//未追回
    const val APPROVE_STATUS_AGREE = 1//同意追回
    const val APPROVE_STATUS_REFUSE = 2//拒绝追回
    const val APPROVE_STATUS_CLOSE = 3//追回结束
    const val APPROVE_STATUS_CANCEL = 4//追回取消

    /**
     * Approval results start at 2 and overlap the status numbers above: 2 is a refusal as a status
     * but means carry on as a result, so a number must be read against the right group.
     */
    const val APPROVE_RESULT_USE = 2//继续追打
    const val APPROVE_RESULT_GIVE_UP = 3//放弃追回
    const val APPROVE_RESULT_CONFIRMED = 4//确认追回

    /*enum*/
    const val ENUM_VISITOR_STATUS_TO_BE_EFFECTIVE = 1//未生效
    const val ENUM_VISITOR_STATUS_EFFECTIVE = 2//已生效
    const val ENUM_VISITOR_STATUS_EXPIRED = 3//已失效
    /**
     * Event keys come in two shapes, a colon form such as "manualAlarm:achieve.alarm" and a dotted
     * form such as "elderCare.alarm"; each is one whole string.
     */
    const val ENUM_MANUAL_ALARM_ACHIEVE_ALARM = "manualAlarm:achieve.alarm"
    const val ENUM_FIRE_MANUAL_ALARM_ACHIEVE_ALARM = "fireManualAlarm:achieve.alarm"
    const val ENUM_REMOTE_CONTROL_ACHIEVE_SOS = "remoteControl:achieve.sos"
    const val ENUM_REPORT_UNUSUAL_CAPTURED_TIME = "report.unusualCapturedTime"
    const val ENUM_ELDER_CARE_ALARM = "elderCare.alarm"
    const val ENUM_TASK_UNUSUAL_ELECTRICITY = "task.unusualElectricity"
    const val ENUM_TASK_UNUSUAL_WATER = "task.unusualWater"
    const val ENUM_WEATHER_DISASTER_ALARM = "weatherDisaster.alarm"
    const val ENUM_STATUS_ALARM = "alarm"
    /**
     * Device statuses are upper case, so ENUM_DEVICE_STATUS_ALARM ("ALARM") is not equal to the
     * lower-case ENUM_STATUS_ALARM ("alarm").
     */
    const val ENUM_DEVICE_STATUS_NORMAL = "NORMAL"
    const val ENUM_DEVICE_STATUS_FAULT = "FAULT"
    const val ENUM_DEVICE_STATUS_ALARM = "ALARM"
    const val ENUM_DEVICE_STATUS_ISOLATION = "ISOLATION"
    const val ENUM_DEVICE_STATUS_DISCONNECT = "DISCONNECT"
    const val ENUM_DEVICE_STATUS_DANGER = "DANGER"
    const val INSPECTION_TYPE_NORMAL = 1
    const val INSPECTION_TYPE_EXCP = 2
    /**
     * Signal quality words; "NORMAL" is the same string as ENUM_DEVICE_STATUS_NORMAL.
     */
    const val ENUM_SIGNAL_GOOD = "GOOD"
    const val ENUM_SIGNAL_BAD = "BAD"
    const val ENUM_SIGNAL_NORMAL = "NORMAL"
    const val ENUM_SIGNAL_NONE = "NONE"
    /**
     * Command 0 ends the call, so an Int left at zero maps to ending rather than starting.
     */
    const val ENUM_AUDIO_CALL_CMD_END = 0
    const val ENUM_AUDIO_CALL_CMD_START = 1
    const val ENUM_AUDIO_CALL_CMD_REFRESH = 2
    const val ENUM_ADD_VISITOR_SOME_DEVICE = 0
    const val ENUM_ADD_VISITOR_ALL_DEVICE = 1

    /**
     * Each data-access state uses its own name in lower snake_case as its value, so none of them
     * equals another constant in the object.
     */
    const val ENUM_AUTH_DATA_PRIVATE_HAS_REFUSE = "enum_auth_data_private_has_refuse"
    const val ENUM_AUTH_DATA_PRIVATE_HAS_PASS = "enum_auth_data_private_has_pass"
    const val ENUM_AUTH_DATA_PRIVATE_REQUEST = "enum_auth_data_private_request"
    const val ENUM_AUTH_DATA_PRIVATE_LOCKING = "enum_auth_data_private_locking"
    const val ENUM_AUTH_DATA_PRIVATE_HAS_PASSING_TIME = "enum_auth_data_private_has_passing_time"
    const val ENUM_PERSON_FILE_PAGE_TYPE_FILE = "enum_person_file_page_type_file"
    const val ENUM_PERSON_FILE_PAGE_TYPE_ACCESS_CONTROL = "enum_person_file_page_type_access_control"
    const val ENUM_PERSON_ID_TYPE_REGISTER = "register"
    const val ENUM_PERSON_ID_TYPE_VIRTUAL = "virtual"
    const val ENUM_AUTH_DATA_ROLE_APPLICANT = "applicant"
    const val ENUM_AUTH_DATA_ROLE_APPROVER = "approver"

    /**
     * Collection types share numbers with PIC_TYPE but not meanings: 2 is a picture here and a
     * body there, and 3 is a warning here and a car there.
     */
    const val ENUM_COLLECT_TYPE_FACE = 1
    const val ENUM_COLLECT_TYPE_PIC = 2
    const val ENUM_COLLECT_TYPE_WARN = 3
    const val ENUM_COLLECT_TYPE_BODY = 4
    const val ENUM_COLLECT_TYPE_VEHICLE = 5
    const val ENUM_COLLECT_TYPE_NON_VEHICLE = 6

    /**
     * Approval list filters use 9 for all, apart from the 0 to 2 statuses, so selecting all is
     * never read as one of them.
     */
    const val ENUM_SMART_LOCK_APPROVAL_LIST_STATUS_PENDING = 0
    const val ENUM_SMART_LOCK_APPROVAL_LIST_STATUS_PASSED = 1
    const val ENUM_SMART_LOCK_APPROVAL_LIST_STATUS_UN_PASSED = 2
    const val ENUM_SMART_LOCK_APPROVAL_LIST_STATUS_ALL = 9

    const val PIC_TYPE_FACE = 1
    const val PIC_TYPE_BODY = 2
    const val PIC_TYPE_CAR = 3
    const val PIC_TYPE_NON_MOTOR_VEHICLE = 4
    const val PIC_TYPE_VIDEO_CAPTURE = 5

    /**
     * Operation outcome words; "success" equals NOTIFICATION_SUCCESS, while a failed notification
     * uses "fail" rather than "failure".
     */
    const val OPERATION_STATUS_SUCCESS = "success"
    const val OPERATION_STATUS_FAILURE = "failure"
    const val OPERATION_STATUS_PENDING = "pending"

    const val OPTION_PASSWORD = "password"
    const val OPTION_CHECK = "check"
    const val OPTION_RESET = "reset"
    const val OPTION_CONFIG = "config"
    const val OPTION_VIEW = "view"
    const val OPTION_OPEN = "close"
    const val OPTION_CLOSE = "open"
    /**
     * Option keys are mostly camelCase, but the mute variants, such as "long_mute" and
     * "low_battery_mute", are snake_case and must be matched in that form.
     */
    const val OPTION_CLOSE_SOUND_LIGHT = "closeSoundLight"
    const val OPTION_OPEN_SOUND_LIGHT = "openSoundLight"
    const val OPTION_CONFIG_SYNC = "configSync"
    const val OPTION_MUTE = "mute"
    const val OPTION_LONG_MUTE = "long_mute"
    const val OPTION_MUTE_TIME = "mute_time"
    const val OPTION_LOW_BATTERY_MUTE = "low_battery_mute"
    const val OPTION_DEMO_MODE_SWITCH = "demoMode"
    const val OPTION_DEFENCE_MODE_OPEN = "nodeArmedOpen"
    const val OPTION_DEFENCE_MODE_CLOSE = "nodeArmedClose"

    const val WORK_ORDER_STATUS_CHANGED = "work_order_status_changed"

    /**
     * Danger levels rise with severity from 1 (ordinary) to 4 (extremely serious), so a larger
     * number is a worse level.
     */
    const val HIDDEN_DANGER_LEVEL_NORMAL = 1//一般隐患
    const val HIDDEN_DANGER_LEVEL_SERIOUS = 2//较大隐患
    const val HIDDEN_DANGER_LEVEL_MORE = 3//重大隐患
    const val HIDDEN_DANGER_LEVEL_GREAT = 4//特大隐患

    /**
     * Handling states are strings, while the risk states below are numbers.
     */
    const val HIDDEN_DANGER_HANDLE_STATE_PROCESSING = "processing"//处理中
    const val HIDDEN_DANGER_HANDLE_STATE_TO_CONFIRM = "toConfirm"//待验收
    const val HIDDEN_DANGER_HANDLE_STATE_HAVE_PROCESSED = "haveProcessed"//已处理
    /**
     * Risk states 3 and 4 are both unrectified, with 4 marking the overdue case; 7 marks a failed
     * check and is numbered above 6, acceptance.
     */
    const val HIDDEN_DANGER_RISK_STATE_CONFIRM_UN = 1//未确认
    const val HIDDEN_DANGER_RISK_STATE_CONFIRM_ED = 2//已确认
    const val HIDDEN_DANGER_RISK_STATE_DEAL_UN = 3//未整改
    const val HIDDEN_DANGER_RISK_STATE_DEAL_UN_OVERDUE = 4//未整改 过期
    const val HIDDEN_DANGER_RISK_STATE_DEAL_ED = 5//已整改
    const val HIDDEN_DANGER_RISK_STATE_FINISH = 6//已验收
    const val HIDDEN_DANGER_RISK_STATE_INCONFORMITY = 7//不合格
    /**
     * Template field types name form widgets; most are plural camelCase, but the contact field is
     * "contact_mobile" in snake_case.
     */
    const val HIDDEN_DANGER_TEMP_TYPE_INPUTS = "inputs"//input
    const val HIDDEN_DANGER_TEMP_TYPE_SELECTS = "selects"//select
    const val HIDDEN_DANGER_TEMP_TYPE_DATES = "dates"//dates
    const val HIDDEN_DANGER_TEMP_TYPE_MULTISELECTS = "multiSelects"//多选select
    const val HIDDEN_DANGER_TEMP_TYPE_MULTIINPUTS = "multiInputs"//多input
    const val HIDDEN_DANGER_TEMP_TYPE_VIDEOS = "videos"//视频
    const val HIDDEN_DANGER_TEMP_TYPE_LOCATIONS = "locations"//地点
    const val HIDDEN_DANGER_TEMP_TYPE_DATEBETWEENS = "dateBetweens"//时间段
    const val HIDDEN_DANGER_TEMP_TYPE_CONTACT_MOBILE = "contact_mobile"//接收短信用户自定义的字段
    const val HIDDEN_DANGER_TEMP_TYPE_NUMBERINPUTS = "numberInputs"//数字输入框
    /**
     * Hidden-danger categories: 0 is customer-defined and 1 to 6 are fixed kinds, ending with 6
     * for other.
     */
    const val HIDDEN_DANGER_TYPE_CUSTOMER_DEF = 0
    const val HIDDEN_DANGER_TYPE_BASE = 1
    const val HIDDEN_DANGER_TYPE_FIRE_CONTROL = 2
    const val HIDDEN_DANGER_TYPE_HIGH_ALTITUDE = 3
    const val HIDDEN_DANGER_TYPE_GROUP_RENT = 4
    const val HIDDEN_DANGER_TYPE_ENV = 5
    const val HIDDEN_DANGER_TYPE_OTHER = 6

    const val NATIONAL_CAMERA_QUERY_VENDER_HIKVISION = "hikvision"//国标ipc,海康
    const val NATIONAL_CAMERA_QUERY_VENDER_DAHUA = "dahua"//国标ipc,大华
    const val NATIONAL_CAMERA_QUERY_VENDER_UNIVIEW = "uniview"//国标ipc,宇视
    const val NATIONAL_CAMERA_QUERY_VENDER_JOVISION = "jovision"//国标ipc,巨视

    /**
     * Camera query types: a plain IPC is "ipc", set apart from "dstipc" and "nvr".
     */
    const val NATIONAL_CAMERA_QUERY_TYPE_DST_IPC = "dstipc"
    const val NATIONAL_CAMERA_QUERY_TYPE_NORMAL = "ipc"
    const val NATIONAL_CAMERA_QUERY_TYPE_NVR = "nvr"


    /**
     * Query status uses "unonline" for offline, while the device status group below uses
     * "offline"; only "online" is shared between the two groups.
     */
    const val NATIONAL_CAMERA_QUERY_STATUS_ONLINE = "online"
    const val NATIONAL_CAMERA_QUERY_STATUS_OFFLINE = "unonline"

    const val NATIONAL_CAMERA_STATUS_ONLINE = "online"//设备在线
    const val NATIONAL_CAMERA_STATUS_OFFLINE = "offline"//设备离线
    const val NATIONAL_CAMERA_STATUS_UNREGISTERED = "unregistered"//设备已移除


    const val NOTIFICATION_FAIL = "fail"
    const val NOTIFICATION_SENDING = "sending"
    const val NOTIFICATION_SUCCESS = "success"

    const val UPLOAD_FILE_APP_NAME = "fileName"
    const val UPLOAD_IMAGE_APP_NAME = "imageSearch"

    const val EXTRA_CHECK = "SSS"
    const val EXTRA_ENTER_TYPE_REAL_TIME_DATA = "extra_enter_type_real_time_data"

    /**
     * Message types; "alarm" here is the same string as ALARM_EVENT_STATUS_ALARM,
     * ENUM_STATUS_ALARM and COLLECTION_ALARM.
     */
    const val MESSAGE_TYPE_ALARM = "alarm"//设备告警
    const val MESSAGE_TYPE_WORK_ORDER = "workOrder"//工单增加删除
    const val MESSAGE_TYPE_DATA_AUTH = "dataAuth"//数据追回
    const val MESSAGE_TYPE_REGISTER_APPLY = "registerApply"//注册审批 人员审批

    /**
     * Permission for nearby operations is the word ALLOW or DISALLOW in upper case, not a boolean.
     */
    const val NEARLY_OPERATION_ALLOW = "ALLOW"
    const val NEARLY_OPERATION_DISALLOW = "DISALLOW"

    const val FILTER_HOUR = "filter_hour"
    const val FILTER_DAY = "filter_day"
    const val FILTER_WEEK = "filter_week"

    /**
     * Weather metric keys are camelCase field names that keep their inner capitals, such as
     * "uvIndex" and "windLevel".
     */
    const val WEATHER_UVINDEX = "uvIndex"
    const val WEATHER_RAIN_RATE = "rainRate"
    const val WEATHER_RAIN_DAILY = "rainDaily"
    const val WEATHER_WINDLEVEL = "windLevel"
    const val WEATHER_PRESSURE = "pressure"
    const val WEATHER_VISIBILITY = "visibility"
    const val WEATHER_HUMIDITY = "humidity"
    const val WEATHER_DEW_POINT = "dewPoint"

    /*camera*/
    const val CAMERA_STATUS_ALL = -1
    const val CAMERA_STATUS_ONLINE = 1
    const val CAMERA_STATUS_OFFLINE = 0

    const val CAMERA_SORT_NAME = 0
    const val CAMERA_SORT_DISTANCE = 1

    const val CAMERA_STORAGE_STATE_NORMAL = 1

    const val CAMERA_CONTROL_ACTION_POSITION = "ptz"
    const val CAMERA_CONTROL_POSITION_STOP = "ptzStop"
    const val CAMERA_CONTROL_POSITION_UP = "up"
    const val CAMERA_CONTROL_POSITION_DOWN = "down"
    const val CAMERA_CONTROL_POSITION_LEFT = "left"
    const val CAMERA_CONTROL_POSITION_RIGHT = "right"

    const val CAMERA_CONTROL_FI_PLUS = "zoomin"
    const val CAMERA_CONTROL_FI_LESS = "zoomout"

    const val CAMERA_CORRIDOR_STATE_OFF = 0
    const val CAMERA_CORRIDOR_STATE_ON = 1

    const val CAMERA_NETWORK_SUPPORT_ETH = 0
    const val CAMERA_NETWORK_SUPPORT_WIFI = 1
    const val CAMERA_NETWORK_SUPPORT_4G = 2

    /**
     * The camera toggles from here to the OSD week state map off to 0 and on to 1.
     */
    const val CAMERA_MIC_STATE_OFF = 0
    const val CAMERA_MIC_STATE_ON = 1

    const val CAMERA_SPEAKER_STATE_OFF = 0
    const val CAMERA_SPEAKER_STATE_ON = 1

    /**
     * Snapshot deduplication uses 0 for fast and -1 for best, so the mode is not a 0/1 flag.
     */
    const val CAMERA_SNAPSHOT_DEDUPLICATION_FAST = 0
    const val CAMERA_SNAPSHOT_DEDUPLICATION_BEST = -1

    const val CAMERA_CAR_SNAPSHOT_STATE_OFF = 0
    const val CAMERA_CAR_SNAPSHOT_STATE_ON = 1

    const val CAMERA_CAR_SNAPSHOT_VGA_OFF = 0
    const val CAMERA_CAR_SNAPSHOT_VGA_ON = 1


    const val CAMERA_FACE_SNAPSHOT_STATE_ON = 1
    const val CAMERA_FACE_SNAPSHOT_STATE_OFF = 0

    /**
     * Face snapshot size codes are indexes, not the sizes: size 60 is sent as 0 and size 80 as 1.
     */
    const val CAMERA_FACE_SNAPSHOT_SIZE_60 = 0
    const val CAMERA_FACE_SNAPSHOT_SIZE_80 = 1

    const val CAMERA_FACE_SNAPSHOT_VGA_ON = 1
    const val CAMERA_FACE_SNAPSHOT_VGA_OFF = 0

    const val CAMERA_OSD_NAME_STATE_OFF = 0
    const val CAMERA_OSD_NAME_STATE_ON = 1

    const val CAMERA_OSD_WEEK_STATE_OFF = 0
    const val CAMERA_OSD_WEEK_STATE_ON = 1

    /**
     * For the alarm state, off is 2 and on is 1, unlike the 0-for-off toggles above, so a zero is
     * neither state.
     */
    const val CAMERA_ALARM_STATE_OFF = 2
    const val CAMERA_ALARM_STATE_ON = 1

    /**
     * The extra condition type is upper case, while the feature and gender types are lower case.
     */
    const val CONDITION_TYPE_EXTRA = "CONDITION_TYPE_EXTRA"
    const val CONDITION_TYPE_FEATURE = "condition_type_feature"
    const val CONDITION_TYPE_GENDER = "condition_type_gender"

    const val LINE_TYPE_AL = "al"
    const val LINE_TYPE_CU = "cu"

    const val MEDIA_TYPE_IMAGE = "image"
    const val MEDIA_TYPE_VIDEO = "video"

    /*历史记录*/
    const val RECORD_TYPE_IDENTITY = "record_type_identity"
    const val RECORD_TYPE_VEHICLE = "record_type_vehicle"
    const val RECORD_TYPE_HUMAN = "record_type_human"
    const val RECORD_TYPE_NON_VEHICLE = "record_type_non_vehicle"


    /*tab*/
    const val ALARM_TAB_CUSTOMER = "alarm_tab_customer"
    const val ALARM_TAB_IMAGE = "alarm_tab_image"
    const val ALARM_TAB_VIDEO = "alarm_tab_video"
    const val ALARM_TAB_LIVE = "alarm_tab_live"

    const val COLLECTION_FACE = "face"
    const val COLLECTION_ALARM = "alarm"
    const val COLLECTION_SHOT = "shot"


    /*实时告警*/
    const val ALARM_REAL = "real"
    const val ALARM_USELESS = "reason"
    const val ALARM_VALID = "validity"
    
    
    /*部署*/

    const val DEPLOY_IMG_DEVICE = "deviceImg"
    const val DEPLOY_IMG_ENV = "envImg"
    const val DEPLOY_IMG_SHOP = "shopImg"
    
    /*监控状态*/
    const val ARMED_STATE_CLOSE = 0
    const val ARMED_STATE_OPEN = 1
    const val ARMED_STATE_PART = 2
    
    /**
     * The first four repeat the ALARM_EVENT_STATUS strings exactly; ALARM_GB_THERMAL_CAMERA
     * instead follows the dotted event-key form.
     */
    const val ALARM_UNPROCESSED = "unprocessed"
    const val ALARM_PROCESSING = "processing"
    const val ALARM_UNACCEPT = "unaccept"
    const val ALARM_FINISHED = "finished"
    const val ALARM_GB_THERMAL_CAMERA = "gbThermalCamera.alarm"


    /**
     * Each sensor deploy type's value is its own name, in upper-case snake_case.
     */
    const val DEPLOY_TYPE_SENSOR_NO_CHECK = "SENSOR_NO_CHECK"
    const val DEPLOY_TYPE_SENSOR_ELEC_SP_2G = "SENSOR_ELEC_SP_2G"
    const val DEPLOY_TYPE_SENSOR_ELEC_SP_ALPHA = "SENSOR_ELEC_SP_ALPHA"
    const val DEPLOY_TYPE_SENSOR_ELEC_TP_2G = "SENSOR_ELEC_TP_2G"
    const val DEPLOY_TYPE_SENSOR_ELEC_TP_ALPHA = "SENSOR_ELEC_TP_ALPHA"
    
    
    /**
     * Subsystem values are short upper-case words: "ENTER" for DEPLOY_SUBSYSTEM_LOCK and "AIBOX"
     * for DEPLOY_SUBSYSTEM_AI_BOX.
     */
    const val DEPLOY_SUBSYSTEM_LOCK = "ENTER"
    const val DEPLOY_SUBSYSTEM_AI_BOX = "AIBOX"
    
}
