/*
 * Shows the result of a failed scan. initData reads the extra under key
 * "extra_scan_has_deploy_error" and passes its logo resource, title and description to the view.
 * When the presenter is destroyed, it posts an EventData with code
 * "event_device_detail_has_delete" on the default EventBus.
 */
package com.midarel.lins_deploy.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.model.ErrorInfoModel
import com.midarel.common.model.EventData
import com.midarel.lins_deploy.ui.iview.IScanErrorResultActivityView
import org.greenrobot.eventbus.EventBus

class ScanErrorResultActivityPresenter : BasePresenter<IScanErrorResultActivityView>() {
    private lateinit var mActivity: AppCompatActivity
    override fun initData(activity: AppCompatActivity) {
        mActivity = activity
        val bundleValue = getBundleValue(activity, "extra_scan_has_deploy_error")
        // A missing extra or a value of any other type leaves the view unfilled.
        if (bundleValue is ErrorInfoModel) {
            view.setScanErrorResultContent(bundleValue.logoResID,bundleValue.title,bundleValue.desc)
        }

    }

    override fun onDestroy() {
        // This post happens on every destroy, whatever error was shown.
        val eventData = EventData()
        eventData.code = "event_device_detail_has_delete"
        EventBus.getDefault().post(eventData)
    }
}
