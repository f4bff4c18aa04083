/*
 * Renders a vehicle record page whose data comes from a presenter. onCreateInit first wires every
 * view and listener, then hands control to the presenter, which pushes results back through the
 * view-interface methods: tags, plate and owner fields, recent identity records, record count,
 * chart data and privacy state. Pull-to-refresh and the blank layout's retry action both call
 * requestData, passing false and true respectively. The privacy state decides whether the mask,
 * head lock and tip banner show, and it rebinds the apply button's text, colours and click target.
 * mBind, mPresenter and the lazy adapter are shared by all methods.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.midarel.common.base.BaseActivity
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.notNull
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.setTagUiStyle
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.PersonalFilesRecordInnerAdapter
import com.midarel.lingsi.databinding.ActivityVehicleSearchDetailBinding
import com.midarel.lingsi.ui.imainviews.IVehicleSearchDetailActivityView
import com.midarel.lingsi.ui.presenter.VehicleSearchDetailActivityPresenter
import com.midarel.lingsi.widget.TravelLineChartLayout

class VehicleSearchDetailActivity : BaseActivity<IVehicleSearchDetailActivityView, VehicleSearchDetailActivityPresenter, ActivityVehicleSearchDetailBinding>(), IVehicleSearchDetailActivityView {
    /**
     * Built on first access, which is the adapter assignment in initView; item clicks pass the
     * tapped record to the presenter's goRecodeDetail.
     */
    private val recordInnerAdapter: PersonalFilesRecordInnerAdapter by lazy {
        PersonalFilesRecordInnerAdapter().apply {
            pattern = DateUtil.TIME_PATTERN_21
            setOnItemClickListener { _, item ->
                mPresenter.goRecodeDetail(item)
            }
        }
    }

    /**
     * The super<...> qualifier selects the interface's default implementation for this call.
     */
    override fun toastLong(s: String?) {
        super<IVehicleSearchDetailActivityView>.toastLong(s)
    }
    override fun toastShort(s: String?) {
        super<IVehicleSearchDetailActivityView>.toastShort(s)
    }

    /**
     * Views are wired before initData so the listeners and the adapter already exist when the
     * presenter starts calling back.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(mActivity)
    }

    private fun initView() {
        // 设置返回按钮点击事件
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            mActivity.finish()
        }
        // 隐藏 右侧功能按钮
        findViewById<View>(R.id.toolbar_right_iv).gone()
        findViewById<View>(R.id.toolbar_right_iv2).gone()
        findViewById<View>(R.id.toolbar_right_tv).gone()
        findViewById<TextView>(R.id.toolbar_title).also { view ->
            view.text = "车辆档案"
        }
        // Retry from the blank layout passes true to requestData, while pull-to-refresh further
        // down passes false.
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData(true)
        }
        // The editable tag row ends with an edit item, and tapping it asks the presenter for the
        // vehicle tag configuration.
        mBind.flvIdentity.Builder().setTagUiStyle()
            .setEditable(true)
            .setEditItemText(R.string.title_edit.toStringValue())
            .setEditItemTextColor(R.color.c_2b6de5.toColorInt())
            .setEditItemIcon(R.drawable.icon_tag_editor.toDrawable()!!,DensityUtil.dp2px(5f))
            .setOnEditClickListener {
                mPresenter.getVehicleTagConfig()
            }
            .build().apply {
                // 1: 换行, 2: 中间分隔线
                flexWrap = 1
                setShowDivider(2)
                dividerDrawable = R.drawable.divider_6.toDrawable()
            }
        mBind.rvRecord.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mBind.rvRecord.adapter = recordInnerAdapter
        // This listener is only the starting one; updatePrivateAuthState replaces it for each
        // privacy state except the last.
        mBind.tvApply.setOnClickListener {
            //申请 || 确认
            mPresenter.doShowPop()
        }
        mBind.includePrivateAuthTip.llPrivateResult.setOnClickListener {
            mPresenter.doChangeState()
        }
        // Only pull-to-refresh is used; the record list is never paged here.
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.tlclView.onSwitchTypeListener = (object : TravelLineChartLayout.OnSwitchTypeListener {
            override fun onSwitch(type: String) {
                mPresenter.switchChartType(type)
            }
        })
        mBind.tvMoreRecord.setOnClickListener {
            mPresenter.doRecordListPage()
        }
        mBind.llActionLine.setOnClickListener {
            mPresenter.goTracePage()
        }
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.requestData(false)
        }
    }

    /**
     * Shows the tag row each time tags arrive, then replaces its items with the new list.
     */
    override fun updateTags(tags: MutableList<String>) {
        mBind.flvIdentity.visible()
        mBind.flvIdentity.updateData(tags)
    }

    /**
     * The run branch writes "-" whenever notNull yields null; the other text setters below use the
     * same pattern.
     */
    override fun setCarNumberName(name: String?) {
        name.notNull { mBind.tvName.text = it } ?: run {
            mBind.tvName.text = "-"
        }
    }

    /**
     * There is no "-" fallback here, so whatever notNull does with null decides what the type
     * field shows.
     */
    override fun setCarType(type: String?) {
        type.notNull{mBind.tvType.text = it}
    }

    override fun loadHeadPhoto(url: String?) {
        mBind.ivHead.loadCornerImage(url)
    }

    override fun setCarPlateColor(s: String?) {
        s.notNull { mBind.tvCarColorContent.text = it } ?: run {
            mBind.tvCarColorContent.text = "-"
        }
    }

    override fun setCarPersonName(name: String?) {
        name.notNull { mBind.tvCarPersonNameContent.text = it } ?: run {
            mBind.tvCarPersonNameContent.text = "-"
        }
    }

    override fun setCarPersonPhone(phone: String?) {
        phone.notNull { mBind.tvMobile.text = it } ?: run {
            mBind.tvMobile.text = "-"
        }
    }

    override fun setCarPersonID(s: String?) {
        s.notNull { mBind.tvCarPersonIdContent.text = it } ?: run {
            mBind.tvCarPersonIdContent.text = "-"
        }
    }

    override fun setCarUpdateDate(time: String?) {
        time.notNull { mBind.tvUpdateTime.text = it } ?: run {
            mBind.tvUpdateTime.text = "-"
        }
    }

    /**
     * With 5 records, 3 rows plus the "more" line and link show; with exactly 3, all 3 show and
     * "more" stays hidden; with 0, the title, list and trace line are all hidden.
     */
    override fun updateIdentityRecord(data: List<CameraFaceListBean>) {
        mBind.llRecordTitle.visibleOrGone(data.isNotEmpty())
        mBind.llRecordList.visibleOrGone(data.isNotEmpty())
        mBind.llActionLine.visibleOrGone(data.isNotEmpty())
        //展示'更多'布局
        mBind.viewMoreLineRecord.visibleOrGone(data.size > 3)
        mBind.tvMoreRecord.visibleOrGone(data.size > 3)
        // subList is a view of data, so the adapter receives the first three elements without a
        // copy.
        if (data.size > 3) {
            recordInnerAdapter.updateAdapterDataList(data.subList(0, 3))
        } else {
            recordInnerAdapter.updateAdapterDataList(data)
        }
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * A total of 0 hides the label, but its text is still set, for example "(共 0 次）"; a total of
     * 12 gives "(共 12 次）".
     */
    override fun updateRecordCount(total: Long) {
        mBind.tvRecordCount.visibleOrGone(total>0)
        mBind.tvRecordCount.text = "(共 %s 次）".format(total)
    }

    override fun updateChartLineData(type: String, list: ArrayList<Int>) {
        mBind.tlclView.setLineData(type, list)
    }
    /**
     * Resets the immersion bar, fits the system windows with the page background colour and
     * switches the status bar to dark text before returning true.
     */
    override fun setMyCurrentStatusBar(): Boolean {
        immersionBar
            .reset()
            .fitsSystemWindowsInt(true, R.color.f7f8fa.toColorInt())
            .statusBarColor(R.color.f7f8fa)
            .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
            .init()
        return true
    }

    /**
     * Refresh and load-more are both disabled here, so the blank layout's action, which calls
     * requestData(true), is the way back to loading.
     */
    override fun showNetError() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }

    /**
     * Ends both indicators, so the same callback works whichever gesture started the request.
     */
    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    /**
     * Same as showNetError apart from the FAIL mode.
     */
    override fun showFailError() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }

    /**
     * Only hides the blank layout and leaves the refresh flags as they are.
     */
    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    override fun initViewBinding(): ActivityVehicleSearchDetailBinding {
        return ActivityVehicleSearchDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): VehicleSearchDetailActivityPresenter {
        return VehicleSearchDetailActivityPresenter()
    }

    /**
     * The owner section is always shown. With privacy access, the tip, mask and head lock are all
     * hidden; otherwise the state string picks a branch, and a state not listed leaves every view
     * as it was.
     */
    override fun updatePrivateAuthState(hasPrivacy: Boolean, state: String?, time: String?) {
        mBind.ownerTitleTv.visible()
        mBind.groupOwnerInfo.visible()
        if (hasPrivacy) {
            //有隐私数据权限，隐藏提示与遮罩
            mBind.includePrivateAuthTip.llPrivateResult.gone()
            mBind.clMask.gone()
            mBind.ivHeadLock.gone()
        } else {
            // In every branch except the first and the last, the tip banner shows and the head
            // lock is visible. In the first and last branches, the mask and head lock depend on
            // the multi-level flag or are hidden.
            when (state) {
                "enum_auth_data_private_request" -> {
                    //未申请隐私信息查询授权
                    mBind.includePrivateAuthTip.llPrivateResult.gone()
                    // The mask and head lock only appear when PreferenceManager reports a
                    // non-multi-level view; in multi-level view they stay hidden.
                    mBind.clMask.visibleOrGone(!PreferenceManager.isMultiLevelView())
                    mBind.tvApply.text = "立即申请"
                    mBind.tvApply.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.tvApply.background = R.drawable.shape_bg_stroke_2b6de5_corner_16.toDrawable()
                    // Only the not-yet-applied state sends the button to doShowPop; the other
                    // states below send it to doChangeState, the same action as tapping the tip
                    // banner.
                    mBind.tvApply.setOnClickListener { mPresenter.doShowPop() }
                    mBind.ivHeadLock.visibleOrGone(!PreferenceManager.isMultiLevelView())
                }
                "enum_auth_data_private_locking" -> {
                    //授权申请审批中
                    mBind.includePrivateAuthTip.llPrivateResult.visibleOrGone(!PreferenceManager.isMultiLevelView())
                    mBind.includePrivateAuthTip.llPrivateResult.setBackgroundResource(R.drawable.shape_rectangle_leftbottom_righttop_4dp_f2a516)
                    mBind.includePrivateAuthTip.ivLock.setImageResource(R.drawable.ic_vector_auth_time)
                    mBind.includePrivateAuthTip.tvContent.setTextColor(R.color.c_f2a516.toColorInt())
                    mBind.includePrivateAuthTip.tvContent.text = "解锁申请审批中"
                    mBind.tvApply.text = "正在审批"
                    mBind.tvApply.setTextColor(R.color.c_b4b8bf.toColorInt())
                    mBind.tvApply.background = R.drawable.shape_bg_stroke_b4b8bf_corner_16.toDrawable()
                    // While approval is pending, the button uses the same grey style as its "正在审批"
                    // label, yet it still calls doChangeState.
                    mBind.tvApply.setOnClickListener { mPresenter.doChangeState() }
                    mBind.ivHeadLock.visible()
                }
                "enum_auth_data_private_has_pass" -> {
                    //授权申请已通过，待确认
                    mBind.includePrivateAuthTip.llPrivateResult.visibleOrGone(!PreferenceManager.isMultiLevelView())
                    mBind.includePrivateAuthTip.llPrivateResult.setBackgroundResource(R.drawable.shape_rectangle_leftbottom_righttop_4dp)
                    mBind.includePrivateAuthTip.ivLock.setImageResource(R.drawable.ic_vector_auth_lock_blue)
                    mBind.includePrivateAuthTip.tvContent.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.includePrivateAuthTip.tvContent.text = "解锁申请已通过，点击确认"
                    mBind.tvApply.text = "立即确认"
                    mBind.tvApply.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.tvApply.background = R.drawable.shape_bg_stroke_2b6de5_corner_16.toDrawable()
                    mBind.tvApply.setOnClickListener { mPresenter.doChangeState() }
                    mBind.ivHeadLock.visible()
                }
                "enum_auth_data_private_has_refuse" -> {
                    //授权申请被拒绝，待确认
                    mBind.includePrivateAuthTip.llPrivateResult.visibleOrGone(!PreferenceManager.isMultiLevelView())
                    mBind.includePrivateAuthTip.llPrivateResult.setBackgroundResource(R.drawable.shape_rectangle_leftbottom_righttop_4dp_red)
                    mBind.includePrivateAuthTip.ivLock.setImageResource(R.drawable.ic_vector_auth_lock_red)
                    mBind.includePrivateAuthTip.tvContent.setTextColor(R.color.c_e52c3e.toColorInt())
                    mBind.includePrivateAuthTip.tvContent.text = "解锁申请被拒绝，点击确认"
                    mBind.tvApply.text = "立即确认"
                    mBind.tvApply.setTextColor(R.color.c_e52c3e.toColorInt())
                    mBind.tvApply.background = R.drawable.shape_bg_stroke_e52c3e_corner_16.toDrawable()
                    mBind.tvApply.setOnClickListener { mPresenter.doChangeState() }
                    mBind.ivHeadLock.visible()
                }
                "enum_auth_data_private_has_passing_time" -> {
                    //已授权，展示权限截止时间
                    mBind.includePrivateAuthTip.llPrivateResult.visibleOrGone(!PreferenceManager.isMultiLevelView())
                    mBind.includePrivateAuthTip.llPrivateResult.setBackgroundResource(R.drawable.shape_rectangle_leftbottom_righttop_4dp)
                    mBind.includePrivateAuthTip.ivLock.setImageResource(R.drawable.ic_vector_auth_lock_blue)
                    mBind.includePrivateAuthTip.tvContent.setTextColor(R.color.c_2b6de5.toColorInt())
                    // In a Kotlin template, a null time prints as the text "null".
                    mBind.includePrivateAuthTip.tvContent.text = "隐私数据权限截止至 $time"
                    mBind.clMask.gone()
                    mBind.ivHeadLock.gone()
                }
                else -> {
                }
            }
        }
    }
}
