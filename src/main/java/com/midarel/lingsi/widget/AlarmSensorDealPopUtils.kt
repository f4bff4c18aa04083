/*
 * Builds a bottom-sheet form for handling a sensor alarm. The user picks an event type, then a
 * reason from the list that the model's alarmInfoMap holds for that type, writes a remark and
 * attaches up to six photos. show() loads the AlarmDealModel and resets all selections each time
 * the sheet appears. Every tap and every text change runs check(), which turns the confirm button
 * on or off and binds its click handler. On confirm, the choices are written into the same model
 * and passed to OnConfirmResultListener; a "real" event type first has to pass a
 * slide-verification dialog. Picked photos come back only if the host activity forwards
 * onActivityResult to handleActivityResult, using request codes 256 for the camera and 258 for the
 * album.
 */
package com.midarel.lingsi.widget

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.ItemAdapterTagViewAlarmDealBinding
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.imagepicker.ImagePicker
import com.midarel.common.imagepicker.ui.ImageGridActivity
import com.midarel.common.imagepicker.ui.ImagePreviewDelActivity
import com.midarel.common.model.AlarmDealModel
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.SelectDialog
import com.midarel.common.widgets.MidarelToast
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.common.widgets.slideverify.SlidePopUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.AlarmDealImageListAdapter
import com.midarel.lingsi.databinding.PopSensorAlarmDealBinding
import com.yanzhenjie.permission.runtime.Permission
import java.io.Serializable

/**
 * mActivity is used both as the Context and as the target of startActivityForResult, so picker
 * results arrive at that Activity and not here.
 */
class AlarmSensorDealPopUtils(private val mActivity: Activity) {

    private lateinit var mBind: PopSensorAlarmDealBinding
    private lateinit var mSlidePopUtils: SlidePopUtils
    var onClickListener: OnConfirmResultListener? = null
    /**
     * Set by show(). When it is false, check() enables confirm even with no type and no reason
     * chosen.
     */
    private var isNeedCheckEventType = false

    /**
     * The model passed to show(). On confirm the user's choices are written into this same object,
     * which is also what the listener receives.
     */
    private var alarmDealModel: AlarmDealModel? = null

    private val eventTypeAdatper = EventAdapter()
    private val eventReasonAdatper = EventAdapter()
    private val imageListAdapter = AlarmDealImageListAdapter()
    /**
     * Photo cap, used by the image adapter and by the picker's selectLimit.
     */
    private val maxCount = 6

    lateinit var bottomSheetDialog: FixHeightBottomSheetDialog

    init {
        val root = View.inflate(mActivity, R.layout.pop_sensor_alarm_deal, null)
        mBind = PopSensorAlarmDealBinding.bind(root)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // Cancelling a Dialog also dismisses it, so clearData can run on both paths. Clearing an
        // already empty remark does no harm.
        bottomSheetDialog.setOnDismissListener {
            clearData()
            onClickListener?.onDismissIt()
        }
        bottomSheetDialog.setOnCancelListener {
            clearData()
        }
        bottomSheetDialog.setContentView(mBind.root)
        // The handler starts empty; check() replaces it once the required selections exist.
        mBind.tvConfirm.setOnClickListener {  }
        mBind.ivPullClose.setOnClickListener { dismissPopUtils() }
        mBind.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current character count against 300; nothing here stops longer input.
                mBind.tvRemarkCount.text = "${s.toString().length}/300"
                check()
            }

        })
        mBind.rvEventType.layoutManager = GridLayoutManager(mActivity, 3)
        mBind.rvEventType.adapter = eventTypeAdatper
        eventTypeAdatper.onItemClickListener = object : OnItemClickListener{
            override fun onItemClick(position: Int, model: FilterListModelBean) {
                val alarmInfoMap = alarmDealModel?.alarmInfoMap
                // Reasons are found by the tapped type's type key. The list objects belong to the
                // model, so resetting isSelect clears any reason chosen earlier for that type.
                val list = alarmInfoMap?.get(model.type)
                if (list != null) {
                    list.forEach { it.isSelect = false }
                    eventReasonAdatper.updateAdapterDataList(list)
                    mBind.llReason.visibleOrGone(true)
                    mBind.rvEventReason.visibleOrGone(true)
                } else {
                    // The previous reason list stays in the adapter, but its selections are
                    // cleared. If type checking is required, a type with no reasons therefore
                    // leaves confirm disabled.
                    eventReasonAdatper.data.forEach { it.isSelect = false }
                    mBind.llReason.visibleOrGone(false)
                    mBind.rvEventReason.visibleOrGone(false)
                }
                check()

            }

        }

        mBind.rvEventReason.layoutManager = GridLayoutManager(mActivity, 3)
        mBind.rvEventReason.adapter = eventReasonAdatper
        eventReasonAdatper.onItemClickListener = object : OnItemClickListener{
            override fun onItemClick(position: Int, model: FilterListModelBean) {
               check()
            }

        }

        mBind.rvImage.layoutManager = GridLayoutManager(mActivity, 4)
        mBind.rvImage.adapter = imageListAdapter

        imageListAdapter.maxCount = maxCount

        imageListAdapter.setDeployPicClickListener(object : AlarmDealImageListAdapter.DeployPicClickListener {
            override fun onTakePhotoClick(position: Int) {
                // Takes focus away from the remark field before the chooser, picker or preview
                // takes over.
                mBind.etRemark.clearFocus()
                doMultPicAdd()
            }

            override fun onDeletePhotoClick(position: Int) {
                mBind.etRemark.clearFocus()
                // Passes the adapter's own list, which doMultPicDelete then changes in place.
                doMultPicDelete(position, imageListAdapter.data)
            }

            override fun onPreviewPhoto(position: Int) {
                mBind.etRemark.clearFocus()
                doMultPicPreview(position, imageListAdapter.data)
            }
        })

        mSlidePopUtils = SlidePopUtils()
        mSlidePopUtils.setTitle(mActivity.resources.getString(R.string.slide_dialog_title))
            .setDesc(mActivity.resources.getString(R.string.slide_dialog_desc))
            .setListener(object : SlidePopUtils.VerifityResultListener {
                override fun onAccess(time: Long) {
                    mSlidePopUtils.dismissDialog()
                    // The confirm handler has already filled the model before the slide dialog
                    // opened, so the model is delivered as it is.
                    onClickListener?.doConfirmResult(alarmDealModel)
                }

                // A failed slide closes the dialog; the user must tap confirm again to retry.
                override fun onFailed(failCount: Int) {
                    mSlidePopUtils.dismissDialog()
                    MidarelToast.getInstance()
                        .makeText(mActivity.resources.getString(R.string.slide_dialog_failed), Toast.LENGTH_SHORT).show()
                }

                override fun onMaxFailed() {
                    mSlidePopUtils.dismissDialog()
                    MidarelToast.getInstance()
                        .makeText(mActivity.resources.getString(R.string.slide_dialog_failed_maxcount), Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }

    private fun doMultPicAdd() {
        val items = ArrayList<String>()
        val take_photo = mActivity.getString(com.midarel.common.R.string.take_photo)
        items.add(take_photo)
        val choose_from_album = mActivity.getString(com.midarel.common.R.string.album)
        items.add(choose_from_album)
        // Positions match the order of items: 0 takes a photo, 1 picks from the album.
        val listener = SelectDialog.SelectDialogListener { view, pView, position, id ->
            when (position) {
                0 -> {
                    // 拍照
                    DevicePermissionHelper(mActivity).requestPermissions(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        {
                            val imagePicker = ImagePicker.getInstance()
                            // Camera capture only adds photos, so the limit is the number of free
                            // slots. With 2 photos already attached it is 6 - 2 = 4.
                            imagePicker.selectLimit = maxCount - imageListAdapter.data.size
                            val intent = Intent(mActivity, ImageGridActivity::class.java)
                            intent.putExtra("TAKE", true) // 是否是直接打开相机
                            // 256: camera capture result
                            mActivity.startActivityForResult(intent, 256)
                        }
                    )
                }
                1 -> {
                    // 从相册选择
                    DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, {
                        val imagePicker = ImagePicker.getInstance()
                        // The album gets the full limit, and the current photos go in "IMAGES",
                        // because a 258 result replaces the whole list in handleActivityResult.
                        imagePicker.selectLimit = maxCount
                        val intent = Intent(mActivity, ImageGridActivity::class.java)
                        intent.putExtra("IMAGES", imageListAdapter.data as Serializable)
                        // 258: album multi-pick result
                        mActivity.startActivityForResult(intent, 258)
                    })
                }
            }
        }
        val tip = mActivity.resources.getString(com.midarel.common.R.string.camera_photo_video)
        showDialog(listener, items, tip)
    }


    private fun doMultPicDelete(index: Int, pictures: ArrayList<ImageItem>) {
        // Only the upper bound is checked. The item is removed from the passed list, and a copy
        // goes to the adapter. With 3 photos, deleting index 1 leaves 2.
        if (index <= pictures.size - 1) {
            val deployPicData = ArrayList<ImageItem>()
            pictures.removeAt(index)
            deployPicData.addAll(pictures)
            imageListAdapter.updateAdapterDataList(deployPicData)
        }
    }

    private fun doMultPicPreview(index: Int, deployPicData: ArrayList<ImageItem>) {
        val intent = Intent(mActivity, ImagePreviewDelActivity::class.java)
        // Opens the preview with the current list and the tapped index, in display-only mode,
        // under request code 257.
        intent.putExtra("extra_image_items", deployPicData as Serializable)
        intent.putExtra("selected_image_position", index)
        intent.putExtra("extra_from_items", true)
        intent.putExtra("extra_just_display_pic", true)
        mActivity.startActivityForResult(intent, 257)
    }


    /**
     * Single-choice tag list used for both event types and reasons. Selection lives in each bean's
     * isSelect, so the data itself carries the state.
     */
    inner class EventAdapter : BaseAdapter<FilterListModelBean, ItemAdapterTagViewAlarmDealBinding>() {

        private var isMulti = false
        var onItemClickListener: OnItemClickListener? = null

        override fun convert(
            context: Context, holder: BaseHolder<ItemAdapterTagViewAlarmDealBinding>, position: Int,
            mData: List<FilterListModelBean>
        ) {
            val bean = mData[position]
            holder.mBind.tvTag.text = bean.name
            if (bean.isSelect) {
                holder.mBind.tvTag.setBackgroundResource(R.drawable.btn_normal_4dp)
                holder.mBind.tvTag.setTextColor(R.color.white.toColorInt())
            } else {
                holder.mBind.tvTag.setBackgroundResource(R.drawable.shape_bg_corner_f7f8fa_4dp_shadow)
                holder.mBind.tvTag.setTextColor(R.color.c_0d1014.toColorInt())
            }
            holder.mBind.tvTag.setOnClickListener {
                // isMulti is false here, so a tap clears isSelect on every item in data and then
                // selects the tapped bean.
                if (isMulti) {
                    bean.isSelect = !bean.isSelect
                } else {
                    data.forEach { it.isSelect = false }
                    bean.isSelect = true
                }
                // Every row is redrawn, because another row may have lost its selection. The
                // listener runs after this, so check() sees the new state.
                notifyDataSetChanged()
                onItemClickListener?.onItemClick(position, bean)
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): ItemAdapterTagViewAlarmDealBinding {
            // Inflated without a parent, so the item's root layout params from XML are not applied
            // against the RecyclerView.
            return ItemAdapterTagViewAlarmDealBinding.inflate(inflater)
        }
    }


    /**
     * Passes when selection is not required, or when at least one type and one reason are
     * selected. For example, flag true with a type but no reason disables confirm; flag false
     * enables it with nothing selected.
     */
    private fun check() {

        var isClick = false
        var isCheckEventType = false
        eventTypeAdatper.data.forEach {
            if (it.isSelect ) {
                isCheckEventType = true
            }
        }
        eventReasonAdatper.data.forEach {
            if (it.isSelect) {
                isClick = true
            }
        }

        if (!isNeedCheckEventType || (isCheckEventType && isClick)) {
            mBind.tvConfirm.isEnabled = true
            mBind.tvConfirm.setBackgroundResource(R.drawable.btn_normal_4dp)
            // The handler is bound again on every check. It reads the selections at tap time, not
            // when it was bound.
            mBind.tvConfirm.setOnClickListener {
                var isReal = false
                eventTypeAdatper.data.forEach { bean ->
                    if (bean.isSelect) {
                        alarmDealModel?.alarmEventTypeModel = bean
                        // Only a selected type whose type is "real" sends confirm through slide
                        // verification.
                        if ("real" == bean.type) {
                            isReal = true
                        }
                    }
                }
                eventReasonAdatper.data.forEach {bean ->
                    if (bean.isSelect) {
                        alarmDealModel?.alarmReasonModel = bean
                    }
                }
                alarmDealModel?.remark = mBind.etRemark.text.toString()
                // Stores the adapter's own list in the model, not a copy.
                alarmDealModel?.imageList = imageListAdapter.data
                if (isReal) {
                    mSlidePopUtils.showDialog(mActivity)
                } else {
                    onClickListener?.doConfirmResult(
                        alarmDealModel
                    )
                }

            }
        } else {
            mBind.tvConfirm.isEnabled = false
            mBind.tvConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle_d9d9d9_4dp)
            mBind.tvConfirm.setOnClickListener(null)
        }
    }


    fun onDestroy() {
        // cancel() fires the cancel listener and then the dismiss listener, so onDismissIt is also
        // called here.
        bottomSheetDialog.cancel()
    }

    fun show(alarmDealModel: AlarmDealModel?) {
        this.alarmDealModel = alarmDealModel
        // These two are hidden first, but when the flag is true the two calls below make them
        // visible again. The reason area then shows before any type is picked.
        mBind.llReason.visibleOrGone(false)
        mBind.rvEventReason.visibleOrGone(false)
        // The comparison ignores case. A null actionType does not match, so the flag is true.
        isNeedCheckEventType = !"weatherDisaster.alarm".equals(alarmDealModel?.actionType, true)
        mBind.llEventType.visibleOrGone(isNeedCheckEventType)
        mBind.rvEventType.visibleOrGone(isNeedCheckEventType)
        mBind.llReason.visibleOrGone(isNeedCheckEventType)
        mBind.rvEventReason.visibleOrGone(isNeedCheckEventType)
       // With a null model the sheet is not shown at all.
       alarmDealModel?.let { eventModel ->
            bottomSheetDialog.setOnShowListener {
                eventModel.apply {
                    alarmEventTypeList?.forEach { everyTag ->
                        everyTag.isSelect = false
                        alarmInfoMap?.get(everyTag.type)?.forEach {
                            it.isSelect = false
                        }
                    }
                    eventTypeAdatper.updateAdapterDataList(alarmEventTypeList)
                    imageListAdapter.updateAdapterDataList(ArrayList())
                }
                check()
            }
            bottomSheetDialog.show()
        }
    }

    private fun clearData() {
        // Clears only the remark. Its TextWatcher then resets the counter to 0/300 and re-runs
        // check().
        mBind.etRemark.editableText.clear()

    }

    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }

    fun isShowing(): Boolean {
        return bottomSheetDialog.isShowing
    }

    private fun showDialog(
        listener: SelectDialog.SelectDialogListener,
        names: List<String>,
        tip: String
    ): SelectDialog {
        val dialog = SelectDialog(mActivity, R.style.transparentFrameWindowStyle, listener, names, tip)
        // Showing a dialog on a finishing activity can fail, so the dialog is built but not shown
        // in that case.
        if (!mActivity.isFinishing)
            dialog.show()
        return dialog
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only picker results carrying RESULT_CODE_ITEMS are handled; any other result code is
        // ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                // Unchecked cast. The picker is expected to return an ArrayList of ImageItem under
                // "extra_result_items".
                val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                if (requestCode == 256) {
                    if (images?.isNotEmpty() == true) {
                        val deployPicData = ArrayList<ImageItem>()

                        // New shots go first, then the existing photos. Only the new items get
                        // tags, and index counts within this batch only: alarmId 42 with one shot
                        // gives "alarm_42deal_0".
                        deployPicData.addAll(images)
                        deployPicData.addAll(imageListAdapter.data)
                        alarmDealModel?.alarmId?.let { tag ->
                            images.forEachIndexed { index, imageItem ->
                                imageItem.tag = "alarm_${tag}deal_${index}"
                            }
                        }
                        imageListAdapter.updateAdapterDataList(deployPicData)
                    }
                } else if (requestCode == 258) {
                    alarmDealModel?.alarmId?.let { tag ->
                        images?.forEachIndexed { index, imageItem ->
                            imageItem.tag = "alarm_${tag}deal_${index}"
                        }
                    }

                    // The album result replaces the whole list. Items carried over through
                    // "IMAGES" are tagged again by their new position.
                    imageListAdapter.updateAdapterDataList(images)
                }
            }
        }
    }


    /**
     * Nothing here dismisses the sheet after confirm; the caller or the user closes it.
     * onDismissIt fires on every dismissal.
     */
    interface OnConfirmResultListener {
        fun doConfirmResult(alarmDealModel: AlarmDealModel?)
        fun onDismissIt()
    }

    /**
     * Called after the adapter has updated isSelect and redrawn, with the tapped bean and its
     * position.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, model: FilterListModelBean)
    }


}
