/*
 * Contract for a record screen that other code fills with photos, a scene video and photo, a head
 * image, name, sex, date, features and address, and tells about collect and download state. Error
 * page, toast and progress dialog behaviour come from the parents.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.CameraFaceListBean

interface IIdentificationRecordActivityView : IProgressDialog, IToast, IShowErrorPageView {
    /**
     * The list is nullable, so implementers must handle null as well as an empty list.
     */
    fun updatePhotoList(list: List<CameraFaceListBean>?)
    /**
     * Only the cover URL may be null, while the play URL is always supplied.
     */
    fun loadSceneVideo(coverUrl: String?, playUrl: String)
    fun loadHead(url: String?)
    fun setCollectStatus(collected: Boolean)
    fun updateName(name: String)
    fun updateSexView(content: String)
    fun updateDate(date: String)
    /**
     * Nullable like updatePhotoList, so a null features list must be handled.
     */
    fun updateFeaturesList(list: ArrayList<String>?)
    /**
     * Takes a plain string whose parameter is named it.
     */
    fun updateStarStateSuccess(it: String)
    fun updateAddress(address: String?)
    fun loadScenePhotos(url: String?)
    fun setDownloadStateComplete()


    /**
     * Each of the three overrides below delegates to a named parent's default body.
     */
    override fun showProgressDialogWithMsg(msg: String?) {
        super<IProgressDialog>.showProgressDialogWithMsg(msg)
    }

    override fun showPageNormal() {
        super<IShowErrorPageView>.showPageNormal()
    }

    override fun showOtherStatus() {
        super<IShowErrorPageView>.showOtherStatus()
    }
}
