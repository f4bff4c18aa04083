/*
 * Shows device and detection counts plus a scrollable domain list, and serves as the view that
 * PerceptionFragmentPresenter drives. On start it switches the host's status bar to transparent,
 * then resets the app bar and list and asks the presenter for the domain list; on stop it restores
 * a solid status bar. The presenter reports back through the view methods, which fill the count
 * texts, replace the adapter data or switch BlankLayout between blank, failure and network-error
 * modes. An offset listener on the app bar blends the header backgrounds while it collapses, and
 * closeAppBarLayout collapses it and notifies a caller once collapse is complete.
 */
package com.midarel.lingsi.ui.fragment

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BaseFragment
import com.midarel.common.server.bean.DeviceCountDomainBean
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.visibleOrInvisible
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.PerceptionDomainListAdapter
import com.midarel.lingsi.databinding.FragmentPerceptionBinding
import com.midarel.lingsi.ui.activity.MainActivity
import com.midarel.lingsi.ui.imainviews.IPerceptionFragmentView
import com.midarel.lingsi.ui.presenter.PerceptionFragmentPresenter
import kotlin.math.abs

class PerceptionFragment : BaseFragment<IPerceptionFragmentView, PerceptionFragmentPresenter, FragmentPerceptionBinding>(), IPerceptionFragmentView {

    /**
     * Built at construction time, but mPresenter is only read when an item is clicked, so the
     * presenter must exist by then; the tapped bean is passed straight to the presenter.
     */
    private val mAdapter: PerceptionDomainListAdapter = PerceptionDomainListAdapter().apply {
        setOnItemClickListener { _: Int, deviceCountDomainBean: DeviceCountDomainBean ->
            mPresenter.goDomainList(deviceCountDomainBean)
        }
    }

    override fun createPresenter(): PerceptionFragmentPresenter = PerceptionFragmentPresenter()

    override fun onFragmentStart() {
        (activity as? MainActivity)?.immersionBar
                ?.reset()
                ?.fitsSystemWindows(false)
                ?.statusBarDarkFont(true)
                ?.transparentStatusBar()
                ?.init()

        // Posting to the RecyclerView's queue runs these steps after pending layout work;
        // stopScroll ends any fling first so scrollToPosition(0) is not overridden, and the list
        // is requested again on every start.
        mBind.rvPerceptionContent.post {
            mBind.appBar.setExpanded(true, false)
            mBind.rvPerceptionContent.stopScroll()
            mBind.rvPerceptionContent.scrollToPosition(0)
            mPresenter.getDomainList()
        }
    }

    /**
     * Undoes onFragmentStart, putting back fitsSystemWindows with the f7f8fa status bar color.
     */
    override fun onFragmentStop() {
        (activity as? MainActivity)?.immersionBar?.reset()
                ?.fitsSystemWindows(true, R.color.f7f8fa)
                ?.statusBarColor(R.color.f7f8fa)
                ?.statusBarDarkFont(true)
                ?.init()
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentPerceptionBinding =
            FragmentPerceptionBinding.inflate(inflater, container, attachToRoot)


    override fun initData(activity: AppCompatActivity?) {
        // initView runs before the presenter initialises, so the adapter, listeners and
        // BlankLayout are in place before any presenter callback touches them.
        initView()
        mPresenter.initData(activity)
    }

    private fun initView() {
        // The retry action in BlankLayout re-requests the domain list, the same call
        // onFragmentStart makes.
        mBind.blankLayout.setRelationView(mBind.rvPerceptionContent)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.getDomainList()
        }

        // viewTop is sized to the status bar height so content starts below the transparent status
        // bar; this is skipped when no activity is attached.
        this.activity?.run {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            mBind.viewTop.visible()
            mBind.viewTop.layoutParams.height = statusBarHeight
        }
        val typeface = BaseApplication.getInstance().typeface
        mBind.tvDataBicycleCount.typeface = typeface
        mBind.tvDataVehicleCount.typeface = typeface
        mBind.tvDataPedestrianCount.typeface = typeface
        mBind.tvDataFaceCount.typeface = typeface
        mBind.tvCountSensor.typeface = typeface
        mBind.tvCountCamera.typeface = typeface

        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        mBind.rvPerceptionContent.layoutManager = manager
        mBind.rvPerceptionContent.adapter = mAdapter

        // offFloat is the collapse fraction, 0 when fully expanded and 1 when fully collapsed. For
        // example, a range of 200 and an offset of -50 give 0.25 and an alpha of (255 *
        // 0.25).toInt() = 63. The same fraction drives the blended color and the white overlay
        // alpha.
        mBind.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val abs = abs(verticalOffset * 1.0f)
            val totalScrollRange = appBarLayout.totalScrollRange
            val offFloat: Float = abs / totalScrollRange
            val caculateColor = AppUtils.caculateColor(R.color.c_f7f8fa.toColorInt(), R.color.white.toColorInt(), offFloat)
            val alpha = (255 * offFloat).toInt()
            mBind.toolbarLayout.setBackgroundColor(caculateColor)
            mBind.viewTop.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
            mBind.llTitle.setBackgroundColor(caculateColor)
            mBind.toolBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
        })

        mBind.llProject.setOnClickListener {
            mPresenter.doShowProject()
        }

        mBind.llFace.setOnClickListener {
            mPresenter.goFacePage()
        }
        mBind.llHuman.setOnClickListener {
            mPresenter.goHumanPage()
        }
        mBind.llCar.setOnClickListener {
            mPresenter.goCarPage()
        }
        mBind.llBicycle.setOnClickListener {
            mPresenter.goBicyclePage()
        }

    }

    override fun setLineVisible(visible: Boolean) {
        mBind.viewLTop.visibleOrInvisible(visible)
        mBind.viewLBottom.visibleOrInvisible(visible)
    }

    /**
     * An empty list only switches BlankLayout to BLANK and leaves the adapter's previous rows in
     * place; a non-empty list hides BlankLayout and replaces the adapter data.
     */
    override fun updateDomainListAdapter(data: ArrayList<DeviceCountDomainBean>) {
        if (data.isEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 1)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 1)
            mAdapter.updateAdapterDataList(data)
        }
    }

    override fun setCameraAndDeviceCount(sensor: String, camera: String, allCount: String) {
        mBind.tvCountCamera.text = camera
        mBind.tvCountSensor.text = sensor
        // The total count is followed by a space and a fixed suffix string.
        mBind.tvDeviceCount.text =
                allCount + " \u53f0\u8bbe\u5907\u5b9e\u65f6\u611f\u77e5\u4e2d"
    }

    override fun setCameraStatisticsCount(face: String, body: String, vehicle: String, bicycle: String) {
        mBind.tvDataFaceCount.text = face
        mBind.tvDataPedestrianCount.text = body
        mBind.tvDataVehicleCount.text = vehicle
        mBind.tvDataBicycleCount.text = bicycle
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showNetError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 1)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 1)
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun setProjectPopupSelectState(text: String, textColor: Int, ivResource: Int) {
        mBind.tvProject.text = text
        mBind.tvProject.setTextColor(textColor)
        mBind.ivProject.setImageResource(ivResource)
    }

    override fun setProjectPopupSelectVisible(visible: Boolean) {
        mBind.llProject.visibleOrGone(visible)
    }

    override fun onPageChangeStart() {
        // Run at the start of a page change so the presenter can clear the project selection
        // state.
        mPresenter.resetProjectData()
    }

    /**
     * Adds a temporary offset listener and then animates the app bar to collapsed. The listener
     * passes llTitle to the caller once collapse is complete.
     */
    override fun closeAppBarLayout(listener: ((View) -> Unit)?) {
        val handler = Handler(Looper.getMainLooper())
        val listenerTemp = object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                try {
                    // Once fully collapsed, detach this listener and notify the caller
                    if (abs(verticalOffset) == appBarLayout.totalScrollRange) {
                        handler.post {
                            handler.removeCallbacksAndMessages(null)
                            // Removal happens in a posted runnable rather than inside
                            // onOffsetChanged, so the listener list is not changed while the app
                            // bar is still dispatching to it.
                            appBarLayout.removeOnOffsetChangedListener(this)
                            listener?.also { it(mBind.llTitle) }
                        }
                    }
                } catch (t: Throwable) {
                }
            }
        }
        mBind.appBar.addOnOffsetChangedListener(listenerTemp)
        mBind.appBar.setExpanded(false, true)
    }

}
