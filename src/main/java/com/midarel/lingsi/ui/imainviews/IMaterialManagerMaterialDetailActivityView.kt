/*
 * Declares one setter per field of a material detail screen (check flag, image, name, code, type,
 * count, place, position, tags, templates, check code), plus editor visibility and ending a
 * refresh.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.Template

interface IMaterialManagerMaterialDetailActivityView : IToast, IProgressDialog, IShowErrorPageView {
    fun updateIsCheck(isCheck: Boolean)
    fun updateImages(imageUrl: String?)
    fun updateMaterialName(name: String?)
    fun updateMaterialCode(code: String?)
    fun updateMaterialType(type: String?)
    /**
     * The count is a nullable Long like the text fields, so the implementation must handle a
     * missing value.
     */
    fun updateMaterialCount(count: Long?)
    fun updatePlace(place: String?)
    fun updatePosition(position: String?)
    fun updateTags(list: ArrayList<String>)
    fun updateTempInfo(list: ArrayList<Template>)
    fun updateCheckCode(checkCode: String?)
    fun setEditorVisible(visible: Boolean)
    fun finishFresh()
}
