/*
 * Carries the type, name, host and port of an MQTT connection entry; two instances are equal only
 * when all four fields match, and the hash folds them in that order starting from type.
 */
package com.midarel.common.server.bean

data class CameraMqttInfo
constructor(
    val type:Int,
    val name:String,
    val host:String,
    val port:Int
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CameraMqttInfo) {
            return type == other.type && name == other.name && host == other.host && port == other.port
        }
        return false
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + name.hashCode()
        result = 31 * result + host.hashCode()
        result = 31 * result + port
        return result
    }

    override fun toString(): String {
        return "CameraMqttInfo(type=$type, name=$name, host=$host, port=$port)"
    }

}
