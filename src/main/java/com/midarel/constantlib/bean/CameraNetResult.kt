/*
 * Outcomes a camera network operation reports, including timeout and IP conflict.
 */
package com.midarel.constantlib.bean

enum class CameraNetResult {
    SUCCESS,
    FAIL,
    TIME_OUT,
    IP_CONFLICT
}
