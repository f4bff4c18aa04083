/*
 * Declares a person files list view with refresh support, filter popups chosen by a popup type,
 * and a calendar popup for a start and end time. It also has a face image list and a search type
 * header. The same popup type links showing a filter popup to later updating its selection state.
 */
package com.midarel.lingsi.ui.imainviews

import android.net.Uri
import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.server.bean.DetectFaceInfo
import com.midarel.common.server.bean.PersonFilesListInfo
import com.midarel.common.widgets.DefaultTypeFilterPopWindow

interface IPersonFilesListView : IActivityIntent, IProgressDialog, IToast, ISmartRefresh,
    IShowErrorPageView {
    /**
     * Both the text and the image Uri may be null.
     */
    fun setSearchType(content: String?, imgUrl: Uri?)
    /**
     * updateData and addData take the same list type, so callers pick one by intent: replace the
     * rows or add to them.
     */
    fun updateData(dataList: List<PersonFilesListInfo>)
    fun addData(dataList: List<PersonFilesListInfo>)
    fun dismissPersonFilterPop()
    fun dismissPersonCalendarPop()
    /**
     * This is the only member declared here that returns a value; it reports back whether the list
     * holds no data.
     */
    fun isNoData(): Boolean
    fun showPersonFilterPopWindow(
        type: DefaultTypeFilterPopWindow.PersonFileFilterPopType,
        dataList: ArrayList<DeviceTypeChoseModel>
    )

    /**
     * Pass the same popup type used in showPersonFilterPopWindow so the state matches that popup.
     */
    fun setPersonFilterPopupSelectState(
        type: DefaultTypeFilterPopWindow.PersonFileFilterPopType,
        selectText: String,
        enableSelect: Boolean
    )

    fun updateFaceImages(list: List<DetectFaceInfo>)
    /**
     * Both bounds are Long values.
     */
    fun showCalendarPopWindow(startTime: Long, endTime: Long)
    fun setPersonFilterCalendarPopSelectState(enableSelect: Boolean)
}
