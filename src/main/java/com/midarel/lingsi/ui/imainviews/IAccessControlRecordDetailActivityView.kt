/*
 * Sets what an access-record detail screen must show: date, pass direction, mode, person type,
 * device name and photo, plus an error page and a completed-download state.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast

interface IAccessControlRecordDetailActivityView : IProgressDialog, IToast, IShowErrorPageView {
    fun finishFresh()
    fun updateDate(date: String)
    fun setPassDirection(passDirection: String?)
    fun setPassMode(passMode: String?)
    fun setPersonType(personType: String?)
    fun setDeviceName(deviceName: String)
    fun loadPhoto(img: String)
    fun setDownloadStateComplete()
}
