/*
 * Lists Wi-Fi networks from its presenter and lets the user either pick one to return or jump to
 * the system Wi-Fi settings. The presenter receives this view in initData, fills the list and
 * marks the current SSID. Taps are handled in the adapter's click listener. A network tap returns
 * the chosen WifiInfo as an OK result. A tap on the settings entry posts an EventBus flag asking
 * that system Wi-Fi state be watched, then leaves for the settings screen.
 */
package com.midarel.lins_deploy.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.TextView

import com.midarel.common.base.BaseActivity
import com.midarel.common.model.EventData
import com.midarel.common.model.WifiInfo
import com.midarel.common.utils.intentFor
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.adapter.WifiListAdapter
import com.midarel.lins_deploy.databinding.ActivityCameraWifiConfigSelectBinding
import com.midarel.lins_deploy.ui.iview.ICameraWifiConfigSelectView
import com.midarel.lins_deploy.ui.presenter.CameraWifiConfigSelectPresenter

import org.greenrobot.eventbus.EventBus

class CameraWifiConfigSelectActivity :
    BaseActivity<ICameraWifiConfigSelectView, CameraWifiConfigSelectPresenter, ActivityCameraWifiConfigSelectBinding>(),
    ICameraWifiConfigSelectView {

    /**
     * The handler is used only to delay finishing after the settings screen is launched.
     */
    private val mHandler = Handler()

    /**
     * The adapter is built on first access, which happens in initRecyclerView.
     */
    private val mAdapter by lazy {
        WifiListAdapter().apply {
            setOnItemClickListener { position, wifiInfo ->
                // The last item opens the system Wi-Fi settings
                if (position == itemCount - 1) {
                    EventBus.getDefault()
                        .post(
                            EventData(
                                "extra_camera_deploy_is_listen_system_wifi_state",
                                true
                            )
                        )
                    startAC(Intent(Settings.ACTION_WIFI_SETTINGS))
                    // The screen finishes 500 ms after the settings activity is started, and this
                    // path sets no result.
                    mHandler.postDelayed({
                        finishAc()
                    }, 500)
                } else {
                    val intentFor =
                        intentFor("extra_camera_deploy_wifi_info" to wifiInfo)
                    // Stores the tapped WifiInfo under extra_camera_deploy_wifi_info with
                    // RESULT_OK, and setIntentResult then finishes the activity.
                    setIntentResult(Activity.RESULT_OK, intentFor)
                }
            }
        }
    }

    override fun initViewBinding() =
        ActivityCameraWifiConfigSelectBinding.inflate(layoutInflater)


    override fun createPresenter() = CameraWifiConfigSelectPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initToolbar()
        initRecyclerView()
        mPresenter?.initData(this)
    }

    private fun initToolbar() {
        findViewById<TextView>(R.id.toolbar_title).text =
            R.string.camera_wifi_config_title.toStringValue()
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            finishAc()
        }
    }

    private fun initRecyclerView() {
        mBind?.wifiRv?.layoutManager = SLinearLayoutManager(this)
        mBind?.wifiRv?.adapter = mAdapter
    }

    override fun updateWifiList(wifiList: List<WifiInfo>) {
        mAdapter.updateAdapterDataList(wifiList)
    }


    override fun setCurrentSSID(it: String) {
        mAdapter.setCurrentSSID(it)
    }

    override fun startAC(intent: Intent?) {
        super.startAC(intent)
        // The intent must be non-null, because a null one throws NullPointerException at this
        // call.
        mActivity.startActivity(intent!!)
    }

    override fun finishAc() {
        super.finishAc()
        mActivity.finish()
    }

    override fun setIntentResult(resultCode: Int, data: Intent?) {
        super.setIntentResult(resultCode, data)
        setResult(resultCode, data)
        finishAc()
    }
}
