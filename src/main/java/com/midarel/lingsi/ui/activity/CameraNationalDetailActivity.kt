/*
 * Runs a live-camera detail screen that plays one stream through the inherited player and can add
 * a second VideoPlayer in a separate container. User input, such as back, the action text, the
 * detail toggle, the direction pads and the press-and-hold buttons, goes to the presenter, and the
 * presenter calls the view methods below to fill in texts, set play URLs, switch layouts, show
 * error pages and open dialogs. onCreateInit sets up the main player, then the views, then asks
 * the presenter to load data. The two players share the capture dialog, the channel-switch flag
 * and an event relay: code -131 from either player is sent to the other as -132.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.server.bean.Stream
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraNationalDetailBinding
import com.midarel.lingsi.model.CameraPopModel
import com.midarel.lingsi.ui.imainviews.ICameraNationalDetailActivityView
import com.midarel.lingsi.ui.presenter.CameraNationalDetailActivityPresenter
import com.midarel.lingsi.widget.CameraShotDialog
import com.midarel.lingsi.widget.CameraSourceSwitchDialog
import com.midarel.lingsi.widget.NationalStandardCameraDetailPopUtils
import com.midarel.lingsi.widget.OperaFilViewUtils
import com.midarel.videoplayerui.StreamType
import com.midarel.videoplayerui.base.BasePlayActivity
import com.midarel.videoplayerui.base.PlayInfo
import com.midarel.videoplayerui.base.VideoPlayer
import com.midarel.videoplayerui.base.VideoPlayerManager

/**
 * View half of the presenter pair: each ICameraNationalDetailActivityView method is a callback
 * that only updates widgets or players, while loading and control logic stays in mPresenter.
 */
class CameraNationalDetailActivity : BasePlayActivity<ICameraNationalDetailActivityView, CameraNationalDetailActivityPresenter, ActivityCameraNationalDetailBinding>(), ICameraNationalDetailActivityView {

    /**
     * 是否可通道切换
     */
    var mChangeChannelAble: Boolean = false

    /**
     * Popup built on first use. Deploy-info clicks and position clicks go to the presenter, but a
     * position click with a null coordinate list is ignored, so doToMap only ever gets a non-null
     * list. Dismiss needs no handling.
     */
    private val cameraDetailPopUtils by lazy {
        val popUtils = NationalStandardCameraDetailPopUtils(mActivity)
        popUtils.setOnClickListener(object : NationalStandardCameraDetailPopUtils.OnPopUtilsClickListener {
            override fun onClickDeployInfoSetting() {
                mPresenter.doClickDeployInfoSetting()
            }

            override fun onClickPosition(location: String?, list: ArrayList<Double>?) {
                list?.let { mPresenter.doToMap(location, it) }
            }

            override fun onDismiss() {
            }
        })
        popUtils
    }

    /**
     * Dialog for picking a stream source, built on first use. On a switch, the main player's
     * channel label is updated before the presenter switches, using the current mChangeChannelAble
     * and an empty name when channelName is null. The refresh button passes false, while receiver
     * event -130 passes true.
     */
    private val cameraSourceSwitchDialog by lazy {
        val dialog = CameraSourceSwitchDialog(this)
        dialog.listener = (object : CameraSourceSwitchDialog.OnClickListener {
            override fun onSourceSwitch(model: Stream, streamList: List<Stream>) {
                setChannelInfo(model.channelName ?: "", model.channelSerial, mChangeChannelAble)
                mPresenter.doSourceSwitch(model)
            }

            override fun onFreshClick() {
                mPresenter.doFreshSourceList(false)
            }
        })
        dialog
    }

    /**
     * Capture dialog shared by both players: onCaptured and mPlayer2's onCaptured open the same
     * instance. Favourite, save and cancel actions go to the presenter along with the bitmap and
     * capture time, or the id.
     */
    private val mCaptureDialog by lazy {
        val cd = CameraShotDialog(this)
        cd.listener = (object : CameraShotDialog.DeviceDemoModelickListener {
            override fun onFavouriteClick(bitmap: Bitmap?, captureTime: Long) {
                mPresenter.starCapture(bitmap, captureTime)
            }

            override fun onSaveGalleryClick(bitmap: Bitmap?, captureTime: Long) {
                mPresenter.saveCapture(bitmap, captureTime)
            }

            override fun onFavouriteCancelClick(id: String) {
                mPresenter.cancelFavouriteCapture(id)
            }
        })
        cd
    }

    /**
     * The presenter calls this after a favourite succeeds; the id is passed back so the dialog can
     * show the starred state.
     */
    override fun updateStarStateSuccess(it: String) {
        mCaptureDialog.updateStarSuccess(it)
    }

    /**
     * Second player, created only by initPlayer2(true). Until then, every call made through ?. on
     * it does nothing.
     */
    private var mPlayer2: VideoPlayer? = null

    /**
     * The player is attached before initData runs, so URL and channel callbacks from the presenter
     * reach a player that is already in its container.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        super.onCreateInit(savedInstanceState)
        initPlayer()
        initView()
        mPresenter.initData(mActivity as AppCompatActivity)
    }

    private fun initView() {
        mBind.toolbarCommon.toolbarBack.setOnClickListener {
            mActivity.finish()
        }
        mBind.tvAction.setOnClickListener {
            mPresenter.requestCameraDetailData(true)
        }
        mBind.ivCameraDetailChange.setOnClickListener {
            mPresenter.showCameraDetail()
        }
        mBind.dvContent.mDirectionChangeListener = { direction ->
            mPresenter.doControl(direction)
        }
        mBind.dvContentHorizontal.mDirectionChangeListener = { direction ->
            mPresenter.doControl(direction)
        }
        // The listener gets the pressed state as a Boolean. It swaps the icon and sends both press
        // (true) and release (false) to the presenter. The Horizontal copies below do the same for
        // the controls in llControlHorizontal.
        OperaFilViewUtils(mActivity as Context, mBind.ibSmall).mPressChangeListener = {
            if (it) {
                mBind.ibSmall.setImageResource(R.drawable.ic_national_small_press)
            } else {
                mBind.ibSmall.setImageResource(R.drawable.ic_national_small)
            }
            mPresenter.doControlFilSmall(it)
        }
        OperaFilViewUtils(mActivity as Context, mBind.ibLarge).mPressChangeListener = {
            if (it) {
                mBind.ibLarge.setImageResource(R.drawable.ic_national_large_press)
            } else {
                mBind.ibLarge.setImageResource(R.drawable.ic_national_large)
            }
            mPresenter.doControlFilLarge(it)
        }
        OperaFilViewUtils(mActivity as Context, mBind.ibSmallHorizontal).mPressChangeListener = {
            if (it) {
                mBind.ibSmallHorizontal.setImageResource(R.drawable.ic_national_small_press)
            } else {
                mBind.ibSmallHorizontal.setImageResource(R.drawable.ic_national_small)
            }
            mPresenter.doControlFilSmall(it)
        }
        OperaFilViewUtils(mActivity as Context, mBind.ibLargeHorizontal).mPressChangeListener = {
            if (it) {
                mBind.ibLargeHorizontal.setImageResource(R.drawable.ic_national_large_press)
            } else {
                mBind.ibLargeHorizontal.setImageResource(R.drawable.ic_national_large)
            }
            mPresenter.doControlFilLarge(it)
        }
    }

    /**
     * The stream type and receiver group are set before the player is attached to
     * mBind.playerContainer.
     */
    private fun initPlayer() {
        setStreamType(StreamType.STREAM_TYPE_LIVE)
        addReceiverGroup(StreamType.STREAM_TYPE_LIVE)
        attachToPlayerContainer(mBind.playerContainer)
    }

    /**
     * Follows the page state. When the error page is showing, the status bar is white with dark
     * mode, the same as showNetError and showFailError; otherwise it is black with light mode, as
     * in showPageNormal.
     */
    override fun setMyCurrentStatusBar(): Boolean {
        if (mBind.llErrorPage.visibility == View.VISIBLE) {
            StatusBarUtil.setColor(this, R.color.white.toColorInt())
            StatusBarUtil.setDarkMode(mActivity)
        } else {
            StatusBarUtil.setColor(this, R.color.black.toColorInt())
            StatusBarUtil.setLightMode(this)
        }
        return true
    }

    override fun initViewBinding(): ActivityCameraNationalDetailBinding {
        return ActivityCameraNationalDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraNationalDetailActivityPresenter {
        return CameraNationalDetailActivityPresenter()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showDetailPopUtils(model: CameraPopModel) {
        cameraDetailPopUtils.show(model)
    }

    override fun updateDetailPopUtils(model: CameraPopModel) {
        cameraDetailPopUtils.updateData(model)
    }

    /**
     * Besides the title, the name is stored under "cameraName" in the main player and, if it
     * exists, in the second player.
     */
    override fun setCameraName(name: String) {
        mBind.tvCameraName.text = name
        sendValue("cameraName", name)
        mPlayer2?.sendValue("cameraName", name)
    }

    override fun setCameraType(type: String) {
        mBind.tvDeviceType.text = type
    }

    override fun loadCameraLogo(url: String?) {
        mBind.ivDeviceType.loadImage(url)
    }

    /**
     * Shows the online or offline text and icon; false always shows the offline pair.
     */
    override fun setCameraStatus(online: Boolean) {
        if (online) {
            mBind.tvDeviceOnlineState.text = "在线"
            mBind.ivDeviceOnlineState.setImageResource(R.drawable.icon_device_online)
        } else {
            mBind.tvDeviceOnlineState.text = "离线"
            mBind.ivDeviceOnlineState.setImageResource(R.drawable.icon_device_offline)
        }
    }

    /**
     * A null URL becomes an empty string. The online flag travels with PlayInfo so the player can
     * tell an offline camera from a missing stream.
     */
    override fun updatePlayer1Url(videoPullUrl: String?, isCameraOnLine: Boolean) {
        val playInfo = PlayInfo(videoPullUrl ?: "")
        playInfo.cameraOnlineStatus = isCameraOnLine
        setPlayUrl(playInfo)
    }

    /**
     * The same supported-quality value is passed as both resolution arguments.
     */
    override fun updateResolution(videoQualitySupport: Int) {
        setResolution(videoQualitySupport, videoQualitySupport)
    }

    /**
     * Exactly one of the two control layouts is visible: llNationalHasOperation when isSupportPtz
     * is true, llNational otherwise.
     */
    override fun setCameraTypeState(isSupportPtz: Boolean) {
        mBind.llNationalHasOperation.visibleOrGone(isSupportPtz)
        mBind.llNational.visibleOrGone(!isSupportPtz)
    }

    override fun showSourceSwitchPop(it: List<Stream>) {
        cameraSourceSwitchDialog.show(it)
    }

    override fun updateSourceSwitchData(it: List<Stream>) {
        cameraSourceSwitchDialog.updateData(it)
    }

    /**
     * Reads the "channelId" value stored in the main player. When that value is null, nothing is
     * opened.
     */
    override fun toPlaybackActivity() {
        val cameraId = getValue("channelId") as String?
        cameraId?.let { mPresenter.toPlaybackActivity(it) }
    }

    override fun startAC(intent: Intent?) {
        mActivity.startActivity(intent!!)
    }

    /**
     * The error page replaces llRoot and the status bar turns white with dark mode. showFailError
     * differs only in its icon and text, and showPageNormal reverses both.
     */
    override fun showNetError() {
        mBind.llErrorPage.visibility = View.VISIBLE
        mBind.llRoot.visibility = View.GONE
        mBind.ivLogo.setImageResource(R.drawable.icon_page_net_error)
        mBind.tvDesc.text = "网络异常，请稍后再试"
        StatusBarUtil.setColor(this, R.color.white.toColorInt())
        StatusBarUtil.setDarkMode(mActivity)
    }

    override fun showFailError() {
        mBind.llErrorPage.visibility = View.VISIBLE
        mBind.llRoot.visibility = View.GONE
        mBind.ivLogo.setImageResource(R.drawable.icon_page_fail)
        mBind.tvDesc.text = "加载失败，请稍后再试"
        StatusBarUtil.setColor(this, R.color.white.toColorInt())
        StatusBarUtil.setDarkMode(mActivity)
    }

    override fun showPageNormal() {
        mBind.llErrorPage.visibility = View.GONE
        mBind.llRoot.visibility = View.VISIBLE
        StatusBarUtil.setColor(this, R.color.black.toColorInt())
        StatusBarUtil.setLightMode(mActivity)
    }

    /**
     * Getting the live URL is handed to the presenter's timed source-list refresh.
     */
    override fun getLivePlayUrl() {
        mPresenter.timerFreshSourceList()
    }

    override fun onCaptured(bitmap: Bitmap?) {
        super.onCaptured(bitmap)
        mCaptureDialog.show(bitmap)
    }

    override fun onToggleAlarm(isAlarmOn: Boolean) {
        super.onToggleAlarm(isAlarmOn)
        mPresenter.toggleAlarm(isAlarmOn)
    }

    override fun doAlarmCountdown(countDown: Int) {
        startAlarmCountdown(countDown)
    }

    /**
     * After rotation, the capture dialog and the presenter get the new orientation, and the detail
     * popup is closed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mCaptureDialog.onScreenChanged(newConfig.orientation)
        mPresenter.onScreenChanged(newConfig)
        cameraDetailPopUtils.dismissPopUtils()
    }

    /**
     * Event -130 makes the presenter refresh the source list with true. Event -131 from the main
     * player is sent to the second player as -132, the mirror of the handler set in initPlayer2.
     */
    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
        super.onReceiverEvent(eventCode, bundle)
        if (eventCode == -130) {
            mPresenter.doFreshSourceList(true)
        } else if (eventCode == -131) {
            mPlayer2?.notifyReceiverEvent(-132, null)
        }
    }

    /**
     * Channel labels use the flag's value at call time. A later setChangeChannelEnable does not
     * update labels that are already set.
     */
    override fun updateChannel1Info(channelName: String?, channelsId: String) {
        setChannelInfo(channelName ?: "", channelsId, mChangeChannelAble)
    }

    override fun updateChannel2Info(channelName: String?, channelsId: String) {
        mPlayer2?.setChannelInfo(channelName ?: "", channelsId, mChangeChannelAble)
    }

    /**
     * Creates the second player only once. While both players exist, rotation is locked and
     * disabled during playback on both, and the horizontal control bar replaces the vertical one.
     * When needPlayer2 is false, or a second player already exists, the else branch shows the
     * vertical controls and hides playerContainer2.
     */
    override fun initPlayer2(needPlayer2: Boolean) {
        if (needPlayer2 && mPlayer2 == null) {
            mBind.llControlHorizontal.visible()
            mBind.llControlVertical.gone()
            setOrientationLock(true)
            setPlayingCanRotate(false)
            mPlayer2 = VideoPlayerManager.createPlayer(this)
            // Marks this player with "isViceCamera" = true so its receivers can tell it from the
            // main player.
            mPlayer2?.sendValue("isViceCamera", true)
            mPlayer2?.setStreamType(StreamType.STREAM_TYPE_LIVE)
            mPlayer2?.addReceiverGroup(StreamType.STREAM_TYPE_LIVE)
            mPlayer2?.attachToPlayerContainer(mBind.playerContainer2)
            mPlayer2?.setOrientationLock(true)
            mPlayer2?.setPlayingCanRotate(false)
            // Player events from the second player are received and ignored.
            mPlayer2?.onPlayerEvent = { _, _ -> }
            // Sends -131 from the second player back to the main player as -132, mirroring
            // onReceiverEvent above.
            mPlayer2?.onReceiverEvent = { eventCode, _ ->
                if (eventCode == -131) {
                    this.notifyReceiverEvent(-132, null)
                }
            }
            mPlayer2?.onCaptured = { bitmap ->
                mCaptureDialog.show(bitmap)
            }
            // Playback from the second player uses its own "channelId", not the main player's.
            mPlayer2?.toPlayActivity = {
                val cameraId = mPlayer2?.getValue("channelId") as String?
                cameraId?.let { mPresenter.toPlaybackActivity(it) }
            }
        } else {
            mBind.llControlHorizontal.gone()
            mBind.llControlVertical.visible()
            mBind.playerContainer2.gone()
        }
    }

    /**
     * Does nothing until initPlayer2 has created the second player. Null handling matches
     * updatePlayer1Url.
     */
    override fun updatePlayer2Url(videoPullUrl: String?, isCameraOnLine: Boolean) {
        mPlayer2?.let {
            val playInfo = PlayInfo(videoPullUrl ?: "")
            playInfo.cameraOnlineStatus = isCameraOnLine
            it.setPlayUrl(playInfo)
        }
    }

    /**
     * Only stores the flag. It takes effect on the next setChannelInfo call from the source switch
     * or from updateChannel1Info and updateChannel2Info.
     */
    override fun setChangeChannelEnable(changeChannelEnable: Boolean) {
        mChangeChannelAble = changeChannelEnable
    }

    /**
     * The second player is removed from VideoPlayerManager after the base class has torn down the
     * main player.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPlayer2?.apply {
            VideoPlayerManager.removePlayer(this)
        }
    }

}
