/*
 * Place-picking screen contract covering the place list, a recent place name that may be null, and
 * confirm enabling.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.SpaceItem

interface IDeviceSettingSpaceActivityView : IToast, IProgressDialog, IShowErrorPageView {
    fun updatePlaceList(it: MutableList<SpaceItem>)
    fun notifyPlaceList()
    fun setRecentViewVisible(visible: Boolean)
    fun setRecentPlaceName(placeName: String?)
    /**
     * checkedList may be null, so implementations must handle that case together with the root
     * position.
     */
    fun updateCheckedList(checkedList: List<SpaceItem>?, rootCheckedPosition: Int)
    fun setConfirmEnabled(havCheckItem: Boolean)
    fun setCurrentType(currentType: String)

}
