/*
 * Combines activity-intent, progress-dialog, toast, smart-refresh and error-page capabilities with
 * one method that receives a read-only list of alarm items.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.AlarmListItem

interface IWarnSearchActivityView : IActivityIntent, IProgressDialog, IToast, ISmartRefresh, IShowErrorPageView{
    fun updateData(body: List<AlarmListItem>)
}
