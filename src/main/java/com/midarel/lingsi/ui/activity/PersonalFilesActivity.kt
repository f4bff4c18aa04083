/*
 * Shows one person's file. The screen has a header with photo, name, identity and feature tags, ID
 * and contact fields and privacy-unlock state. Below it are a trace chart, the first few capture
 * and access-control records, and a grid of people seen together with this person. onCreateInit
 * wires every view and listener before handing itself to mPresenter.initData, and from then on the
 * presenter fills the screen through the IPersonalFilesActivityView callbacks implemented here.
 * Every click, tag edit and pull-to-refresh is forwarded back to the presenter, so the activity
 * holds no data of its own beyond what its adapters and pop-ups keep. Error callbacks switch
 * refresh off and show the blank layout, and showPageNormal switches refresh back on.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.midarel.common.base.BaseActivity
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.TagModel
import com.midarel.common.server.bean.AccessControlRecordListBean
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.bean.TogetherListBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.GridDividerItemDecoration
import com.midarel.common.utils.setTagUiStyle
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.common.utils.gone
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.PersonFileAccessControlRecordListAdapter
import com.midarel.lingsi.adapter.PersonalFilesRecordInnerAdapter
import com.midarel.lingsi.adapter.TogetherAdapter
import com.midarel.lingsi.databinding.ActivityPersonalFilesBinding
import com.midarel.lingsi.ui.imainviews.IPersonalFilesActivityView
import com.midarel.lingsi.ui.presenter.PersonalFilesActivityPresenter
import com.midarel.lingsi.widget.CameraTagAddPopUtils
import com.midarel.lingsi.widget.TravelLineChartLayout

/**
 * mBind, mPresenter, mActivity and immersionBar are not declared in this class and come from
 * BaseActivity, which is parameterised with this view interface, its presenter and the generated
 * binding.
 */
class PersonalFilesActivity : BaseActivity<IPersonalFilesActivityView, PersonalFilesActivityPresenter, ActivityPersonalFilesBinding>(), IPersonalFilesActivityView {

    /**
     * Built only on the first tap of the feature-info icon and then reused; the cancel button is
     * hidden, so the confirm button is the path that closes it here.
     */
    private val featuresDescDialog by lazy {
        ConfirmDialogUtils(mActivity).also {
            it.setTitle("穿着特征")
            it.setMessage("对过去多次抓拍进行统计，发现此人经常具备的特征。")
            it.setMessageVisible(true)
            it.setConfirmText("我知道了")
            it.setCancelVisible(false)
            it.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onConfirmClick() {
                    it.dismiss()
                }

                override fun onCancelClick() {

                }

            })
        }
    }

    /**
     * Tag editing pop-up, created on first access. Confirm passes the checked tag strings to
     * doModifyIdentity, while adding or removing a custom tag sends the pop-up's current customer
     * list to the presenter. The presenter answers through updateCustomerTagList and
     * updateIdentityList, and the latter closes the pop-up. Because those callbacks read this
     * property, they create the pop-up even if it was never shown.
     */
    private val cameraTagAddPopUtils: CameraTagAddPopUtils by lazy {
        val cameraTagAddPopUtils = CameraTagAddPopUtils(mActivity)
        cameraTagAddPopUtils.setOnClickListener(object : CameraTagAddPopUtils.OnPopUtilsClickListener {
            override fun onClickConfirm(checkedList: ArrayList<String>) {
                mPresenter.doModifyIdentity(checkedList)
            }

            override fun onDismiss() {
            }

            override fun removeTag(tagModel: TagModel, customerList: ArrayList<TagModel>) {
                mPresenter.removeTag(tagModel, customerList)
            }

            override fun addTag(tag: String, customerList: ArrayList<TagModel>) {
                mPresenter.addTag(tag, customerList)
            }
        })
        cameraTagAddPopUtils
    }

    /**
     * Item clicks cast the item to TogetherListBean and ask the presenter to open that person's
     * file, so this adapter is expected to hold only TogetherListBean items.
     */
    private val togetherAdapter by lazy {
        TogetherAdapter().setOnItemClickListener { i, item ->
            mPresenter.doPersonalFiles(item as TogetherListBean)
        }
    }

    /**
     * Created eagerly so its date pattern and click handler are in place before initView attaches
     * it and before any data arrives.
     */
    private val recordInnerAdapter = PersonalFilesRecordInnerAdapter().apply {
        pattern = DateUtil.TIME_PATTERN_21
        setOnItemClickListener { i, item ->
            mPresenter.doSimplePersonalFile(item)
        }
    }

    /**
     * Item clicks open the detail of the tapped access-control record through the presenter.
     */
    private val accessControlRecordListAdapter = PersonFileAccessControlRecordListAdapter().apply {
        setOnItemClickListener { i, item ->
            mPresenter.doAccessControlRecordDetail(item)
        }
    }

    override fun initViewBinding(): ActivityPersonalFilesBinding {
        return ActivityPersonalFilesBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PersonalFilesActivityPresenter {
        return PersonalFilesActivityPresenter()
    }

    /**
     * Order matters: the toolbar, adapters and listeners must exist before initData, because the
     * presenter may call the update callbacks as soon as it starts.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopBar()
        initView()
        mPresenter.initData(this)
    }

    /**
     * Only the back arrow and title stay visible; all right-hand toolbar actions are hidden, and
     * back simply finishes the activity.
     */
    private fun initTopBar() {
        mBind.toolbarCommon.toolbarBack.visibility = View.VISIBLE
        mBind.toolbarCommon.toolbarTitle.visibility = View.VISIBLE
        mBind.toolbarCommon.toolbarRightIv.visibility = View.GONE
        mBind.toolbarCommon.toolbarRightIv2.visibility = View.GONE
        mBind.toolbarCommon.toolbarRightTv.visibility = View.GONE
        mBind.toolbarCommon.toolbarTitle.text = "人员档案"
        mBind.toolbarCommon.toolbarBack.setImageResource(R.drawable.arrows_left)
        mBind.toolbarCommon.toolbarBack.setOnClickListener { finish() }
    }

    private fun initView() {
        // The blank layout is tied to the refresh layout so error and empty screens can take the
        // refresh layout's place.
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        // The retry button on the blank layout calls requestData(true), whereas pull-to-refresh
        // below calls requestData(false). The flag is what lets the presenter tell the two apart.
        mBind.blankLayout.setOnActionClickListener { mPresenter.requestData(true) }
        // The page is refresh-only: both automatic and manual load-more are switched off.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setOnRefreshListener { mPresenter.requestData(false) }

        mBind.rvRecord.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvRecord.adapter = recordInnerAdapter

        mBind.rvAccessControlRecord.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvAccessControlRecord.adapter = accessControlRecordListAdapter

        // Four columns, and updateTogetherListView caps the list at 8 items, so the grid shows at
        // most two rows.
        mBind.rvTogether.layoutManager = GridLayoutManager(mActivity, 4)
        mBind.rvTogether.adapter = togetherAdapter
        // 16dp spacing horizontally and vertically, with 0 passed as the third argument.
        mBind.rvTogether.addItemDecoration(GridDividerItemDecoration(DensityUtil.dp2px(16f), DensityUtil.dp2px(16f), 0))
        mBind.tvMoreRecord.setOnClickListener { mPresenter.doRecordListPage() }
        mBind.tvMoreTogether.setOnClickListener { mPresenter.doTogetherListPage() }
        mBind.tvMoreAccessControlRecord.setOnClickListener { mPresenter.doAccessControlRecordList() }
        // The features tag view is read-only and wraps onto new lines, with a divider drawn only
        // between tags.
        mBind.includePersonnelFilesTop.flvFeatures.Builder()
                .setTagUiStyle()
                .setEditable(false)
                .build().apply {
                    setFlexWrap(FlexWrap.WRAP)
                    setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
                    setDividerDrawable(R.drawable.divider_6.toDrawable())
                }

        mBind.includePersonnelFilesTop.ivFeatureDesc.setOnClickListener { featuresDescDialog.show() }

        // The identity tag view is editable and gets an extra edit item with text, colour and
        // icon. Tapping that item asks the presenter for the personal tag configuration, which
        // feeds the tag pop-up.
        mBind.includePersonnelFilesTop.flvIdentity.Builder()
                .setTagUiStyle()
                .setEditable(true)
                .setEditItemText(com.midarel.common.R.string.title_edit.toStringValue())
                .setEditItemTextColor(R.color.c_2b6de5.toColorInt())
                .setEditItemIcon(R.drawable.icon_tag_editor.toDrawable()!!, DensityUtil.dp2px(5f))
                .setOnEditClickListener {
                    mPresenter.getPersonalTagConfig()
                }.build().apply {
                    setFlexWrap(FlexWrap.WRAP)
                    setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
                    setDividerDrawable(R.drawable.divider_6.toDrawable())
                }
        mBind.llActionLine.setOnClickListener { mPresenter.goTracker() }
        // Switching the chart type in the travel chart only notifies the presenter; the chart is
        // redrawn when updateChartLineData comes back.
        mBind.tlclView.onSwitchTypeListener = (object : TravelLineChartLayout.OnSwitchTypeListener {
            override fun onSwitch(type: String) {
                mPresenter.switchChartType(type)
            }
        })
        // The same presenter calls handle both the approve button and the tip banner, which covers
        // applying for an unlock, confirming a decision or changing state.
        mBind.includePersonnelFilesTop.tvApprove.setOnClickListener { mPresenter.doApprove() }
        mBind.includePersonnelFilesTop.includePrivateAuthTip.root.setOnClickListener { mPresenter.doChangeState() }
    }

    /**
     * Sets up the privacy area of the header. The title is always shown. The five recognised
     * states only apply when the user is not in multi-level view and has no privacy access;
     * otherwise the private data group is shown and the lock, tip and apply panel are hidden. Each
     * state chooses the tip banner colour and icon, the button text and style, and whether the
     * head lock shows. An unknown state changes nothing beyond the title, so the previous layout
     * stays. For example, "enum_auth_data_private_has_passing_time" with a time value shows the
     * private data just like full access, but keeps a blue banner with that deadline.
     */
    override fun updatePrivateAuthState(
        hasPrivacy: Boolean,
        state: String,
        time: String,
    ) {
        mBind.includePersonnelFilesTop.tvPrivateTitle.visible()
        if (!PreferenceManager.isMultiLevelView && !hasPrivacy) {
            when (state) {
                "enum_auth_data_private_has_pass" -> {
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.root.visible()
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.root.setBackgroundResource(R.drawable.shape_rectangle_leftbottom_righttop_4dp)
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.ivLock.setImageResource(R.drawable.ic_vector_auth_lock_blue)
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.text = "解锁申请已通过，点击确认"
                    mBind.includePersonnelFilesTop.clPrivate.visible()
                    mBind.includePersonnelFilesTop.groupPrivate.gone()
                    mBind.includePersonnelFilesTop.tvApprove.text = "立即确认"
                    mBind.includePersonnelFilesTop.tvApprove.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.includePersonnelFilesTop.tvApprove.background = R.drawable.shape_bg_stroke_2b6de5_corner_16.toDrawable()
                    mBind.includePersonnelFilesTop.ivHeadLock.visible()
                }

                "enum_auth_data_private_has_refuse" -> {
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.root.visible()
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.root.setBackgroundResource(R.drawable.shape_rectangle_leftbottom_righttop_4dp_red)
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.ivLock.setImageResource(R.drawable.ic_vector_auth_lock_red)
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.setTextColor(R.color.c_e52c3e.toColorInt())
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.text = "解锁申请被拒绝，点击确认"
                    mBind.includePersonnelFilesTop.clPrivate.visible()
                    mBind.includePersonnelFilesTop.groupPrivate.gone()
                    mBind.includePersonnelFilesTop.tvApprove.text = "立即确认"
                    mBind.includePersonnelFilesTop.tvApprove.setTextColor(R.color.c_e52c3e.toColorInt())
                    mBind.includePersonnelFilesTop.tvApprove.background = R.drawable.shape_bg_stroke_e52c3e_corner_16.toDrawable()
                    mBind.includePersonnelFilesTop.ivHeadLock.visible()
                }

                "enum_auth_data_private_locking" -> {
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

                "enum_auth_data_private_has_passing_time" -> {
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.root.visible()
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.root.setBackgroundResource(R.drawable.shape_rectangle_leftbottom_righttop_4dp)
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.ivLock.setImageResource(R.drawable.ic_vector_auth_lock_blue)
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.includePersonnelFilesTop.includePrivateAuthTip.tvContent.text = "隐私数据权限截止至 $time"
                    mBind.includePersonnelFilesTop.clPrivate.gone()
                    mBind.includePersonnelFilesTop.groupPrivate.visible()
                    mBind.includePersonnelFilesTop.ivHeadLock.gone()
                }

                "enum_auth_data_private_request" -> {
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
            mBind.includePersonnelFilesTop.includePrivateAuthTip.root.gone()
            mBind.includePersonnelFilesTop.clPrivate.gone()
            mBind.includePersonnelFilesTop.groupPrivate.visible()
            mBind.includePersonnelFilesTop.ivHeadLock.gone()
        }
    }

    /**
     * The URL may be null; loadCornerImage receives it unchanged.
     */
    override fun loadHead(url: String?) {
        mBind.includePersonnelFilesTop.ivHead.loadCornerImage(url)
    }

    override fun updateName(name: String?) {
        mBind.includePersonnelFilesTop.tvName.text = name
    }

    override fun updateSexView(value: String?) {
        mBind.includePersonnelFilesTop.tvSex.text = value
    }

    /**
     * Refreshing the identity tags also closes the tag pop-up, which is how a confirmed edit ends
     * the editing session.
     */
    override fun updateIdentityList(list: ArrayList<String>) {
        mBind.includePersonnelFilesTop.flvIdentity.visible()
        mBind.includePersonnelFilesTop.flvIdentity.updateData(list)
        cameraTagAddPopUtils.dismissPopUtils()
    }

    /**
     * An empty list shows the plain placeholder text and hides the tag view. Only a non-empty list
     * is pushed to the tag view, so hidden tags from an earlier call stay in it until new data
     * arrives.
     */
    override fun updateFeaturesList(list: MutableList<String>) {
        mBind.includePersonnelFilesTop.tvFeatures.visibleOrGone(list.isEmpty())
        mBind.includePersonnelFilesTop.flvFeatures.visibleOrGone(list.isNotEmpty())
        if (list.isNotEmpty()) {
            mBind.includePersonnelFilesTop.flvFeatures.updateData(list)
        }
    }

    /**
     * Forwards the presenter's updated custom tag list into the open pop-up after an add or
     * remove.
     */
    override fun updateCustomerTagList(list: ArrayList<TagModel>) {
        cameraTagAddPopUtils.updateCustomerView(list)
    }

    override fun updateIDCardType(type: String?) {
        mBind.includePersonnelFilesTop.tvCardType.text = type
    }

    override fun updateIDCardNumber(number: String?) {
        mBind.includePersonnelFilesTop.tvCard.text = number
    }

    override fun updateMobile(mobile: String?) {
        mBind.includePersonnelFilesTop.tvMobile.text = mobile
    }

    override fun updateMarryInfo(marryInfo: String) {
        mBind.includePersonnelFilesTop.tvMarry.text = marryInfo
    }

    override fun updateEduInfo(eduInfo: String) {
        mBind.includePersonnelFilesTop.tvEducation.text = eduInfo
    }

    override fun updateOccupationInfo(occupationInfo: String) {
        mBind.includePersonnelFilesTop.tvOccupation.text = occupationInfo
    }

    override fun updateNativePlace(nativePalce: String) {
        mBind.includePersonnelFilesTop.tvNativePlace.text = nativePalce
    }

    override fun updateAddress(address: String) {
        mBind.includePersonnelFilesTop.tvAddress.text = address
    }

    override fun updateRemark(remark: String?) {
        mBind.includePersonnelFilesTop.tvRemark.text = remark
    }

    override fun updateUpdateTime(time: String) {
        mBind.includePersonnelFilesTop.tvUpdateTime.text = time
    }

    /**
     * Ends both refresh and load-more animations, whichever was running.
     */
    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    override fun showCameraTagAddPopUtils(
        checkList: ArrayList<String>?,
        identityList: ArrayList<TagModel>,
        featuresList: ArrayList<TagModel>,
        customerList: ArrayList<TagModel>,
    ) {
        cameraTagAddPopUtils.show(checkList, identityList, featuresList, customerList)
    }

    /**
     * Shows or hides the trace row that leads to goTracker.
     */
    override fun setTraceVisible(visible: Boolean) {
        mBind.llActionLine.visibleOrGone(visible)
    }

    /**
     * A total of 0 hides the count label, though its text is still set. A total of 12 is formatted
     * with %s replaced by 12.
     */
    override fun updateRecordCount(total: Long) {
        mBind.tvRecordCount.visibleOrGone(total > 0)
        mBind.tvRecordCount.text = String.format("(共 %s 次）", total)
    }

    /**
     * Title and grid appear only for a non-empty list. More than 8 items shows the first 8 plus
     * the "more" button: 10 items give 8 cells and the button, while exactly 8 gives all 8 with
     * the button hidden. subList is a view backed by the caller's list.
     */
    override fun updateTogetherListView(list: ArrayList<TogetherListBean>) {
        mBind.llTogetherTitle.visibleOrGone(list.isNotEmpty())
        mBind.llTogetherList.visibleOrGone(list.isNotEmpty())
        if (list.size > 8) {
            togetherAdapter.updateAdapterDataList(list.subList(0, 8))
            mBind.tvMoreTogether.visible()
        } else {
            togetherAdapter.updateAdapterDataList(list)
            mBind.tvMoreTogether.gone()
        }
    }

    /**
     * The chart type string and its values are handed straight to the chart layout.
     */
    override fun updateChartLineData(type: String, list: ArrayList<Int>) {
        mBind.tlclView.setLineData(type, list)
    }

    /**
     * Same preview rule as the companions grid but capped at 3. For 5 records, the first 3 are
     * shown along with the divider line and the "more" link; for 3 or fewer, all are shown and
     * both are hidden.
     */
    override fun updateRecordListView(list: ArrayList<CameraFaceListBean>) {
        mBind.llRecordTitle.visibleOrGone(list.isNotEmpty())
        mBind.llRecordList.visibleOrGone(list.isNotEmpty())
        mBind.viewMoreLineRecord.visibleOrGone(list.size > 3)
        mBind.tvMoreRecord.visibleOrGone(list.size > 3)
        if (list.size > 3) {
            recordInnerAdapter.updateAdapterDataList(list.subList(0, 3))
        } else {
            recordInnerAdapter.updateAdapterDataList(list)
        }
    }

    /**
     * Mirrors updateRecordCount for access-control records: a total of 0 hides the label.
     */
    override fun updateAccessControlRecordCount(total: Long) {
        mBind.tvAccessControlRecordCount.visibleOrGone(total > 0)
        mBind.tvAccessControlRecordCount.text = String.format("(共 %s 次）", total)
    }

    /**
     * Access-control records follow the same three-item preview rule as the capture records,
     * including the divider and "more" link.
     */
    override fun updateAccessControlRecordListView(list: ArrayList<AccessControlRecordListBean>) {
        mBind.llAccessControlRecordTitle.visibleOrGone(list.isNotEmpty())
        mBind.llAccessControlRecordList.visibleOrGone(list.isNotEmpty())
        mBind.viewMoreLineAccessControlRecord.visibleOrGone(list.size > 3)
        mBind.tvMoreAccessControlRecord.visibleOrGone(list.size > 3)
        if (list.size > 3) {
            accessControlRecordListAdapter.updateAdapterDataList(list.subList(0, 3))
        } else {
            accessControlRecordListAdapter.updateAdapterDataList(list)
        }
    }

    /**
     * Delegates to the loading indicator provided by BaseActivity.
     */
    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * Network failure turns off both refresh and load-more so the user cannot pull on the hidden
     * content. The blank layout's retry button, wired in initView, is then the way to reload.
     */
    override fun showNetError() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }

    /**
     * Same as showNetError but with the generic failure mode of the blank layout.
     */
    override fun showFailError() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }

    /**
     * Pull-to-refresh is turned back on here after an error screen turned it off; load-more
     * stays off.
     */
    override fun showPageNormal() {
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    /**
     * Resets the immersion bar, fits system windows with the page background colour, and uses the
     * same colour with dark icons for the status bar. It returns true to BaseActivity.
     */
    override fun setMyCurrentStatusBar(): Boolean {
        immersionBar.reset()
                .fitsSystemWindowsInt(true, R.color.f7f8fa.toColorInt())
                .statusBarColor(R.color.f7f8fa)
                .statusBarDarkFont(true)
                .init()
        return true
    }

}
