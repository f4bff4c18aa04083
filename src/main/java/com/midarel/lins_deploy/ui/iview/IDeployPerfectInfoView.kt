/*
 * Contract between the deployment-info screen and its presenter. Besides the update calls that
 * push pictures in, getDeployPicItem, getDeployPicData and getDeployOtherPicData read back the
 * pictures the screen currently holds.
 */
package com.midarel.lins_deploy.ui.iview

import android.content.Intent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.ImageItem
import com.midarel.common.server.bean.DeployPicInfo

interface IDeployPerfectInfoView : IToast, IProgressDialog {
    fun updateDeployPositionImage(localPath: String)
    fun updatePicList(list: List<DeployPicInfo>)
    fun getDeployPicItem(addIndex: Int): DeployPicInfo
    fun getDeployPicData(): List<DeployPicInfo>
    fun updateDeployPosition(deviceCode: String?)
    fun getDeployOtherPicData(): List<ImageItem>
    fun updateOtherPic(list: List<ImageItem>)
    fun setBtnVisible(preVisible: Boolean, okVisible: Boolean, confirmVisible: Boolean)
    fun setOtherVisible(visible: Boolean)
    fun startACForResult(intent: Intent?, requestCode: Int)
    fun updateIndexData(data: ImageItem?, addIndex: Int)
    /**
     * The two overloads set an activity result with or without an Intent carrying data.
     */
    fun setIntentResult(code: Int)
    fun setIntentResult(code: Int, intent: Intent?)
    fun showDeployPicExampleDialog(data: DeployPicInfo, position: Int)
    fun dismissDeployPicExampleDialog()
}
