/*
 * Shows a bottom-anchored dialog time picker for choosing a start and an end timestamp, with a
 * custom header row for each. Tapping a header row marks it selected, and the wheels then edit
 * that value. Each wheel change writes into startTime or endTime and refreshes that row's text. On
 * confirm, the listener gets the two stored fields only when start is earlier than end. The
 * constructor builds the picker once, and show can then be called repeatedly to reuse it.
 */
package com.midarel.common.utils

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.midarel.common.R
import com.midarel.common.databinding.PickerTimeInnerTopBinding
import java.util.Calendar
import java.util.Date

/**
 * mActivity supplies the layout inflater for the header and the context for the picker builder.
 */
class TimePickerRangDialogUtils(val mActivity: Activity) {
    /**
     * Both times are epoch milliseconds, and they hold the values that confirm reports.
     */
    private var startTime: Long
    private var endTime: Long
    private lateinit var pvTime: TimePickerView
    private lateinit var pvTimeBuilder: TimePickerBuilder
    var onPopClickListener: OnPopClickListener? = null
    private lateinit var pickerTimeInnerTopBinding: PickerTimeInnerTopBinding

    /**
     * onConfirm fires only after the start-before-end check passes, and onCancel fires from the
     * picker's cancel button.
     */
    interface OnPopClickListener {
        fun onConfirm(startTime: Long, endTime: Long)
        fun onCancel()
    }

    /**
     * The two times have no initializer, so they are set here to today's begin and end before the
     * picker is built.
     */
    init {
        startTime = DateUtil.getDayBegin().time
        endTime = DateUtil.getDayEnd().time
        initTimePicker()
    }

    /**
     * The header always reopens with the start row selected, so the wheels first edit startTime.
     */
    fun show(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime

        pickerTimeInnerTopBinding.llStartTime.isSelected = true
        pickerTimeInnerTopBinding.llEndTime.isSelected = false
        pickerTimeInnerTopBinding.tvStartTime.setTextColor(R.color.c_2b6de5.toColorInt())
        pickerTimeInnerTopBinding.tvStartTitle.setTextColor(R.color.c_2b6de5.toColorInt())
        pickerTimeInnerTopBinding.tvEndTime.setTextColor(R.color.c_82868C.toColorInt())
        pickerTimeInnerTopBinding.tvEndTitle.setTextColor(R.color.c_505359.toColorInt())

        pickerTimeInnerTopBinding.tvStartTime.text = DateUtil.getStrTime_ymd_hm_ss(startTime)
        pickerTimeInnerTopBinding.tvEndTime.text = DateUtil.getStrTime_ymd_hm_ss(endTime)

        // The wheels are positioned on the start time to match the selected start row.
        val invoiceTime = Calendar.getInstance()
        invoiceTime.time = Date(startTime)
        pvTimeBuilder.setShowCurrent(true)
        pvTime.setDate(invoiceTime)
        pvTime.show()
        // These layout and window changes run after show, and only when the picker exposes a
        // dialog.
        val dialog = pvTime.dialog
        if (dialog != null) {
            // The container is made full width with zero side margins, and it is pinned to the
            // bottom of the dialog.
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.dialogContainerLayout.layoutParams = params

            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.5f)
            }
        }
    }

    /**
     * This hides the picker and calls neither listener method.
     */
    fun dismiss() {
        pvTime.dismiss()
    }

    private fun initTimePicker() {
        // The header is inflated without a parent because the builder attaches it later through
        // setInnerView.
        val root = mActivity.layoutInflater.inflate(R.layout.picker_time_inner_top, null)
        pickerTimeInnerTopBinding = PickerTimeInnerTopBinding.bind(root)
        pickerTimeInnerTopBinding.llStartTime.isSelected = true
        pickerTimeInnerTopBinding.llEndTime.isSelected = false

        // Selecting the start row moves the wheels to startTime, so later wheel changes write
        // startTime.
        pickerTimeInnerTopBinding.llStartTime.setOnClickListener {
            pickerTimeInnerTopBinding.llStartTime.isSelected = true
            pickerTimeInnerTopBinding.llEndTime.isSelected = false
            pickerTimeInnerTopBinding.tvStartTime.setTextColor(R.color.c_2b6de5.toColorInt())
            pickerTimeInnerTopBinding.tvStartTitle.setTextColor(R.color.c_2b6de5.toColorInt())
            pickerTimeInnerTopBinding.tvEndTime.setTextColor(R.color.c_82868C.toColorInt())
            pickerTimeInnerTopBinding.tvEndTitle.setTextColor(R.color.c_505359.toColorInt())
            val invoiceTime = Calendar.getInstance()
            invoiceTime.time = Date(startTime)
            pvTimeBuilder.setShowCurrent(true)
            pvTime.setDate(invoiceTime)
        }
        // Selecting the end row moves the wheels to endTime, so later wheel changes write endTime.
        pickerTimeInnerTopBinding.llEndTime.setOnClickListener {
            pickerTimeInnerTopBinding.llStartTime.isSelected = false
            pickerTimeInnerTopBinding.llEndTime.isSelected = true
            pickerTimeInnerTopBinding.tvStartTime.setTextColor(R.color.c_82868C.toColorInt())
            pickerTimeInnerTopBinding.tvStartTitle.setTextColor(R.color.c_505359.toColorInt())
            pickerTimeInnerTopBinding.tvEndTime.setTextColor(R.color.c_2b6de5.toColorInt())
            pickerTimeInnerTopBinding.tvEndTitle.setTextColor(R.color.c_2b6de5.toColorInt())
            val invoiceTime = Calendar.getInstance()
            invoiceTime.time = Date(endTime)
            pvTimeBuilder.setShowCurrent(false)
            pvTime.setDate(invoiceTime)
        }
        // The range runs from the day start 29 days back up to the moment of construction, so a
        // picker built on the 30th allows the 1st through now. Because the range is set once, a
        // reused instance keeps its original upper bound.
        val startRangDate = Calendar.getInstance()
        startRangDate.time = (DateUtil.getDayStartTime(DateUtil.getPastDate(29)))
        val endRangDate = Calendar.getInstance()
        endRangDate.time = (Date())
        // The selected date argument is ignored, and confirm uses the two fields that the change
        // listener keeps current.
        pvTimeBuilder = TimePickerBuilder(mActivity, OnTimeSelectListener { date, v ->
            if (startTime >= endTime) {
                ToastHelper.shortMsg("开始时间必须大于结束时间")
                return@OnTimeSelectListener
            }
            onPopClickListener?.onConfirm(startTime, endTime)
        })
                .addOnCancelClickListener {
                    onPopClickListener?.onCancel()
                }
                .setTimeSelectChangeListener { date ->
                    if (pickerTimeInnerTopBinding.llStartTime.isSelected) {
                        // The header row marked selected decides which field the new wheel value
                        // overwrites.
                        startTime = date.time
                        pickerTimeInnerTopBinding.tvStartTime.text = DateUtil.getStrTime_ymd_hm_ss(startTime)
                    } else {
                        endTime = date.time
                        pickerTimeInnerTopBinding.tvEndTime.text = DateUtil.getStrTime_ymd_hm_ss(endTime)
                    }

                }
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(R.color.c_b4b8bf.toColorInt())
                .setSubmitText("确定")//确定按钮文字
                .setSubmitColor(R.color.c_2b6de5.toColorInt())//确定按钮文字颜色
                .setSubCalSize(15)//确定取消按钮大小
                .isDialog(true)
                .setOptionTitleViewVisible(true)
                .setInnerView(pickerTimeInnerTopBinding.root)//自定义布局
                .setRangDate(startRangDate, endRangDate)//起始终止年月日设定
                .setType(booleanArrayOf(true, true, true, true, true, true)) // 默认全部显示
                .setLabel("年", "月", "日", "", "", "")
                .setTitleColor(R.color.c_0d1014.toColorInt())
                .setTitleSize(16)//标题文字大小
                .setTextColorOut(R.color.c_b4b8bf.toColorInt())
                .setTextColorCenter(R.color.c_0d1014.toColorInt())
                .setOutSideColor(R.color.transparent.toColorInt())//设置外部遮罩颜色
                .setLineSpacingMultiplier(3.0f)
                .setDividerColor(Color.parseColor("#EAEBEE"))
                .setContentTextSize(16)
        // pvTime and pvTimeBuilder must both exist before show, dismiss or any row click, since
        // all of them use these fields.
        pvTime = pvTimeBuilder.build()
    }
}
