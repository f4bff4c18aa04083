/*
 * Numeric platform codes for cameras, with no label resource and no reverse lookup.
 */
package com.midarel.constantlib.bean

enum class DevicePlatType(val type: Int) {
    LINS_CAMERA(1),
    NATIONAL_CAMERA(2), // 国标
}
