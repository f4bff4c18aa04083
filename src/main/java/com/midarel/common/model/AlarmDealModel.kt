/*
 * Mutable holder for one alarm and its handling. Every property has a default: the lists and the
 * map start empty, alarmStatus is an empty string, isReal is false and the rest are null.
 */
package com.midarel.common.model

import com.midarel.common.server.bean.Contact
import java.util.ArrayList
import java.util.HashMap

class AlarmDealModel {

    var alarmEventTypeList: ArrayList<FilterListModelBean> = ArrayList()

    var alarmEventTypeModel: FilterListModelBean? = null
    var alarmInfoMap: HashMap<String, ArrayList<FilterListModelBean>> = HashMap()

    var alarmOperationType: String? = null
    var alarmReasonModel: FilterListModelBean? = null

    var deviceTypeImage: String? = null
    var deviceName: String? = null
    var eventType: String? = null
    /**
     * This is the only String property here that is non-null, so reading it never needs a null
     * check.
     */
    var alarmStatus: String = ""

    var alarmId: String? = null
    var createTime: Long? = null
    var dealTime: Long? = null
    var remark: String? = null
    var contact: Contact? = null
    var isReal: Boolean = false

    var actionType: String? = null
    var imageList: ArrayList<ImageItem> = ArrayList()
    var urlList: ArrayList<String> = ArrayList()

    var alarmPosition: String? = null
}
