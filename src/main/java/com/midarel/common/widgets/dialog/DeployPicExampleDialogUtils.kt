package com.midarel.common.widgets.dialog

import android.app.Activity
import com.midarel.common.R
import com.midarel.common.databinding.ItemDialogDeployPicExampleBinding
import com.midarel.common.glide.GlideApp
import com.midarel.common.widgets.CustomCornerDialog

/**
 * Shows how a deploy picture should be taken (example picture, title, description) before the
 * camera opens. "Take photo" hands the picture's title and list position to the listener; the
 * title is passed only when "don't show again today" is ticked (null otherwise), so the listener
 * can remember that choice for the title. The listener closes the dialog (dismiss) once the camera
 * is about to open; cancel just closes it.
 */
class DeployPicExampleDialogUtils(private val activity: Activity) {

    private val mBind = ItemDialogDeployPicExampleBinding.inflate(activity.layoutInflater)
    private val mDialog = CustomCornerDialog(activity, R.style.CustomCornerDialogStyle, mBind.root)
    private var mListener: DeployPicExampleClickListener? = null
    private var mTitle: String? = null
    /**
     * -1 until the first show.
     */
    private var mPosition = -1

    interface DeployPicExampleClickListener {
        fun onTakePhotoClick(title: String?, position: Int)
    }

    init {
        mDialog.setCancelable(true)
        mDialog.setCanceledOnTouchOutside(true)
        mBind.itemDialogDeployPicImvCheck.setOnClickListener {
            // The selected state is what "take photo" reads, and the icon mirrors it.
            setNoRemindChecked(!it.isSelected)
        }
        mBind.tvCancel.setOnClickListener { dismiss() }
        mBind.itemDialogDeployPicTvTakePhoto.setOnClickListener {
            // The title goes out only while "don't show again today" is ticked.
            val title = if (mBind.itemDialogDeployPicImvCheck.isSelected) mTitle else null
            // The dialog stays open; the listener dismisses it.
            mListener?.onTakePhotoClick(title, mPosition)
        }
    }

    fun setDeployPicExampleClickListener(listener: DeployPicExampleClickListener?) {
        mListener = listener
    }

    /**
     * Each show starts with "don't show again today" unticked.
     */
    fun show(imgUrl: String?, title: String?, description: String?, position: Int) {
        mTitle = title
        mPosition = position
        mBind.itemDialogDeployPicTvTitle.text = title
        mBind.itemDialogDeployPicTvDescription.text = description
        setNoRemindChecked(false)
        GlideApp.with(activity).load(imgUrl).centerCrop().into(mBind.itemDialogDeployPicImvExample)
        // The content is refreshed either way. The dialog is not shown over a finishing activity
        // or shown a second time.
        if (!activity.isFinishing && !mDialog.isShowing) {
            mDialog.show()
        }
    }

    fun dismiss() {
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
    }

    private fun setNoRemindChecked(checked: Boolean) {
        mBind.itemDialogDeployPicImvCheck.isSelected = checked
        mBind.itemDialogDeployPicImvCheck.setImageResource(
                if (checked) R.drawable.icon_check_ed1 else R.drawable.icon_check_un1)
    }
}
