/*
 * Forwards launch extras to the main screen: initData reads string extras from the launching
 * activity, copies a subset into an intent for MainActivity, starts it and finishes its own
 * activity at once.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.lingsi.ui.activity.MainActivity
import com.midarel.lingsi.ui.imainviews.IEmptyActivityView

class EmptyActivityPresenter : BasePresenter<IEmptyActivityView>() {

    private var extraID: String? = null
    private var extraType: String? = null
    private var taskID: String? = null
    /**
     * Keeps this preset value unless the bundle holds a String under actionID.
     */
    private var actionID: String? = "90001"
    private var msgId: String? = null
    private var dataReceiverRole: String? = null

    override fun initData(activity: AppCompatActivity) {
        val typeTmp = getBundleValue(activity, "type")
        // Values that are not Strings are ignored and leave the field at its default.
        if (typeTmp is String) {
            extraType = typeTmp
        }
        val idTmp = getBundleValue(activity, "dataID")
        if (idTmp is String) {
            extraID = idTmp
        }
        val taskIDTmp = getBundleValue(activity, "taskID")
        if (taskIDTmp is String) {
            taskID = taskIDTmp
        }
        val actionIDTmp = getBundleValue(activity, "actionID")
        if (actionIDTmp is String) {
            actionID = actionIDTmp
        }
        val msgIdTmp = getBundleValue(activity, "msgId")
        if (msgIdTmp is String) {
            msgId = msgIdTmp
        }
        val roleTmp = getBundleValue(activity, "dataReceiverRole")
        if (roleTmp is String) {
            dataReceiverRole = roleTmp
        }

        // forward the received extras to the main screen and close this one
        val intent = Intent()
        intent.setClass(activity, MainActivity::class.java)
        // The dataAuth type and task fields are sent only when dataID was present; a missing
        // taskID or actionID becomes an empty string.
        if (extraID != null) {
            intent.putExtra("type", "dataAuth")
            intent.putExtra("dataID", extraID)
            intent.putExtra("taskID", taskID ?: "")
            intent.putExtra("actionID", actionID ?: "")
        }
        if (dataReceiverRole != null) {
            intent.putExtra("dataReceiverRole", dataReceiverRole)
        }
        if (msgId != null) {
            intent.putExtra("msgId", msgId)
        }
        startAC(activity, intent)
        // Finishing right after the start keeps this screen out of the back stack.
        activity.finish()
    }

    /**
     * Nothing is registered in initData, so there is nothing to release.
     */
    override fun onDestroy() {
    }
}
