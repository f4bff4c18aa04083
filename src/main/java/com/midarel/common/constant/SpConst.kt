/*
 * Collects string names and keys as compile-time constants in one object, grouped under comment
 * headings such as user info, merchant and system settings, WiFi, alarms, deployment,
 * fingerprints, vehicle and person attributes, privacy and network. Several groups pair one
 * SP_NAME_ constant with SP_KEY_ constants that repeat its suffix, while the PREFERENCE_ constants
 * follow their own prefix. Each const val is copied into calling code at compile time, so a
 * changed value reaches a module only when that module is rebuilt.
 */
package com.midarel.common.constant

object SpConst {
    // 用户信息
    const val SP_NAME_USER_INFO = "sp_name_user_info"
    /**
     * Shares the user_info suffix with SP_NAME_USER_INFO; only the sp_name_ or sp_key_ prefix
     * tells the two strings apart.
     */
    const val SP_KEY_USER_INFO = "sp_key_user_info"
    const val SP_KEY_TOKEN = "sp_key_token"

    // 配置
    const val SP_NAME_PERMISSION = "sp_name_permission"

    const val SP_NAME_SENSOR_DEVICE_CONFIG = "sp_name_sensor_device_config"
    const val SP_KEY_SENSOR_DEVICE_CONFIG = "sp_key_sensor_device_config"

    /**
     * Has no SP_NAME_ partner of its own, unlike the sensor name and key pair just above it.
     */
    const val SP_KEY_MULTI_LEVEL_VIEW = "sp_key_multi_level_view"

    const val SP_NAME_MERCHANT_INFO = "sp_name_merchant_info" // 全局系统配置
    const val SP_KEY_SYSTEM_LOGO = "sp_key_system_logo"
    const val SP_KEY_SYSTEM_BANNAR = "sp_key_system_bannar"
    const val SP_KEY_MERCHANT_INFO = "sp_key_merchant_info"
    const val SP_KEY_MERCHANT_LOGO = "sp_key_merchant_logo"
    const val SP_KEY_MERCHANT_BANNER = "sp_key_merchant_banner"
    const val SP_KEY_SERVICE_TEL_INFO = "sp_key_service_tel_info"

    // WIFI密码
    const val SP_NAME_WIFI_SAVED = "sp_name_wifi_saved"
    const val SP_KEY_WIFI_SAVED = "sp_key_wifi_saved"

    const val SP_NAME_ALARM_CONFIG = "sp_name_alarm_config"
    const val SP_KEY_ALARM_CONFIG = "sp_key_alarm_config"

    const val SP_KEY_CLIENT_ID = "sp_key_client_id"

    /**
     * These first three PREFERENCE_ values leave out the key_ word that the PREFERENCE_KEY_
     * constants carry.
     */
    const val PREFERENCE_SCOPE = "preference_scope"
    const val PREFERENCE_DEPLOY_EXAMPLE_PIC = "preference_deploy_example_pic"
    const val PREFERENCE_LOCAL_DEVICES_MERGETYPES = "preference_local_devices_mergetypes"
    /**
     * The value differs from PREFERENCE_LOCAL_DEVICES_MERGETYPES only by the inserted key_, and
     * despite the MERGE_TYPES spelling in the name, it ends in mergetypes.
     */
    const val PREFERENCE_KEY_LOCAL_DEVICES_MERGE_TYPES =
        "preference_key_local_devices_mergetypes"
    const val PREFERENCE_KEY_DEPLOY_TAG_RECENT = "preference_key_deploy_tag_recent"

    const val SP_DEPLOY_CONTACT_HISTORY = "sp_deploy_contact_history"
    /**
     * Holds a different string from PREFERENCE_KEY_DEPLOY_TAG_RECENT; the two differ only in
     * prefix, so they cannot stand in for each other.
     */
    const val SP_KEY_DEPLOY_TAG_RECENT = "sp_key_deploy_tag_recent"
    const val SP_KEY_DEPLOY_CONTACT_HISTORY = "sp_key_deploy_contact_history"
    const val SP_KEY_DEPLOY_PLACE_RECENT = "sp_key_deploy_pace_recent"
    /**
     * The value is the bare word finger, with no sp_key_ prefix.
     */
    const val SP_KEY_FINGER = "finger"

    const val SP_IS_FINGER_CHANGE = "is_finger_change"
    const val SP_KEY_FINGER_IDENTIFY = "sp_key_finger_identify"
    const val SP_KEY_HAS_ADMIN_IDENTIFY = "sp_key_has_admin_identify"
    const val SP_KEY_FINGER_IDENTIFY_ALERT = "sp_key_finger_identify_alert"

    // about
    const val PREFERENCE_KEY_VERSION_CODE = "preference_key_version_code"

    // 车牌相关
    const val PREFERENCE_KEY_VEHICLE_PLATE_COLOR_CONFIG =
        "preference_key_vehicle_plate_color_config"
    const val PREFERENCE_KEY_VEHICLE_PLATE_CLASS = "preference_key_vehicle_plate_class"
    const val PREFERENCE_KEY_VEHICLE_COLOR_CONFIG = "preference_key_vehicle_color_config"
    const val PREFERENCE_KEY_VEHICLE_TYPE_CONFIG = "preference_key_vehicle_type_config"
    const val PREFERENCE_KEY_VEHICLE_SPECIAL_VEHICLE =
        "preference_key_vehicle_special_vehicle"

    const val PREFERENCE_KEY_AGE_RANGE_CONFIG = "preference_key_age_range_config"
    const val PREFERENCE_KEY_GENDER_CONFIG = "preference_key_gender_config"

    /**
     * Every value in this run, down to lower clothing and shoes, starts with
     * preference_key_body_head_, except PREFERENCE_KEY_BODY_APPENDIX.
     */
    const val PREFERENCE_KEY_BODY_HEAD_WEAR = "preference_key_body_head_wear"
    const val PREFERENCE_KEY_BODY_HEAD_HAIR_STYLE =
        "preference_key_body_head_hair_style"
    const val PREFERENCE_KEY_BODY_HEAD_UPPER_COLOR =
        "preference_key_body_head_upper_color"
    const val PREFERENCE_KEY_BODY_HEAD_UPPER_TEXTURE =
        "preference_key_body_head_upper_texture"
    const val PREFERENCE_KEY_BODY_HEAD_LOWER_TYPE =
        "preference_key_body_head_lower_type"
    const val PREFERENCE_KEY_BODY_HEAD_LOWER_COLOR =
        "preference_key_body_head_lower_color"
    const val PREFERENCE_KEY_BODY_HEAD_SHOES_STYLE =
        "preference_key_body_head_shoes_style"
    const val PREFERENCE_KEY_BODY_HEAD_SHOES_COLOR =
        "preference_key_body_head_shoes_color"
    /**
     * The value ends in body_bag rather than appendix, so a text search for the string will not
     * turn up the constant name.
     */
    const val PREFERENCE_KEY_BODY_APPENDIX = "preference_key_body_bag"
    const val PREFERENCE_KEY_BODY_HEAD_HUMAN_BODY_GENDER =
        "preference_key_body_head_human_body_gender"
    const val PREFERENCE_KEY_BODY_HEAD_SLEEVE_STYLE =
        "preference_key_body_head_sleeve_style"

    const val PREFERENCE_KEY_VEHICLE_VEHICLE_HEAD = "preference_key_vehicle_vehicle_head"

    const val PREFERENCE_KEY_VEHICLE_HIT_MARK_INFO = "preference_key_vehicle_hit_mark_info"

    // 非机动车
    const val PREFERENCE_KEY_NON_VEHICLE_HEAD_WEAR =
        "preference_key_non_vehicle_head_wear"
    /**
     * The non_vehicle_ part keeps each of these strings apart from the similar person-attribute
     * keys above, such as head wear and upper color.
     */
    const val PREFERENCE_KEY_NON_VEHICLE_UPPER_COLOR =
        "preference_key_non_vehicle_upper_color"
    const val PREFERENCE_KEY_NON_VEHICLE_UPPER_STYLE =
        "preference_key_non_vehicle_upper_style"
    const val PREFERENCE_KEY_NON_VEHICLE_GENDER =
        "preference_key_non_vehicle_gender"
    const val PREFERENCE_KEY_NON_VEHICLE_VEHICLE_HEAD =
        "preference_key_non_vehicle_vehicle_head"
    const val PREFERENCE_KEY_NON_VEHICLE_VEHICLE_COLOR =
        "preference_key_non_vehicle_vehicle_color"
    const val PREFERENCE_KEY_NON_VEHICLE_VEHICLE_TYPE =
        "preference_key_non_vehicle_vehicle_type"
    const val PREFERENCE_KEY_NON_VEHICLE_ILLEGAL_PASSENGER =
        "preference_key_non_vehicle_illegal_passenger"

    // 隐私协议
    const val PREFERENCE_KEY_IS_AGREE_PRIVACY_AGREEMENT =
        "preference_key_is_agree_privacy_agreement"

    // 4g使能
    const val PREFERENCE_KEY_MY_USE_4G_ENABLE = "preference_key_my_use_4g_enable"
    const val PREFERENCE_KEY_MY_BASE_URL = "preference_key_my_base_url"
    const val PREFERENCE_KEY_LOGIN_USER_NAME = "preference_key_login_user_name"
    /**
     * Distinct from SP_NAME_PERMISSION, which carries the sp_name_ prefix instead.
     */
    const val PREFERENCE_KEY_PERMISSION = "preference_key_permission"

    /** 相机视频配置  */
    const val SP_NAME_CAMERA_CAPTURES_CONFIG = "sp_name_camera_captures_config"
}
