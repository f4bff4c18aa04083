/*
 * Shows the detail page of an approval request and lets the user agree or refuse it. Creation runs
 * initView before mPresenter.initData(this), so click listeners and the timeline adapter exist
 * before any view method is called. The presenter gets this activity and drives the page through
 * the overridden view methods: status, applicant, project, duration, apply time, timeline, bottom
 * bar, loading dialog and blank-layout mode. Agree and refuse share one check that picks
 * fingerprint or SMS identity verification, passing 1 for agree and 2 for refuse.
 */
package com.midarel.lingsi.ui.activity

import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.codersun.fingerprintcompat.FingerManager
import com.midarel.common.base.BaseActivity
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.RegexUtils
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.TimeLineAdapter
import com.midarel.lingsi.databinding.ActivityAuthApproveDetailBinding
import com.midarel.lingsi.model.TimeLineModel
import com.midarel.lingsi.ui.imainviews.IAuthApproveDetailActivityView
import com.midarel.lingsi.ui.presenter.AuthApproveDetailActivityPresenter

import java.util.ArrayList

class AuthApproveDetailActivity : BaseActivity<IAuthApproveDetailActivityView, AuthApproveDetailActivityPresenter, ActivityAuthApproveDetailBinding>(), IAuthApproveDetailActivityView {

    /**
     * Created lazily on first access, which is the adapter assignment at the end of initView.
     */
    private val timeLineAdapter: TimeLineAdapter by lazy {
        TimeLineAdapter().apply {
            isLastPositionHoloLight = false
            onItemClickListener = object : TimeLineAdapter.OnItemClickListener {
                override fun onImageClick(position: Int, imageList: java.util.ArrayList<ImageItem>) {

                }

            }
        }
    }

    override fun initViewBinding(): ActivityAuthApproveDetailBinding {
        return ActivityAuthApproveDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AuthApproveDetailActivityPresenter {
        return AuthApproveDetailActivityPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(this)
    }

    private fun initView() {
        // Ties the blank layout to the scroll content, and its action button reloads through
        // requestData rather than repeating initData.
        mBind.blankLayout.setRelationView(mBind.nsvContent)
        mBind.blankLayout.setOnActionClickListener { mPresenter.requestData() }
        mBind.toolbarCommon.toolbarBack.setOnClickListener { finish() }
        // Fingerprint verification when enabled and supported, SMS verification otherwise
        mBind.tvAgree.setOnClickListener {
            // All three conditions must hold: fingerprint enabled in preferences, a
            // FingerprintManager service present, and library support reported. Because &&
            // short-circuits, checkSupport runs only when the first two pass. If any condition
            // fails, SMS verification gets the same code.
            if (PreferenceManager.isFingerEnable()
                    && getSystemService(FingerprintManager::class.java) != null
                    && FingerManager.checkSupport(mActivity) == FingerManager.SupportResult.SUPPORT
            ) {
                mPresenter.doIdentifyPage(1)
            } else {
                mPresenter.doSmsIdentify(1)
            }
        }
        mBind.tvRefused.setOnClickListener {
            // Same test as the agree button, so a change to one should usually be made to both.
            if (PreferenceManager.isFingerEnable()
                    && getSystemService(FingerprintManager::class.java) != null
                    && FingerManager.checkSupport(mActivity) == FingerManager.SupportResult.SUPPORT
            ) {
                mPresenter.doIdentifyPage(2)
            } else {
                mPresenter.doSmsIdentify(2)
            }
        }
        // Vertical list in normal order, so the first item of the timeline list is drawn at the
        // top.
        mBind.rvTimeLine.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mBind.rvTimeLine.adapter = timeLineAdapter
    }

    override fun updateStatus(status: Int) {
        // Codes map 0 to pending, 1 to passed, 2 to refused, and both 3 and 4 to closed. Any other
        // value leaves the previous text and color unchanged.
        when (status) {
            0 -> {
                mBind.tvStatus.text = "待审批"
                mBind.tvStatus.setTextColor(R.color.c_2b6de5.toColorInt())
            }
            1 -> {
                mBind.tvStatus.text = "已通过"
                mBind.tvStatus.setTextColor(R.color.c_1dccbb.toColorInt())
            }
            2 -> {
                mBind.tvStatus.text = "已拒绝"
                mBind.tvStatus.setTextColor(R.color.c_e52c3e.toColorInt())
            }
            3, 4 -> {
                mBind.tvStatus.text = "已关闭"
                mBind.tvStatus.setTextColor(R.color.c_b4b8bf.toColorInt())
            }
        }
    }

    override fun updateApplyPeopleInfo(name: String?, mobile: String?) {
        mBind.tvApplyPeopleName.text = name
        mBind.tvApplyPeopleMobile.text = RegexUtils.handleMobilePhoneStyle(mobile)
        // The mobile view is hidden when the number is null or blank. The separator shows only
        // when both values are non-blank; for example, name "A" with an empty mobile hides the
        // separator.
        mBind.tvApplyPeopleMobile.visibleOrGone(!mobile.isNullOrBlank())
        mBind.viewApplyPeopleSplit.visibleOrGone(!name.isNullOrBlank() && !mobile.isNullOrBlank())

    }

    override fun updateProjectName(name: String?) {
        mBind.tvProjectName.text = name
    }

    override fun updateTimeLong(time: String?) {
        mBind.tvTimeLong.text = time
    }

    override fun updateApplyTime(date: String?) {
        mBind.tvApplyTime.text = date
    }

    override fun updateTimeLine(list: ArrayList<TimeLineModel>) {
        // The adapter receives the list the presenter built, and the RecyclerView redraws from it.
        timeLineAdapter.updateAdapterDataList(list)
    }

    override fun setBottomBtnVisible(visible: Boolean) {
        mBind.llBottom.visibleOrGone(visible)
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showPageNormal() {
        // GONE hides the blank layout so the related content shows; the NET_ERROR and FAIL modes
        // below cover it with an error state. Every call passes 0 as the second argument.
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    override fun showNetError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }


}
