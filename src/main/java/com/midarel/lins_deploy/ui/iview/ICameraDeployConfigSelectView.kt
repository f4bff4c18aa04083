/*
 * Contract for a single-choice list screen, where the presenter sets the title, items and selected
 * position; the title, the list and its items may all be null.
 */
package com.midarel.lins_deploy.ui.iview

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IActivityIntentResult
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface ICameraDeployConfigSelectView : IActivityIntent, IActivityIntentResult, IToast, IProgressDialog {
    fun updateRecyclerViewData(data: List<String?>?)
    fun setSelectedPosition(position: Int)
    fun updateTitle(title: String?)
}
