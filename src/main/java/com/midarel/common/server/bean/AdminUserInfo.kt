/*
 * Admin user record whose equals and hashCode use id alone, so records sharing an id but differing
 * in nickname or mobile count as duplicates.
 */
package com.midarel.common.server.bean

data class AdminUserInfo(val id: String, val nickname: String, val mobile: String) {
    override fun equals(other: Any?): Boolean {
        if (other is AdminUserInfo) {
            if (id == other.id) {
                return true
            }
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
