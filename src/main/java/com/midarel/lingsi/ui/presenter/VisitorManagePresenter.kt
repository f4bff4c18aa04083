/*
 * Keeps the activity passed to initData and uses it to open the add-visitor screen; onDestroy and
 * freshTabContent do nothing.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.utils.fillIntentArguments
import com.midarel.lingsi.ui.activity.AddVisitorActivity
import com.midarel.lingsi.ui.imainviews.IVisitorManageView

class VisitorManagePresenter : BasePresenter<IVisitorManageView>() {
    private var mActivity: AppCompatActivity? = null
    override fun onDestroy() {

    }

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity
    }

    fun freshTabContent(position: Int) {

    }

    fun toAddVisitorActivity() {
        // Does nothing if initData was never called or received null, because mActivity stays null
        // in that case.
        mActivity?.apply {
            val intent = Intent(this, AddVisitorActivity::class.java)
            // No argument pairs are supplied for the new screen.
            fillIntentArguments(intent, arrayOf())
            startAC(this, intent)
        }
    }
}
