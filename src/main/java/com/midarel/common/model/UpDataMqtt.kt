/*
 * Serializable value grouping sn, sensor status, deployment, status text, network flag, optional
 * app state and switches, and readings that default to an empty list.
 */
package com.midarel.common.model

import com.midarel.common.server.bean.AppSensorData
import com.midarel.common.server.bean.AppState
import com.midarel.common.server.bean.Deployment
import com.midarel.common.server.bean.SensorStatus
import com.midarel.common.server.bean.Switches

import java.io.Serializable

data class UpDataMqtt(val sn:String,val sensorStatus:SensorStatus,val appState:AppState?,val deployment:Deployment,val switches:Switches?,val status:String,val networkStatus:Boolean,val appSensorData:ArrayList<AppSensorData> = ArrayList()):Serializable
