/*
 * Shared numeric constants: page sizes, durations in milliseconds, a marker for an image list's
 * add item, and request and result codes for screen results. Request codes must stay distinct so
 * that a result can be matched to its request.
 */
package com.midarel.common.constant

/**
 * 灵思状态码常量, 操作码常量
 */
object CodeConst {
    const val PAGE_SIZE_16 = 16

    /**
     * 分页属性
     */
    const val PAGE_SIZE = 15

    /**
     * 分页属性
     */
    const val PAGE_SIZE_20 = 20

    /**
     * 分页属性
     */
    const val PAGE_SIZE_100 = 100

    /**
     * 分页属性
     */
    const val PAGE_SIZE_1000 = 1000

    /**
     * 1.5秒
     */
    const val TOAST_DURING = 1500L

    /**
     * 图片列表中添加项的标记
     */
    const val  IMAGE_ITEM_ADD=-1

    /**
     * 操作超时
     */
    const val OPERATION_TIME_OUT = 30000L

    const val OPERATION_TIME_OUT_15 = 15000L

    const val REQUEST_CODE_SELECT=256

    const val REQUEST_CODE_PREVIEW=257

    const val REQUEST_CODE_CALENDAR_SELECT=4100

    const val REQUEST_CODE_SELECT_MULT=258

    const val REQUEST_CODE_PLAY_RECORD=151

    const val REQUEST_CODE_RECORD=153

    const val RESULT_CODE_RECORD=152
    /**
     * 0x1000 to 0x1003 are 4096 to 4099. REQUEST_CODE_CALENDAR_SELECT is 4100, which is 0x1004, so
     * a fifth code continuing this run would collide with it.
     */
    const val REQUEST_CODE_CAMERA_DEPLOY_CONFIG_INSTALL_METHOD = 0x1000
    const val REQUEST_CODE_CAMERA_DEPLOY_CONFIG_LEN_ORIENTATION = 0x1001
    const val REQUEST_CODE_CAMERA_DEPLOY_CONFIG_ACCESS_DIRECTION = 0x1002
    const val REQUEST_CODE_CAMERA_DEPLOY_CONFIG_WIFI_SELECT = 0x1003


}
