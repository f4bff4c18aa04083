/*
 * Shows a bottom-sheet dialog that collects a suggestion, an optional remark and up to five
 * images, and passes them to a listener when the user taps confirm. The constructor inflates the
 * layout and wires up the dialog, both text watchers and the image grid. show() opens the sheet
 * and focuses the suggestion field. To add images, the user picks an option in a select dialog,
 * grants permissions, and ImageGridActivity is started for a result. The host activity must
 * forward its onActivityResult to handleActivityResult, which merges or replaces the grid's list.
 * Dismissing the sheet clears both fields and the images, so each opening starts empty.
 */
package com.midarel.lingsi.widget

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.GridLayoutManager
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.imagepicker.ImagePicker
import com.midarel.common.imagepicker.ui.ImageGridActivity
import com.midarel.common.model.ImageItem
import com.midarel.common.widgets.SelectDialog
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.AlarmDealImageListAdapter
import com.midarel.lingsi.databinding.PopWorkOrderDealBinding
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.yanzhenjie.permission.runtime.Permission
import java.io.Serializable

/**
 * mActivity inflates the views, hosts every dialog and starts the picker activities for a result,
 * so picker results arrive in that activity's onActivityResult.
 */
class WorkOrderDealPopUtils(private val mActivity: Activity) {

    private val mBind: PopWorkOrderDealBinding
    var onClickListener: OnConfirmResultListener? = null

    private val bottomSheetDialog: FixHeightBottomSheetDialog
    /**
     * Sets the grid adapter's cap and the picker selection limits, both in the constructor and in
     * the album branch.
     */
    internal val maxCount = 5

    /**
     * The first access is the adapter assignment in the constructor.
     */
    private val imageListAdapter: AlarmDealImageListAdapter by lazy {
        val alarmDealImageListAdapter = AlarmDealImageListAdapter()
        alarmDealImageListAdapter.addBtnTitleVisible = false
        alarmDealImageListAdapter
    }

    init {
        val bindView = View.inflate(mActivity, R.layout.pop_work_order_deal, null)
        mBind = PopWorkOrderDealBinding.bind(bindView)

        /*-------------------------初始化BottomSheetDialog-------------------------*/
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)

        // A dismiss both resets the inputs and notifies the listener. A cancel also clears the
        // data through its own listener below.
        bottomSheetDialog.setOnDismissListener {
            clearData()
            onClickListener?.onDismissIt()
        }

        bottomSheetDialog.setOnCancelListener {
            clearData()
        }
        bottomSheetDialog.setContentView(mBind.root)

        // Confirm does not close the sheet, so the listener must call dismissPopUtils if it wants
        // the sheet closed. Both texts are trimmed before they are sent.
        mBind.tvConfirm.setOnClickListener {
            onClickListener?.onSuccess(mBind.etSuggest.text.toString().trim(), mBind.etRemark.text.toString().trim(), imageListAdapter.data)
        }
        mBind.ivPullClose.setOnClickListener { dismissPopUtils() }

        mBind.etSuggest.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val string = s.toString()
                // The counter shows the untrimmed length. For example, "  ab" shows 4, but confirm
                // sends "ab".
                mBind.tvSuggestCount.text = string.length.toString()

                // Whitespace-only input counts as blank, so it disables confirm.
                mBind.tvConfirm.isEnabled = string.isNotBlank()

            }
        })

        mBind.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val string = s.toString()
                mBind.tvRemarkCount.text = string.length.toString()


            }
        })

        // With four columns and a cap of five, a full set of images wraps onto a second row.
        mBind.rvImage.layoutManager = GridLayoutManager(mActivity, 4)
        mBind.rvImage.adapter = imageListAdapter
        imageListAdapter.maxCount = maxCount
        imageListAdapter.setDeployPicClickListener(object : AlarmDealImageListAdapter.DeployPicClickListener {
            override fun onTakePhotoClick(position: Int) {
                // Clears focus from the remark field before a picker or preview screen opens.
                mBind.etRemark.clearFocus()
                doMultPicAdd()
            }

            override fun onDeletePhotoClick(position: Int) {
                mBind.etRemark.clearFocus()
                doMultPicDelete(position, imageListAdapter.data)
            }

            override fun onPreviewPhoto(position: Int) {
                mBind.etRemark.clearFocus()
                doMultPicPreview(position, imageListAdapter.data)
            }
        })
    }

    fun show() {
        // The show listener is set again on every call. It grabs focus only if the sheet is still
        // showing when the callback runs.
        bottomSheetDialog.setOnShowListener {
            if (bottomSheetDialog.isShowing) {
                mBind.etSuggest.isFocusable = true
                mBind.etSuggest.isFocusableInTouchMode = true
                mBind.etSuggest.requestFocus()
            }
        }

        bottomSheetDialog.show()
    }

    /**
     * Runs on both cancel and dismiss. It clears the adapter's list in place, then refreshes the
     * grid.
     */
    private fun clearData() {
        mBind.etSuggest.editableText.clear()
        mBind.etRemark.editableText.clear()
        imageListAdapter.data.clear()
        imageListAdapter.notifyDataSetChanged()
    }

    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }

    /**
     * Position 0 of the select dialog is the camera and position 1 is the album, matching the
     * order the labels are added.
     */
    private fun doMultPicAdd() {
        val deployPicDialogData = ArrayList<String>()
        deployPicDialogData.add(mActivity.getString(com.midarel.common.R.string.take_photo))
        deployPicDialogData.add(mActivity.getString(com.midarel.common.R.string.album))
        showDialog(object : SelectDialog.SelectDialogListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    0 -> {//拍照
                        DevicePermissionHelper(mActivity).requestPermissions(arrayOf(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)) {
                            val imagePicker = ImagePicker.getInstance()
                            // The camera gets only the free slots. For example, with 2 images
                            // already, the limit is 5 − 2 = 3. The result (code 256) is merged
                            // with the existing images.
                            imagePicker.selectLimit = maxCount - imageListAdapter.data.size
                            val intent1 = Intent(mActivity, ImageGridActivity::class.java)
                            intent1.putExtra("TAKE", true)
                            mActivity.startActivityForResult(intent1, 256)
                        }
                    }
                    1 -> {//相册
                        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE) {
                            val imagePicker = ImagePicker.getInstance()
                            // The album gets the full limit and receives the current images. Its
                            // result (code 258) replaces the whole list.
                            imagePicker.selectLimit = maxCount
                            val intent = Intent(mActivity, ImageGridActivity::class.java)
                            intent.putExtra("IMAGES", imageListAdapter.data as Serializable)
                            mActivity.startActivityForResult(intent, 258)
                        }
                    }
                    else -> {
                    }
                }
            }
        }, deployPicDialogData, mActivity.resources.getString(com.midarel.common.R.string.camera_photo_video))
    }

    /**
     * 删除指定位置的图片
     */
    private fun doMultPicDelete(position: Int, deployPicData: ArrayList<ImageItem>) {
        // Removes the item from the adapter's own list, then passes a copy to
        // updateAdapterDataList. A position past the end does nothing.
        val tempData = ArrayList<ImageItem>()

        if (position <= deployPicData.size - 1) {
            deployPicData.removeAt(position)
            tempData.addAll(deployPicData)
            imageListAdapter.updateAdapterDataList(tempData)
        }


    }

    private fun doMultPicPreview(indexCilck: Int, deployPicData: ArrayList<ImageItem>) {
        // Opens the full-screen preview at the tapped index with download and the watermark flag
        // turned off. The watermark text is the stored user's nickname, or an empty string when
        // there is no user info.
        val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
        intent.putExtra("extra_image_list", deployPicData as Serializable)
        intent.putExtra("extra_image_position", indexCilck)
        intent.putExtra("extra_image_download_enabled", false)
        intent.putExtra("extra_image_has_water", false)
        val userInfo = PreferenceManager.userInfo
        intent.putExtra("extra_image_water_text", userInfo?.nickname ?: "")
        mActivity.startActivity(intent)
    }

    private fun showDialog(lister: SelectDialog.SelectDialogListener, data: List<String>, title: String): SelectDialog {
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way.
        val dialog = SelectDialog(mActivity, R.style.transparentFrameWindowStyle,
                lister, data, title)
        if (!mActivity.isFinishing) {
            dialog.show()
        }
        return dialog
    }


    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Ignores any result other than ImagePicker.RESULT_CODE_ITEMS, as well as any result with
        // no Intent.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
            when (requestCode) {
                256 -> {
                    // New photos go before existing ones. For example, existing [A, B] plus taken
                    // [C] gives [C, A, B]. The tags are set afterwards on the same objects, so
                    // they still appear in the list.
                    if (images.isNotEmpty()) {
                        val tempDeployPicDataList = ArrayList<ImageItem>()
                        tempDeployPicDataList.addAll(images)//新拍的图片
                        tempDeployPicDataList.addAll(imageListAdapter.data)//已有的图片
                        images.forEachIndexed { index, imageItem ->
                            imageItem.tag = "work_order_" + data + "deal_" + index
                        }
                        imageListAdapter.updateAdapterDataList(tempDeployPicDataList)

                        // Changes the suggestion field's focus settings after images are added.
                        mBind.etSuggest.isFocusable = false
                        mBind.etSuggest.isFocusableInTouchMode = true
                    }
                }
                258 -> {
                    //相册选择的结果替换现有图片
                    images.forEachIndexed { index, imageItem ->
                        imageItem.tag = "work_order_" + data + "deal_" + index
                    }
                    imageListAdapter.updateAdapterDataList(images)

                    mBind.etSuggest.isFocusable = false
                    mBind.etSuggest.isFocusableInTouchMode = true

                }
            }
        }
    }

    /**
     * onSuccess fires on each confirm tap. onDismissIt fires on every dismiss, after the inputs
     * are cleared.
     */
    interface OnConfirmResultListener {
        fun onSuccess(suggest: String, remark: String, imageList: List<ImageItem>)

        fun onDismissIt()

    }
}
