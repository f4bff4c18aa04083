/*
 * Presenter for the capture-collection view whose initData and onDestroy are both empty, so it
 * loads and releases nothing.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.lingsi.ui.imainviews.ICaptureCollectView

class CaptureCollectPresenter : BasePresenter<ICaptureCollectView>() {
    override fun initData(activity: AppCompatActivity?) {}
    override fun onDestroy() {

    }

}
