/*
 * Per-type alarm counts. Equality and hashing use only type, so entries with the same type collide
 * in sets and maps, whatever their counts.
 */
package com.midarel.common.server.bean

class AlarmTypeCountBean(val type:String,val unprocessed:Long,var total:Long,val label:String) {

    override fun equals(other: Any?): Boolean {
        if (other is AlarmTypeCountBean) {
            return type == other.type
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
