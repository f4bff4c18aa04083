/*
 * Declares a scan-error screen whose one call sets the error type, serial and install-bind status
 * together.
 */
package com.midarel.lins_deploy.ui.iview

interface IScanErrorResultActivityView {
    fun setScanErrorResultContent(errorType: Int, sn: String, installBindStatus: String)
}
