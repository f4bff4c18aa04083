/*
 * Shows a rounded, cancellable dialog listing CameraFaceListBean entries in a RecyclerView whose
 * container is sized to 80% of the screen height. show ignores null or empty lists. It binds the
 * title and rows only once the dialog has appeared. The close icon dismisses. Listener and flag
 * setters return this for chaining, and photo events are routed through the adapter.
 */
package com.midarel.lingsi.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.widgets.CustomCornerDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.TraceDialogListAdapter
import com.midarel.lingsi.databinding.TriceDialogAlertBinding

class TracePopDialogUtils constructor(val activity: Activity) {
    /**
     * Created on first access, which happens inside init when the RecyclerView's adapter is set.
     */
    private val adapter: TraceDialogListAdapter by lazy { TraceDialogListAdapter() }
    private var mBind: TriceDialogAlertBinding
    private var mDialog: CustomCornerDialog

    init {
        val view = View.inflate(activity, R.layout.trice_dialog_alert, null)
        mBind = TriceDialogAlertBinding.bind(view)
        mDialog = CustomCornerDialog(activity, R.style.CustomCornerDialogStyle, view)

        mDialog.setCancelable(true)
        mDialog.setCanceledOnTouchOutside(true)

        mBind.ivCancel.setOnClickListener { dismiss() }


        val manager = LinearLayoutManager(activity)
        mBind.rvContent.layoutManager = manager
        mBind.rvContent.adapter = adapter
        // Example: on a 2000 px screen the content container becomes 1600 px tall. This is set
        // before the dialog is first shown.
        mBind.rlContent.layoutParams.height = (0.8f * ScreenUtils.getScreenHeight(activity)).toInt()
    }

    fun setOnCancelListener(listener: DialogInterface.OnCancelListener): TracePopDialogUtils {
        mDialog.setOnCancelListener(listener)
        return this
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener): TracePopDialogUtils {
        mDialog.setOnDismissListener(listener)
        return this
    }

    fun isShowing(): Boolean {
        return mDialog.isShowing
    }

    /**
     * Each call replaces the show listener, so the data from the latest call is what gets bound.
     * The title comes from the first item only, and it is left unchanged when its deviceInfo or
     * name is null.
     */
    fun show(data: ArrayList<CameraFaceListBean>?) {
        if (data != null && data.isNotEmpty()) {
            mDialog.setOnShowListener {
                val deviceInfo = data[0].deviceInfo
                if (deviceInfo != null) {
                    deviceInfo.name?.let { mBind.tvTitle.text = it }
                }

                adapter.updateAdapterDataList(data)
            }
            mDialog.show()

        }
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * Unlike dismiss, cancel also fires the cancel listener before the dismiss listener.
     */
    fun destroy() {
        mDialog.cancel()
    }

    fun setCanceledOnTouchOutside(enable: Boolean): TracePopDialogUtils {
        mDialog.setCanceledOnTouchOutside(enable)
        return this
    }


    fun setCancelable(enable: Boolean): TracePopDialogUtils {
        mDialog.setCancelable(enable)
        return this
    }

    fun setPhotoClickListener(listener: TraceDialogListAdapter.OnTracePhotoListAdapterListener): TracePopDialogUtils {
        adapter.setOnTracePhotoListAdapterListener(listener)
        return this
    }
}
