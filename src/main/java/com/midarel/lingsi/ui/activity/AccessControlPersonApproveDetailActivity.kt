/*
 * Shows one person's access-control approval record and lets the user pass or refuse it.
 * onCreateInit wires the views first and then hands the activity to the presenter through
 * initData. The presenter fills the screen through the update and load callbacks. Pull-to-refresh
 * asks the presenter for data again, and finishFresh stops the spinner. Passing sends approval
 * code 1 at once, while refusing goes through an input dialog and sends code 2 with the typed
 * reason; updateState treats 0, 1 and 2 as pending, passed and refused.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.text.InputFilter
import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.AccessControlPersonApproveDetailBinding
import com.midarel.lingsi.ui.imainviews.IAccessControlPersonApproveDetailActivityView
import com.midarel.lingsi.ui.presenter.AccessControlPersonApproveDetailActivityPresenter

class AccessControlPersonApproveDetailActivity : BaseActivity<IAccessControlPersonApproveDetailActivityView, AccessControlPersonApproveDetailActivityPresenter, AccessControlPersonApproveDetailBinding>(), IAccessControlPersonApproveDetailActivityView {

    /**
     * Built lazily, so the dialog is created only on the first refuse tap and then reused. Its
     * input is capped at 20 characters by the LengthFilter.
     */
    private val confirmDialogUtils: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity).apply {
            setAlertVisible(false, null)
            setContentHelpVisible(false)
            setMessageVisible(false)
            setInputVisible(true)
            setInputFilter(arrayOf(InputFilter.LengthFilter(20)))
            setInputValue(null,"请输入原因",1)
            setTitle("审批拒绝")
            setConfirmText("确定")
            isIgnoreCheck(true)
            setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    confirmDialogUtils.dismiss()
                }

                override fun onConfirmClick() {
                    // The reason is trimmed and checked for blankness, so a reason of only spaces
                    // is rejected. The dialog then stays open so the user can type again.
                    if (confirmDialogUtils.inputValue.trim().isBlank()) {
                        toastShort("请输入原因")
                    } else {
                        // The dialog is dismissed before the refusal request. Code 2 matches the
                        // refused branch of updateState.
                        confirmDialogUtils.dismiss()
                        mPresenter.doApprove(2, confirmDialogUtils.inputValue)
                    }
                }
            })
        }
    }

    override fun initViewBinding(): AccessControlPersonApproveDetailBinding {
        return AccessControlPersonApproveDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AccessControlPersonApproveDetailActivityPresenter {
        return AccessControlPersonApproveDetailActivityPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // The views and listeners are set up before initData, so they exist before the presenter
        // starts pushing data.
        initView()
        mPresenter.initData(this)
    }

    private fun initView() {
        mBind.toolBar.toolbarTitle.text = "人员审批"
        mBind.toolBar.toolbarBack.setOnClickListener {
            finish()
        }
        // Only pull-to-refresh is enabled. Auto and manual load-more are both switched off because
        // the screen shows one record, not a list.
        mBind.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
            setEnableLoadMore(false)
            setOnRefreshListener {
                mPresenter.requestData()
            }
        }
        mBind.tvPassed.setOnClickListener {
            // Passing sends code 1 with no reason, the same value updateState shows as passed.
            mPresenter.doApprove(1)
        }
        mBind.tvRefuse.setOnClickListener {
            confirmDialogUtils.show()
        }
        mBind.ivFacePic.setOnClickListener {
            mPresenter.previewFacePic()
        }
        mBind.ivBackPic.setOnClickListener {
            mPresenter.previewBackPic()
        }
    }

    override fun loadHead(url: String?) {
        mBind.ivHead.loadCornerImage(url,34f)
    }

    override fun updateName(name: String?) {
        mBind.tvName.text = name
    }

    override fun updateMobile(mobile: String?) {
        mBind.tvMobile.text = mobile
    }

    /**
     * Only state 0 shows the pass and refuse buttons, so a finished record can't be approved
     * twice. Only state 2 shows the refusal panel with its reason. For example, after a refusal
     * the presenter may report state 2 with the typed reason, which hides the buttons and fills
     * tvRefuseReason.
     */
    override fun updateState(state: Int, reason: String?) {
        when (state) {
            0 -> {
                mBind.clRefuse.gone()
                mBind.groupApproveBtn.visible()
                mBind.tvApproveState.text = "待审核"
                mBind.tvApproveState.setTextColor(R.color.c_2b6de5.toColorInt())
            }
            1 -> {
                mBind.clRefuse.gone()
                mBind.groupApproveBtn.gone()
                mBind.tvApproveState.text = "已通过"
                mBind.tvApproveState.setTextColor(R.color.c_1dccbb.toColorInt())
            }
            2 -> {
                mBind.clRefuse.visible()
                mBind.groupApproveBtn.gone()
                mBind.tvRefuseReason.text = reason
                mBind.tvApproveState.text = "未通过"
                mBind.tvApproveState.setTextColor(R.color.c_e52c3e.toColorInt())
            }
            else -> {
                mBind.clRefuse.gone()
                mBind.groupApproveBtn.gone()
                // An unknown state clears the label text but leaves whatever text colour was set
                // before.
                mBind.tvApproveState.text = null
            }
        }
    }

    override fun updateRoomInfo(room: String?) {
        mBind.tvHouseBelong.text = room
    }

    override fun updateIDCardNumber(idCard: String?) {
        mBind.tvCard.text = idCard
    }


    override fun updateUpdateTime(time: String?) {
        mBind.tvUpdateTime.text = time
    }

    override fun updateIDCardPic(faceImage: String?, backImage: String?) {
        // The group is visible when at least one image string is non-blank. Each picture is then
        // loaded only when its own value is non-null.
        mBind.groupCardPic.visibleOrGone(!faceImage.isNullOrBlank() || !backImage.isNullOrBlank())
        faceImage?.let {
            mBind.ivFacePic.loadCornerImage(it,4f)
        }
        backImage?.let {
            mBind.ivBackPic.loadCornerImage(it,4f)
        }
    }

    override fun finishFresh() {
        // Ends the pull-to-refresh animation started by the refresh listener.
        mBind.smartRefreshLayout.finishRefresh()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun setMyCurrentStatusBar(): Boolean {
        // Resets the immersion bar and makes the status bar transparent with dark font. It also
        // fits the system windows with the light background colour.
        immersionBar.reset().fitsSystemWindows(true, R.color.c_f7f8fa).statusBarDarkFont(true).transparentStatusBar().init()
        return true
    }


}
