/*
 * Holds an event-type list and a map from string keys to such lists, both starting empty.
 */
package com.midarel.common.model

import java.util.ArrayList
import java.util.HashMap

class AlarmConfigModel {
    var alarmEventTypeList: ArrayList<FilterListModelBean> = ArrayList()
    val alarmInfoMap: HashMap<String, ArrayList<FilterListModelBean>> = HashMap()
}
