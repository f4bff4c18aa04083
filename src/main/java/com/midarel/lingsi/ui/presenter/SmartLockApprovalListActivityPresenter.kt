/*
 * Keeps the activity passed to initData for the smart-lock approval list screen. Its tab-refresh
 * and teardown methods do no work on their own.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.lingsi.ui.imainviews.ISmartLockApprovalListActivityView

class SmartLockApprovalListActivityPresenter :BasePresenter<ISmartLockApprovalListActivityView>(){
    private var mActivity: AppCompatActivity? = null
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity
    }
    fun freshTabContent(position:Int){


    }
    override fun onDestroy() {

    }

}
