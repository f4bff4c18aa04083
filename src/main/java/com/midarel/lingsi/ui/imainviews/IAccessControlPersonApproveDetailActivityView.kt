/*
 * Sets the display contract for a person-approval detail screen: a head image URL, name, numeric
 * state with text, ID-card number and both card photos, mobile, room info and update time.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IAccessControlPersonApproveDetailActivityView : IProgressDialog, IToast {
    fun finishFresh()
    fun loadHead(url: String?)
    fun updateName(content: String?)
    fun updateState(state: Int, content: String?)
    fun updateIDCardNumber(content: String?)
    fun updateIDCardPic(iDCardFacePic: String?, iDCardBackPic: String?)
    fun updateMobile(content: String?)
    fun updateRoomInfo(content: String?)
    fun updateUpdateTime(content: String?)
}
