/*
 * Declares what a tag-adding screen must offer: it can start activities, and it shows a title, a
 * button enable flag, the current tags and a separate list of all tags.
 */
package com.midarel.lins_deploy.ui.iview

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IDeployTagAddActivityView : IActivityIntent, IToast, IProgressDialog {
    fun updateTitle(title: String)
    fun updateBtnState(isEnable: Boolean)
    fun updateTagList(tagList: List<String>)
    fun updateHistoryList(allTagList: List<String>)
}
