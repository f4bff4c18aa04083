/*
 * Serializable holder of boolean permission flags, so an instance can travel through Java
 * serialization, for example as an Intent extra.
 */
package com.midarel.common.helper

import java.io.Serializable

class Permission : Serializable {
    /**
     * Each flag starts false, so a fresh instance grants nothing until its fields are set.
     */
    var ticketAppPublish = false
    var ticketAppProcess = false
    var ticketAppView = false
    var alarmHandle = false
    var deviceModify = false
    var deviceView = false
    var deviceForceDeploy = false
    var merchantChange = false
    var hasFirmwareUpdate = false
    var hasFirmwareManager = false
    var hasMaterialModify = false
    var hasMaterialView = false
    var hasMaterialAdd = false
    var approveView = false

    /**
     * Builds a one-line debug text of the flag values in declaration order, e.g.
     * "Permission(ticketAppPublish=false, ...".
     */
    override fun toString(): String {
        return "Permission(ticketAppPublish=$ticketAppPublish" +
                ", ticketAppProcess=$ticketAppProcess" +
                ", ticketAppView=$ticketAppView" +
                ", alarmHandle=$alarmHandle" +
                ", deviceModify=$deviceModify" +
                ", deviceView=$deviceView" +
                ", deviceForceDeploy=$deviceForceDeploy" +
                ", merchantChange=$merchantChange" +
                ", hasFirmwareUpdate=$hasFirmwareUpdate" +
                ", hasFirmwareManager=$hasFirmwareManager" +
                ",hasMaterialModify=$hasMaterialModify" +
                ",hasMaterialView=$hasMaterialView" +
                ",hasMaterialAdd=$hasMaterialAdd" +
                ")"
    }

}
