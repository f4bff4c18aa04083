/*
 * Three fetch modes with no attached data or behaviour.
 */
package com.midarel.common.model

enum class FetchDataType {
    DEFAULT,
    REFRESH,
    LOADMORE
}
