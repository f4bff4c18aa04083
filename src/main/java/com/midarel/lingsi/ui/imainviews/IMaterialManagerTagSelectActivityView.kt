/*
 * Declares two tag-list updates, one for source tags and one for all tags, plus toast and progress
 * support.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IMaterialManagerTagSelectActivityView : IToast, IProgressDialog {
    fun updateSrcTags(list: ArrayList<String>)
    fun updateAllTags(list: ArrayList<String>)
}
