/*
 * Builds a form row that picks a start date and an end date and stores them in a Template. One
 * picker builder serves both fields, and isSelectStartTime tells the select callback which field
 * is being set. When both times are set and the start comes first, template.value becomes [start,
 * end] and the listener is told. A bad pair clears the other field and sets isSelectError, and the
 * picker's dismiss listener then reopens the picker for that cleared field. checkDataReady reports
 * whether a required value is present, and onLastViewAttached hides the divider.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.midarel.common.server.bean.Template
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.invisible
import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R
import kotlinx.android.synthetic.main.hidden_danger_date_between_layout.view.*
import java.util.Calendar

class DateBetweenLayout : ConstraintLayout, CustomLayoutAttachListener {
    private var mDateSelectDialog: TimePickerBuilder? = null
    private var isSelectStartTime = false
    private var mStartTime : Long = -1
    private var mEndTime : Long = -1
    private var isSelectError = false
    var dataChangedListener: DataChangedListener? = null
    lateinit var template:Template

    constructor(context: Context, template:Template, dataChangedListener: DataChangedListener?) : super(
        context
    ) {
        if (mDateSelectDialog == null) {
            mDateSelectDialog = TimePickerBuilder(context,
                OnTimeSelectListener { date, v ->
                if (isSelectStartTime) {
                    valueTv.text = DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_7, date.time)
                    // Start snaps to the start of its day and end to the end of its day. Picking
                    // the same date for both still gives start < end, so a one-day range is valid.
                    mStartTime = DateUtil_K.getMillisOfDateStart(date.time)
                }else {
                    valueTv2.text = DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_7, date.time)
                    mEndTime = DateUtil_K.getMillisOfDateEnd(date.time)
                }
                // The start must lie before the end; otherwise the other field is cleared and the picker reopens
                if (mStartTime < mEndTime || mStartTime == -1L || mEndTime == -1L) {
                    // -1 marks an unset time, so the value is written only once both are chosen.
                    if (mStartTime != -1L && mEndTime != -1L) {
                        this.template.value = arrayOf(mStartTime,mEndTime)
                        this.dataChangedListener?.onDataChange()
                    }
                }else{
                    if (isSelectStartTime) {
                        isSelectStartTime = false
                        valueTv2.text  = null
                    }else{
                        isSelectStartTime = true
                        valueTv.text  = null
                    }
                    // This flag makes the dismiss listener reopen the picker, and the listener
                    // resets it first.
                    isSelectError = true
                }
            }).setCancelColor(R.color.c_b4b8bf.toColorInt())
                .setLineSpacingMultiplier(3.0f)
        }
        this.template = template
        this.dataChangedListener = dataChangedListener
        View.inflate(context, R.layout.hidden_danger_date_between_layout, this)
        keyTv.text = template.name
        // required 1 shows no suffix, and any other value shows the fixed label.
        requireTv.text = if (template.required == 1) "" else "(选填)"
        valueTv.setOnClickListener {
            KeyboardManager.hideKeyboard(it)
            showStartTimeDialog()
        }
        valueTv2.setOnClickListener {
            KeyboardManager.hideKeyboard(it)
            showEndTimeDialog()
        }
        // A stored value is read as a list holding millisecond strings at index 0 and 1. A parse
        // failure is swallowed and leaves that text unchanged.
        val value = template.value
        if (value != null) {
            if (value is List<*>) {
                value[0]?.let {
                    try {
                        if (it is String){
                            mStartTime = it.toLong()
                        }
                        valueTv.text = DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_7, mStartTime)
                    }catch (e:Exception){}
                }
                value[1]?.let {
                    try {
                        if (it is String){
                            mEndTime = it.toLong()
                        }
                        valueTv2.text = DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_7, mEndTime)
                    }catch (e:Exception){}
                }
            }
        }
        // Once the texts are filled, both times return to -1. The pickers then open at the current
        // date, and the next pick is checked without the loaded times.
        isSelectStartTime = true
        mStartTime = -1
        mEndTime = -1
    }

    override fun checkDataReady(): Boolean {
        // Ready when the field is optional (required 0) or any value has been stored.
        return template.required == 0 || template.value!=null
    }

    private fun showStartTimeDialog() {
        // Start mode makes the select callback write the start field. The picker opens at the
        // chosen start, or at now when none is set.
        isSelectStartTime = true
        val instance = Calendar.getInstance()
        if (mStartTime !=-1L){
            instance.timeInMillis = mStartTime
        }
        // Each call builds a new picker from the shared builder. After a rejected pick, its
        // dismiss listener reopens whichever field isSelectStartTime now names.
        mDateSelectDialog!!.setDate(instance).build().setOnDismissListener {
            if (isSelectError) {
                isSelectError = false
                if (isSelectStartTime) {
                showStartTimeDialog()
                }else {
                    showEndTimeDialog()
                }
            }
        }.show()
    }
    private fun showEndTimeDialog() {
        // Mirrors showStartTimeDialog for the end field, opening at the chosen end or now.
        isSelectStartTime = false
        val instance = Calendar.getInstance()
        if (mEndTime !=-1L){
            instance.timeInMillis = mEndTime
        }
        mDateSelectDialog!!.setDate(instance).build().setOnDismissListener {
            if (isSelectError) {
                isSelectError = false
                if (isSelectStartTime) {
                    showStartTimeDialog()
                }else {
                    showEndTimeDialog()
                }
            }
        }.show()
    }


    override fun onLastViewAttached() {
        // Hides the divider so the last row in the form shows no line beneath it.
        line.invisible()
    }
}
