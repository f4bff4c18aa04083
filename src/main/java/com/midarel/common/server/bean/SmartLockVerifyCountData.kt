/*
 * Wraps a single Long count for smart lock verification.
 */
package com.midarel.common.server.bean

class SmartLockVerifyCountData(
        val count: Long
)
