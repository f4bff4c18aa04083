/*
 * Acts as a no-argument factory that builds a trace popup whose photo clicks open the simple
 * identification record screen for the tapped face item.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.lingsi.adapter.TraceDialogListAdapter
import com.midarel.lingsi.dialog.TracePopDialogUtils
import com.midarel.lingsi.ui.activity.IdentificationRecordSimpleActivity
import java.io.Serializable

class MovementTrackingActivityPresenterTracePopDialog(private val presenter: MovementTrackingActivityPresenter) : Function0<TracePopDialogUtils> {
    override fun invoke(): TracePopDialogUtils {
        // mActivity is cast to Activity here, so it must be set before invoke is called.
        return TracePopDialogUtils(presenter.mActivity as Activity).setPhotoClickListener(object : TraceDialogListAdapter.OnTracePhotoListAdapterListener {
            override fun onPhotoClick(position: Int, item: CameraFaceListBean) {
                // Clicks that arrive after the view detaches are ignored.
                if (presenter.isAttachedView()) {
                    val intent = Intent(presenter.mActivity as Context?, IdentificationRecordSimpleActivity::class.java)
                    // The item is cast to Serializable, so the cast throws unless
                    // CameraFaceListBean implements it; the presenter's recordType goes along
                    // under its own key.
                    intent.putExtra("extra_record_data", item as Serializable)
                    intent.putExtra("extra_identification_record_type", presenter.recordType)
                    presenter.startActivityNewTask(presenter.mActivity, intent)
                }
            }
        })
    }
}
