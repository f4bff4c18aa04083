package com.midarel.lingsi.model

import com.midarel.common.model.ImageItem
import java.util.ArrayList

/**
 * One entry of a timeline row: a "title: desc" line, a contact with its mobile and whether the
 * notification reached it (showOk), a record with its time, or a titled list of images; type picks
 * which of these the adapter shows.
 */
class TimeLineItemModel {
    var title: String? = null
    var desc: String? = null
    var mobile: String? = null
    /**
     * Defaults to NORMAL when the type is never set.
     */
    var type: TimeLineItemDataType = TimeLineItemDataType.NORMAL
    var showOk: Boolean = false
    var time: Long = 0
    /**
     * Never null: an entry that is not an image list carries an empty list.
     */
    var list: ArrayList<ImageItem> = ArrayList()
}
