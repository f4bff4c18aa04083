/*
 * Groups timeline items under a name, a Long time and a drawable integer, with mutable defaults.
 */
package com.midarel.lingsi.model

import java.util.ArrayList

class TimeLineModel {
    var name: String = ""
    var time: Long = 0
    var drawableRes: Int = 0
    var list: ArrayList<TimeLineItemModel> = ArrayList()
}
