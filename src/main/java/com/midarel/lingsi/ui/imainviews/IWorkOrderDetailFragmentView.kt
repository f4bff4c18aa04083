/*
 * Declares what a work order detail screen shows, adding methods for order, creator, handler,
 * deadline, suggestion, file, image, timeline and alarm-visibility fields to toast,
 * progress-dialog and error-page support. Code, status, creation time and level are non-null,
 * while most descriptive fields accept null.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.ImageItem
import com.midarel.common.server.bean.WorkOrderFileBean
import com.midarel.lingsi.model.TimeLineModel

interface IWorkOrderDetailFragmentView : IToast, IProgressDialog, IShowErrorPageView {

    fun updateWorkOrderName(name: String?)

    fun updateWorkOrderCode(code: String)

    fun updateWorkOrderStatus(status: String)

    fun updateWorkOrderType(type: String?)

    fun updateWorkOrderDesc(desc: String?)

    fun updateCreatorInfo(name: String?, phone: String?)

    fun updateCreateTime(date: String)

    fun updateDealPersonInfo(name: String?, phone: String?)

    fun updateDealLimitedTime(date: String?)

    fun updateLevel(level: String)

    fun updateProjectInfo(project: String?)

    fun updateSuggestInfo(suggestInfo: String?)

    /**
     * A null file bean is allowed, so implementations must handle an order with no file
     * information.
     */
    fun updateFileInfo(fileBean: WorkOrderFileBean?)

    fun updateTimeLine(lists: ArrayList<TimeLineModel>)

    /**
     * The image list is non-null, so an order with no images is passed as an empty list.
     */
    fun updateImageList(list: ArrayList<ImageItem>)

    fun updateAlarmVisible(visible: Boolean)

    fun finishRefresh()

    fun setBottomBtnVisible(visible: Boolean)
}
