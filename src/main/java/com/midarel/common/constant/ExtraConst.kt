/*
 * Holds the keys that values are put into and read from Intent extras under, so the sending and
 * receiving screens share one name. Extras keep one value per key, so two constants with the same
 * value would overwrite each other in one Intent. Most values are "extra_" plus the lower-case
 * name, but not all. EXTRA_ALARM_DETAIL is "alarm_detail", EXTRA_ROOM_ID is "room_id",
 * EXTRA_PUSH_MESSAGE_ID is "msgId", and EXTRA_DEPLOY_PICINFO_BEAN keeps an upper-case I. Always
 * use the constant itself.
 */
package com.midarel.common.constant

/**
 * intent传递的额外信息
 */
object ExtraConst {
    /**
     * 数据来源
     */
    const val EXTRA_COME_FROM = "extra_come_from"

    /**
     * 开启夜间模式
     */
    const val EXTRA_DARK_MODE = "extra_dark_mode"

    /**
     * 点击主页面跳转选定的TAB
     */
    const val EXTRA_DEFAULT_TAB = "extra_default_tab"

    /**
     * 报警详情
     */
    const val EXTRA_ALARM_DETAIL = "alarm_detail"

    /**
     * 特征列表
     */
    const val EXTRA_CAMERA_FACE_LIST_BEAN = "extra_camera_face_list_bean"

    /**
     * 执法图片的地址URL
     */
    const val EXTRA_CAMERA_FACE_URL = "extra_camera_face_url"

    /**
     * 抓拍图片的时间
     */
    const val EXTRA_CAPTURE_TIME = "extra_capture_time"

    /**
     * 抓拍采集类型
     */
    const val EXTRA_CAPTURE_COLLECT_TYPE = "extra_capture_collect_type"

    /**
     * 采集类型
     */
    const val EXTRA_COLLECTION_TYPE = "extra_collection_type"

    /**
     * 场景网络url地址
     */
    const val EXTRA_CAPTURE_SCENE_URL = "extra_capture_scene_url"



    /**
     * 水印文字
     */
    const val EXTRA_IMAGE_WATER_TEXT = "extra_image_water_text"

    /**
     * 是否显示图片水印
     */
    const val EXTRA_IMAGE_HAS_WATER = "extra_image_has_water"

    /**
     * 图片列表参数
     */
    const val EXTRA_IMAGE_LIST = "extra_image_list"

    /**
     * 图片地址参数
     */
    const val EXTRA_IMAGE_URL = "extra_image_url"

    /**
     * 当前位置
     */
    const val EXTRA_IMAGE_POSITION = "extra_image_position"
    //获取脱敏控制
    const val EXTRA_JUST_DISPLAY_PIC = "extra_just_display_pic"



    /**
     * 是否启用进度条
     */
    const val EXTRA_IMAGE_PROGRESS_ENABLE = "extra_image_progress_enable"

    /**
     * 是否允许下载图片
     */
    const val EXTRA_IMAGE_DOWNLOAD_ENABLED = "extra_image_download_enabled"

    /**
     * 目标预警
     */
    const val EXTRA_ALARM_ID = "extra_alarm_id"

    /**
     * 目标预警
     */
    const val EXTRA_ALARM_CAMERA = "alarm_camera"
    /*人脸档案搜索关键词*/
    const val EXTRA_SEARCH_KEY = "extra_search_key"

    /*出入口门禁类型目标*/
    const val EXTRA_ENTER_TYPE = "extra_enter_type"

    /*视频最大分辨率*/
    const val EXTRA_VIDEO_MAX_RESOLUTION = "extra_video_max_resolution"

    /*录制视频的路径*/
    const val EXTRA_ORIGIN_PATH = "extra_origin_path"

    /**
     * Key for the camera deploy option being chosen. The next three constants begin with this same
     * text and add install_method, len_orientation or access_direction.
     */
    const val EXTRA_CAMERA_DEPLOY_CONFIG_TYPE = "extra_camera_deploy_config_type"
    /**
     * These three suffixes match the words in CodeConst's
     * REQUEST_CODE_CAMERA_DEPLOY_CONFIG_INSTALL_METHOD, _LEN_ORIENTATION and _ACCESS_DIRECTION
     * (0x1000 to 0x1002).
     */
    const val EXTRA_CAMERA_DEPLOY_CONFIG_TYPE_INSTALL_METHOD =
        "extra_camera_deploy_config_type_install_method"
    const val EXTRA_CAMERA_DEPLOY_CONFIG_TYPE_LEN_ORIENTATION =
        "extra_camera_deploy_config_type_len_orientation"
    const val EXTRA_CAMERA_DEPLOY_CONFIG_TYPE_ACCESS_DIRECTION =
        "extra_camera_deploy_config_type_access_direction"
    /**
     * The chosen option travels twice, as a value and as a list position, under two separate keys.
     */
    const val EXTRA_CAMERA_DEPLOY_CONFIG_SELECT_VALUE = "extra_camera_deploy_config_select_value"
    const val EXTRA_CAMERA_DEPLOY_CONFIG_SELECT_POSITION =
        "extra_camera_deploy_config_select_position"
    /**
     * Camera deploy Wi-Fi details. Its subject matches CodeConst's
     * REQUEST_CODE_CAMERA_DEPLOY_CONFIG_WIFI_SELECT (0x1003).
     */
    const val EXTRA_CAMERA_DEPLOY_WIFI_INFO = "extra_camera_deploy_wifi_info"
    /**
     * A key fixes only the name, not the type stored under it. Reading a Bundle value with a
     * getter of another type returns that getter's default instead.
     */
    const val EXTRA_CAMERA_DEPLOY_IS_LISTEN_SYSTEM_WIFI_STATE =
        "extra_camera_deploy_is_listen_system_wifi_state"

    /**
     * 部署联系人
     */
    const val EXTRA_DEPLOY_CONTACT = "extra_deploy_contact"

    /**
     * 部署联系人
     */
    const val EXTRA_DEPLOY_CONTACT_LIST = "extra_deploy_contact_list"

    /**
     * 摄像机或者抓拍机的配置详细信息
     */
    const val EXTRA_CAMERA_CONFIG_DETAIL_INFO = "extra_camera_config_detail_info"

    /**
     * 开始时间
     */
    const val EXTRA_START_TIME = "extra_start_time"

    /**
     * 结束时间
     */
    const val EXTRA_END_TIME = "extra_end_time"

    /**
     * 最大时间
     */
    const val EXTRA_MAX_DATE = "extra_max_date"

    /**
     * 最小时间
     */
    const val EXTRA_MIN_DATE = "extra_min_date"

    /**
     * 地图来源
     */
    const val EXTRA_MAP_MODIFY = "extra_map_modify"

    /**
     * 地图位置信息
     */
    const val EXTRA_MAP_MODIFY_ACTION = "extra_map_modify_action"

    /**
     * 场所列表
     */
    const val EXTRA_SPACE_MODIFY = "extra_space_modify"

    /**
     * 商户模式
     */
    const val EXTRA_SUB_MERCHANT_MODE = "extra_sub_merchant_mode"
    /**
     * 系统域名信息推送的bean
     */
    const val EXTRA_SYSTEM_DOMAIN = "extra_system_domain"

    /**
     * 系统域基本信息的bean
     */
    const val EXTRA_SYSTEM_DOMAIN_BEAN= "extra_system_domain_bean"

    /**
     * 修改本地数据
     */
    const val EXTRA_MODIFY_LOCAL = "extra_modify_local"

    /**
     * 刷新添加访客
     */
    const val EXTRA_CODE_REFRESH_ADD_VISITOR = "extra_code_refresh_add_visitor"

    /**
     * 视频播放路径
     */
    const val EXTRA_URL = "extra_url"

    /**
     * 视频播放标题
     */
    const val EXTRA_TITLE = "extra_title"

    /**
     * 视频播放路径的推送类型
     */
    const val EXTRA_TYPE = "extra_type"

    /**
     * 客户商户信息
     */
    const val EXTRA_DEPLOY_SUBSYSTEM = "extra_deploy_subsystem"

    /**
     * 设备通道id
     */
    const val EXTRA_DEVICE_CHANNEL_ID = "extra_device_channel_id"

    /**
     * Extra 设备的插件类型
     */
    const val EXTRA_DEVICE_PLAT_TYPE = "extra_device_plat_type"

    /**
     * Extra 设备序列号列表，设备非重复
     */
    const val EXTRA_DEVICE_SN_LIST = "extra_device_sn_list"
    // 传递设备信息
    const val EXTRA_DEVICE_INFO = "extra_device_info"
    // 商户id
    const val EXTRA_MERCHANT_IDS = "extra_merchant_ids"
    /**
     * Keys from here to EXTRA_DEVICE_PLACE_OLD follow the extra_ plus lower-case name pattern
     * exactly. EXTRA_DEVICE_BASE_INFO and EXTRA_DEVICE_ID are distinct keys, so one Intent can
     * carry both.
     */
    const val EXTRA_DEVICE_BASE_INFO = "extra_device_base_info"
    const val EXTRA_DEVICE_ID = "extra_device_id"
    const val EXTRA_MESSAGE_ID = "extra_message_id"
    /**
     * Material id and material detail use separate keys. EXTRA_MATERIALS_TYPE_ID further down
     * spells materials in the plural.
     */
    const val EXTRA_MATERIAL_ID = "extra_material_id"
    const val EXTRA_MATERIAL_DETAIL = "extra_material_detail"
    /**
     * The _old suffix keeps this key apart from EXTRA_DEVICE_LOCATION and EXTRA_DEVICE_LNGLAT,
     * which use their own keys.
     */
    const val EXTRA_DEVICE_PLACE_OLD = "extra_device_place_old"
    /**
     * Extra 设备tags
     */
    const val EXTRA_DEVICE_TAGS = "extra_device_tags"


    /**
     * 标签
     */
    const val EXTRA_TAGS = "extra_tags"

    /**
     * 原始标签
     */
    const val EXTRA_SRC_TAGS = "extra_src_tags"

    /**
     * Differs from EXTRA_DEVICE_SN_LIST above. That key's doc comment promises serials without
     * repeats; this one carries no such note.
     */
    const val EXTRA_DEVICE_LIST = "extra_device_list"

    /**
     * 模板
     */
    const val EXTRA_HIDDEN_TEMPLATE = "extra_hidden_template"

    /**
     * 隐患项
     */
    const val EXTRA_HIDDEN_ITEM = "extra_hidden_item"

    /**
     * 已经选择的条件
     */
    const val EXTRA_HIDDEN_MULTI_SELECT_TAG = "extra_hidden_multi_select_tag"

    /**
     * 门禁条件
     */
    const val EXTRA_ACCESS_CONTROL_MULTI_SELECT_TAG = "extra_access_control_multi_select_tag"

    /**
     * 隐患上报id
     */
    const val EXTRA_HIDDEN_ID = "extra_hidden_id"

    /**
     * 门禁上报id
     */
    const val EXTRA_ACCESS_REGISTER_ID = "extra_access_register_id"

    /**
     * 单模式
     */
    const val EXTRA_SINGLE_MODE = "extra_single_mode"


    /**
     * 第三方接入设备类型
     */
    const val EXTRA_DEVICE_TYPE = "extra_device_type"

    /**
     * 第三方接入第三方名称
     */
    const val EXTRA_DEVICE_NAME = "extra_device_name"


    /**
     * 传递经纬度
     */
    const val EXTRA_DEVICE_LNGLAT = "extra_device_lnglat"



    /**
     * 位置
     */
    const val EXTRA_DEVICE_LOCATION = "extra_device_location"

    /*提交审核flag*/
    const val EXTRA_PERFECT_INFO = "extra_perfect_info"

    /*场所名字*/
    const val EXTRA_AREA_NAME = "extra_area_name"

    /*返回场所id*/
    const val EXTRA_AREA_ID = "extra_area_id"

    /*房间id*/
    const val EXTRA_ROOM_ID = "room_id"

    /*wifi名称*/
    const val EXTRA_SSID = "extra_ssid"

    /*firmware data*/
    const val EXTRA_FIRMWARE_DATA = "extra_firmware_data"

    /*firmware ble pwd*/
    const val EXTRA_FIRMWARE_BLE_PWD = "extra_firmware_ble_pwd"

    /*deploy SHOW picInfo*/
    const val EXTRA_DEPLOY_PICINFO_BEAN = "extra_deploy_picInfo_bean"

    /*车辆id*/
    const val EXTRA_MOTOR_VEHICLE_ID = "extra_motor_vehicle_id"

    /*扫描后 查询到的设备字符串*/
    const val EXTRA_SCAN_DEPLOY_RESULT_DATA_BEAN = "extra_scan_deploy_result_data_bean"

    /*扫描后部署设备可用标志*/
    const val EXTRA_SCAN_BY_DEPLOY = "extra_scan_by_deploy"

    /*扫描后 部署出错标志*/
    const val EXTRA_SCAN_HAS_DEPLOY_ERROR = "extra_scan_has_deploy_error"


    /*车辆档案类型*/
    const val EXTRA_VEHICLE_FILES_ID = "extra_vehicle_files_id"

    /*车牌号码*/
    const val EXTRA_VEHICLE_CAR_NO = "extra_vehicle_car_no"


    //播放位置时间
    const val EXTRA_PLAY_POSITION_TIME = "extra_play_position_time"

    //设备编号
    const val EXTRA_DEVICE_SN = "extra_device_sn"

    //视频录制-音量检测-返回数据
    const val EXTRA_VOLUME_TYPE = "extra_volume_type"

    //张贴信息
    const val EXTRA_PATH_RECORD = "path_record"

    /**
     * 视频录制-音量检测-录制数据
     */
    const val EXTRA_RECORD_DATA = "extra_record_data"

    /**
     * One of the few values without the extra_ prefix: "video_del".
     */
    const val EXTRA_VIDEO_DEL = "video_del"

    /*人员类型*/
    const val EXTRA_PERSON = "extra_person"

    /*人员id类型*/
    const val EXTRA_PERSON_ID_TYPE = "extra_person_id_type"

    /*人员id*/
    const val EXTRA_PERSON_ID = "extra_person_id"

    /*是否是商户管理员*/
    const val EXTRA_IS_ADMIN = "extra_is_admin"

    /*是否是下级商户*/
    const val EXTRA_IS_THIRD = "extra_is_third"

    /*识别记录类型*/
    const val EXTRA_IDENTIFICATION_RECORD_TYPE = "extra_identification_record_type"

    /*推送类型*/
    const val EXTRA_PUSH_TYPE = "type"

    /*推送动作ID*/
    const val EXTRA_PUSH_ACTION_ID = "actionID"

    /*推送任务ID*/
    const val EXTRA_PUSH_TASK_ID = "taskID"

    /*推送数据ID*/
    const val EXTRA_PUSH_DATA_ID = "dataID"

    /*推送数据角色*/
    const val EXTRA_PUSH_MESSAGE_ROLE = "dataReceiverRole"

    /*推送消息ID*/
    const val EXTRA_PUSH_MESSAGE_ID = "msgId"

    /*访客审核的状态参数*/
    const val EXTRA_VISITOR_INFO = "extra_visitor_info"

    /*访客查询状态*/
    const val EXTRA_VISITOR_LIST_STATUS = "extra_visitor_list_status"

    /*智能门禁查询状态*/
    const val EXTRA_SMART_LOCK_APPROVAL_LIST_STATUS = "extra_smart_lock_approval_list_status"

    /*当前门禁物联卡信息*/
    const val EXTRA_ACCESS_CONTROL_INFO = "extra_access_control_info"
    /*当前已选中的选项信息*/
    const val EXTRA_ACCESS_CONTROL_SELECTED = "extra_access_control_selected"

    /*workOrderId*/
    const val EXTRA_WORK_ORDER_ID = "extra_work_order_id"
    /**
     * Keys down to EXTRA_AUTH_APPROVE_ID follow the extra_ pattern again. EXTRA_PERSONAL_FILE_INFO
     * uses "personal" while the next two use "person", and each value keeps its own spelling.
     */
    const val EXTRA_FACE_ID = "extra_face_id"
    const val EXTRA_PERSONAL_FILE_INFO = "extra_personal_file_info"
    const val EXTRA_PERSON_FILE_TAGS = "extra_person_file_tags"
    const val EXTRA_PERSON_FILE_PAGE_TYPE = "extra_person_file_page_type"
    /**
     * Approve status and approve id share the extra_auth_approve prefix but are distinct keys.
     */
    const val EXTRA_AUTH_APPROVE_STATUS = "extra_auth_approve_status"
    const val EXTRA_AUTH_APPROVE_ID = "extra_auth_approve_id"


    //撮像机型的ID
    const val EXTRA_CAMERA_TYPE_ID = "extra_camera_type_id"
    /**
     * Parallels EXTRA_CAMERA_TYPE_ID just above, differing only in materials versus camera.
     */
    const val EXTRA_MATERIALS_TYPE_ID = "extra_materials_type_id"

    //工单商户信息
    const val EXTRA_WORK_ORDER_MERCHANT_INFO = "extra_work_order_merchant_info"

    const val EXTRA_CAMERA_STORAGE_STATE_INFO = "extra_camera_storage_state_info"

    //工单来源
    const val EXTRA_WORK_ORDER_SOURCE = "extra_work_order_source"

    //平台工单详情页最后一次更新时间 time ago
    const val EXTRA_TIME_DESC = "extra_time_desc"

    //电子巡查抽查结果
    const val EXTRA_ELE_CHECK_TASK_ID = "extra_ele_check_task_id"
    /**
     * Together with EXTRA_ELE_CHECK_TASK_ID above, these give three keys sharing the
     * extra_ele_check prefix: task id, point type and point data.
     */
    const val EXTRA_ELE_CHECK_POINT_TYPE = "extra_ele_check_point_type"
    const val EXTRA_ELE_CHECK_POINT_DATA = "extra_ele_check_point_data"

    //弹窗界面的POPView
    const val EXTRA_POP_MENU_LIST = "pop_menu_list"

    //平台工单楼层图
    const val EXTRA_FLOOR_IMGS = "extra_floor_imgs"

    //当前天气数据
    const val EXTRA_WEATHER_NOW_DATA = "extra_weather_now_data"
}
