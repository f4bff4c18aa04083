/*
 * Declares an NFC scan view that can reset its scan, set a title and switch tabs, plus navigation,
 * toast and progress.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IScanNFCView : IActivityIntent, IToast, IProgressDialog {


    fun resetScan()

    fun updateTitle(title: String)

    /**
     * The tab is chosen by an Int index.
     */
    fun changeToTab(index: Int)

}
