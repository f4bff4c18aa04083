/*
 * Turns device, signal, battery and alarm codes into display data: labels, drawable ids,
 * background and text colors, and shadow colors. Each status lookup switches on a case-sensitive
 * string code and returns a fresh model, with a default for codes it does not know. Operation and
 * weather icon maps are filled in init blocks when the object is first touched. The alarm config
 * methods read PreferenceManager.getAlarmConfig() again on every call, so they always reflect the
 * last saved config and keep no cache.
 */
package com.midarel.common.analyzer

import android.graphics.Color
import android.text.TextUtils

import com.midarel.common.R
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.AlarmConfigModel
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.server.bean.ProcessConfigBean
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue

object ConfigStatusAnalyzer {


    /**
     * Holds two drawable ids for the same signal level, darkResId and normalResId; which one is
     * drawn is left to the caller.
     */
    data class SignalModel(
        val name: String,
        val darkResId: Int,
        val normalResId: Int
    )


    data class StatusModel(
        val name: String,
        val backgroundColorResId: Int,
        val textColor: Int
    ) {
        /**
         * Declared outside the primary constructor, so equals, hashCode and copy ignore it. Only
         * getDeviceDeploySuccessStatus and getNearlyDeviceStatus set it; the other status methods
         * leave it null.
         */
        var shadowColor: Int? = null
    }


    /**
     * 信号质量，NORMAL:良. BAD:差. GOOD:优. NONE:无，其余按无处理
     */
    fun getSignalQuality(signalQuality: String?): SignalModel {
        // Null, and any code other than the four exact uppercase ones, falls through to the "无"
        // model at the end. For example "good" returns the none icons, not the GOOD ones.
        if (signalQuality != null) {
            when (signalQuality) {
                "NORMAL" -> return SignalModel(
                    "良",
                    R.drawable.icon_signal_normal_dark,
                    R.drawable.icon_signal_normal
                )
                "BAD" -> return SignalModel(
                    "差",
                    R.drawable.icon_signal_bad_dark,
                    R.drawable.icon_signal_bad
                )
                "GOOD" -> return SignalModel(
                    "优",
                    R.drawable.icon_signal_good_dark,
                    R.drawable.icon_signal_good
                )
                "NONE" -> return SignalModel(
                    "无",
                    R.drawable.icon_signal_none_dark,
                    R.drawable.icon_signal_none
                )
            }
        }
        return SignalModel("无", R.drawable.icon_signal_none_dark, R.drawable.icon_signal_none)
    }

    /**
     * 设备运行状态，NORMAL:正常.DISCONNECT:失联.ISOLATION:隔离. "DANGER": "隐患","ALARM": "告警"
     * FAULT:故障
     */
    fun getDeviceStatus(status: String?): StatusModel {
        if (status != null) {
            // Only the ALARM label is a literal; the other labels come from string resources
            // through toStringValue.
            when (status) {
                "NORMAL" -> return StatusModel(toStringValue(R.string.text_device_status_normal),toColorInt( R.color.c_1dccbb),toColorInt( R.color.white))
                "ISOLATION" -> return StatusModel(toStringValue(R.string.text_device_status_isolationState), toColorInt(R.color.c_762ce5),toColorInt( R.color.white))
                "ALARM" -> return StatusModel("报警",toColorInt( R.color.c_e52c3e),toColorInt( R.color.white))
                "FAULT" -> return StatusModel(toStringValue(R.string.text_device_status_fault),toColorInt( R.color.c_f2a516),toColorInt( R.color.white))
                "DISCONNECT" -> return StatusModel(toStringValue(R.string.text_device_status_lost),toColorInt( R.color.c_bfbfbf),toColorInt( R.color.black))
                "DANGER" -> return StatusModel(toStringValue(R.string.text_device_status_hidden_danger), toColorInt(R.color.c_e57022),toColorInt( R.color.white))
            }
        }
        // Null or unrecognized codes are shown with the NORMAL label and colors, so they look the
        // same as a healthy device.
        return StatusModel(toStringValue(R.string.text_device_status_normal), toColorInt(R.color.c_1dccbb),toColorInt( R.color.white))

    }

    /**
     * 设备运行状态，NORMAL:正常.DISCONNECT:失联.ISOLATION:隔离. "DANGER": "隐患","ALARM": "告警"
     * FAULT:故障
     */
    fun getDeviceDeploySuccessStatus(status: String): StatusModel {
        // The default before the when is the same as the NORMAL branch, so unknown codes look
        // normal. Shadows are #AARRGGBB literals with alpha 0x44 (68 of 255, about 27% opacity).
        // They are fixed strings and are not taken from the color resources, so changing a
        // resource color leaves its shadow unchanged.
        var statusModel = StatusModel("设备正常", toColorInt(R.color.c_1dccbb),toColorInt( R.color.white))
        statusModel.shadowColor = Color.parseColor("#441dccbb")
        when (status) {
            "NORMAL" -> {
                statusModel = StatusModel("设备正常",toColorInt( R.color.c_1dccbb),toColorInt( R.color.white))
                statusModel.shadowColor = Color.parseColor("#441dccbb")
            }
            "ISOLATION" -> {
                statusModel = StatusModel("设备隔离", toColorInt(R.color.c_762ce5),toColorInt( R.color.white))
                statusModel.shadowColor = Color.parseColor("#44762ce5")

            }
            "ALARM" -> {
                statusModel = StatusModel("设备报警",toColorInt( R.color.c_e52c3e),toColorInt( R.color.white))
                statusModel.shadowColor = Color.parseColor("#44e52c3e")
            }
            "FAULT" -> {
                statusModel = StatusModel("设备故障", toColorInt( R.color.c_f2a516),toColorInt( R.color.white))
                statusModel.shadowColor = Color.parseColor("#44f2a516")
            }
            "DISCONNECT" -> {
                statusModel = StatusModel("设备失联", toColorInt( R.color.c_bfbfbf),toColorInt( R.color.black))
                statusModel.shadowColor = Color.parseColor("#44bfbfbf")
            }
            "DANGER" -> {
                statusModel = StatusModel("设备隐患", toColorInt( R.color.c_e57022),toColorInt( R.color.white))
                statusModel.shadowColor = Color.parseColor("#44e57022")
            }


        }
        return statusModel
    }


    /**
     * 设备运行状态，NORMAL:正常.DISCONNECT:失联.ISOLATION:隔离. "DANGER": "隐患","ALARM": "告警"
     * FAULT:故障
     */
    fun getNearlyDeviceStatus(status: String): StatusModel {
        // Same as getDeviceDeploySuccessStatus except for NORMAL and the default, which use
        // c_2b6de5 with a matching #442b6de5 shadow instead of c_1dccbb.
        var statusModel = StatusModel("设备正常", toColorInt(R.color.c_2b6de5),toColorInt( R.color.white))
        statusModel.shadowColor = Color.parseColor("#442b6de5")
        when (status) {
            "NORMAL" -> {
                statusModel = StatusModel("设备正常",toColorInt( R.color.c_2b6de5),toColorInt( R.color.white))
                statusModel.shadowColor = Color.parseColor("#442b6de5")
            }
            "ISOLATION" -> {
                statusModel = StatusModel("设备隔离", toColorInt(R.color.c_762ce5),toColorInt( R.color.white))
                statusModel.shadowColor = Color.parseColor("#44762ce5")
            }
            "ALARM" -> {
                statusModel = StatusModel("设备报警",toColorInt( R.color.c_e52c3e),toColorInt( R.color.white))
                statusModel.shadowColor = Color.parseColor("#44e52c3e")

            }
            "FAULT" -> {
                statusModel = StatusModel("设备故障", toColorInt( R.color.c_f2a516),toColorInt( R.color.white))
                statusModel.shadowColor = Color.parseColor("#44f2a516")
            }
            "DISCONNECT" -> {
                statusModel = StatusModel("设备失联", toColorInt( R.color.c_bfbfbf),toColorInt( R.color.black))
                statusModel.shadowColor = Color.parseColor("#44bfbfbf")
            }
            "DANGER" -> {
                statusModel = StatusModel("设备隐患",  toColorInt(R.color.c_e57022),toColorInt( R.color.white))
                statusModel.shadowColor = Color.parseColor("#44e57022")
            }


        }
        return statusModel
    }

    /**
     * Buckets use whole-number bounds on a Float, and each bucket rounds up to its upper bound:
     * 55f lands in 51..60 and gives ic_battery_60. Values in the gaps, such as 0.5 or 10.5, and
     * values below 0 or above 100, match no branch and keep ic_battery_0.
     */
    fun getBatteryDrawableResID(battery: Float): Int {

        var batteryDrawableID = R.drawable.ic_battery_0
        if (battery == 0f) {
            batteryDrawableID = R.drawable.ic_battery_0
        } else if (battery >= 1 && battery <= 10) {
            batteryDrawableID = R.drawable.ic_battery_10
        } else if (battery >= 11 && battery <= 20) {
            batteryDrawableID = R.drawable.ic_battery_20
        } else if (battery >= 21 && battery <= 30) {
            batteryDrawableID = R.drawable.ic_battery_30
        } else if (battery >= 31 && battery <= 40) {
            batteryDrawableID = R.drawable.ic_battery_40
        } else if (battery >= 41 && battery <= 50) {
            batteryDrawableID = R.drawable.ic_battery_50
        } else if (battery >= 51 && battery <= 60) {
            batteryDrawableID = R.drawable.ic_battery_60
        } else if (battery >= 61 && battery <= 70) {
            batteryDrawableID = R.drawable.ic_battery_70
        } else if (battery >= 71 && battery <= 80) {
            batteryDrawableID = R.drawable.ic_battery_80
        } else if (battery >= 81 && battery <= 90) {
            batteryDrawableID = R.drawable.ic_battery_90
        } else if (battery >= 91 && battery <= 100) {
            batteryDrawableID = R.drawable.ic_battery_100
        }
        return batteryDrawableID
    }


    /**
     * 告警状态，unprocessed：待处理  "unaccept":待受理， "processing":处理中， "finished":已完结
     */
    fun getWarnHandleStatus(status: String): StatusModel {

        // The four codes are lowercase and matched exactly. Each model gets the same color for
        // both the background and text fields.
        when (status) {
            "unprocessed" -> return StatusModel("待处理",  toColorInt(R.color.c_e52c3e), toColorInt(R.color.c_e52c3e))
            "finished" -> return StatusModel("已完结", toColorInt( R.color.c_bfbfbf), toColorInt(R.color.c_bfbfbf))
            "unaccept" -> return StatusModel("待受理", toColorInt( R.color.c_e52c3e), toColorInt(R.color.c_e52c3e))
            "processing" -> return StatusModel("处理中",  toColorInt(R.color.c_2b6de5), toColorInt(R.color.c_2b6de5))
        }
        // Unknown codes get the same model as "unaccept".
        return StatusModel("待受理", toColorInt( R.color.c_e52c3e), toColorInt(R.color.c_e52c3e))
    }


    /**
     * Public mutable HashMaps keyed by operation code. A key that is not present gives null, so
     * callers must handle a missing icon.
     */
    val operationMap = hashMapOf<String, Int>()
    /**
     * Covers only five codes, so "view", "configSync" and the sound-light and armed keys give null
     * here.
     */
    val alarmOperationMap = hashMapOf<String, Int>()
    val nearlyDeviceOperationMap = hashMapOf<String, Int>()


    /**
     * This init runs in declaration order after the three map initializers above it. The maps must
     * stay declared before this block, or the compiler rejects the access.
     */
    init {
        operationMap["mute"] = R.drawable.icon_operation_mute
        // "close" is paired with the _open drawable and "open" with the _close drawable. Changing
        // either key or value swaps the icon the user sees.
        operationMap["close"] = R.drawable.icon_operation_open
        operationMap["open"] = R.drawable.icon_operation_close
        operationMap["reset"] = R.drawable.icon_operation_reset
        operationMap["view"] = R.drawable.icon_operation_view
        operationMap["long_mute"] = R.drawable.icon_operation_long_mute
        operationMap["configSync"] = R.drawable.icon_operation_config_sync
        operationMap["openSoundLight"] = R.drawable.icon_operation_open_sound_light
        operationMap["closeSoundLight"] = R.drawable.icon_operation_close_sound_light
        operationMap["nodeArmedOpen"] = R.drawable.icon_operation_defence_open
        operationMap["nodeArmedClose"] = R.drawable.icon_operation_defence_close
        operationMap["low_battery_mute"] = R.drawable.icon_operation_battery_mute


        alarmOperationMap["mute"] = R.drawable.icon_alarm_operation_mute
        alarmOperationMap["close"] = R.drawable.icon_alarm_operation_open
        alarmOperationMap["open"] = R.drawable.icon_alarm_operation_close
        alarmOperationMap["reset"] = R.drawable.icon_alarm_operation_reset
        alarmOperationMap["long_mute"] = R.drawable.icon_alarm_operation_long_mute


        nearlyDeviceOperationMap["mute"] = R.drawable.icon_nearly_device_operation_mute
        nearlyDeviceOperationMap["configSync"] = R.drawable.icon_nearly_device_operation_config_sync
        nearlyDeviceOperationMap["openSoundLight"] = R.drawable.icon_nearly_device_operation_open_sound_light
        nearlyDeviceOperationMap["closeSoundLight"] = R.drawable.icon_nearly_device_operation_close_sound_light
        nearlyDeviceOperationMap["lightingAlarm"] = R.drawable.icon_nearly_device_operation_lighting_alarm
    }


    /**
     * 报警配置
     */
    fun getAlarmConfig(type: String): AlarmConfigModel? {

        // Rebuilds a map of every processConfig entry keyed by actionType, then returns just the
        // requested one. If two entries share an actionType, the later one overwrites the earlier.
        // Returns null when nothing is stored or the type is absent.
        val map = hashMapOf<String, AlarmConfigModel>()
        val config = PreferenceManager.getAlarmConfig()
        val list = config?.processConfig
        if (list != null) {
            for (pro in list) {

                val alarmConfigModel = AlarmConfigModel()
                // Each process adds one entry to alarmEventTypeList (label as name, type as type).
                // It also maps its type to a list of its reasons (label as name, code as type).
                for (proCList in pro.processes) {

                    val bean = FilterListModelBean()
                    bean.name = proCList.label
                    bean.type = proCList.type
                    alarmConfigModel.alarmEventTypeList.add(bean)
                    val alarmInfoList = arrayListOf<FilterListModelBean>()

                    val reasons = proCList.reasons
                    for (reason in reasons) {
                        val alarmInfoBean = FilterListModelBean()
                        alarmInfoBean.name = reason.label
                        alarmInfoBean.type = reason.code
                        alarmInfoList.add(alarmInfoBean)
                    }
                    // If two processes in one entry share a type, both stay in alarmEventTypeList.
                    // The later process's reasons replace the earlier ones in alarmInfoMap.
                    alarmConfigModel.alarmInfoMap[proCList.type] = alarmInfoList
                }

                map[pro.actionType] = alarmConfigModel

            }
        }

        return map[type]

    }


    /**
     * 报警事件类型配置
     */
    fun getAlarmStatusConfig(type: String?): String? {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the map lookup.
        if (TextUtils.isEmpty(type)) return null
        val map = hashMapOf<String, String>()
        val config = PreferenceManager.getAlarmConfig()
        val list = config?.typesConfig
        if (list != null) {
            for (pro in list) {
                // typesConfig maps type to name. A repeated type keeps the name from its last
                // occurrence.
                map[pro.type] = pro.name
            }
        }
        return map[type]

    }

    /**
     * 告警处理方式
     */
    fun getAlarmStatusConfig(actionType: String,type: String?): String? {
        // Overload that returns the label of a process whose type equals the given type, inside
        // entries with the given actionType. There is no early exit, so the last match wins: if
        // two matching processes have labels "A" then "B", it returns "B".
        var str :String?= null
        val config = PreferenceManager.getAlarmConfig()
        val list = config?.processConfig
        if (list != null) {
            for (pro in list) {
                if (pro.actionType == actionType){
                    pro.processes?.forEach {
                        if (it.type == type){
                            str= it.label
                        }
                    }
                }
            }
        }
        return str

    }

    /**
     * 告警处理方式
     */
    fun getAlarmDealModeConfig(actionType: String): String? {
        var str :String?= null
        val config = PreferenceManager.getAlarmConfig()
        val list = config?.processConfig
        if (list != null) {
            // find stops at the first entry with this actionType, unlike the overload above, which
            // keeps the last match. It returns that entry's type, not a label.
            val processConfigBean :ProcessConfigBean?= list.find {
                    it.actionType == actionType
            }
            return processConfigBean?.type
        }
        // Reached only when no config or process list is stored; str is still null here.
        return str

    }


    /**
     * 天气参数
     */
    val weatherParamResMap = hashMapOf<String, Int>()

    /**
     * This runs after weatherParamResMap is initialized because it comes later in the object body;
     * moving the declaration below this block would fail to compile.
     */
    init {
        weatherParamResMap["windLevel"] = R.drawable.icon_vector_weather_wind_direction
        weatherParamResMap["humidity"] = R.drawable.icon_vector_weather_temperature
        weatherParamResMap["pressure"] = R.drawable.icon_vector_weather_pressure
        weatherParamResMap["dewPoint"] = R.drawable.icon_vector_weather_dew_point
        weatherParamResMap["uvIndex"] = R.drawable.icon_vector_weather_ultraviolet_rays
        weatherParamResMap["visibility"] = R.drawable.icon_vector_weather_visibility
        weatherParamResMap["rainDaily"] = R.drawable.icon_vector_weather_rainfall
        weatherParamResMap["rainRate"] = R.drawable.icon_vector_weather_rain_intensity
    }

    //测试模式设备列表
    val demoModeTypeList by lazy {
        // Built once on the first read of demoModeTypeList; lazy's default mode synchronizes that
        // first build across threads. It holds ten model codes. The same ArrayList instance goes
        // to every caller, so a change made by one caller is seen by all.
        val list = arrayListOf<String>()
        list.add("SM-2")
        list.add("SM-5")
        list.add("SM-20")
        list.add("SM-21")
        list.add("SM-22")
        list.add("SM-23")
        list.add("SM-24")
        list.add("SM-25")
        list.add("SM-26")
        list.add("SM-27")
        list
    }

}
