/*
 * Runs a camera page that plays a live stream at the top and shows a paged list of capture records
 * below it, under a three-tab indicator. The activity is a passive view. Each user action is
 * handed to mPresenter: tab switches, load-more, photo taps, pop-up menu choices, snapshot dialog
 * buttons, and player focus, alarm and audio-call events. The presenter answers through the
 * ICameraDetailActivityView methods, which set the name, status, play URL, list data and error
 * pages. onCreateInit builds the player, views and indicator before calling mPresenter.initData,
 * so every view exists before data comes back. firstItemVisible is written by the scroll listener
 * and by returnToTop, and the presenter reads it through firstItemVisible().
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.midarel.common.adapter.SFragmentPagerAdapter
import com.midarel.common.databinding.BlankDeployRecordContentSearchBinding
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.bean.MediaData
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.CameraDetailPhotoListAdapter
import com.midarel.lingsi.databinding.ActivityCameraDetailBinding
import com.midarel.lingsi.model.CameraDetailFaceModel
import com.midarel.lingsi.model.CameraPopModel
import com.midarel.lingsi.ui.imainviews.ICameraDetailActivityView
import com.midarel.lingsi.ui.presenter.CameraDetailActivityPresenter
import com.midarel.lingsi.widget.CameraDetailPopUtils
import com.midarel.lingsi.widget.CameraShotDialog
import com.midarel.lingsi.widget.MerchantPagerTitleView
import com.midarel.videoplayerui.StreamType
import com.midarel.videoplayerui.base.BasePlayActivity
import com.midarel.videoplayerui.base.PlayInfo
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import android.graphics.Typeface
import kotlin.collections.arrayListOf

class CameraDetailActivity : BasePlayActivity<ICameraDetailActivityView, CameraDetailActivityPresenter, ActivityCameraDetailBinding>(),
    ICameraDetailActivityView {

    /**
     * Inflated in initView and used as the empty-list content by updatePhotoAdapter and
     * addNewPhotoData, so neither may run before initView.
     */
    private lateinit var blankDeployRecordContentSearchBinding: BlankDeployRecordContentSearchBinding

    /**
     * Created on first use. That first use can be showDetailPopUtils, updateDetailPopUtils or
     * onConfigurationChanged, which dismisses it. Each menu callback passes its arguments to the
     * presenter unchanged.
     */
    private val cameraDetailPopUtils: CameraDetailPopUtils by lazy {
        CameraDetailPopUtils(mActivity).setOnClickListener(object : CameraDetailPopUtils.OnPopUtilsClickListener {
            override fun onClickSetting() {
                mPresenter.doClickSetting()
            }

            override fun onClickDeployInfoSetting() {
                mPresenter.doClickDeployInfoSetting()
            }

            override fun onClickPosition(location: String?, list: ArrayList<Double>) {
                mPresenter.doToMap(location, list)
            }

            override fun onClickImage(position: Int, list: ArrayList<MediaData>) {
                mPresenter.toPhotoDetail(position, list)
            }

            override fun onClickDeployPicsModify() {
                mPresenter.doClickDeployPicsModify()
            }

            override fun onDismiss() {

            }
        })
    }
    /**
     * Adapter for the capture list. A photo tap passes the tapped CameraFaceListBean to the
     * presenter.
     */
    private val mAdapter by lazy {
        CameraDetailPhotoListAdapter().setOnPhotoClickListener(object : CameraDetailPhotoListAdapter.OnPhotoClickListener {
            override fun onPhotoClick(cameraFaceListBean: CameraFaceListBean) {
                mPresenter.doClickPhoto(cameraFaceListBean)
            }

        })
    }
    /**
     * True while the list sits at its top, meaning the first visible position is 0 or there is
     * none. It is written by the scroll listener and returnToTop and read by the presenter.
     */
    private var firstItemVisible = true

    /**
     * Built on the first capture or the first rotation. Favourite and save pass the bitmap and
     * capture time to the presenter, and cancel passes the record id.
     */
    private val mCaptureDialog: CameraShotDialog by lazy {
        CameraShotDialog(this@CameraDetailActivity).apply {
            listener = object : CameraShotDialog.DeviceDemoModelickListener {
                override fun onFavouriteClick(bitmap: Bitmap?, captureTime: Long) {
                    mPresenter.starCapture(bitmap, captureTime)
                }

                override fun onSaveGalleryClick(bitmap: Bitmap?, captureTime: Long) {
                    mPresenter.saveCapture(bitmap, captureTime)
                }

                override fun onFavouriteCancelClick(id: String) {
                    mPresenter.cancelFavouriteCapture(id)
                }
            }
        }
    }
    private val mFragmentAdapter = SFragmentPagerAdapter(supportFragmentManager)


    /**
     * Passes the presenter's star result back into the snapshot dialog.
     */
    override fun updateStarStateSuccess(it: String) {
        mCaptureDialog.updateStarSuccess(it)
    }

    /**
     * Player, views and indicator are set up before initData, so that presenter callbacks find
     * mBind views, adapters and the empty view ready.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        super.onCreateInit(savedInstanceState)
        initPlayer()
        initView()
        initIndicator()
        mPresenter.initData(mActivity)
    }

    private fun initIndicator() {
        // Tab titles for recent recognitions, faces and vehicles. getCount uses this array's size,
        // which must match the three pages given to the pager below.
        val ss = arrayOf("最近识别", "人脸", "车辆")
        val navigator = CommonNavigator(mActivity)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return ss.size
            }

            // Selected titles use text size 15 and the dark colour, and deselected titles use 14
            // and grey. A tap only changes the pager page, and that change reaches the presenter
            // through onPageSelected.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = MerchantPagerTitleView(context)
                view.setOnSelectedTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                view.text = ss[index]
                view.onSelectedTextSize = 15F
                view.onDeselectedTextSize = 14F
                view.onSelectedTextColor = R.color.c_ff0d1014.toColorInt()
                view.onDeselectedTextColor = R.color.c_b4b8bf.toColorInt()
                view.setOnClickListener {
                    mBind.viewPager.currentItem = index
                }
                return view
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // In exact mode the line is drawn at lineWidth, here 12dp wide, 4dp high with a
                // 2dp corner radius, whatever the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.lineHeight = DensityUtil.dp2px(4F).toFloat()
                indicator.lineWidth = DensityUtil.dp2px(12F).toFloat()
                indicator.setColors(R.color.c_2b6de5.toColorInt())
                indicator.roundRadius = DensityUtil.dp2px(2F).toFloat()
                return indicator
            }
        }
        mBind.indicatorView.navigator = navigator
        // Moves the indicator when handlePageSelected is called, over 300 ms with a decelerating
        // curve.
        val fragmentContainerHelper = FragmentContainerHelper(mBind.indicatorView)
        fragmentContainerHelper.setInterpolator(DecelerateInterpolator(2.0F))
        fragmentContainerHelper.setDuration(300)
        mBind.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // The presenter reloads the list for the new tab, then the indicator is moved to
            // match.
            override fun onPageSelected(position: Int) {
                mPresenter.freshTabContent(position)
                fragmentContainerHelper.handlePageSelected(position)
            }
        })
        mBind.viewPager.adapter = mFragmentAdapter
        with(mFragmentAdapter) {
            // Three blank fragments only give the pager one page per title. The shown content is
            // the single capture list, which the presenter refreshes per tab.
            val arrayListOf = arrayListOf(Fragment(), Fragment(), Fragment())
            setFragmentList(arrayListOf)
        }
    }

    private fun initView() {
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            mActivity.finish()
        }
        // Pull-to-refresh is off and load-more is on. onRefreshLoadComplete ends either state when
        // the presenter finishes.
        mBind.refreshLayout.setEnableRefresh(false)
        mBind.refreshLayout.setEnableLoadMore(true)
        mBind.tvAction.setOnClickListener {
            mPresenter.requestAllData()
        }
        mBind.refreshLayout.setOnLoadMoreListener {
            mPresenter.loadData(true, false, false)
        }
        val manager = LinearLayoutManager(mActivity)
        // Turning off change animations lets changeDataItemNow replace an item in place without a
        // cross-fade.
        if (mBind.rvCameraContent.itemAnimator is DefaultItemAnimator) {
            (mBind.rvCameraContent.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        manager.orientation = LinearLayoutManager.VERTICAL
        mBind.rvCameraContent.layoutManager = manager
        mBind.rvCameraContent.adapter = mAdapter
        // The empty view is inflated once, with a 50dp top padding, an empty-page icon and a "no
        // captures yet" text. It is swapped in as the refresh content whenever the list has no
        // data.
        blankDeployRecordContentSearchBinding = BlankDeployRecordContentSearchBinding.inflate(layoutInflater)
        with(blankDeployRecordContentSearchBinding) {
            llRoot.setPadding(0, DpUtils.dp2px(mActivity, 50), 0, 0)
            ivNoContent.setImageResource(R.drawable.icon_page_empty)
            tvNoContentDesc.text = "暂无抓拍"
        }
        mBind.rvCameraContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The check runs on each scroll state change, not on every scrolled pixel. Position 0,
            // or -1 for an empty list, counts as the top and also notifies the presenter. For
            // example, a first visible position of 3 sets the flag false with no call.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val manager1 = layoutManager
                    val firstVisibleItemPosition = manager1.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition > 0) {
                        firstItemVisible = false
                    } else {
                        firstItemVisible = true
                        mPresenter.doFirstVisible()
                    }
                }
            }
        })
        mBind.ivCameraDetailChange.setOnClickListener {
            mPresenter.showCameraDetail(false)
        }
        mBind.tvNewPhoto.setOnClickListener {
            mPresenter.getNewPhoto()
        }
    }

    /**
     * Sets the live stream type, adds the live receiver group, attaches to the player container
     * and turns the speaker on, in that order.
     */
    private fun initPlayer() {
        setStreamType(StreamType.STREAM_TYPE_LIVE)
        addReceiverGroup(StreamType.STREAM_TYPE_LIVE)
        attachToPlayerContainer(mBind.playerContainer)
        setSpeakerDefaultOn(true)
    }

    /**
     * Posted so it runs after pending layout. The fling is stopped first so scrollToPosition(0) is
     * not overridden. The flag is set here directly because a jump may not change the scroll
     * state, and the new-photo hint is hidden.
     */
    override fun returnToTop() {
        mBind.rvCameraContent.post(object : Runnable {
            override fun run() {
                mBind.appBar.setExpanded(true)
                mBind.rvCameraContent.stopScroll()
                mBind.rvCameraContent.scrollToPosition(0)
                firstItemVisible = true
                if (mBind.tvNewPhoto.visibility != View.GONE) {
                    mBind.tvNewPhoto.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Follows the error page: a white bar with dark icons while it is visible, otherwise a black
     * bar with light icons, as the show*Error and showPageNormal methods set.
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

    /**
     * Ends both refresh and load-more, since either may be the active state.
     */
    override fun onRefreshLoadComplete() {
        mBind.refreshLayout.finishRefresh()
        mBind.refreshLayout.finishLoadMore()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * An empty list only swaps in the empty view, and the adapter keeps its previous items. A
     * non-empty list restores the RecyclerView and then replaces the adapter data.
     */
    override fun updatePhotoAdapter(data: MutableList<CameraDetailFaceModel>) {
        if (data.isEmpty()) {
            with(blankDeployRecordContentSearchBinding) {
                mBind.refreshLayout.setRefreshContent(root)
            }
        } else {
            mBind.refreshLayout.setRefreshContent(mBind.rvCameraContent)
            mAdapter.updateAdapterDataList(data)
        }
    }

    override fun showDetailPopUtils(model: CameraPopModel) {
        cameraDetailPopUtils.show(model)
    }

    override fun updateDetailPopUtils(model: CameraPopModel) {
        cameraDetailPopUtils.updateData(model)
    }

    /**
     * The name is also sent to the player UI under the key "cameraName".
     */
    override fun setCameraName(name: String) {
        mBind.tvCameraName.text = name
        sendValue("cameraName", name)
    }


    override fun setCameraType(type: String) {
        mBind.tvDeviceType.text = type
    }

    override fun loadCameraLogo(url: String) {
        mBind.ivDeviceType.loadImage(url)
    }


    override fun setCameraStatus(online: Boolean) {
        if (online) {
            mBind.tvDeviceOnlineState.text = "在线"
            mBind.ivDeviceOnlineState.setImageResource(R.drawable.icon_device_online)
        } else {
            mBind.tvDeviceOnlineState.text = "离线"
            mBind.ivDeviceOnlineState.setImageResource(R.drawable.icon_device_offline)
        }
    }

    override fun setMultiLevelMode(isMultiLevelMode: Boolean) {
        sendValue("multiLevelMode", isMultiLevelMode)
    }

    /**
     * A null or empty count hides the new-photo hint. Any other text is shown as given.
     */
    override fun updateNewPhoto(count: String?) {
        if (TextUtils.isEmpty(count)) {
            mBind.tvNewPhoto.gone()
        } else {
            mBind.tvNewPhoto.visible()
            mBind.tvNewPhoto.text = count
        }
    }

    /**
     * The online flag travels inside PlayInfo with the pull URL.
     */
    override fun updatePlayUrl(videoPullUrl: String, isCameraOnLine: Boolean) {
        val playInfo = PlayInfo(videoPullUrl)
        playInfo.cameraOnlineStatus = isCameraOnLine
        setPlayUrl(playInfo)
    }

    /**
     * The same quality value is passed as both arguments of setResolution.
     */
    override fun updateResolution(videoQualitySupport: Int) {
        setResolution(videoQualitySupport, videoQualitySupport)
    }


    /**
     * Inserts first, then picks the content from the adapter data after insertion. The first item
     * added to an empty list therefore replaces the empty view with the list.
     */
    override fun addNewPhotoData(cameraDetailFaceModel: CameraDetailFaceModel, index: Int) {
        mAdapter.addDataNow(cameraDetailFaceModel, index)
        if (mAdapter.data.isNullOrEmpty()) {
            with(blankDeployRecordContentSearchBinding) {
                mBind.refreshLayout.setRefreshContent(blankDeployRecordContentSearchBinding.root)
            }
        } else {
            mBind.refreshLayout.setRefreshContent(mBind.rvCameraContent)
        }
    }

    override fun changeDataItemNow(cameraDetailFaceModel: CameraDetailFaceModel, position: Int) {
        mAdapter.changeDataItemNow(cameraDetailFaceModel, position)
    }

    override fun firstItemVisible(): Boolean {
        return firstItemVisible
    }

    override fun toPlaybackActivity() {
        mPresenter.toPlaybackActivity()
    }

    override fun startAC(intent: Intent?) {
        mActivity.startActivity(intent!!)
    }


    /**
     * Hides the main content, shows the network-error image and text, and switches the status bar
     * to white with dark icons. showPageNormal reverses this.
     */
    override fun showNetError() {
        mBind.llErrorPage.visibility = View.VISIBLE
        mBind.llRoot.visibility = View.GONE
        mBind.ivLogo.setImageResource(R.drawable.icon_page_net_error)
        mBind.tvDesc.text = "网络异常，请稍后再试"
        StatusBarUtil.setColor(this, R.color.white.toColorInt())
        StatusBarUtil.setDarkMode(mActivity)
    }

    /**
     * Same as showNetError but with the load-failure image and text.
     */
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

    override fun getLivePlayUrl() {
        mPresenter.requestCameraDetailData()
    }

    /**
     * The base handling runs first, then the snapshot dialog shows the captured bitmap.
     */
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
     * Tells the dialog and the presenter about the new orientation and closes the pop-up. If the
     * pop-up was never shown, this call creates it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mCaptureDialog.onScreenChanged(newConfig.orientation)
        mPresenter.onScreenChanged(newConfig)
        cameraDetailPopUtils.dismissPopUtils()
    }

    override fun initViewBinding(): ActivityCameraDetailBinding {
        return ActivityCameraDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraDetailActivityPresenter {
        return CameraDetailActivityPresenter()
    }

    override fun onFocusClick() {
        mPresenter.doControlFocus()
    }

    /**
     * Selecting asks the presenter for call info. Deselecting skips the presenter and sends
     * "audioCall" false to the player UI.
     */
    override fun onAudioCallClick(selected: Boolean) {
        if (selected) {
            mPresenter.getAudioCallInfo()
        } else {
            updateAudioCallView(false)
        }
    }

    /**
     * Passes the call state to the player UI under the key "audioCall".
     */
    override fun updateAudioCallView(isAudioCalling: Boolean) {
        sendValue("audioCall", isAudioCalling)
    }

    override fun setCameraFocusEnable(isFocusEnable: Boolean) {
        setFocusEnable(isFocusEnable)
    }
}
