/*
 * Declares a specialist profile view: name, level, description and header image, plus a content
 * list, a duty roster and the duty detail lines. The duty detail can be shown or hidden.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.ServiceDutyPeopleModel
import com.midarel.lingsi.model.ServiceContentModel

interface IServiceSpecialistActivityView : IProgressDialog, IToast {
    fun updataServiceContent(mList: List<ServiceContentModel>)
    fun setName(name: String)
    fun setLevel(level: String)
    fun setDesc(desc: String)
    /**
     * The header is loaded from a String tag, not from an image object.
     */
    fun loadHeader(tag: String)
    fun updataServiceDutyList(data1: List<ServiceDutyPeopleModel>)
    fun updateDutyDetail(stringList: List<String>)

    /**
     * Only shows or hides the detail; its lines are supplied by updateDutyDetail.
     */
    fun setDutyDetailVisible(tag: Boolean)

}
