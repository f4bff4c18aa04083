/*
 * Declares the calls a material management list screen must accept: list content, whether adding
 * is shown, and a filter popup that is opened per filter type with device type choices, dismissed,
 * and given a selection state. It also inherits toast, progress, refresh and error-page contracts.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.server.bean.MaterialManagementListBean
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.MaterialManagementFilterPopType

interface IMaterialManagementActivityView : IToast, IProgressDialog, ISmartRefresh,
    IShowErrorPageView {
    fun updateAdapterContent(data: MutableList<MaterialManagementListBean>)
    fun setAddVisible(visible: Boolean)
    fun showMaterialManagementPopWindow(type: MaterialManagementFilterPopType,
                                        list: ArrayList<DeviceTypeChoseModel>)

    fun dismissMaterialManagementPop()
    /**
     * Takes the filter type together with a count and a flag, so each filter type can carry its
     * own selection state.
     */
    fun setMaterialManagementPopupSelectState(type: MaterialManagementFilterPopType, count:Int, select:Boolean)

}
