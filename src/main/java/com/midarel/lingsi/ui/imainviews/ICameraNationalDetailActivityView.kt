/*
 * Declares the view contract for a camera detail screen built around two players. Each player has
 * its own URL and channel-info callbacks. initPlayer2 receives a flag saying whether the second
 * player is needed. Other callbacks deliver the camera's name, type, logo URL, online status,
 * supported resolution, an alarm countdown and star state. Two popup pairs are driven by a
 * CameraPopModel and by a list of Stream.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.Stream
import com.midarel.lingsi.model.CameraPopModel

interface ICameraNationalDetailActivityView : IProgressDialog, IToast, IActivityIntent,
    IShowErrorPageView {
    fun setCameraTypeState(isSupportPtz: Boolean)
    fun updateStarStateSuccess(it: String)
    fun setCameraName(name: String)
    fun setCameraType(type : String)
    fun loadCameraLogo(url: String?)
    /**
     * videoPullUrl may be null, and the online flag arrives with it, so the view gets the URL and
     * the status in one call.
     */
    fun updatePlayer1Url(videoPullUrl: String?, isCameraOnLine: Boolean)
    fun updatePlayer2Url(videoPullUrl: String?, isCameraOnLine: Boolean)
    fun setCameraStatus(online: Boolean)
    fun updateResolution(videoQualitySupport: Int)
    fun updateChannel1Info(channelName: String?, channelsId: String)
    fun updateChannel2Info(channelName: String?, channelsId: String)
    fun initPlayer2(needPlayer2: Boolean)
    fun doAlarmCountdown(countDown: Int)
    fun setChangeChannelEnable(changeChannelEnable: Boolean)
    fun showDetailPopUtils(model: CameraPopModel)
    fun updateDetailPopUtils(model: CameraPopModel)
    /**
     * The source switch popup follows the same pattern as the detail popup: one call opens it, and
     * a later call with fresh data refreshes it.
     */
    fun showSourceSwitchPop(it: List<Stream>)
    fun updateSourceSwitchData(it: List<Stream>)
}
