/*
 * Drives a vehicle record screen. The screen shows a header with plate, owner details and tags, a
 * privacy-unlock tip, a scene photo or video, a snapshot template list, a travel line chart and a
 * short list of identification records. It is the view half of a presenter pair. onCreateInit
 * wires the toolbar and every click listener, then hands itself to mPresenter.initData, and the
 * presenter pushes data back through the IVehicleIdentificationRecordView overrides below. User
 * actions are not handled here but forwarded straight to presenter methods. The tag popup helper
 * is lateinit and set in initView, so presenter callbacks that use it must arrive after that call.
 */
package com.midarel.lingsi.ui.activity

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.midarel.common.adapter.TemplateContentAdapter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.TagModel
import com.midarel.common.model.TemplateModel
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.setTagUiStyle
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.loadCornerImageViewWaterMarker
import com.midarel.common.utils.setMarginBottom
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.PersonalFilesRecordInnerAdapter
import com.midarel.lingsi.databinding.ActivityVehicleIdentificationRecordBinding
import com.midarel.lingsi.ui.imainviews.IVehicleIdentificationRecordView
import com.midarel.lingsi.ui.presenter.VehicleIdentificationRecordPresenter
import com.midarel.lingsi.widget.CameraShotDialog
import com.midarel.lingsi.widget.CameraTagAddPopUtils
import com.midarel.lingsi.widget.TravelLineChartLayout
import com.midarel.videoplayerui.StreamType
import com.midarel.videoplayerui.base.BasePlayActivity
import com.midarel.videoplayerui.base.PlayInfo

class VehicleIdentificationRecordActivity :
    BasePlayActivity<IVehicleIdentificationRecordView, VehicleIdentificationRecordPresenter, ActivityVehicleIdentificationRecordBinding>(),
    IVehicleIdentificationRecordView {
    /**
     * Assigned only in initView. updateVehicleTagList, updateCustomTagList and
     * showCameraTagAddPopUtils use it, so reaching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mVehicleTagAddPopUtils: CameraTagAddPopUtils
    /**
     * Built lazily, but the init block touches it during construction, so it exists before
     * onCreate runs.
     */
    private val mVehicleIdentifyRecordAdapter: PersonalFilesRecordInnerAdapter by lazy { PersonalFilesRecordInnerAdapter() }
    private val templateContentAdapter: TemplateContentAdapter by lazy { TemplateContentAdapter() }
    /**
     * Created on first use. That can be onCaptured, updateStarStateSuccess or any configuration
     * change, so a rotation alone builds the dialog even if it is never shown.
     */
    private val mCaptureDialog: CameraShotDialog by lazy {
        CameraShotDialog(this).apply {
            listener = (object : CameraShotDialog.DeviceDemoModelickListener {
                override fun onFavouriteClick(bitmap: Bitmap?, captureTime: Long) {
                    // A null bitmap is dropped silently and no presenter call is made. The save
                    // callback below follows the same rule.
                    bitmap?.let { mPresenter.starCapture(it, captureTime) }
                }

                override fun onSaveGalleryClick(bitmap: Bitmap?, captureTime: Long) {
                    bitmap?.let { mPresenter.saveCapture(it, captureTime) }
                }

                override fun onFavouriteCancelClick(id: String) {
                    mPresenter.cancelFavouriteCapture(id)
                }
            })
        }
    }

    /**
     * Runs in the constructor, before any view or binding exists. The item click lambda only reads
     * mPresenter when a row is tapped, so the presenter need not be ready yet.
     */
    init {
        mVehicleIdentifyRecordAdapter.apply {
            pattern = DateUtil.TIME_PATTERN_21
            setOnItemClickListener { _, item ->
                mPresenter.doIdentificationRecordDetail(item)
            }
        }
    }

    override fun initViewBinding(): ActivityVehicleIdentificationRecordBinding {
        return ActivityVehicleIdentificationRecordBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): VehicleIdentificationRecordPresenter {
        return VehicleIdentificationRecordPresenter()
    }

    /**
     * initTopBar and initView run before mPresenter.initData(this). This puts the lateinit popup
     * helper, the adapters and the listeners in place before the presenter can start calling back.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        super.onCreateInit(savedInstanceState)
        initTopBar()
        initView()
        mPresenter.initData(this)
    }

    /**
     * The right toolbar icon starts as the not-collected image, and setCollectStatus later swaps
     * it according to the presenter's result.
     */
    private fun initTopBar() {
        mBind.toolbar.toolbarTitle.text = "识别记录"
        mBind.toolbar.toolbarBack.run {
            setImageResource(R.drawable.arrows_left)
            setOnClickListener { finish() }
        }
        mBind.toolbar.toolbarRightIv.run {
            setImageResource(R.drawable.icon_vector_collect_un)
            setOnClickListener {
                mPresenter.doCollect()
            }
        }
    }


    private fun initView() {
        // Links the blank layout to the refresh layout so that error and empty modes can stand in
        // for the content.
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            // The retry button on the blank page passes true, while pull-to-refresh below passes
            // false. The presenter decides what the flag changes.
            mPresenter.requestData(true)
        }
        // Only pull-to-refresh is enabled here; load-more stays off.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.requestData(false)
        }

        // The type key is passed to the popup helper exactly as given here.
        mVehicleTagAddPopUtils = CameraTagAddPopUtils(mActivity, "record_type_vehicle")
        // Each popup action is forwarded to the presenter. A confirm later comes back through
        // updateVehicleTagList, which also dismisses the popup.
        mVehicleTagAddPopUtils.setOnClickListener(object : CameraTagAddPopUtils.OnPopUtilsClickListener {
            override fun onClickConfirm(checkedList: ArrayList<String>) {
                mPresenter.doModifyIdentity(checkedList)
            }

            override fun removeTag(tagModel: TagModel, customerList: ArrayList<TagModel>) {
                mPresenter.removeTag(tagModel, customerList)
            }

            override fun addTag(tag: String, customerList: ArrayList<TagModel>) {
                mPresenter.addTag(tag, customerList)
            }

            override fun onDismiss() {

            }
        })
        // Tags can be edited only when the user is not in multi-level view.
        mBind.includePersonnelFilesTop.flVehicleTag.Builder()
            .setTagUiStyle()
            .setEditable(!(PreferenceManager.isMultiLevelView()))
            .setEditItemText(com.midarel.common.R.string.title_edit.toStringValue())
            .setEditItemTextColor(R.color.c_2b6de5.toColorInt())
            .setEditItemIcon(R.drawable.icon_tag_editor.toDrawable()!!, DensityUtil.dp2px(5f))
            .setOnEditClickListener {
                // The edit button does not open the popup itself; it asks the presenter for the
                // tag configuration.
                mPresenter.getVehicleTagConfig()
            }
            .build().apply {
                // wrap tags onto new lines, dividers between items
                setFlexWrap(1)
                showDivider = 2
                dividerDrawable = R.drawable.divider_6.toDrawable()
            }

        mBind.rvPhotoSnapshot.layoutManager = LinearLayoutManager(mActivity)
        mBind.rvPhotoSnapshot.adapter = templateContentAdapter
        mBind.rvIdentifyRecord.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mBind.rvIdentifyRecord.adapter = mVehicleIdentifyRecordAdapter

        // This is the initial apply action. updatePrivateAuthState replaces this listener in
        // several of its branches.
        mBind.includePersonnelFilesTop.tvApply.setOnClickListener {
            mPresenter.doShowPop()
        }

        mBind.includePersonnelFilesTop.includePrivateAuthTip.llPrivateResult.setOnClickListener {
            mPresenter.doChangeState()
        }
        // The trace row opens the tracker through the presenter. setTraceVisible controls whether
        // the row can be seen at all.
        mBind.llActionLine.setOnClickListener {
            mPresenter.goTracker()
        }
        mBind.tvMoreIdentifyRecord.setOnClickListener {
            mPresenter.doRecordListPage()
        }
        mBind.tlclView.onSwitchTypeListener = (object : TravelLineChartLayout.OnSwitchTypeListener {
            override fun onSwitch(type: String) {
                mPresenter.switchChartType(type)
            }

        })
        mBind.includePagePhotoLayout.ivPlay.setOnClickListener {
            mPresenter.getRecordVideo()
        }
        // A tap on the photo area goes to doClickPhoto, and a tap on the play icon inside it goes
        // to getRecordVideo. The top bar inside the same layout triggers an image download.
        mBind.includePagePhotoLayout.root.setOnClickListener {
            mPresenter.doClickPhoto()
        }
        mBind.includePagePhotoLayout.recordVerticalTopBarLayout.setOnClickListener {
            mPresenter.downloadImage()
        }
    }


    override fun setTraceVisible(visible: Boolean) {
        mBind.llActionLine.visibleOrGone(visible)
    }

    /**
     * The net error and fail states both turn off refresh, replace the content with the blank
     * layout and hide the toolbar title. They differ only in the blank layout mode.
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
     * Brings the title back and shows the collect icon only outside multi-level view. Refresh is
     * not re-enabled here.
     */
    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
        mBind.toolbar.toolbarTitle.visible()
        mBind.toolbar.toolbarRightIv.visibleOrGone(!PreferenceManager.isMultiLevelView())
    }


    /**
     * Refreshes the header tag flow and closes the tag popup in the same step.
     */
    override fun updateVehicleTagList(list: List<String>) {
        mBind.includePersonnelFilesTop.flVehicleTag.updateData(list)
        mVehicleTagAddPopUtils.dismissPopUtils()
    }

    override fun updateCustomTagList(list: ArrayList<TagModel>) {
        mVehicleTagAddPopUtils.updateCustomerView(list)
    }

    /**
     * Ends both refresh and load-more animations, whichever one was running.
     */
    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    /**
     * The as? cast turns a checkList that is not an ArrayList into null instead of throwing, so
     * the popup then gets no checked items.
     */
    override fun showCameraTagAddPopUtils(checkList: List<String>?, identityList: ArrayList<TagModel>?, featuresList: ArrayList<TagModel>?, customerList: ArrayList<TagModel>?) {
        mVehicleTagAddPopUtils.show(checkList as? ArrayList<String>, identityList, featuresList, customerList)
    }

    override fun setDeviceName(deviceName: String) {
        mBind.tvDeviceName.text = deviceName
    }

    override fun updateCaptureDate(dateTime: String?) {
        mBind.tvCaptureDate.text = dateTime
    }

    /**
     * The play icon shows only when playUrl is neither null nor blank. A null url skips loading,
     * so the previous image stays. The watermark uses the user's nickname, or an empty string when
     * there is no user info.
     */
    override fun updateScenePhoto(url: String?, playUrl: String?) {
        mBind.includePagePhotoLayout.ivPlay.visibleOrGone(!playUrl.isNullOrBlank())
        url?.let {
            mBind.includePagePhotoLayout.ivPhoto.loadCornerImageViewWaterMarker(it, PreferenceManager.getUserInfo()?.nickname ?: "", 4f)
        }
    }

    /**
     * Prepares the base player for record playback. It adds the record receiver group, attaches to
     * the default container, forces landscape, then sets the URL and locks rotation. coverUrl is
     * not passed to the player.
     */
    override fun loadSceneVideo(coverUrl: String, playUrl: String) {
        addReceiverGroup(StreamType.STREAM_TYPE_RECORD)
        attachToPlayerContainer(null)
        toggleOrientation(BasePlayActivity.ScreenOrientation.ORIENTATION_LANDSCAPE)
        setProtectionSimpleMode()
        setPlayUrl(PlayInfo(playUrl))
        setPlayingCanRotate(false)
        setOrientationLock(true)
    }

    /**
     * Does not use the given URL; it delegates to the presenter's own downloadVideo.
     */
    override fun downloadVideo(playUrl: String?) {
        mPresenter.downloadVideo()
    }

    override fun setDownloadStateComplete() {
        setDownloadStateCompleted()
    }

    /**
     * The count is hidden for zero or negative totals, but the text is still set. For example, a
     * total of 5 gives "（共5次）" in the visible label.
     */
    override fun updateRecordCount(total: Long) {
        mBind.tvRecordCount.visibleOrGone(total > 0)
        mBind.tvRecordCount.text = String.format("（共%s次）", total)
    }

    override fun setCollectStatus(collected: Boolean) {
        if (collected) {
            mBind.toolbar.toolbarRightIv.setImageResource(R.drawable.icon_vector_collect_ed)
        } else {
            mBind.toolbar.toolbarRightIv.setImageResource(R.drawable.icon_vector_collect_un)
        }
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }


    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * Sets status bar colours for this screen and returns true to the base class.
     */
    override fun setMyCurrentStatusBar(): Boolean {
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, R.color.c_f7f8fa.toColorInt())
        return true
    }

    /**
     * An empty list hides both the snapshot list and its title without clearing the adapter, so
     * stale rows remain underneath the hidden list. Only a non-empty list is pushed to the
     * adapter.
     */
    override fun updateTemplateContentAdapter(data: List<TemplateModel>) {
        if (data.isEmpty()) {
            mBind.rvPhotoSnapshot.gone()
            mBind.tvPersonSnapshot.gone()
        } else {
            mBind.rvPhotoSnapshot.visible()
            mBind.tvPersonSnapshot.visible()
            templateContentAdapter.updateAdapterDataList(data)
        }
    }

    override fun updateChartLineData(type: String, list: ArrayList<Int>) {
        mBind.tlclView.setLineData(type, list)
    }


    override fun setCarNumberName(name: String?) {
        mBind.includePersonnelFilesTop.tvPlate.text = name
    }

    override fun setCarType(type: String?) {
        mBind.includePersonnelFilesTop.tvCarInfo.text = type
    }

    override fun loadHeadPhoto(url: String?) {
        mBind.includePersonnelFilesTop.ivHead.loadCornerImage(url)
    }

    override fun setCarPlateColor(plateColor: String?) {
        mBind.includePersonnelFilesTop.tvVehicleColor.text = plateColor
    }

    override fun setCarPersonName(name: String?) {
        mBind.includePersonnelFilesTop.tvName.text = name
    }


    override fun setCarPersonPhone(phone: String?) {
        mBind.includePersonnelFilesTop.tvMobile.text = phone
    }

    override fun setCarPersonID(id: String?) {
        mBind.includePersonnelFilesTop.tvId.text = id
    }

    override fun setCarUpdateDate(time: String?) {
        mBind.includePersonnelFilesTop.tvUpdateTime.text = time
    }

    /**
     * With 5 records, the title, list, divider and more link all show, the bottom margin is 0 and
     * the adapter gets the first 3. With 2 records, the more link is hidden, the margin becomes
     * 10dp and both rows show. With 0 records, the title and list are hidden and the adapter
     * receives the empty list.
     */
    override fun updateIdentityRecord(list: MutableList<CameraFaceListBean>) {
        mBind.llRecordTitle.visibleOrGone(list.isNotEmpty())
        mBind.llRecordList.visibleOrGone(list.isNotEmpty())
        // only the first three records are shown here, the rest behind "more"
        mBind.viewMoreLineRecord.visibleOrGone(list.size > 3)
        mBind.tvMoreIdentifyRecord.visibleOrGone(list.size > 3)
        mBind.rvIdentifyRecord.setMarginBottom(if (list.size > 3) 0 else DensityUtil.dp2px(10f))
        if (list.size > 3) {
            // subList returns a view backed by the caller's list rather than a separate list.
            mVehicleIdentifyRecordAdapter.updateAdapterDataList(list.subList(0, 3))
        } else {
            mVehicleIdentifyRecordAdapter.updateAdapterDataList(list)
        }
    }

    /**
     * Forwards the presenter's favourite result to the capture dialog.
     */
    override fun updateStarStateSuccess(it: String) {
        mCaptureDialog.updateStarSuccess(it)
    }

    /**
     * Called after the base player captures a frame. The base handling runs first, then the dialog
     * opens with the bitmap, which may be null.
     */
    override fun onCaptured(bitmap: Bitmap?) {
        super.onCaptured(bitmap)
        mCaptureDialog.show(bitmap)
    }

    /**
     * Passes the new orientation to the capture dialog so it can adjust, after the base activity
     * has handled the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mCaptureDialog.onScreenChanged(newConfig.orientation)
    }

    /**
     * The owner title and info group are always made visible. The when takes the first true
     * branch, so hasPrivacy wins over any state. A state matching no branch changes nothing else,
     * and those views keep their previous look.
     */
    override fun updatePrivateAuthState(hasPrivacy: Boolean, state: String, time: String?) {
        mBind.includePersonnelFilesTop.ownerTitleTv.visible()
        mBind.includePersonnelFilesTop.groupOwnerInfo.visible()
        when {
            // With privacy access granted, the tip, mask and lock are all hidden.
            hasPrivacy -> {
                mBind.includePersonnelFilesTop.includePrivateAuthTip.llPrivateResult.gone()
                mBind.includePersonnelFilesTop.clMask.gone()
                mBind.includePersonnelFilesTop.ivLock.gone()
            }
            // In the request state no tip is shown. The mask and lock appear outside multi-level
            // view, and the apply button opens the request popup again.
            state == "enum_auth_data_private_request" -> {
                mBind.includePersonnelFilesTop.includePrivateAuthTip.llPrivateResult.gone()
                mBind.includePersonnelFilesTop.clMask.visibleOrGone(!(PreferenceManager.isMultiLevelView()))
                mBind.includePersonnelFilesTop.tvApply.text = "立即申请"
                mBind.includePersonnelFilesTop.tvApply.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind.includePersonnelFilesTop.tvApply.background =
                    R.drawable.shape_bg_stroke_2b6de5_corner_16.toDrawable()
                mBind.includePersonnelFilesTop.tvApply.setOnClickListener {
                    mPresenter.doShowPop()
                }
                mBind.includePersonnelFilesTop.ivLock.visibleOrGone(!(PreferenceManager.isMultiLevelView()))
            }
            // The approved and refused branches differ only in colours, icons and tip text. In
            // both, the button calls doChangeState so the user can confirm the result, and the
            // lock stays visible.
            state == "enum_auth_data_private_has_pass" -> {
                mBind.includePersonnelFilesTop.includePrivateAuthTip.llPrivateResult.visibleOrGone(!(PreferenceManager.isMultiLevelView()))
                mBind.includePersonnelFilesTop.includePrivateAuthTip.llPrivateResult.setBackgroundResource(R.drawable.shape_rectangle_leftbottom_righttop_4dp)
                mBind.includePersonnelFilesTop.includePrivateAuthTip.ivLock.setImageResource(R.drawable.ic_vector_auth_lock_blue)
                mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.text = "解锁申请已通过，点击确认"
                mBind.includePersonnelFilesTop.tvApply.text = "立即确认"
                mBind.includePersonnelFilesTop.tvApply.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind.includePersonnelFilesTop.tvApply.background =
                    R.drawable.shape_bg_stroke_2b6de5_corner_16.toDrawable()
                mBind.includePersonnelFilesTop.tvApply.setOnClickListener {
                    mPresenter.doChangeState()
                }
                mBind.includePersonnelFilesTop.ivLock.visible()
            }
            state == "enum_auth_data_private_has_refuse" -> {
                mBind.includePersonnelFilesTop.includePrivateAuthTip.llPrivateResult.visibleOrGone(!(PreferenceManager.isMultiLevelView()))
                mBind.includePersonnelFilesTop.includePrivateAuthTip.llPrivateResult.setBackgroundResource(R.drawable.shape_rectangle_leftbottom_righttop_4dp_red)
                mBind.includePersonnelFilesTop.includePrivateAuthTip.ivLock.setImageResource(R.drawable.ic_vector_auth_lock_red)
                mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.setTextColor(R.color.c_e52c3e.toColorInt())
                mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.text = "解锁申请被拒绝，点击确认"
                mBind.includePersonnelFilesTop.tvApply.text = "立即确认"
                mBind.includePersonnelFilesTop.tvApply.setTextColor(R.color.c_e52c3e.toColorInt())
                mBind.includePersonnelFilesTop.tvApply.background =
                    R.drawable.shape_bg_stroke_e52c3e_corner_16.toDrawable()
                mBind.includePersonnelFilesTop.tvApply.setOnClickListener {
                    mPresenter.doChangeState()
                }
                mBind.includePersonnelFilesTop.ivLock.visible()
            }
            // While approval is pending, the button is greyed but still clickable and calls
            // doChangeState.
            state == "enum_auth_data_private_locking" -> {
                mBind.includePersonnelFilesTop.includePrivateAuthTip.llPrivateResult.visibleOrGone(!(PreferenceManager.isMultiLevelView()))
                mBind.includePersonnelFilesTop.includePrivateAuthTip.llPrivateResult.setBackgroundResource(R.drawable.shape_rectangle_leftbottom_righttop_4dp_f2a516)
                mBind.includePersonnelFilesTop.includePrivateAuthTip.ivLock.setImageResource(R.drawable.ic_vector_auth_time)
                mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.setTextColor(R.color.c_f2a516.toColorInt())
                mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.text = "解锁申请审批中"
                mBind.includePersonnelFilesTop.tvApply.text = "正在审批"
                mBind.includePersonnelFilesTop.tvApply.setTextColor(R.color.c_b4b8bf.toColorInt())
                mBind.includePersonnelFilesTop.tvApply.background =
                    R.drawable.shape_bg_stroke_b4b8bf_corner_16.toDrawable()
                mBind.includePersonnelFilesTop.tvApply.setOnClickListener {
                    mPresenter.doChangeState()
                }
                mBind.includePersonnelFilesTop.ivLock.visible()
            }
            // This branch does not touch tvApply, so its text and listener stay as set by an
            // earlier branch. A null time prints as "null" in the tip.
            state == "enum_auth_data_private_has_passing_time" -> {
                mBind.includePersonnelFilesTop.includePrivateAuthTip.llPrivateResult.visibleOrGone(!(PreferenceManager.isMultiLevelView()))
                mBind.includePersonnelFilesTop.includePrivateAuthTip.llPrivateResult.setBackgroundResource(R.drawable.shape_rectangle_leftbottom_righttop_4dp)
                mBind.includePersonnelFilesTop.includePrivateAuthTip.ivLock.setImageResource(R.drawable.ic_vector_auth_lock_blue)
                mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.text = "隐私数据权限截止至 $time"
                mBind.includePersonnelFilesTop.clMask.gone()
                mBind.includePersonnelFilesTop.ivLock.gone()
            }

        }
    }

}
