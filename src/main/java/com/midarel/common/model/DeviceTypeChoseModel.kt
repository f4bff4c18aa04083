package com.midarel.common.model

/**
 * One group of a filter pop-up: an optional title, its options and whether several options may be
 * picked at once. Fields are plain so the Java adapters read them directly.
 */
class DeviceTypeChoseModel {
    @JvmField
    var title: String? = null

    /**
     * Starts as an empty list, never null, so adapters can loop over it without a check.
     */
    @JvmField
    var itemBean: ArrayList<FilterListModelBean> = ArrayList()

    /**
     * False by default: one option at a time.
     */
    @JvmField
    var multi: Boolean = false
}
