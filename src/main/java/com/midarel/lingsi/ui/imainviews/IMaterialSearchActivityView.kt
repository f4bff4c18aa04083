/*
 * Declares the calls a material search screen must accept: one data update with a list of material
 * management beans, plus inherited intent, progress, toast, refresh and error-page contracts.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.MaterialManagementListBean

interface IMaterialSearchActivityView : IActivityIntent, IProgressDialog, IToast, ISmartRefresh, IShowErrorPageView {
    fun updateData(arrayList:List<MaterialManagementListBean>)
}
