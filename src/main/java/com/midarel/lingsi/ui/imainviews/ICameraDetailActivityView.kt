/*
 * Declares everything a camera detail screen must handle: name, status and type, alarm countdown,
 * photos, audio-call support, popup model, resolution, focus and multi-level modes, the play URL,
 * logo, star state and refresh completion.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.lingsi.model.CameraDetailFaceModel
import com.midarel.lingsi.model.CameraPopModel

interface ICameraDetailActivityView : IProgressDialog, IToast, IActivityIntent, IShowErrorPageView {
    fun setCameraName(cameraName: String)
    fun setCameraStatus(cameraOnLine: Boolean)
    fun setCameraType(cameraModel: String)
    fun doAlarmCountdown(countdownSeconds: Int)
    fun updateNewPhoto(newPhoto3D: String?)
    fun updateAudioCallView(checkSupport: Boolean)

    /**
     * Showing and updating the popup both take a CameraPopModel, so one model type feeds both the
     * first display and later refreshes.
     */
    fun showDetailPopUtils(cameraPopModel: CameraPopModel)
    fun updateDetailPopUtils(cameraPopModel: CameraPopModel)

    fun updateResolution(showPop: Int)
    fun setCameraFocusEnable(cameraFocusEnable: Boolean)
    fun setMultiLevelMode(multiLevelMode: Boolean)
    fun updatePlayUrl(playUrl: String, cameraFocusEnable: Boolean)
    fun returnToTop()
    fun updatePhotoAdapter(cameraDetailFaceModels: MutableList<CameraDetailFaceModel>)
    /**
     * This is the only member here that returns a value, so callers query it instead of pushing
     * data.
     */
    fun firstItemVisible(): Boolean
    fun loadCameraLogo(deviceIcon: String)
    /**
     * This has the same signature as in IBaseBusinessView, but this interface does not extend that
     * one, so each declares it separately.
     */
    fun updateStarStateSuccess(it: String)
    fun onRefreshLoadComplete()
    /**
     * Both this call and changeDataItemNow pair a CameraDetailFaceModel with an Int position.
     */
    fun addNewPhotoData(data: CameraDetailFaceModel, position: Int)
    fun changeDataItemNow(cameraDetailFaceModel: CameraDetailFaceModel, position: Int)
}
