/*
 * Presenter for the work order detail screen: it only stores the activity given to initData, which
 * must not be null, and onDestroy does nothing.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.lingsi.ui.imainviews.IWorkOrderDetailActivityView

class WorkOrderDetailActivityPresenter : BasePresenter<IWorkOrderDetailActivityView>() {
    private lateinit var mActivity: AppCompatActivity
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
    }

    override fun onDestroy() {

    }
}
