/*
 * Shows a bottom-sheet dialog for picking tags, where one shared list of checked tag names drives
 * the highlighting in the three candidate lists and the contents of the checked-chip list. show
 * must run first: it saves a signature of the starting selection, copies the inputs and fills the
 * adapters once the dialog appears. Tapping a candidate adds its name, up to 10. Deleting a chip
 * removes it and redraws every list. Creating or deleting custom tags is only validated here and
 * passed to the listener, whose new list can be pushed back through updateCustomerView;
 * checkBtnState enables confirm only when the selection signature differs from the saved one.
 */
package com.midarel.lingsi.widget

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.midarel.common.adapter.DeviceTagListAdapter
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.ItemAdapterTagViewPersonTagBinding
import com.midarel.common.manger.MidarelLinearLayoutManager
import com.midarel.common.model.TagModel
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.ToastHelper
import com.midarel.common.utils.addAfterTextChangedListener
import com.midarel.common.utils.clear
import com.midarel.common.utils.gone
import com.midarel.common.utils.setOnOKActionListener
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.PopCameraTagAddBinding

class CameraTagAddPopUtils {
    private val mActivity: Activity

    /**
     * Concatenation of the tag names given to show, for example ["a","bc"] gives "abc";
     * checkBtnState compares it with the same concatenation of checkedList.
     */
    private var tagChangSign: String? = null
    /**
     * Names of the selected tags; all three candidate adapters read it when binding and it is
     * handed to onClickConfirm.
     */
    private var checkedList: ArrayList<String> = ArrayList<String>()

    /**
     * Used in toast texts and the input hint; the vehicle branch of initView replaces it.
     */
    private var title = "外貌特征"
    private val checkedAdapter: DeviceTagListAdapter = DeviceTagListAdapter()
    private val identityAdapter = CameraTagAdapter()
    private val featuresAdapter = CameraTagAdapter()
    private val customerAdapter = CameraCustomerTagAdapter()

    /**
     * Chooses the layout in initView; a null value skips the whole type branch.
     */
    private val tagType: String?
    private lateinit var mBind: PopCameraTagAddBinding
    private lateinit var bottomSheetDialog: FixHeightBottomSheetDialog

    /**
     * @param tagType 标签是那种类型的
     */
    constructor(mActivity: Activity, tagType: String? = "record_type_identity") {
        this.mActivity = mActivity
        val contentView = View.inflate(mActivity, R.layout.pop_camera_tag_add, null)
        mBind = PopCameraTagAddBinding.bind(contentView)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // Either way of closing reports onDismiss, but only while a listener is set.
        bottomSheetDialog.setOnDismissListener { if (onClickListener != null) onClickListener!!.onDismiss() }
        bottomSheetDialog.setOnCancelListener { if (onClickListener != null) onClickListener!!.onDismiss() }
        bottomSheetDialog.setContentView(mBind.getRoot())
        mBind.ivPullClose.setOnClickListener(View.OnClickListener { v: View? -> dismissPopUtils() })
        mBind.clearIv.setOnClickListener(View.OnClickListener { v: View? -> mBind.etCustomer.clear() })
        // The clear icon is visible only while the input holds at least one character.
        mBind.etCustomer.addAfterTextChangedListener { editText: EditText ->
            mBind.clearIv.visibleOrGone(
                editText.text.toString().length > 0
            )
        }

        this.tagType = tagType
        // Runs after tagType is assigned because initView branches on it.
        initView()
    }

    private fun initView() {
        mBind.rvChecked.layoutManager = MidarelLinearLayoutManager(mActivity)
        checkedAdapter.mode = 0
        mBind.rvChecked.adapter = checkedAdapter
        checkedAdapter.textSize = DpUtils.dp2px(mActivity, 12).toFloat()
        // Deleting a chip removes the name from the shared list, so all candidate adapters are
        // redrawn to drop its highlight and the confirm state is rechecked.
        checkedAdapter.onTagClickListener = object : DeviceTagListAdapter.OnTagClickListener {
            override fun onTagDeleteClick(position: Int, tag: String?) {
                checkedList.remove(tag)
                checkedAdapter.updateAdapterDataList(checkedList)
                identityAdapter.notifyDataSetChanged()
                featuresAdapter.notifyDataSetChanged()
                customerAdapter.notifyDataSetChanged()
                checkBtnState()
            }

            override fun onTagAddClick(): Unit {
            }
        }

        mBind.rvIdentity.layoutManager = MidarelLinearLayoutManager(mActivity)
        mBind.rvIdentity.adapter = identityAdapter

        mBind.rvCustomer.layoutManager = MidarelLinearLayoutManager(mActivity)
        mBind.rvCustomer.adapter = customerAdapter


        // Identity shows the third section and turns on antonym replacement for appearance tags;
        // vehicle hides it, leaving featuresAdapter without a RecyclerView, and renames the texts.
        if (tagType != null) {
            when (tagType) {
                "record_type_identity" -> {
                    mBind.llThird.visible()
                    mBind.rvFeatures.layoutManager = MidarelLinearLayoutManager(mActivity)
                    mBind.rvFeatures.adapter = featuresAdapter
                    featuresAdapter.isAppearance = true
                }


                "record_type_vehicle" -> {
                    mBind.llThird.gone()
                    mBind.tvCheckedTitle.text = "已添加车辆标签"
                    mBind.tvSecond.text = "默认标签"
                    title = "车辆标签"
                    mBind.etCustomer.hint = "请输入6字以内" + title
                }

                "record_type_non_vehicle" -> {
                }
            }
        }

        // Checks run in order: blank, brackets, length, duplicate name in any of the three
        // adapters, then the custom-tag cap. Length uses the untrimmed text, so " abcdef " (8
        // chars) is refused though its trimmed name has 6; duplicates and the callback use the
        // trimmed name.
        mBind.etCustomer.setOnOKActionListener {
            val str = mBind.etCustomer.text.toString()
            if (str.trim().isEmpty()) {
                ToastHelper.shortMsg("请输入标签名称")
            } else if (str.contains("[") || str.contains("]") || str.contains("】") || str.contains("【")) {
                val string = mActivity.getString(R.string.name_address_no_contain_brackets)
                ToastHelper.shortMsg(string)
            } else if (str.length > 6) {
                ToastHelper.shortMsg("请输入6字以内$title")
            } else {
                for (model in identityAdapter.data) {
                    if (model.name == str.trim()) {
                        ToastHelper.shortMsg("该标签已存在")
                        return@setOnOKActionListener
                    }
                }
                for (model in featuresAdapter.data) {
                    if (model.name == str.trim()) {
                        ToastHelper.shortMsg("该标签已存在")
                        return@setOnOKActionListener
                    }
                }
                for (model in customerAdapter.data) {
                    if (model.name == str.trim()) {
                        ToastHelper.shortMsg("该标签已存在")
                        return@setOnOKActionListener
                    }
                }
                // This cap counts custom tags only and is separate from the limit of 10 checked
                // tags.
                if (customerAdapter.data.size >= 10) {
                    ToastHelper.shortMsg("最多可添加10个自定义标签")
                    return@setOnOKActionListener
                }
                // The new tag is not added here; the listener gets the trimmed name and the
                // current custom list.
                if (onClickListener != null) {
                    onClickListener!!.addTag(str.trim(), customerAdapter.data!!)
                }
            }
        }
    }

    /**
     * The listener is cleared before cancel, so the cancel and dismiss callbacks find it null and
     * send no onDismiss.
     */
    fun onDestroy() {
        if (onClickListener != null) {
            onClickListener = null
        }
        bottomSheetDialog.cancel()
    }

    /**
     * checkListTemp and customerList are copied, so later edits do not touch the caller's lists;
     * identityList and featuresList are passed on as given. Adapter data is loaded in the show
     * listener, which each call replaces.
     */
    fun show(
        checkListTemp: ArrayList<String>?,
        identityList: ArrayList<TagModel>?,
        featuresList: ArrayList<TagModel>? = null,
        customerList: ArrayList<TagModel>?,
    ) {
        // Taken from the incoming list before checkedList is refilled, so the signature is the
        // starting selection.
        tagChangSign = getTagChangSign(checkListTemp)

        checkedList.clear()
        if (!checkListTemp.isNullOrEmpty()) {
            for (temp in checkListTemp) {
                checkedList.add(temp)
            }
        }
        val newCustomerList = ArrayList<TagModel>()
        if (!customerList.isNullOrEmpty()) {
            for (temp in customerList) {
                newCustomerList.add(temp)
            }
        }
        bottomSheetDialog.setOnShowListener {
            checkedAdapter.updateAdapterDataList(checkedList)
            identityList?.apply {
                identityAdapter.updateAdapterDataList(identityList)
            }
            featuresList?.apply {
                featuresAdapter.updateAdapterDataList(featuresList)
            }

            customerAdapter.updateAdapterDataList(newCustomerList)
        }
        bottomSheetDialog.show()
        mBind.etCustomer.clear()
        // Right after show the signature matches, so confirm starts disabled: with ["x"] both
        // sides are "x".
        checkBtnState()
    }


    /**
     * Replaces only the custom list and empties the input; checkedList is untouched, so a checked
     * name stays selected after its custom tag is gone.
     */
    fun updateCustomerView(customerList: ArrayList<TagModel>?) {
        val newCustomerList = ArrayList<TagModel>()
        if (!customerList.isNullOrEmpty()) {
            for (temp in customerList) {
                newCustomerList.add(temp)
            }
        }
        customerAdapter.updateAdapterDataList(newCustomerList)
        mBind.etCustomer.clear()
    }


    /**
     * A null or empty list gives an empty string.
     */
    private fun getTagChangSign(checkList: ArrayList<String>?): String {
        val sb = StringBuffer()
        checkList?.let {
            for (s in it) {
                sb.append(s)
            }
        }
        return sb.toString()
    }


    /**
     * Every callback site checks this for null before calling it.
     */
    var onClickListener: OnPopUtilsClickListener? = null

    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun setOnClickListener(onClickListener: OnPopUtilsClickListener): CameraTagAddPopUtils {
        this.onClickListener = onClickListener
        return this
    }

    private val isShowing: Boolean
        get() = bottomSheetDialog.isShowing

    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }

    /**
     * Candidate tags without add or delete icons. Tapping an unchecked tag selects it; tapping a
     * checked one does nothing, since unchecking happens only through the chip delete.
     */
    inner class CameraTagAdapter : BaseAdapter<TagModel, ViewBinding>() {
        var isAppearance: Boolean = false

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean,
        ): ItemAdapterTagViewPersonTagBinding {
            return ItemAdapterTagViewPersonTagBinding.inflate(inflater)
        }

        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<TagModel>) {
            val model = mData.get(position) as TagModel
            val binding = holder.mBind as ItemAdapterTagViewPersonTagBinding?
            binding!!.tvTag.setText(model.name)
            binding.tvAdd.visibleOrGone(false)
            binding.ivDelete.visibleOrGone(false)
            binding.tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            if (checkedList.contains(model.name)) {
                binding.tvTag.setBackgroundResource(R.drawable.shape_bg_82b6ff_corner_4dp)
                binding.tvTag.setTextColor(R.color.white.toColorInt())
            } else {
                binding.tvTag.setBackgroundResource(R.drawable.shape_bg_corner_f7f8fa_4dp_shadow)
                binding.tvTag.setTextColor(R.color.c_0d1014.toColorInt())
            }
            binding.tvTag.setOnClickListener(View.OnClickListener { v: View? ->
                if (!checkedList.contains(model.name)) {
                    // The limit of 10 counts all checked names from any list.
                    if (checkedList.size >= 10) {
                        ToastHelper.shortMsg(title + "最多添加10个")
                        return@OnClickListener
                    }
                    // In appearance mode the first tag in this adapter with the same antonym that
                    // is already checked is removed before the new name is added. Example: A and B
                    // share an antonym value and A is checked; tapping B leaves B checked and the
                    // count unchanged. The size check above runs first, so at 10 checked even such
                    // a swap is refused.
                    if (this.isAppearance) {
                        if (!checkedList.contains(model.name)) {
                            // A tag replaces an already checked tag that shares its antonym group
                            for (temp in this.getData()!!) {
                                if (model.antonym == temp!!.antonym && checkedList.contains(temp.name)) {
                                    checkedList.remove(temp.name)
                                    break
                                }
                            }
                            checkedList.add(model.name)
                            checkedAdapter.updateAdapterDataList(checkedList)
                            this.notifyDataSetChanged()
                            checkBtnState()
                        }
                    } else {
                        checkedList.add(model.name)
                        checkedAdapter.updateAdapterDataList(checkedList)
                        this.notifyDataSetChanged()
                        checkBtnState()
                    }
                }
            })
        }
    }

    /**
     * Custom tags, shown with a delete icon that passes the model and this adapter's whole list to
     * removeTag without changing the list here.
     */
    inner class CameraCustomerTagAdapter : BaseAdapter<TagModel, ViewBinding>() {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean,
        ): ItemAdapterTagViewPersonTagBinding {
            return ItemAdapterTagViewPersonTagBinding.inflate(inflater)
        }

        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<TagModel>) {
            val model = mData.get(position) as TagModel
            val binding = holder.mBind as ItemAdapterTagViewPersonTagBinding?
            binding!!.tvTag.setText(model.name)
            binding.tvTag.visibleOrGone(true)
            binding.tvAdd.visibleOrGone(false)
            binding.ivDelete.visibleOrGone(true)
            binding.ivDelete.setOnClickListener(View.OnClickListener { v: View? ->
                if (onClickListener != null) {
                    onClickListener!!.removeTag(model, this.getData()!!)
                }
            })
            binding.tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            if (checkedList.contains(model.name)) {
                binding.tvTag.setBackgroundResource(R.drawable.shape_bg_82b6ff_corner_4dp)
                binding.tvTag.setTextColor(R.color.white.toColorInt())
            } else {
                binding.tvTag.setBackgroundResource(R.drawable.shape_bg_corner_f7f8fa_4dp_shadow)
                binding.tvTag.setTextColor(R.color.c_0d1014.toColorInt())
            }
            binding.tvTag.setOnClickListener(View.OnClickListener { v: View? ->
                if (!checkedList.contains(model.name)) {
                    // Same limit of 10 as for the candidate tags.
                    if (checkedList.size >= 10) {
                        ToastHelper.shortMsg(title + "最多添加10个")
                        return@OnClickListener
                    }
                    this.notifyDataSetChanged()
                    checkedList.add(model.name)
                    checkedAdapter.updateAdapterDataList(checkedList)
                    checkBtnState()
                }
            })
        }
    }

    /**
     * When the current signature equals the one saved by show, the button gets the grey background
     * and loses its click listener, so tapping does nothing. Otherwise it sends the live
     * checkedList. Example: shown with ["x"], adding "y" gives "xy" and enables it; deleting "y"
     * returns to "x" and disables it again.
     */
    private fun checkBtnState() {
        if (tagChangSign == getTagChangSign(checkedList)) {
            mBind.tvConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle_d9d9d9_4dp)
            mBind.tvConfirm.setOnClickListener(null)
        } else {
            mBind.tvConfirm.setBackgroundResource(R.drawable.btn_normal_4dp)
            mBind.tvConfirm.setOnClickListener(View.OnClickListener { v: View? ->
                if (onClickListener != null) {
                    onClickListener!!.onClickConfirm(checkedList)
                }
            })
        }
    }

    /**
     * addTag and removeTag receive the requested change together with the current custom list;
     * onClickConfirm receives the shared checkedList itself.
     */
    interface OnPopUtilsClickListener {
        fun onDismiss()

        fun addTag(tag: String, customerList: ArrayList<TagModel>)

        fun removeTag(tagModel: TagModel, customerList: ArrayList<TagModel>)

        fun onClickConfirm(checkedList: ArrayList<String>)
    }
}
