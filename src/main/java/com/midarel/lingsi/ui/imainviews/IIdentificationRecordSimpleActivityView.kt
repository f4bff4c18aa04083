/*
 * Contract for a compact record screen that other code gives a device name, companion photos, a
 * scene video or photo and a date, and tells about collect, refresh and download state. It also
 * extends the template adapter's view callback interface, so every implementer must satisfy that
 * adapter's contract too.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.adapter.TemplateContentAdapter
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.TogetherCameraFaceListBean

/**
 * Extending TemplateContentAdapter.TemplateContentAdapterView lets an implementation of this
 * screen be handed directly to that adapter as its view.
 */
interface IIdentificationRecordSimpleActivityView : IProgressDialog, IToast,
    TemplateContentAdapter.TemplateContentAdapterView, IShowErrorPageView {
    fun setCollectStatus(collected: Boolean)
    fun setCollectVisible(visible: Boolean)
    /**
     * Turns refreshing on or off, separately from finishFresh, which is called when a refresh has
     * ended.
     */
    fun setEnableFresh(enable: Boolean)
    fun setDeviceName(deviceName: String)
    fun setDownloadStateComplete()
    fun updatePhotoList(list: List<TogetherCameraFaceListBean>)
    fun loadSceneVideo(coverUrl: String?, playUrl: String)
    /**
     * Here the play URL is non-null, while in the detailed record screen's updateScenePhoto it may
     * be null.
     */
    fun updateScenePhoto(url: String?, playUrl: String)
    fun updateDate(date: String)
    fun finishFresh()
    fun updateStarStateSuccess(it: String)

    /**
     * Qualified super calls here and below pick which parent's default body runs.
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
