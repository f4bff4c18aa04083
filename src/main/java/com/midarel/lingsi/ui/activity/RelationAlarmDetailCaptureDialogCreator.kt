/*
 * Builds the camera snapshot dialog for the alarm detail activity and sends its three button
 * callbacks to the activity's presenter. Favouriting passes the bitmap and snapshot time to
 * starCapture. Saving passes them to saveCapture. Cancelling a favourite passes only the snapshot
 * id to cancelFavouriteCapture.
 */
package com.midarel.lingsi.ui.activity

import android.graphics.Bitmap
import com.midarel.lingsi.widget.CameraShotDialog
import kotlin.jvm.functions.Function0

internal class RelationAlarmDetailCaptureDialogCreator(private val activity: RelationAlarmDetailActivity) : Function0<CameraShotDialog> {
    override fun invoke(): CameraShotDialog {
        return CameraShotDialog(activity)
            .apply {
                // The bitmap may be null, and each callback forwards it unchanged, so the
                // presenter's methods must accept a missing image.
                listener = (object : CameraShotDialog.DeviceDemoModelickListener {
                    override fun onFavouriteClick(bitmap: Bitmap?, snapTime: Long) {
                        this@RelationAlarmDetailCaptureDialogCreator.activity.mPresenter.starCapture(bitmap, snapTime)
                    }

                    override fun onSaveGalleryClick(bitmap: Bitmap?, time: Long) {
                        this@RelationAlarmDetailCaptureDialogCreator.activity.mPresenter.saveCapture(bitmap, time)
                    }

                    override fun onFavouriteCancelClick(snapId: String) {
                        this@RelationAlarmDetailCaptureDialogCreator.activity.mPresenter.cancelFavouriteCapture(snapId)
                    }
                })
            }
    }
}
