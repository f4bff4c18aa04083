/*
 * Declares the view contract for editing deployment pictures. The presenter reads and writes
 * picture slots by index, replaces the picture list and the other-image list, toggles the button,
 * shows an example dialog and passes Intents for activity results.
 */
package com.midarel.lingsi.ui.imainviews

import android.content.Intent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.ImageItem
import com.midarel.common.server.bean.DeployPicInfo

interface IModifyDeployPicsActivityView : IToast, IProgressDialog {
    fun updateIndexData(imageItem: ImageItem?, index: Int)
    fun getDeployPicItem(index: Int): DeployPicInfo
    fun updatePicList(data: List<DeployPicInfo>)
    fun getDeployPicData(): List<DeployPicInfo>
    fun setBtnEnableState(enable: Boolean)
    fun startACForResult(intent: Intent?, requestCode: Int)
    fun setIntentResult(resultCode: Int, intent: Intent?)
    /**
     * Overload that sets only a result code and passes no Intent.
     */
    fun setIntentResult(resultCode: Int)
    fun showDeployPicExampleDialog(imageItem: DeployPicInfo, currentPosition: Int)
    fun dismissDeployPicExampleDialog()
    fun updateOtherPic(data: List<ImageItem>)
    fun getDeployOtherPicData(): List<ImageItem>
}
