/*
 * Declares a view that shows progress and toasts and switches to a given CollectionTypeModel.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.lingsi.model.CollectionTypeModel

interface ICollectionActivityView : IProgressDialog, IToast {
    fun changeType(info: CollectionTypeModel)
}
