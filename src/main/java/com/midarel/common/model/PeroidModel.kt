package com.midarel.common.model

/**
 * One choice of DatePeroidPopUtils; lable is what the list shows and what the selection matches.
 */
class PeroidModel(@JvmField var lable: String? = null)
