/*
 * Shows a device list whose body fragment depends on the chosen system domain, under a white
 * toolbar drawn over a transparent status bar and an arc header. On create the presenter is
 * initialised, the toolbar is wired, and after layout the system from the intent extra is applied.
 * Tapping the title asks the presenter for systems, which come back through
 * showSystemChangeDialog; a pick goes to changeSystem, which stores the current system for the
 * search button and swaps the fragment. The last three methods stretch, shift and restore the arc
 * view by an offset passed in.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.ToolbarCommonBinding
import com.midarel.common.server.bean.DeviceCountDomainBean
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.setDrawableEnd
import com.midarel.common.utils.setMarginTop
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityDeviceListBinding
import com.midarel.lingsi.dialog.ChangeSystemDialog
import com.midarel.lingsi.ui.fragment.CameraListFragment
import com.midarel.lingsi.ui.fragment.CityDeviceListFragment
import com.midarel.lingsi.ui.fragment.NationalCameraListFragment
import com.midarel.lingsi.ui.imainviews.IDeviceListView
import com.midarel.lingsi.ui.presenter.DeviceListPresenter

class DeviceListActivity : BaseActivity<IDeviceListView, DeviceListPresenter, ActivityDeviceListBinding>(),
    IDeviceListView {

    private lateinit var mToolbarBind: ToolbarCommonBinding

    /**
     * Lazy, so it keeps the arcHeight seen on first access; updateScrollPushState reads it before
     * assigning, so later changes never alter this baseline.
     */
    private val defaultArcHeight: Int by lazy {
        mBind.arcView.arcHeight
    }

    // 抛物线控件的默认高度
    private val defaultArcViewHeight: Int by lazy {
        // The view's height is zero before layout, so this must first be read after the arc view
        // has been measured; the value is then fixed.
        mBind.arcView.height
    }

    // 抛物线控件的最小高度
    private val minArcViewHeight: Int by lazy {
        // Smallest visible height the arc view may be pushed to: status bar plus action bar.
        StatusBarUtil.getStatusBarHeight(this) + DensityUtil.getDefaultActionbarHeight().toInt()
    }

    /**
     * Null until changeSystem runs; while null the search button does nothing.
     */
    private var mCurrentSystem: DeviceCountDomainBean? = null

    override fun toastLong(str: String?) {
        super<IDeviceListView>.toastLong(str)
    }

    override fun toastShort(str: String?) {
        super<IDeviceListView>.toastShort(str)
    }

    override fun initViewBinding(): ActivityDeviceListBinding =
        ActivityDeviceListBinding.inflate(layoutInflater)

    override fun createPresenter(): DeviceListPresenter = DeviceListPresenter()

    override fun setMyCurrentStatusBar(): Boolean {
        // Content draws under the status bar; initToolbar adds a matching top margin to the
        // toolbar.
        immersionBar.reset().fitsSystemWindows(false).transparentStatusBar().init()
        return true
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        initToolbar()
        // Posted so the initial system is applied once the hierarchy is attached and laid out.
        mBind.root.post { initView() }
    }

    private fun initToolbar() {
        mToolbarBind = ToolbarCommonBinding.bind(mBind.root.findViewById(R.id.toolbar))
        mToolbarBind.root.setMarginTop(StatusBarUtil.getStatusBarHeight(this))
        mToolbarBind.apply {
            toolbarBack.apply {
                drawable.mutate().setTint(Color.WHITE)
                setOnClickListener { finishAc() }
            }
            toolbarRightIv.apply {
                setImageResource(R.drawable.icon_toolbar_search)
                setOnClickListener {
                    if (mCurrentSystem != null) {
                        val intent = Intent(this@DeviceListActivity, DeviceSearchActivity::class.java)
                        // Only the domain string is passed, not the whole bean.
                        intent.putExtra("extra_system_domain", mCurrentSystem?.domain)
                        startAC(intent)
                    }
                }
            }
            toolbarTitle.apply {
                setTextColor(Color.WHITE)
                setOnClickListener { mPresenter.showSystemChangeDialog() }
                setDrawableEnd(R.drawable.icon_spinner_down.toDrawable()?.apply {
                    mutate()
                    setTint(Color.WHITE)
                })
            }
        }
    }

    private fun initView() {
        // Without the extra no fragment is shown until the user picks a system; a non-bean value
        // makes the cast throw.
        intent.getSerializableExtra("extra_system_domain_bean")?.apply {
            changeSystem(this as DeviceCountDomainBean)
        }
    }

    /**
     * Shows an up arrow while the system dialog is open and a down arrow otherwise.
     */
    private fun toogleArraw(toogle: Boolean) {
        if (toogle) {
            mBind.toolbar.toolbarTitle.setDrawableEnd(R.drawable.icon_spinner_up.toDrawable()?.apply {
                mutate()
                setTint(R.color.white.toColorInt())
            })
        } else {
            mToolbarBind.toolbarTitle.setDrawableEnd(R.drawable.icon_spinner_down.toDrawable()?.apply {
                mutate()
                setTint(R.color.white.toColorInt())
            })
        }
    }

    override fun showSystemChangeDialog(it: List<DeviceCountDomainBean>) {
        val dialog = ChangeSystemDialog(this, it) { _, systemInfo ->
            changeSystem(systemInfo)
        }

        dialog.setOnDismissListener {
            toogleArraw(false)
        }
        dialog.showAsDropDown(mToolbarBind.root)
        // Flipped after showing; the dismiss listener above turns it back down.
        toogleArraw(true)
    }

    private fun changeSystem(systemInfo: DeviceCountDomainBean) {
        mCurrentSystem = systemInfo
        mToolbarBind.toolbarTitle.text = systemInfo.name

        // "TRADITION_CAMERA_DOMAIN" gives NationalCameraListFragment, "CAMERA_DOMAIN" gives
        // CameraListFragment, and any other domain gets CityDeviceListFragment with the domain
        // under "extra_system_domain".
        val newFragment: Fragment = when (systemInfo.domain) {
            "TRADITION_CAMERA_DOMAIN" -> {
                NationalCameraListFragment()
            }
            "CAMERA_DOMAIN" -> {
                CameraListFragment()
            }
            else -> {
                CityDeviceListFragment().apply {
                    arguments = bundleOf(
                        Pair("extra_system_domain", systemInfo.domain)
                    )
                }
            }
        }

        // The old fragment is replaced without a back stack entry, so Back leaves the activity
        // rather than returning to the previous system.
        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .replace(R.id.fragment_container, newFragment)
            .commit()
    }

    override fun startAC(intent: Intent) {
        super<IDeviceListView>.startAC(intent)
        mActivity.startActivity(intent)
    }

    override fun finishAc() {
        super<IDeviceListView>.finishAc()
        mActivity.finish()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    /**
     * 处理抛物线顶点位置的变化
     */
    fun updateScrollPushState(offset: Int) {
        // Clamped at zero: with a default of 120 and offset -150 the arc height becomes 0, not
        // -30.
        mBind.arcView.arcHeight = (defaultArcHeight + offset).coerceAtLeast(0)

        // 控制图片的距离顶部的距离
        val controlViewOffset: Int = -(mBind.arcView.height - minArcViewHeight)
        // Takes the larger of offset and the upward limit: with height 600 and minimum 200 the
        // limit is -400, so offset -100 moves it to -100 and offset -500 stops at -400.
        mBind.arcView.translationY = controlViewOffset.toFloat().coerceAtLeast(offset.toFloat())
    }

    /**
     * 处理抛物线子view高度的变化
     */
    fun updateScrollPullState(offset: Int) {
        // Reassigning layoutParams requests a relayout at the new height, e.g. default 600 plus
        // offset 80 gives 800.
        mBind.arcView.layoutParams = mBind.arcView.layoutParams.apply {
            height = defaultArcViewHeight + offset
        }
    }

    /**
     * Restores arc height, view height and translation to the lazily captured defaults.
     */
    fun resetArcViewState() {
        mBind.arcView.arcHeight = defaultArcHeight

        mBind.arcView.layoutParams = mBind.arcView.layoutParams.apply {
            height = defaultArcViewHeight
        }

        mBind.arcView.translationY = 0f
    }
}
