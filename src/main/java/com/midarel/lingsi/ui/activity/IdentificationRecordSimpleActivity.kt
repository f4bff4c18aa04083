/*
 * Shows one identification record: a scene photo or recorded video, the capture date and device
 * name, template content rows, and a grid of people captured together, with pull-to-refresh. The
 * activity only wires clicks and refresh to the presenter, and the presenter fills or hides each
 * section through the view interface methods. Video playback and frame capture come from
 * BasePlayActivity. A captured frame opens a lazily built CameraShotDialog, whose save, favourite
 * and cancel actions also go back to the presenter.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.midarel.common.adapter.TemplateContentAdapter
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.TemplateModel
import com.midarel.common.server.bean.TogetherCameraFaceListBean
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.loadCornerImageViewWaterMarker
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityIdentificationRecordSimpleBinding
import com.midarel.lingsi.databinding.ItemAdapterIdentifyRecordImageBinding
import com.midarel.lingsi.ui.imainviews.IIdentificationRecordSimpleActivityView
import com.midarel.lingsi.ui.presenter.IdentificationRecordSimpleActivityPresenter
import com.midarel.lingsi.widget.CameraShotDialog
import com.midarel.videoplayerui.StreamType
import com.midarel.videoplayerui.base.BasePlayActivity
import com.midarel.videoplayerui.base.PlayInfo

class IdentificationRecordSimpleActivity : BasePlayActivity<IIdentificationRecordSimpleActivityView, IdentificationRecordSimpleActivityPresenter, ActivityIdentificationRecordSimpleBinding>(), IIdentificationRecordSimpleActivityView {

    /**
     * Built on first use: by onCaptured, by updateStarStateSuccess, or by any configuration
     * change, since onConfigurationChanged always touches it.
     */
    private val mCaptureDialog: CameraShotDialog by lazy {
        CameraShotDialog(this).also {
            it.listener = object : CameraShotDialog.DeviceDemoModelickListener {
                override fun onSaveGalleryClick(bitmap: Bitmap?, capturetime: Long) {
                    // A null bitmap is dropped here, so only real frames reach the presenter,
                    // together with their capture time.
                    bitmap?.let { mPresenter.saveCapture(it, capturetime) }
                }

                override fun onFavouriteClick(bitmap: Bitmap?, capturetime: Long) {
                    bitmap?.let { mPresenter.starCapture(it, capturetime) }
                }

                // Cancelling works by favourite id rather than by bitmap, matching the id the
                // presenter returns through updateStarStateSuccess.
                override fun onFavouriteCancelClick(id: String) {
                    mPresenter.cancelFavouriteCapture(id)
                }
            }
        }
    }
    private val templateContentAdapter by lazy { TemplateContentAdapter() }
    /**
     * The adapter is typed Any, but convert casts every item to TogetherCameraFaceListBean, so it
     * must only be fed such lists, as updatePhotoList does; any other item type would throw
     * ClassCastException.
     */
    private val photoAdapter = object : BaseAdapter<Any, ItemAdapterIdentifyRecordImageBinding>() {
        override fun convert(context: Context, holder: BaseHolder<ItemAdapterIdentifyRecordImageBinding>, position: Int, mData: List<Any>) {
            val bean = mData[position] as TogetherCameraFaceListBean
            holder.mBind.ivImage.loadCornerImage(bean.imageUrl)
            // The listener is replaced on every bind, so a recycled holder opens the bean at its
            // current position, not a stale one.
            holder.mBind.ivImage.setOnClickListener {
                mPresenter.goPersonFiles(bean)
            }
        }

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) = ItemAdapterIdentifyRecordImageBinding.inflate(inflater, parent, attach)
    }

    /**
     * Top bar and views are set up before mPresenter.initData(this), so adapters and listeners
     * already exist when the presenter starts.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        super.onCreateInit(savedInstanceState)
        initTopBar()
        initView()
        mPresenter.initData(this)
    }

    private fun initTopBar() {
        mBind.toolbar.toolbarBack.visibility = View.VISIBLE
        mBind.toolbar.toolbarBack.setImageResource(R.drawable.arrows_left)
        mBind.toolbar.toolbarBack.setOnClickListener {
            finish()
        }
        mBind.toolbar.toolbarTitle.visibility = View.VISIBLE
        mBind.toolbar.toolbarTitle.text = "识别记录"
        // Starts with the not-collected icon until the presenter reports the real state through
        // setCollectStatus.
        mBind.toolbar.toolbarRightIv.setImageResource(R.drawable.icon_vector_collect_un)
        mBind.toolbar.toolbarRightIv.setOnClickListener {
            mPresenter.doCollect()
        }
    }


    private fun initView() {
        // The blank layout's retry passes true while pull-to-refresh passes false; the presenter
        // decides what the flag changes.
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData(true)
        }
        // Only refresh is enabled; there is no paging on this screen.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.requestData(false)
        }
        mBind.rvPhotoSnapshot.layoutManager = LinearLayoutManager(mActivity)
        mBind.rvPhotoSnapshot.adapter = templateContentAdapter
        // People captured together are shown four per row.
        mBind.rvPhotoTogether.layoutManager = GridLayoutManager(mActivity, 4)
        mBind.rvPhotoTogether.adapter = photoAdapter
        // Three separate targets: the play icon fetches the video, a tap elsewhere on the photo
        // goes to doClickPhoto, and the top bar inside it triggers an image download.
        mBind.includePagePhotoLayout.ivPlay.setOnClickListener {
            mPresenter.getRecordVideo()
        }
        mBind.includePagePhotoLayout.root.setOnClickListener {
            mPresenter.doClickPhoto()
        }

        mBind.includePagePhotoLayout.recordVerticalTopBarLayout.setOnClickListener {
            mPresenter.downloadImage()
        }
    }

    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    override fun updateDate(date: String) {
        mBind.tvCaptureDate.text = date
    }

    override fun setDeviceName(deviceName: String) {
        mBind.tvDeviceName.text = deviceName
    }

    override fun updateScenePhoto(url: String?, playUrl: String) {
        // The play icon appears only when playUrl has non-blank text, so "" or "  " hides it. The
        // watermark uses the user's nickname, or an empty string when no user info is stored.
        mBind.includePagePhotoLayout.ivPlay.visibleOrGone(playUrl.isNotBlank())
        mBind.includePagePhotoLayout.ivPhoto.loadCornerImageViewWaterMarker(url, PreferenceManager.userInfo?.nickname
                ?: "", 4f)
    }

    override fun loadSceneVideo(coverUrl: String?, playUrl: String) {
        // Player setup runs in this order: receiver group, attach, landscape, simple mode, then
        // the URL. Rotation is disabled and locked only after the URL is set.
        addReceiverGroup(StreamType.STREAM_TYPE_RECORD)
        attachToPlayerContainer(null)
        toggleOrientation(ScreenOrientation.ORIENTATION_LANDSCAPE)
        setProtectionSimpleMode()
        setPlayUrl(PlayInfo(playUrl))
        setPlayingCanRotate(false)
        setOrientationLock(true)
    }

    override fun updatePhotoList(list: List<TogetherCameraFaceListBean>) {
        // An empty list hides the title and grid without clearing the adapter, so the old items
        // stay in it while hidden.
        if (list.isNullOrEmpty()) {
            mBind.tvPersonTogether.gone()
            mBind.rvPhotoTogether.gone()
        } else {
            mBind.tvPersonTogether.visible()
            mBind.rvPhotoTogether.visible()
            photoAdapter.updateAdapterDataList(list)
        }
    }

    /**
     * Swaps between the collected and not-collected icons. The click handler always calls
     * doCollect, so the presenter must track which state applies.
     */
    override fun setCollectStatus(collected: Boolean) {
        if (collected) {
            mBind.toolbar.toolbarRightIv.setImageResource(R.drawable.icon_vector_collect_ed)
        } else {
            mBind.toolbar.toolbarRightIv.setImageResource(R.drawable.icon_vector_collect_un)
        }
    }

    override fun setDownloadStateComplete() {
        // Connects the interface's setDownloadStateComplete to the base class's
        // setDownloadStateCompleted.
        super.setDownloadStateCompleted()
    }

    /**
     * 下载录像
     */
    override fun downloadVideo(playUrl: String?) {
        mPresenter.downloadRecord()
    }

    override fun updateStarStateSuccess(url: String) {
        mCaptureDialog.updateStarSuccess(url)
    }

    override fun setCollectVisible(visible: Boolean) {
        mBind.toolbar.toolbarRightIv.visibleOrGone(visible)
    }

    override fun setEnableFresh(enable: Boolean) {
        mBind.smartRefreshLayout.setEnableRefresh(enable)
    }

    override fun onCaptured(bitmap: Bitmap?) {
        // The base class handles the frame first, then the same bitmap, possibly null, is shown in
        // the dialog.
        super.onCaptured(bitmap)
        mCaptureDialog.show(bitmap)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes the new orientation on so the dialog can adapt its layout to the rotated screen.
        mCaptureDialog.onScreenChanged(newConfig.orientation)
    }

    /**
     * Both error states turn off refresh and load-more, leaving the blank layout's action as the
     * only retry, and hide the title.
     */
    override fun showNetError() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
        mBind.toolbar.toolbarTitle.gone()
    }

    override fun showFailError() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
        mBind.toolbar.toolbarTitle.gone()
    }

    /**
     * Restores the title but not refresh; refresh is re-enabled separately through setEnableFresh.
     */
    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
        mBind.toolbar.toolbarTitle.visible()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun updateTemplateContentAdapter(data: MutableList<TemplateModel>) {
        // Same pattern as updatePhotoList: empty data hides the section and leaves the adapter's
        // old rows in place.
        if (data.isNullOrEmpty()) {
            mBind.rvPhotoSnapshot.gone()
            mBind.tvPersonSnapshot.gone()
        } else {
            mBind.rvPhotoSnapshot.visible()
            mBind.tvPersonSnapshot.visible()
            templateContentAdapter.updateAdapterDataList(data)
        }
    }

    /**
     * Applies the light status bar with dark font and reports true once init has been called.
     */
    override fun setMyCurrentStatusBar() = immersionBar
            .reset()
            .fitsSystemWindows(true, R.color.f7f8fa)
            .statusBarColor(R.color.f7f8fa)
            .statusBarDarkFont(true).let {
                it.init()
                true
            }

    override fun initViewBinding(): ActivityIdentificationRecordSimpleBinding = ActivityIdentificationRecordSimpleBinding.inflate(layoutInflater)

    override fun createPresenter() = IdentificationRecordSimpleActivityPresenter()
}
