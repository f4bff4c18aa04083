/*
 * Callback that receives the clicked view's id and its CustomViewDialog.
 */
package com.midarel.common.dialog

interface CustomViewDialogClickListener {
    fun onViewItemClicked(idRes: Int, dialog: CustomViewDialog?)
}
