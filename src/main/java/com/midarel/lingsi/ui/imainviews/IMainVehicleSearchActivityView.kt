/*
 * Has the same shape as the person-files view: toast, progress dialog and error-page contracts
 * plus one tag-list update.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast

interface IMainVehicleSearchActivityView : IToast, IProgressDialog, IShowErrorPageView {
    fun updateTags(list: List<String>)
}
