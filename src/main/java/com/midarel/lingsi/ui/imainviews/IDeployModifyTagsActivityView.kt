/*
 * Declares a tag-editing screen contract that enables or disables its button and shows a mutable
 * tag list.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IDeployModifyTagsActivityView : IToast, IProgressDialog {
    fun updateBtnState(isEnable: Boolean)
    fun updateTagList(tagList: MutableList<String>)
}
