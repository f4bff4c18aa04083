package com.midarel.common.model

/**
 * The EventBus message passed between screens: code names the event (e.g.
 * "event_deploy_info_modify_result") and data carries its payload, whose type depends on code.
 */
class EventData(var code: String? = null, var data: Any? = null) {
    /**
     * These ids are matched against ValuesJson.msgid of MQTT messages, not against code.
     */
    companion object {
        /**
         * msgid of the camera's MQTT message saying its voice intercom has logged in, so the app
         * may join the audio channel.
         */
        const val CCP_LOGIN_SUCCESS = "CCP_LOGIN_SUCCESS"
    }
}
