/*
 * Inspection-execution detail contract that fills area, name, and type-with-amount text, and
 * places an image or video item at a given index.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.base.ImageVideoBean
import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IEleCheckExeDetailView : IActivityIntent, IProgressDialog, IToast {
    fun updateArea(spacePath: String)

    fun updateName(gwName: String)

    fun updateIndexData(imageItem: ImageVideoBean, addPicIndex: Int)

    fun updateType(typeName: String, amount: Int)
}
