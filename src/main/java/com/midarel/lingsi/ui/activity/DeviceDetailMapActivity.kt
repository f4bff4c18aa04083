/*
 * Shows a device's position on a map screen. It binds the layout, sets up a toolbar with only a
 * back arrow, and passes the map view's map and the activity to a presenter, which reports
 * distance and location text back through the view methods. The embedded map view needs lifecycle
 * events forwarded, so each overridden lifecycle callback calls super and then the matching map
 * method. The back arrow closes the screen, and the guide text asks the presenter to start
 * navigation.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.ToolbarCommonBinding
import com.midarel.common.utils.ScreenUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityDeviceDetailMapBinding
import com.midarel.lingsi.ui.imainviews.IDeviceDetailMapActivityView
import com.midarel.lingsi.ui.presenter.DeviceDetailMapActivityPresenter

class DeviceDetailMapActivity :
    BaseActivity<IDeviceDetailMapActivityView, DeviceDetailMapActivityPresenter, ActivityDeviceDetailMapBinding>(), IDeviceDetailMapActivityView {
    lateinit var toolbarCommonBinding: ToolbarCommonBinding

    override fun initViewBinding(): ActivityDeviceDetailMapBinding  = ActivityDeviceDetailMapBinding.inflate(layoutInflater)

    override fun createPresenter(): DeviceDetailMapActivityPresenter {
        return DeviceDetailMapActivityPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // The toolbar binding is created in initTopBar, so it must run before initListener
        // attaches the back-arrow click handler.
        initTopBar()
        initListener()
        // The map view gets onCreate with the saved state before its map is handed to the
        // presenter on the next line.
        mBind.tmMonitorMap.onCreate(savedInstanceState)
        mPresenter.getMap(mBind.tmMonitorMap.map)
        mPresenter.initData(mActivity as AppCompatActivity)
    }

    private fun initTopBar() {
        // The toolbar is an included layout found by id under the root, so it gets its own binding
        // apart from mBind.
        toolbarCommonBinding = ToolbarCommonBinding.bind(mBind.root.findViewById(R.id.toolbar_common))
        toolbarCommonBinding.toolbarBack.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarRightTv.visibility = View.GONE
        toolbarCommonBinding.toolbarLine.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv2.visibility = View.GONE
        toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left)
        // Push the toolbar below the status bar
        (toolbarCommonBinding.root.layoutParams as RelativeLayout.LayoutParams).topMargin =
            ScreenUtils.getStatusBarHeight(this)
    }

    private fun initListener() {
        toolbarCommonBinding.toolbarBack.setOnClickListener { onClickView(it) }
        mBind.tvMapGuide.setOnClickListener { onClickView(it) }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mBind.tmMonitorMap.onLowMemory()
    }

    override fun onResume() {
        super.onResume()
        mBind.tmMonitorMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBind.tmMonitorMap.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBind.tmMonitorMap.onSaveInstanceState(outState)
    }

    /**
     * This overload forwards only the regular bundle to the map; the persistable bundle goes to
     * the superclass alone.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mBind.tmMonitorMap.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBind.tmMonitorMap.onDestroy()
    }

    /**
     * Both click listeners share this handler; a click from any other view id does nothing.
     */
    private fun onClickView(v: View) {
        when (v.id) {
            R.id.toolbar_back -> {
                finish()
            }
            R.id.tv_map_guide -> {
                mPresenter.doNavigation()
            }
        }
    }

    override fun updateDistance(value: String) {
        mBind.tvDistance.text = value
    }

    override fun updateLoaction(location: String) {
        mBind.tvLocation.text = location
    }

    override fun setMyCurrentStatusBar(): Boolean {
        // Resets the immersion bar settings and switches the status bar to dark text before
        // applying them.
        immersionBar.reset().statusBarDarkFont(true).init()
        return true
    }
}
