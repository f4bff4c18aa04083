/*
 * Progress dialog hooks whose default bodies do nothing, so implementers override only what they
 * need.
 */
package com.midarel.common.iwidget

interface IProgressDialog {
    /**
     * 带信息展示弹窗
     */
    @JvmDefault
    fun showProgressDialogWithMsg(loadingMsg: String? = null) {

    }

    /**
     * 展示加载弹窗
     */
    fun showProgressDialog() {

    }

    /**
     * 关闭弹窗
     */
    fun dismissProgressDialog() {

    }
}
