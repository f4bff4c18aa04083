package com.midarel.common.iwidget

/**
 * One callback that implementers use to end the refresh animation when loading finishes.
 */
interface ISmartRefresh {
    // 刷新动画消失
    fun onRefreshLoadComplete()
}
