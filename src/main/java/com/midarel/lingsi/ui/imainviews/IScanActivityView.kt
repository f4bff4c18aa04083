/*
 * Declares a scanning screen that can be told to start and stop scanning, plus the navigation,
 * progress and toast interfaces.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IScanActivityView : IActivityIntent, IProgressDialog, IToast {


    fun startScan()

    fun stopScan()


}
