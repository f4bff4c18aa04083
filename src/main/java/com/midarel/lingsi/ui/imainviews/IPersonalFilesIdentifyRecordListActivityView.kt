/*
 * Declares an identify record list view with toasts, a progress dialog and an error page. It also
 * has content and condition lists, a title, trace text and visibility, and a call to end
 * refreshing.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.BaseCheckModel
import com.midarel.lingsi.model.CameraFaceListViewModel

interface IPersonalFilesIdentifyRecordListActivityView : IProgressDialog, IToast,
    IShowErrorPageView {
    /**
     * Items are CameraFaceListViewModel objects, not server beans.
     */
    fun updateContentList(list: java.util.ArrayList<CameraFaceListViewModel>)
    fun finishFresh()
    fun updateConditionList(list: java.util.ArrayList<BaseCheckModel>)
    /**
     * Unlike the access control list view, this title must not be null.
     */
    fun updateTitle(title: String)
    fun setTraceVisible(visible: Boolean)
    fun setTraceText(text: String)
}
