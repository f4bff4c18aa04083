/*
 * Declares the callbacks a view implements to show AreaListItem areas. These cover a whole list,
 * one updated area, a selected position, the place name and description, and the end of a refresh.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.AreaListItem

interface ISubProtectionPlaceActivityView : IToast, IProgressDialog,IShowErrorPageView {
    /**
     * The position and its item arrive together, so the view need not look the item up by index.
     */
    fun changeCurrentItem(position: Int, item: AreaListItem)
    fun updateAdapter(data: List<AreaListItem>)
    fun updateAreaData(data: AreaListItem)

    fun setPlaceName(data: String)
    fun onRefreshLoadComplete()
    fun setPlaceDesc(placeDesc: String)

}
