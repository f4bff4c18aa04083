/*
 * A no-argument callback that makes the adapter's activity reapply its current status bar each
 * time it is invoked.
 */
package com.midarel.lingsi.ui.activity

import com.midarel.common.base.BaseHolder
import com.midarel.common.model.ImageItem

internal class LiveMutiStatusBarAction(private val adapter: RelationAlarmDetailLiveMultiAdapter, private val holder: BaseHolder<*>, private val item: ImageItem) :
    () -> Unit {
    override fun invoke() {
        invokeStatusBar()
    }

    private fun invokeStatusBar() {
        adapter.activity.setMyCurrentStatusBar()
    }

}
