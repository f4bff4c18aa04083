/*
 * Shows a captured frame in a full-screen corner dialog and forwards favourite, unfavourite and
 * save taps to a listener. The shown bitmap, its capture time and the current favourite id live in
 * fields, so the dialog can be rebuilt by initDialog on rotation without losing them. Closing the
 * dialog clears the favourite id, and callers report a successful favourite through
 * updateStarSuccess.
 */
package com.midarel.lingsi.widget

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.utils.gone
import com.midarel.common.utils.showInLandscapeImmersive
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.CustomCornerDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.DialogCameraShotBinding

class CameraShotDialog(val activity: Activity) {
    private var mDialog: CustomCornerDialog? = null
    private lateinit var mBind: DialogCameraShotBinding
    var listener: DeviceDemoModelickListener? = null
    /**
     * Reset on each show and passed with the bitmap to the favourite and save callbacks.
     */
    private var mCaptureTime = System.currentTimeMillis()
    /**
     * An empty value means the current frame is not favourited; a non-empty value is the id passed
     * back to onFavouriteCancelClick.
     */
    private var mCaptureFavoriteId = ""
    /**
     * Kept so onScreenChanged can put the frame back into a freshly inflated view.
     */
    private var bitmap: Bitmap? = null

    init {
        initDialog()
    }

    fun show(bmp: Bitmap?) {
        mCaptureTime = System.currentTimeMillis()
        mBind.ivPic.setImageBitmap(bmp)
        // Recycles the previous frame before replacing it, unless it is the same bitmap passed in
        // again, which is still displayed.
        bitmap?.run {
            if (!isRecycled && this !== bmp) {
                recycle()
            }
        }
        bitmap = bmp
        // The favourite entry is only hidden here; show never makes it visible again.
        if (PreferenceManager.isMultiLevelView()) {
            mBind.llFavorite.gone()
        }
        mDialog.showInLandscapeImmersive()
    }


    fun dismiss() {
        mDialog?.dismiss()
    }

    fun destroy() {
        mDialog?.cancel()
        mDialog = null
    }

    /**
     * 屏幕切换
     */
    fun onScreenChanged(orientation: Int) {
        val isShowing = mDialog?.isShowing  == true

        if (isShowing) {
            // The listener is removed first because the dismiss listener would clear
            // mCaptureFavoriteId, and the star state must survive the rebuild.
            mDialog?.setOnDismissListener(null)
            mDialog?.dismiss()
        }
        // Inflates a new view and binding; initDialog reapplies mCaptureFavoriteId, so the star
        // state carries over.
        initDialog()

        bitmap?.run {
            mBind.ivPic.setImageBitmap(this)
        }

        if (isShowing) {
            mDialog.showInLandscapeImmersive()
        }
    }


    private fun initDialog() {
        val view = View.inflate(activity, R.layout.dialog_camera_shot, null)
        mDialog = CustomCornerDialog(activity, R.style.CustomCornerDialogStyle, view, 1.0f, 1.0f)
        mBind = DialogCameraShotBinding.bind(view)
        mDialog!!.setCanceledOnTouchOutside(true)
        mDialog!!.setCancelable(true)
        // Either way of closing resets the star, so the next frame starts unfavourited.
        mDialog!!.setOnDismissListener { updateStarSuccess("") }
        mDialog!!.setOnCancelListener { updateStarSuccess("") }
        updateStarSuccess(mCaptureFavoriteId)
        mBind.llFavorite.setOnClickListener {
            //1.有收藏，执行取消收藏
            //2.执行收藏操作
            if (mBind.llFavorite.isSelected) {
                listener?.onFavouriteCancelClick(mCaptureFavoriteId)
            } else {
                listener?.onFavouriteClick(bitmap, mCaptureTime)
            }
        }
        mBind.llSave.setOnClickListener { listener?.onSaveGalleryClick(bitmap, mCaptureTime) }
        mBind.root.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Stores the id and, once a binding exists, sets the selected state and label: "" gives
     * star_image and any other id gives unstar_image.
     */
    fun updateStarSuccess(it: String) {
        mCaptureFavoriteId = it
        if (::mBind.isInitialized) {
            mBind.llFavorite.isSelected = mCaptureFavoriteId.isNotEmpty()
            if (mBind.llFavorite.isSelected) {
                mBind.favoriteTv?.text = R.string.unstar_image.toStringValue()
            } else {
                mBind.favoriteTv?.text = R.string.star_image.toStringValue()
            }
        }
    }

    interface DeviceDemoModelickListener {
        fun onFavouriteClick(bitmap: Bitmap?, captureTime: Long)
        fun onFavouriteCancelClick(id: String)
        fun onSaveGalleryClick(bitmap: Bitmap?, captureTime: Long)
    }
}
