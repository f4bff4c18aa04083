/*
 * Declares the calls an add or edit screen for materials must accept: submit state,
 * custom-template completion, tags, check toggle, images, text fields, title and divider.
 */
package com.midarel.lingsi.ui.imainviews

import android.view.View
import com.midarel.common.base.ImageVideoBean
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IMaterialsAddEditDetailView : IToast, IProgressDialog {
    fun updateSubmitState()

    /**
     * Hands the screen an Android View built elsewhere to add.
     */
    fun addView(view: View)

    fun onCustomTemplateCompleted()

    fun updateMaterialsTags(tags: List<String>)

    fun updateMaterialsCheckState(isOpened: Boolean)

    /**
     * The parameter is named frequency and arrives as a String, not a number.
     */
    fun updateCheckNum(frequency: String)

    fun updateMaterialsImage(images: List<ImageVideoBean>)

    fun setMaterialsName(name: String)
    fun setMaterialsLocation(location: String)
    fun setMaterialsAddress(address: String)
    fun setMaterialsNum(num: String)
    fun setMaterialsCount(num: String)

    fun updateTitle(title: String)

    fun hideDivider()
}
