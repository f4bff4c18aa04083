/*
 * Account tab: inflates FragmentMyBinding, wires the fingerprint toggle, logout and version rows,
 * and lets MyFragmentPresenter load data that comes back through the IMyFragmentView setters. The
 * fingerprint flag is stored in PreferenceManager, so the toggle row's visibility and icon are
 * rechecked at setup and again each time the page becomes current.
 */
package com.midarel.lins_deploy.ui.fragment

import android.hardware.fingerprint.FingerprintManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.codersun.fingerprintcompat.FingerManager
import com.midarel.common.base.BaseFragment
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.visibleOrGone
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.FragmentMyBinding
import com.midarel.lins_deploy.ui.iview.IMyFragmentView
import com.midarel.lins_deploy.ui.presenter.MyFragmentPresenter

class MyFragment : BaseFragment<IMyFragmentView, MyFragmentPresenter, FragmentMyBinding>(), IMyFragmentView {
    override fun createPresenter(): MyFragmentPresenter {
        return MyFragmentPresenter()
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentMyBinding {
        return FragmentMyBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onFragmentStart() {

    }

    override fun onFragmentStop() {

    }

    /**
     * Repeats the setup check on every page switch, so a change in device support or in the stored
     * flag shows up; if the activity is gone or has no FingerprintManager service, the row and
     * icon are left as they were.
     */
    override fun onPageChangeStart() {
        activity?.getSystemService(FingerprintManager::class.java)?.let {
            mBind.fgMainManageLlChangeMerchants.visibleOrGone(FingerManager.checkSupport(activity) == FingerManager.SupportResult.SUPPORT)
            switchFingerState()
        }
    }

    override fun initData(activity: AppCompatActivity) {
        initView()
        mPresenter.initData(activity)
    }

    private fun initView() {
        mBind.fgMainManageLlChangeMerchants.setOnClickListener {
            // Toggle fingerprint login
            PreferenceManager.isFingerEnable = (PreferenceManager.isFingerEnable) != true
            switchFingerState()
        }
        mBind.llMainManageExit.setOnClickListener {
            mPresenter.showLoginOut()
        }
        // The row is hidden unless FingerManager reports SUPPORT; when no FingerprintManager
        // service is found, the row keeps its layout visibility.
        activity?.getSystemService(FingerprintManager::class.java)?.let {
            mBind.fgMainManageLlChangeMerchants.visibleOrGone(FingerManager.checkSupport(activity) == FingerManager.SupportResult.SUPPORT)
            switchFingerState()
        }
        mBind.fgMainManageLlVersionInfo.setOnClickListener {
            mPresenter.toAbout()
        }
    }

    /**
     * Reads the flag from PreferenceManager on every call instead of caching it, so the icon
     * follows the current stored value.
     */
    private fun switchFingerState() {
        if (PreferenceManager.isFingerEnable) {
            mBind.ivMerchantArrow.setImageResource(R.drawable.ic_switch_open)
        } else {
            mBind.ivMerchantArrow.setImageResource(R.drawable.ic_switch_close)
        }
    }

    override fun loadLogo(url: String?) {
        // A null url leaves the header image unchanged; otherwise the same vector drawable is
        // passed for both fallback images.
        url?.let {
            mBind.ivHeader.loadCornerImage(it, 50f, R.drawable.ic_vector_lins_my, R.drawable.ic_vector_lins_my)
        }
    }

    override fun setName(name: String) {
        mBind.tvName.text = name
    }

    override fun setMobile(mobile: String) {
        mBind.tvMobile.text = mobile
    }

    override fun setAppVersion(version: String) {
        mBind.tvVersion.text = version
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }
}
