package com.midarel.common.iwidget

/**
 * Page state callbacks: net-error and failure must be implemented, while normal and other states
 * default to doing nothing.
 */
interface IShowErrorPageView {
    /**
     * 展示普通页面
     */
    @JvmDefault
    fun showPageNormal() {

    }

    /**
     * 网络异常
     */
    fun showNetError()

    /**
     * 其他状态
     */
    @JvmDefault
    fun showOtherStatus() {

    }
    /**
     * 失败
     */
    fun showFailError()
}
