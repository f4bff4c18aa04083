/*
 * Serializable record for one access-control device, whose identity for equality and hashing is
 * its id alone.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class AccessControlListInfo(
    val id: String,
    val sn: String,
    val name: String,
    val productType: String,
    val status: String,
    val networkStatus: String,
    val tags: List<String>?,
    val policies: List<String>?
) : Serializable {
    /**
     * Two instances with the same id but different names or statuses compare equal, so sets and
     * map keys collapse them into one entry.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is AccessControlListInfo) {
            id == other.id
        } else {
            false
        }
    }

    /**
     * Hashing only id keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "AccessControlListInfo(id=$id, sn=$sn, name=$name, productType=$productType, status=$status, networkStatus=$networkStatus, tags=$tags, policies=$policies)"
    }
}
