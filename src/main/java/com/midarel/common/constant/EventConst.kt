/*
 * Holds the string keys that in-app events are sent and received under, so senders and receivers
 * name an event by one shared constant. An event is identified only by its text, so no two
 * constants may share a value. Every value is the lower-case form of its name, except
 * EVENT_LOCK_PERSON_APPROVE_COMPLETE, whose value is the upper-case name itself. Use the constant,
 * never text rebuilt from the naming pattern.
 */
package com.midarel.common.constant

/**
 * app向应用内发送消息凭借的id
 */
object EventConst {
    /**
     * Each key below stands for one kind of change. The deploy changes (contact, place, tag,
     * finish tag, success) are separate keys, so a receiver that cares about all of them must
     * handle each key.
     */
    const val EVENT_MQTT_MESSAGE_INFO = "event_mqtt_message_info"

    /**
     * 消息信息变化
     */
    const val EVENT_MESSAGE_INFO_CHANGE = "event_message_info_change"

    /**
     * 弹窗图片信息发生变化
     */
    const val EVENT_DATA_ALARM_POP_IMAGES = "event_data_alarm_pop_images"

    /**
     * 天气站信息发生变化
     */
    const val EVENT_WEATHER_STATION_CHANGE = "event_weather_station_change"

    /**
     * 退出登录
     */
    const val EVENT_LOGIN_OUT = "event_login_out"

    /**
     * 部署第三方接入变更联系人
     */
    const val EVENT_DATA_DEPLOY_CONTACT = "event_data_deploy_contact"

    /**
     * 部署第三方接入变更位置
     */
    const val EVENT_DATA_DEPLOY_PLACE = "event_data_deploy_place"

    /**
     * 部署第三方接入完成标签绑定
     */
    const val EVENT_DATA_DEPLOY_FINISH_TAG = "event_data_deploy_finish_tag"



    /**
     * 部署第三方接入，绑定标签需要完成信息
     */
    const val EVENT_DATA_DEPLOY_TAG = "event_data_deploy_tag"

    /**
     * 部署第三方接入部署成功
     */
    const val EVENT_DATA_DEPLOY_SUCCESS = "event_data_deploy_success"

    /**
     * 第三方参数监测告警状态修改
     */
    const val EVENT_DATA_WARN_STATE_CHANGE = "event_data_warn_state_change"

    /**
     * 第三方参数监测保护地点状态修改
     */
    const val EVENT_DATA_PROTECTION_PLACE_STATE_CHANGE = "event_data_protection_place_state_change"

    /**
     * session_id超时，重新登录
     */
    const val EVENT_DATA_SESSION_ID_OVERTIME = "event_data_session_id_overtime"

    /**
     * 切换商户
     */
    const val EVENT_DATA_SWITCH_MERCHANT = "event_data_switch_merchant"

    /**
     * 隐患举报页面成功
     */
    const val EVENT_HIDDEN_DANGER_REPORT_SUCCESS = "event_hidden_danger_report_success"

    //物资设备修改成功
    const val EVENT_MATERIAL_MODIFY_SUCCESS = "event_material_modify_success"

    //物资设备修改-标签、位置、联系人修改
    const val EVENT_MATERIAL_MODIFY_TAG = "event_material_modify_tag"

    //详情页面数据更新
    const val EVENT_DETAIL_UPDATE = "event_detail_update"

    //身份认证成功
    const val EVENT_AUTH_IDENTIFY_SUCCESS = "event_auth_identify_success"

    //摄像头采集状态发生变化的通知（执法基础）
    const val EVENT_COLLECT_STATUS_CHANGED = "event_collect_status_changed"

    //点击了采集选项中的确定按钮
    const val EVENT_COLLECT_CONFIRM = "event_collect_confirm"

    //点击了采集选项中的取消按钮
    const val EVENT_COLLECT_CANCEL = "event_collect_cancel"


    //摄像头更新采集最小尺寸
    const val EVENT_CAMERA_SNAPSHOT_SIZE_UPDATE = "event_camera_snapshot_size_update"
    //摄像头更新图片去重的阀值
    const val EVENT_CAMERA_SNAPSHOT_DEDUPLICATION_UPDATE= "event_camera_snapshot_deduplication_update"

    //device-固件升级成功
    const val EVENT_FIRMWARE_UPDATE_SUCCESS = "event_firmware_update_success"

    //device-访客管理-审批完成
    const val EVENT_LOCK_PERSON_APPROVE_COMPLETE = "EVENT_LOCK_PERSON_APPROVE_COMPLETE"

    // deviceDetailActivity detail数据已经删除
    const val EVENT_DEVICE_DETAIL_HAS_DELETE = "event_device_detail_has_delete"

    // device info changed
    const val EVENT_DEPLOY_INFO_MODIFY_RESULT = "event_deploy_info_modify_result"

    // WarnListActivity 同步告警列表报警状态
    const val EVENT_WARN_LIST_ALARM_STATUS_CHANGE = "event_warn_list_alarm_status_change"
}
