/*
 * Presenter for the about screen; it loads nothing and holds no state, so both lifecycle hooks are
 * empty.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.lingsi.ui.imainviews.IMyAboutActivityView

class MyAboutActivityPresenter : BasePresenter<IMyAboutActivityView>() {
    override fun initData(activity: AppCompatActivity?) {}
    override fun onDestroy() {}
}
