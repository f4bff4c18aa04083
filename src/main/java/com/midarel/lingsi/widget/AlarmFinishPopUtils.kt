/*
 * Shows a bottom sheet for finishing an alarm or adding supplementary info to it, where the user
 * types a remark and attaches up to six images before confirming. show() stores the AlarmDealModel
 * and fills the sheet's views once the sheet appears, and check() keeps the confirm button
 * disabled while a required remark is blank. Confirming copies the remark and the adapter's image
 * list into the model and passes it to OnConfirmResultListener. Adding images starts picker
 * activities for result, so the host Activity must forward onActivityResult to
 * handleActivityResult, which merges new images into the adapter's list or replaces it. Dismissing
 * the sheet clears the remark and notifies the listener.
 */
package com.midarel.lingsi.widget

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.imagepicker.ImagePicker
import com.midarel.common.imagepicker.ui.ImageGridActivity
import com.midarel.common.imagepicker.ui.ImagePreviewDelActivity
import com.midarel.common.model.AlarmDealModel
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.SelectDialog
import com.midarel.common.widgets.MidarelToast
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.common.widgets.slideverify.SlidePopUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.AlarmDealImageListAdapter
import com.midarel.lingsi.databinding.PopAlarmFinishBinding
import com.yanzhenjie.permission.runtime.Permission

import java.io.Serializable

/**
 * All views, dialogs and listeners are built in the constructor. mActivity is used to inflate
 * views, show dialogs and call startActivityForResult, so picker results come back to that
 * Activity.
 */
class AlarmFinishPopUtils(private val mActivity: Activity) {
    internal lateinit var mBind:PopAlarmFinishBinding
    private var alarmDealModel: AlarmDealModel? = null
    lateinit var bottomSheetDialog: FixHeightBottomSheetDialog
    private lateinit var mSlidePopUtils: SlidePopUtils
    var onClickListener: OnConfirmResultListener? = null
    private val imageListAdapter = AlarmDealImageListAdapter()
    /**
     * Caps the image count. The camera path asks the picker only for the free slots, while the
     * album path asks for the full cap because its result replaces the whole list.
     */
    private val maxCount = 6
    /**
     * Set by show() when alarmOperationType is "supplement". It makes the remark required and
     * hides the contact, time and event type rows.
     */
    internal var isSupplement = false
    /**
     * Set to false only when actionType equals "weatherDisaster.alarm", ignoring case. A null
     * actionType leaves it true.
     */
    internal var isNeedShowEventType = false
    init {
        val rootView = View.inflate(mActivity, R.layout.pop_alarm_finish,null)
        mBind = PopAlarmFinishBinding.bind(rootView)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // A cancel on an Android Dialog also ends in dismiss, so this listener runs for cancels
        // too and reports every close to onDismissIt.
        bottomSheetDialog.setOnDismissListener {
            clearData()
            onClickListener?.onDismissIt()
        }
        bottomSheetDialog.setOnCancelListener { clearData() }
        bottomSheetDialog.setContentView(mBind.root)
        // This empty listener is only a placeholder. check() installs the real confirm handler or
        // removes it.
        mBind.tvConfirm.setOnClickListener { }
        mBind.ivPullClose.setOnClickListener { dismissPopUtils() }

        // 添加EditText监听器
        mBind.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 300, so 12 typed characters read "12/300".
                mBind.tvRemarkCount.text = "${s.toString().length}/300"
                // Running check() on every edit keeps the confirm button in step with whether the
                // remark is empty.
                check()
            }
        })

        // 配置RecyclerView
        mBind.rvImage.layoutManager = GridLayoutManager(mActivity, 4)
        mBind.rvImage.adapter = imageListAdapter
        imageListAdapter.maxCount = maxCount
        
        // 添加图片操作监听器
        imageListAdapter.setDeployPicClickListener(object : AlarmDealImageListAdapter.DeployPicClickListener {
            override fun onTakePhotoClick(position: Int) {
                mBind.etRemark.clearFocus()
                doMultPicAdd()
            }

            override fun onDeletePhotoClick(position: Int) {
                mBind.etRemark.clearFocus()
                // The adapter's own list is passed here, so doMultPicDelete removes the item from
                // it in place before pushing a copy back.
                doMultPicDelete(position, imageListAdapter.getData())
            }

            override fun onPreviewPhoto(position: Int) {
                mBind.etRemark.clearFocus()
                doMultPicPreview(position, imageListAdapter.getData())
            }
        })
        mSlidePopUtils = SlidePopUtils()
        mSlidePopUtils.setTitle(mActivity.resources.getString(R.string.slide_dialog_title)).setDesc(mActivity.resources.getString(R.string.slide_dialog_desc)).setListener(object : SlidePopUtils.VerifityResultListener {
            override fun onAccess(time: Long) {
                mSlidePopUtils.dismissDialog()
                onClickListener?.doConfirmResult(alarmDealModel)

            }

            override fun onFailed(failCount: Int) {
                mSlidePopUtils.dismissDialog()
                MidarelToast.getInstance().makeText(mActivity.resources.getString(R.string.slide_dialog_failed), Toast.LENGTH_SHORT).show()
            }

            override fun onMaxFailed() {
                mSlidePopUtils.dismissDialog()
                MidarelToast.getInstance().makeText(mActivity.resources.getString(R.string.slide_dialog_failed_maxcount), Toast.LENGTH_SHORT).show()
            }
        })

    }
    /**
     * Offers a two-item chooser. Position 0 means take a photo and position 1 means the album,
     * matching the order in which the strings are added below.
     */
    private fun doMultPicAdd() {
        val list: MutableList<String> = ArrayList()
        list.add(mActivity.getString(com.midarel.common.R.string.take_photo))
        list.add(mActivity.getString(com.midarel.common.R.string.album))
        val onItemClickListener: SelectDialog.SelectDialogListener = object : SelectDialog.SelectDialogListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    0 -> {
                        val devicePermissionHelper = DevicePermissionHelper(mActivity)
                        // After the permissions are granted, the picker limit becomes the free
                        // slots: with 2 images held, 6 - 2 = 4. The picker starts in take mode
                        // under request code 256, which handleActivityResult merges with the
                        // current list.
                        devicePermissionHelper.requestPermissions(arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"), {
                            val imagePicker = ImagePicker.getInstance()
                            imagePicker.selectLimit = maxCount - imageListAdapter.getData().size
                            val intent1 = Intent(mActivity, ImageGridActivity::class.java)
                            intent1.putExtra("TAKE", true)
                            mActivity.startActivityForResult(intent1, 256)
                        })
                    }

                    1 -> {
                        val storagePermissionHelper = DevicePermissionHelper(mActivity)
                        // The album picker gets the full limit and the current images under
                        // "IMAGES". Its result, under request code 258, replaces the whole list in
                        // handleActivityResult.
                        storagePermissionHelper.requestPermissions(Permission.Group.STORAGE, {
                            val albumPicker = ImagePicker.getInstance()
                            albumPicker.selectLimit = maxCount
                            val intent2 = Intent(mActivity, ImageGridActivity::class.java)
                            intent2.putExtra("IMAGES", imageListAdapter.getData() as Serializable)
                            mActivity.startActivityForResult(intent2, 258)
                        })
                    }
                }
            }
        }
        showDialog(onItemClickListener, list, mActivity.resources.getString(com.midarel.common.R.string.camera_photo_video))
    }



    /**
     * Only the upper bound is checked. With 3 items, index 2 passes (2 <= 2) and index 3 is
     * ignored. The removal changes the passed list itself, then a fresh copy is given to the
     * adapter.
     */
    private fun doMultPicDelete(index: Int, deployPicData: ArrayList<ImageItem>) {
        if (index <= deployPicData.size - 1) {
            val itemList = ArrayList<ImageItem>()
            deployPicData.removeAt(index)
            itemList.addAll(deployPicData)
            imageListAdapter.updateAdapterDataList(itemList)
        }
    }

    /**
     * Opens the images in display-only mode under request code 257. handleActivityResult acts only
     * on 256 and 258, so returning from preview leaves the list unchanged.
     */
    private fun doMultPicPreview(index: Int, deployPicData: ArrayList<ImageItem>) {
        //点击图片预览
        val intent = Intent(mActivity, ImagePreviewDelActivity::class.java)
        intent.putExtra("extra_image_items", deployPicData as Serializable)
        intent.putExtra("selected_image_position", index)
        intent.putExtra("extra_from_items", true)
        intent.putExtra("extra_just_display_pic",true)
        mActivity.startActivityForResult(intent, 257)
    }
    interface OnConfirmResultListener {
        fun doConfirmResult(alarmDealModel: AlarmDealModel?)
        fun onDismissIt()

    }

    /**
     * The remark is required when the model's isReal is true or the sheet is in supplement mode.
     * Trimming makes a remark of spaces only count as empty.
     */
    internal fun check() {
        val remark = mBind.etRemark.text.toString().trim()

        // 补充信息和真实预警时，备注为必填项
        if ((alarmDealModel?.isReal!! || isSupplement) && remark.isEmpty()) {
            // 按钮置灰，禁用点击事件
            mBind.tvConfirm.isEnabled = false
            mBind.tvConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle_d9d9d9_4dp)
            // Removing the listener as well as setting isEnabled makes sure a tap on the grey
            // button does nothing.
            mBind.tvConfirm.setOnClickListener(null)
        } else {
            // 按钮恢复，添加点击事件
            mBind.tvConfirm.isEnabled = true
            mBind.tvConfirm.setBackgroundResource(R.drawable.btn_normal_4dp)
            mBind.tvConfirm.setOnClickListener {
                // The untrimmed remark text and the adapter's current list are read at tap time,
                // so edits made after check() ran are still included.
                alarmDealModel?.remark = mBind.etRemark.text.toString()
                alarmDealModel?.imageList = imageListAdapter.getData()
                onClickListener?.doConfirmResult(alarmDealModel)
            }
        }
    }
    /**
     * cancel() triggers the cancel and dismiss listeners, so the remark is cleared and onDismissIt
     * still fires.
     */
    fun onDestroy(){
        bottomSheetDialog.cancel()
    }
    /**
     * A null model shows nothing. isNeedShowEventType is still recomputed before the null check.
     */
    fun show(alarmDealModel: AlarmDealModel?) {
        this.alarmDealModel = alarmDealModel
        isNeedShowEventType = !"weatherDisaster.alarm".equals(alarmDealModel?.actionType, true)
        if (alarmDealModel != null) {
            isSupplement = alarmDealModel.alarmOperationType == "supplement"
            if (isSupplement) {
                mBind.tvTitle.text = "补充信息"
            } else {
                mBind.tvTitle.text = "预警完结"
            }
            // Views are filled in the show listener, which is replaced on each call. A null field
            // leaves whatever text its view already held, for example from an earlier show() call.
            bottomSheetDialog.setOnShowListener {
                alarmDealModel.deviceName?.let { deviceName ->
                    mBind.tvDeviceName.text = deviceName
                }
                alarmDealModel.createTime?.let {
                    mBind.tvCreateTime.text = DateUtil.getFullDate(it.toLong())
                }
                alarmDealModel.alarmPosition?.let {
                    mBind.tvDeployPosition.text = it
                }
                alarmDealModel.contact?.let {
                    mBind.tvContact.text = "${it.name} | ${it.contact}"
                }
                alarmDealModel.dealTime?.let {
                    mBind.tvDealTime.text = DateUtil.getFullDate(it.toLong())
                }
                alarmDealModel.eventType?.let {
                    mBind.tvEventType.text = it
                }
                alarmDealModel.deviceTypeImage?.let {
                    mBind.ivDeviceType.loadImage(it)
                }
                // Each opening starts with an empty image list, whatever was attached last time.
                imageListAdapter.updateAdapterDataList(ArrayList<ImageItem>())
                mBind.llContact.visibleOrGone(!isSupplement)
                mBind.llTime.visibleOrGone(!isSupplement)
                mBind.llEventType.visibleOrGone(!isSupplement && isNeedShowEventType)
                // The llReal row uses the same condition that makes the remark required in
                // check().
                mBind.llReal.visibleOrGone(alarmDealModel.isReal!! || isSupplement)

                val deviceName = alarmDealModel.deviceName
                val deviceImage = alarmDealModel.deviceTypeImage
                // The device info row needs both the name and the image URL to be non-blank. If
                // either is missing, the row is hidden.
                mBind.llDeviceInfo.visibleOrGone(
                    !deviceName.isNullOrBlank() && !deviceImage.isNullOrBlank()
                )
                // check() runs here, after the model is stored, so the button state matches this
                // alarm's isReal and supplement flags.
                check()
            }
            bottomSheetDialog.show()
        }
    }
    private fun clearData() {
        mBind.etRemark.editableText.clear()
    }

    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }
    /**
     * The dialog is built but not shown while the Activity is finishing. It is returned either
     * way.
     */
    private fun showDialog(onItemClickListener: SelectDialog.SelectDialogListener, list: List<String>, title: String): SelectDialog {
        val selectDialog = SelectDialog(mActivity, R.style.transparentFrameWindowStyle, onItemClickListener, list, title)
        if (!mActivity.isFinishing) {
            selectDialog.show()
        }
        return selectDialog
    }
    fun isShowing():Boolean{
        return bottomSheetDialog.isShowing
    }
    /**
     * Only results carrying ImagePicker.RESULT_CODE_ITEMS and a non-null Intent are handled. Other
     * result codes leave the list as it is.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            //添加图片返回
            val serializableExtra = data.getSerializableExtra("extra_result_items")
            val images = serializableExtra as ArrayList<ImageItem>

            // Camera results go before the existing images, then every item is retagged by its new
            // position. With 2 images held and 1 new one, the new image gets index 0 and the old
            // ones get 1 and 2. Without an alarmId, tags stay unchanged.
            if (requestCode == 256) {
                if (images.isNotEmpty()) {
                    val itemList = ArrayList<ImageItem>()
                    itemList.addAll(images)
                    itemList.addAll(imageListAdapter.getData())
                    alarmDealModel?.alarmId?.let { alarmID ->
                        itemList.forEachIndexed() { index, imageItem ->
                            imageItem.tag = "alarm_" + alarmID + "deal_" + index
                        }
                    }
                    imageListAdapter.updateAdapterDataList(itemList)
                }
            } else if (requestCode == 258) {
                //刷新整个列表
                alarmDealModel?.alarmId?.let { alarmID ->
                    images.forEachIndexed() { index, imageItem ->
                        imageItem.tag = "alarm_" + alarmID + "deal_" + index
                    }
                }
                // The album result replaces the list wholesale, even when it comes back empty, and
                // its items are retagged from index 0.
                imageListAdapter.updateAdapterDataList(images)
            }
        }
    }
    }
