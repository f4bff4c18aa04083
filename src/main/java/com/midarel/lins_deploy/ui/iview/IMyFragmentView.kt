/*
 * Declares what a user-profile fragment must offer: user name, mobile number, app version name,
 * and a logo URL that may be null.
 */
package com.midarel.lins_deploy.ui.iview

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IMyFragmentView : IToast, IProgressDialog {

    fun setName(userName: String)
    fun setMobile(mobileNumber: String)
    fun loadLogo(logoUrl: String?)
    fun setAppVersion(versionName: String)
}
