/*
 * Callback that CustomViewDialog calls with the dismissed dialog interface.
 */
package com.midarel.common.dialog

import android.content.DialogInterface

interface CustomViewDialogDismissListener {
    fun onDismiss(dialog: DialogInterface?)
}
