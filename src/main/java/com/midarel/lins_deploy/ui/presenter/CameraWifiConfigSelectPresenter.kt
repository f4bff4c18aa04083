/*
 * Fills the Wi-Fi picker: it shows the SSID passed in the intent, if there is one, and lists the
 * networks saved in preferences with one extra entry appended.
 */
package com.midarel.lins_deploy.ui.presenter

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.WifiInfo
import com.midarel.lins_deploy.ui.iview.ICameraWifiConfigSelectView

class CameraWifiConfigSelectPresenter : BasePresenter<ICameraWifiConfigSelectView>() {

    override fun onDestroy() {
    }

    override fun initData(activity: AppCompatActivity?) {
        activity?.apply {
            activity.intent?.apply {
                getStringExtra("extra_ssid")?.let {
                    getView().setCurrentSSID(it)
                }
            }
        }

        val mutableWifiList = PreferenceManager.getSavedWifiList().toMutableList()
        // Added after the saved networks, so it is always the final row; its second field is
        // empty.
        mutableWifiList.add(WifiInfo("\u66f4\u6362\u5176\u4ed6WI-FI", ""))
        val listData: List<WifiInfo> = mutableWifiList
        getView().updateWifiList(listData)
    }

}
