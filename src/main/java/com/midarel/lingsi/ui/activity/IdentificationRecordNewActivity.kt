/*
 * Shows one person's identification profile and is built on a video-playing base activity,
 * implementing the view interface so the presenter can push data back into the layout. Startup
 * runs onCreateInit, which sets up the toolbar and then wires every view before it calls initData.
 * Each user gesture is forwarded to the presenter, and the presenter answers through the update
 * and show methods below. The tag popup is created in initView and the capture dialog on first
 * use, so both assume onCreateInit has already run. The private-data state decides whether
 * personal details or a lock prompt are shown.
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
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.midarel.common.adapter.TemplateContentAdapter
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.TagModel
import com.midarel.common.model.TemplateModel
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.bean.TogetherCameraFaceListBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.loadCornerImageViewWaterMarker
import com.midarel.common.utils.setTagUiStyle
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.PersonalFilesRecordInnerAdapter
import com.midarel.lingsi.databinding.ActivityIdentificationRecordNewBinding
import com.midarel.lingsi.databinding.ItemAdapterIdentifyRecordImageBinding
import com.midarel.lingsi.ui.imainviews.IIdentificationRecordNewActivityView
import com.midarel.lingsi.ui.presenter.IdentificationRecordNewActivityPresenter
import com.midarel.lingsi.widget.CameraShotDialog
import com.midarel.lingsi.widget.CameraTagAddPopUtils
import com.midarel.lingsi.widget.TravelLineChartLayout
import com.midarel.videoplayerui.StreamType
import com.midarel.videoplayerui.base.BasePlayActivity
import com.midarel.videoplayerui.base.PlayInfo

/**
 * @Description: 摄像头个人档案页
 */
class IdentificationRecordNewActivity : BasePlayActivity<IIdentificationRecordNewActivityView, IdentificationRecordNewActivityPresenter, ActivityIdentificationRecordNewBinding>(), IIdentificationRecordNewActivityView {

    /**
     * Assigned only in initView. updateIdentityList, updateCustomerTagList and
     * showCameraTagAddPopUtils all dereference it, so the presenter must not call them before
     * onCreateInit has run, or the lateinit access throws.
     */
    private lateinit var cameraTagAddPopUtils: CameraTagAddPopUtils
    /**
     * Built on the first tap of the feature info icon. The cancel button is hidden, so confirm is
     * the only button and it just closes the dialog.
     */
    private val featuresDescDialog by lazy {
        ConfirmDialogUtils(mActivity).apply {
            setTitle("穿着特征")
            setMessage("对过去多次抓拍进行统计，发现此人经常具备的特征。")
            setMessageVisible(true)
            setConfirmText("我知道了")
            setCancelVisible(false)
            setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onConfirmClick() {
                    dismiss()
                }

                override fun onCancelClick() {
                }
            })
        }
    }
    /**
     * Created with the activity itself. The click lambda reads mPresenter only when a row is
     * tapped, long after the presenter exists. Each tapped record is handed to the presenter to
     * open its detail.
     */
    private val contentAdapter = PersonalFilesRecordInnerAdapter().apply {
        pattern = DateUtil.TIME_PATTERN_21
        setOnItemClickListener { _, item -> mPresenter.doIdentificationRecordDetail(item) }
    }

    /**
     * The presenter's progress requests map onto the base activity's loading indicator, and
     * dismissProgressDialog hides it the same way.
     */
    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * Lazy, and first touched when initView attaches it to the snapshot list. It is filled only
     * through updateTemplateContentAdapter.
     */
    private val templateContentAdapter by lazy { TemplateContentAdapter() }

    /**
     * 合影信息
     */
    private val photoAdapter =
        object : BaseAdapter<TogetherCameraFaceListBean, ItemAdapterIdentifyRecordImageBinding>() {
            // Inflates one image cell for the group-photo grid. BaseAdapter passes attachToRoot
            // through unchanged.
            override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                attachToRoot: Boolean
            ): ItemAdapterIdentifyRecordImageBinding {
                return ItemAdapterIdentifyRecordImageBinding.inflate(inflater, parent, attachToRoot)
            }

            // Binds the bean at position, loading its image with rounded corners. A tap on the
            // image opens that person's own profile through goPersonFiles, with the bean captured
            // for that cell.
            override fun convert(
                context: Context,
                holder: BaseHolder<ItemAdapterIdentifyRecordImageBinding>,
                position: Int,
                mData: List<TogetherCameraFaceListBean>
            ) {
                val item = mData[position]
                holder.mBind.ivImage.loadCornerImage(item.imageUrl)
                holder.mBind.ivImage.setOnClickListener {
                    mPresenter.goPersonFiles(item)
                }
            }
        }

    /**
     * Created lazily, either when onCaptured first shows a frame or when onConfigurationChanged
     * forwards an orientation change. A rotation therefore builds the dialog even if nothing has
     * been captured yet.
     */
    private val mCaptureDialog by lazy {
        CameraShotDialog(this).apply {
            listener = (object : CameraShotDialog.DeviceDemoModelickListener {
                override fun onFavouriteClick(bitmap: Bitmap?, captureTime: Long) {
                    // A null bitmap is skipped, so neither starring nor saving reaches the
                    // presenter without an image. The save branch below works the same way.
                    bitmap?.let { mPresenter.starCapture(it, captureTime) }
                }

                override fun onSaveGalleryClick(bitmap: Bitmap?, captureTime: Long) {
                    bitmap?.let { mPresenter.saveCapture(it, captureTime) }
                }

                // Un-starring needs only the id that the dialog reports; no bitmap is involved.
                override fun onFavouriteCancelClick(id: String) {
                    mPresenter.cancelFavouriteCapture(id)
                }
            })
        }
    }

    /**
     * The order matters. The toolbar and views, including the lateinit tag popup, must be wired
     * before initData, because the presenter may start calling the update methods at once.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        super.onCreateInit(savedInstanceState)
        initTopBar()
        initView()
        mPresenter.initData(this)
    }

    /**
     * The collect icon starts in its un-collected state until the presenter reports the real
     * status through setCollectStatus. Tapping it asks the presenter to toggle.
     */
    private fun initTopBar() = with(mBind.toolbar) {
        toolbarTitle.text = "识别记录"
        toolbarTitle.visibility = View.VISIBLE
        toolbarBack.visibility = View.VISIBLE
        mBind.toolbar.toolbarBack.setOnClickListener { finish() }
        mBind.toolbar.toolbarBack.setImageResource(R.drawable.arrows_left)
        toolbarRightIv.setImageResource(R.drawable.icon_vector_collect_un)
        toolbarRightIv.setOnClickListener { mPresenter.doCollect() }
    }

    private fun initView() {
        // The blank layout covers the refresh layout while an error state is shown. Its action
        // button calls requestData(true), while pull-to-refresh calls requestData(false). What the
        // flag changes is decided in the presenter.
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener { mPresenter.requestData(true) }
        // Only pull-to-refresh is enabled. Paging is turned off, and a longer history is opened
        // through tvMoreIdentifyRecord instead.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setOnRefreshListener { mPresenter.requestData(false) }
        // Every popup callback is forwarded to the presenter. Confirm sends the checked identity
        // names, and add or remove sends the current customer tag list along with the tag.
        // Dismissing the popup does nothing.
        cameraTagAddPopUtils = CameraTagAddPopUtils(mActivity)
        cameraTagAddPopUtils.setOnClickListener(object : CameraTagAddPopUtils.OnPopUtilsClickListener {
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

        mBind.includePersonnelFilesTop.ivFeatureDesc.setOnClickListener {
            featuresDescDialog.show()
        }

        // The feature tags are read-only chips that wrap onto new lines, with a divider drawable
        // only between items.
        mBind.includePersonnelFilesTop.flvFeatures
            .Builder()
            .setTagUiStyle()
            .setEditable(false)
            .build().apply {
                setFlexWrap(FlexWrap.WRAP)
                setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
                setDividerDrawable(R.drawable.divider_6.toDrawable())
            }

        // Identity tags can be edited only when PreferenceManager does not report multi-level
        // view. The edit item asks the presenter for the personal tag configuration.
        mBind.includePersonnelFilesTop.flvIdentity
            .Builder()
            .setTagUiStyle()
            .setEditable(!PreferenceManager.isMultiLevelView())
            .setEditItemText(com.midarel.common.R.string.title_edit.toStringValue())
            .setEditItemTextColor(R.color.c_2b6de5.toColorInt())
            .setEditItemIcon(R.drawable.icon_tag_editor.toDrawable()!!, DensityUtil.dp2px(5f))
            .setOnEditClickListener {
                mPresenter.getPersonalTagConfig()
            }
            .build().apply {
                setFlexWrap(FlexWrap.WRAP)
                setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
                setDividerDrawable(R.drawable.divider_6.toDrawable())
            }

        // The recent-records list is vertical, and updateContentList caps it at three rows.
        mBind.rvContent.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvContent.adapter = contentAdapter

        mBind.rvPhotoSnapshot.layoutManager = LinearLayoutManager(mActivity)
        mBind.rvPhotoSnapshot.adapter = templateContentAdapter

        // The approve button and the private-data tip both go to the presenter. What each does
        // depends on the state last set by updatePrivateAuthState.
        mBind.includePersonnelFilesTop.tvApprove.setOnClickListener {
            mPresenter.doApprove()
        }

        mBind.includePersonnelFilesTop.includePrivateAuthTip.root.setOnClickListener {
            mPresenter.doChangeState()
        }


        // Tapping the action-line row opens the tracker. The chart's type switch asks the
        // presenter for data of the chosen type, which comes back through updateChartLineData.
        mBind.llActionLine.setOnClickListener {
            mPresenter.goTracker()
        }
        mBind.tlclView.onSwitchTypeListener = (object : TravelLineChartLayout.OnSwitchTypeListener {
            override fun onSwitch(type: String) {
                mPresenter.switchChartType(type)
            }
        })

        // Group photos are laid out four per row.
        mBind.rvPhotoTogether.layoutManager = GridLayoutManager(mActivity, 4)
        mBind.rvPhotoTogether.adapter = photoAdapter

        mBind.tvMoreIdentifyRecord.setOnClickListener {
            mPresenter.doRecordListPage()
        }

        // On the scene photo, the play icon fetches the recording, a tap on the photo area goes to
        // doClickPhoto, and a tap on its top bar downloads the image.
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

    /**
     * The action-line row collapses with gone, so it takes no space when hidden.
     */
    override fun setTraceVisible(visible: Boolean) {
        mBind.llActionLine.visibleOrGone(visible)
    }

    /**
     * Refresh and paging are disabled so the user cannot pull behind the error page; a retry goes
     * through the blank layout's action button instead. The title is hidden too. showFailError
     * below does the same with the failure mode.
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
     * Hides the blank layout and shows the title again, but leaves the refresh flags as they are.
     * The collect icon is hidden in multi-level view.
     */
    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
        mBind.toolbar.toolbarTitle.visible()
        mBind.toolbar.toolbarRightIv.visibleOrGone(!PreferenceManager.isMultiLevelView())
    }

    override fun loadHead(url: String?) {
        mBind.includePersonnelFilesTop.ivHead.loadCornerImage(url)
    }

    override fun updateName(name: String) {
        mBind.includePersonnelFilesTop.tvName.text = name
    }

    override fun updateSexView(value: String) {
        mBind.includePersonnelFilesTop.tvSex.text = value
    }

    /**
     * Closing the tag popup here means it stays open after confirm until the presenter sends back
     * the new identity list.
     */
    override fun updateIdentityList(list: ArrayList<String>) {
        mBind.includePersonnelFilesTop.flvIdentity.visible()
        mBind.includePersonnelFilesTop.flvIdentity.updateData(list);
        cameraTagAddPopUtils.dismissPopUtils()
    }

    /**
     * Exactly one of the placeholder text and the chip layout is visible. An empty list shows
     * tvFeatures and leaves the chips holding whatever they had before.
     */
    override fun updateFeaturesList(list: List<String>) {
        mBind.includePersonnelFilesTop.tvFeatures.visibleOrGone(list.isEmpty())
        mBind.includePersonnelFilesTop.flvFeatures.visibleOrGone(list.isNotEmpty())
        if (list.isNotEmpty()) {
            mBind.includePersonnelFilesTop.flvFeatures.updateData(list)
        }
    }

    /**
     * Only refreshes the customer tags inside the popup; it does not open it.
     */
    override fun updateCustomerTagList(list: ArrayList<TagModel>?) {
        cameraTagAddPopUtils.updateCustomerView(list)
    }

    /**
     * The profile text fields from here down take nullable strings and assign them directly, so a
     * null value shows an empty field.
     */
    override fun updateIDCardType(type: String?) {
        mBind.includePersonnelFilesTop.tvCardType.text = type
    }

    override fun updateIDCardNumber(number: String?) {
        mBind.includePersonnelFilesTop.tvCard.text = number
    }

    override fun updateMobile(mobile: String?) {
        mBind.includePersonnelFilesTop.tvMobile.text = mobile
    }

    override fun updateMarryInfo(marryInfo: String?) {
        mBind.includePersonnelFilesTop.tvMarry.text = marryInfo
    }

    override fun updateEduInfo(eduInfo: String?) {
        mBind.includePersonnelFilesTop.tvEducation.text = eduInfo
    }

    override fun updateOccupationInfo(occupationInfo: String?) {
        mBind.includePersonnelFilesTop.tvOccupation.text = occupationInfo
    }

    override fun updateNativePlace(nativePalce: String?) {
        mBind.includePersonnelFilesTop.tvNativePlace.text = nativePalce
    }

    override fun updateAddress(address: String?) {
        mBind.includePersonnelFilesTop.tvAddress.text = address
    }

    override fun updateRemark(remark: String?) {
        mBind.includePersonnelFilesTop.tvRemark.text = remark
    }


    override fun updateUpdateTime(time: String?) {
        mBind.includePersonnelFilesTop.tvUpdateTime.text = time
    }

    /**
     * Shows at most three records, and the more link and its divider appear only when there are
     * more. With five records, subList(0, 3) shows the first three and the link is visible. With
     * three, all are shown and the link is hidden. With none, the title and list are hidden.
     */
    override fun updateContentList(list: ArrayList<CameraFaceListBean>) {
        mBind.llRecordTitle.visibleOrGone(list.isNotEmpty())
        mBind.llRecordList.visibleOrGone(list.isNotEmpty())
        mBind.viewMoreLineRecord.visibleOrGone(list.size > 3)
        mBind.tvMoreIdentifyRecord.visibleOrGone(list.size > 3)
        if (list.size > 3) {
            contentAdapter.updateAdapterDataList(list.subList(0, 3))
        } else {
            contentAdapter.updateAdapterDataList(list)
        }
    }

    /**
     * Ends both refresh and load-more animations even though load-more is disabled, so any pending
     * indicator is stopped.
     */
    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    /**
     * Opens the tag popup with the checked names and the three tag groups as the presenter
     * supplies them, nulls included.
     */
    override fun showCameraTagAddPopUtils(
        checkList: ArrayList<String>?,
        identityList: ArrayList<TagModel>?,
        featuresList: ArrayList<TagModel>?,
        customerList: ArrayList<TagModel>?
    ) {
        cameraTagAddPopUtils.show(checkList, identityList, featuresList, customerList)

    }


    override fun updateDate(date: String) {
        mBind.tvCaptureDate.text = date
    }

    override fun setDeviceName(deviceName: String) {
        mBind.tvDeviceName.text = deviceName
    }

    /**
     * The play icon shows only for a non-blank playUrl. The photo carries a watermark of the
     * user's nickname, or an empty string when no user info is stored. A null url leaves the
     * previously loaded image in place.
     */
    override fun updateScenePhoto(url: String?, playUrl: String?) {
        mBind.includePagePhotoLayout.ivPlay.visibleOrGone(!playUrl.isNullOrBlank())
        url?.let {
            mBind.includePagePhotoLayout.ivPhoto.loadCornerImageViewWaterMarker(it, PreferenceManager.getUserInfo()?.nickname ?:"", 4f)
        }
    }


    /**
     * Sets up the base player for recorded playback in the default container, forces landscape,
     * and then locks orientation with rotation disabled during play. The stream URL is set after
     * the receiver group and mode are configured.
     */
    override fun loadSceneVideo(coverUrl: String?, playUrl: String) {
        addReceiverGroup(StreamType.STREAM_TYPE_RECORD)
        attachToPlayerContainer(null)
        toggleOrientation(ScreenOrientation.ORIENTATION_LANDSCAPE)
        setProtectionSimpleMode()
        setPlayUrl(PlayInfo(playUrl))
        setPlayingCanRotate(false)
        setOrientationLock(true)
    }

    /**
     * Delegates to the presenter, which tracks the video itself.
     */
    override fun downloadVideo(playUrl: String?) {
        mPresenter.downloadVideo()
    }

    /**
     * Passes the presenter's completion signal to the base activity's download-finished handling.
     */
    override fun setDownloadStateComplete() {
        super.setDownloadStateCompleted()
    }

    /**
     * The count text is set even when it is hidden. For example, a total of 0 hides the view,
     * while 12 shows the count wrapped in the full-width brackets.
     */
    override fun updateRecordCount(total: Long) {
        mBind.tvRecordCount.visibleOrGone(total > 0L)
        mBind.tvRecordCount.text = "（共${total}次）"
    }

    override fun updateChartLineData(type: String, list: ArrayList<Int>) {
        mBind.tlclView.setLineData(type, list)
    }

    /**
     * An empty list hides the header and grid without clearing the adapter, so old items stay
     * until a non-empty list arrives. updateTemplateContentAdapter below follows the same rule.
     */
    override fun updateTogetherList(list: List<TogetherCameraFaceListBean>) {
        if (list.isEmpty()) {
            mBind.tvPersonTogether.gone()
            mBind.rvPhotoTogether.gone()
        } else {
            mBind.tvPersonTogether.visible()
            mBind.rvPhotoTogether.visible()
            photoAdapter.updateAdapterDataList(list)
        }
    }

    /**
     * Only swaps the icon. The collected state itself is held by the presenter.
     */
    override fun setCollectStatus(collected: Boolean) {
        if (collected) {
            mBind.toolbar.toolbarRightIv.setImageResource(R.drawable.icon_vector_collect_ed)
        } else {
            mBind.toolbar.toolbarRightIv.setImageResource(R.drawable.icon_vector_collect_un)
        }
    }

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

    /**
     * Applies StatusBarUtil's dark mode and the page background colour to the status bar,
     * returning true to the base activity.
     */
    override fun setMyCurrentStatusBar(): Boolean {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, R.color.c_f7f8fa.toColorInt())
        return true
    }

    /**
     * Passes the id from a successful star back to the capture dialog so it can reflect the
     * change.
     */
    override fun updateStarStateSuccess(it: String) {
        mCaptureDialog.updateStarSuccess(it)
    }

    /**
     * After the base class handles the captured frame, the capture dialog shows it. A null bitmap
     * is passed through as is.
     */
    override fun onCaptured(bitmap: Bitmap?) {
        super.onCaptured(bitmap)
        mCaptureDialog.show(bitmap)
    }

    /**
     * Forwards the new orientation so the capture dialog can adjust. This also forces the lazy
     * dialog to be created.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mCaptureDialog.onScreenChanged(newConfig.orientation)
    }

    override fun initViewBinding(): ActivityIdentificationRecordNewBinding {
        return ActivityIdentificationRecordNewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): IdentificationRecordNewActivityPresenter {
        return IdentificationRecordNewActivityPresenter()
    }

    /**
     * The interface's default is named explicitly because both supertypes declare this member, and
     * Kotlin requires the choice. showOtherStatus below is handled the same way.
     */
    override fun showProgressDialogWithMsg(msg: String?) {
        super<IIdentificationRecordNewActivityView>.showProgressDialogWithMsg(msg)
    }

    override fun showOtherStatus() {
        super<IIdentificationRecordNewActivityView>.showOtherStatus()
    }

    /**
     * Private-data details matter only outside multi-level view and when hasPrivacy is false;
     * otherwise all lock prompts are hidden and the detail group is shown. A state value that
     * matches no branch changes nothing except showing tvPrivateTitle.
     */
    override fun updatePrivateAuthState(hasPrivacy: Boolean, state: String, time: String?) {
        mBind.includePersonnelFilesTop.tvPrivateTitle.visible()
        if (!PreferenceManager.isMultiLevelView() && !hasPrivacy) {
            when (state) {
                "enum_auth_data_private_has_pass" -> {
                    // Approved but not yet confirmed: the details stay locked and the button
                    // invites confirmation, styled in blue.
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.root.visible()
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.root.setBackgroundResource(R.drawable.shape_rectangle_leftbottom_righttop_4dp)
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.ivLock.setImageResource(R.drawable.ic_vector_auth_lock_blue)
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.text = "解锁申请已通过，点击确认"
                    mBind.includePersonnelFilesTop.clPrivate.visible()
                    mBind.includePersonnelFilesTop.groupPrivate.gone()
                    mBind.includePersonnelFilesTop.ivHeadLock.visible()
                    mBind.includePersonnelFilesTop.tvApprove.text = "立即确认"
                    mBind.includePersonnelFilesTop.tvApprove.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.includePersonnelFilesTop.tvApprove.background = R.drawable.shape_bg_stroke_2b6de5_corner_16.toDrawable()
                }
                "enum_auth_data_private_has_passing_time" -> {
                    // Access is granted until the given time, so the details group is shown and
                    // the lock is hidden. The button is not restyled here. A null time is printed
                    // as "null" by the string template.
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.root.visible()
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.root.setBackgroundResource(R.drawable.shape_rectangle_leftbottom_righttop_4dp)
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.ivLock.setImageResource(R.drawable.ic_vector_auth_lock_blue)
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.text = "隐私数据权限截止至 $time"
                    mBind.includePersonnelFilesTop.clPrivate.gone()
                    mBind.includePersonnelFilesTop.groupPrivate.visible()
                    mBind.includePersonnelFilesTop.ivHeadLock.gone()
                }
                "enum_auth_data_private_has_refuse" -> {
                    // Refused, styled in red: the details stay locked and the button asks the user
                    // to acknowledge.
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.root.visible()
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.root.setBackgroundResource(R.drawable.shape_rectangle_leftbottom_righttop_4dp_red)
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.ivLock.setImageResource(R.drawable.ic_vector_auth_lock_red)
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.setTextColor(R.color.c_e52c3e.toColorInt())
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.text = "解锁申请被拒绝，点击确认"
                    mBind.includePersonnelFilesTop.clPrivate.visible()
                    mBind.includePersonnelFilesTop.groupPrivate.gone()
                    mBind.includePersonnelFilesTop.ivHeadLock.visible()
                    mBind.includePersonnelFilesTop.tvApprove.text = "立即确认"
                    mBind.includePersonnelFilesTop.tvApprove.setTextColor(R.color.c_e52c3e.toColorInt())
                    mBind.includePersonnelFilesTop.tvApprove.background = R.drawable.shape_bg_stroke_e52c3e_corner_16.toDrawable()
                }

                "enum_auth_data_private_locking" -> {
                    // Awaiting approval, styled in amber with a grey button label. The details
                    // stay locked.
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.root.visible()
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.root.setBackgroundResource(R.drawable.shape_rectangle_leftbottom_righttop_4dp_f2a516)
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.ivLock.setImageResource(R.drawable.ic_vector_auth_time)
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.setTextColor(R.color.c_f2a516.toColorInt())
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.text = "解锁申请审批中"
                    mBind.includePersonnelFilesTop.clPrivate.visible()
                    mBind.includePersonnelFilesTop.groupPrivate.gone()
                    mBind.includePersonnelFilesTop.tvApprove.text = "正在审批"
                    mBind.includePersonnelFilesTop.tvApprove.setTextColor(R.color.c_b4b8bf.toColorInt())
                    mBind.includePersonnelFilesTop.tvApprove.background = R.drawable.shape_bg_stroke_b4b8bf_corner_16.toDrawable()
                    mBind.includePersonnelFilesTop.ivHeadLock.visible()
                }
                "enum_auth_data_private_request" -> {
                    // No request has been made yet, so the tip strip is hidden and the button
                    // offers to apply. The details stay locked.
                    mBind.includePersonnelFilesTop.ivHeadLock.visible()
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.root.gone()
                    mBind.includePersonnelFilesTop.clPrivate.visible()
                    mBind.includePersonnelFilesTop.groupPrivate.gone()
                    mBind.includePersonnelFilesTop.tvApprove.text = "立即申请"
                    mBind.includePersonnelFilesTop.tvApprove.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.includePersonnelFilesTop.tvApprove.background = R.drawable.shape_bg_stroke_2b6de5_corner_16.toDrawable()
                }
            }
        } else {
            // Shows the details group and hides every lock element.
            mBind.includePersonnelFilesTop.includePrivateAuthTip.root.gone()
            mBind.includePersonnelFilesTop.clPrivate.gone()
            mBind.includePersonnelFilesTop.groupPrivate.visible()
            mBind.includePersonnelFilesTop.ivHeadLock.gone()
        }
    }

}
