/*
 * Declares the home view for protection areas, which receives area and task lists, single-item
 * updates and a public area, and reports back which task is selected.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.AreaListItem

interface IProtectionHomeActivityView : IProgressDialog, IToast, IShowErrorPageView {

    /**
     * 获取当前所选的area
     */
    fun getCurrentTaskIndex(): Int


    /**
     * 更新区域列表
     */
    fun updateAreaList(list: List<Any>)

    /**
     * 更新应遛列表
     */
    fun updateTaskList(list: List<Any>)

    /**
     * 更新单个应遛
     */
    fun updateTaskItem(item: AreaListItem, index: Int)


    /**
     * 完成下拉刷新
     */
    fun finishFresh()


    fun updatePublicArea(item: AreaListItem)

}
