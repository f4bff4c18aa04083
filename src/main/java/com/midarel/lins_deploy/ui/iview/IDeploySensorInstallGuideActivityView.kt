/*
 * Declares what an install-guide screen must offer: sensor type and serial, a guide page loaded
 * from a URL, and dialogs for disabled Bluetooth or a failed lock configuration.
 */
package com.midarel.lins_deploy.ui.iview

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IDeploySensorInstallGuideActivityView : IProgressDialog, IToast {
    fun setSensorType(name: String, logo: String)
    fun setSn(sn: String)
    fun loadUrl(installGuideUrl: String)
    fun showBleDisableDialog()
    fun showLockConfigFail();
}
