/*
 * Cancel listener for the loading dialog that does nothing on cancel.
 */
package com.midarel.lins_deploy.ui.presenter

import android.content.DialogInterface

internal object LoadingDialogCancelListener : DialogInterface.OnCancelListener {


    override fun onCancel(dialog: DialogInterface?) {

    }
}
