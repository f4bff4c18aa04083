/*
 * Shows a bottom sheet where the user picks one of two mutually exclusive alarm choices, then
 * hands the stored AlarmDealModel to a listener. show() resets both choice rows and the confirm
 * button, stores the model, and opens the sheet only when the model's alarmEventTypeList has at
 * least two entries. The first two entries label the rows once the sheet appears. Each row's click
 * handler toggles its selection, copies both selections into the isSelect flags of those two
 * entries, and enables confirm only while a row is selected. Every dismissal is passed on through
 * onDismissIt.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.view.View

import com.midarel.common.model.AlarmDealModel
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.utils.toColorInt
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.PopCameraAlarmDealBinding

class AlarmCameraDealPopUtils(private val mActivity: Context) {

    var bottomSheetDialog: FixHeightBottomSheetDialog
    private val mBind: PopCameraAlarmDealBinding
    /**
     * Set by the caller. doConfirmResult receives the model whose list entries hold the isSelect
     * flags, because the two beans below are those same list elements.
     */
    var onClickListener: OnConfirmResultListener? = null
    private var alarmDealModel: AlarmDealModel? = null
    /**
     * Filled by the show listener from list entries 1 and 0, so both are null until the sheet
     * appears and the isSelect writes through ?. do nothing before then.
     */
    private var invalidFilterListModelBean: FilterListModelBean? = null
    private var validFilterListModelBean: FilterListModelBean? = null

    init {
        val inflate = View.inflate(mActivity, R.layout.pop_camera_alarm_deal, null)
        mBind = PopCameraAlarmDealBinding.bind(inflate)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // Runs on any dismissal, including outside-touch cancel, dismissPopUtils and onDestroy,
        // since a cancelled dialog is also dismissed.
        bottomSheetDialog.setOnDismissListener {
            onClickListener?.onDismissIt()
        }
        bottomSheetDialog.setOnCancelListener {

        }
        bottomSheetDialog.setContentView(mBind.root)
        mBind.ivPullClose.setOnClickListener {
            dismissPopUtils()
        }
        mBind.llValidAlarm.setOnClickListener {
            // Clicking an already selected row deselects it, so both rows can end up unselected.
            mBind.llValidAlarm.isSelected = !mBind.llValidAlarm.isSelected
            if (mBind.llValidAlarm.isSelected) {
                mBind.ivValidAlarm.setImageResource(R.drawable.icon_vector_valid_alarm_checked)
                mBind.ivValidAlarm.background.mutate().setTint(R.color.c_f81b43.toColorInt())
                // Selecting this row clears the other, which keeps at most one row selected.
                mBind.llInvalidAlarm.isSelected = false
                mBind.ivInvalidAlarm.setImageResource(R.drawable.icon_vector_invalid_alarm_uncheck)
                mBind.ivInvalidAlarm.background.mutate().setTint(R.color.white.toColorInt())
            } else {
                mBind.ivValidAlarm.setImageResource(R.drawable.icon_vector_valid_alarm_uncheck)
                mBind.ivValidAlarm.background.mutate().setTint(R.color.white.toColorInt())
            }
            // Both flags are rewritten on every click. For example, picking this row while the
            // other was selected leaves this flag true and the other false.
            validFilterListModelBean?.isSelect = mBind.llValidAlarm.isSelected
            invalidFilterListModelBean?.isSelect = mBind.llInvalidAlarm.isSelected
            // With neither row selected, confirm is greyed and its listener removed, so tapping it
            // does nothing.
            if (!(mBind.llValidAlarm.isSelected || mBind.llInvalidAlarm.isSelected)) {
                mBind.tvConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle_d9d9d9_4dp)
                mBind.tvConfirm.setOnClickListener(null)
            } else {
                mBind.tvConfirm.setBackgroundResource(R.drawable.btn_normal_4dp)
                // Reinstalled on each click. It sends the stored model, and the flags above carry
                // the choice.
                mBind.tvConfirm.setOnClickListener {
                    if (alarmDealModel != null) {
                        alarmDealModel?.let { it1 -> onClickListener?.doConfirmResult(it1) }
                    }
                }
            }
        }
        mBind.llInvalidAlarm.setOnClickListener {
            // Mirrors the other row's handler with the roles swapped.
            mBind.llInvalidAlarm.isSelected = !mBind.llInvalidAlarm.isSelected
            if (mBind.llInvalidAlarm.isSelected) {
                mBind.ivInvalidAlarm.setImageResource(R.drawable.icon_vector_invalid_alarm_checked)
                mBind.ivInvalidAlarm.background.mutate().setTint(R.color.c_82868C.toColorInt())
                mBind.llValidAlarm.isSelected = false
                mBind.ivValidAlarm.setImageResource(R.drawable.icon_vector_valid_alarm_uncheck)
                mBind.ivValidAlarm.background.mutate().setTint(R.color.white.toColorInt())
            } else {
                mBind.ivInvalidAlarm.setImageResource(R.drawable.icon_vector_invalid_alarm_uncheck)
                mBind.ivInvalidAlarm.background.mutate().setTint(R.color.white.toColorInt())
            }
            validFilterListModelBean?.isSelect = mBind.llValidAlarm.isSelected
            invalidFilterListModelBean?.isSelect = mBind.llInvalidAlarm.isSelected
            if (!(mBind.llValidAlarm.isSelected || mBind.llInvalidAlarm.isSelected)) {
                mBind.tvConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle_d9d9d9_4dp)
                mBind.tvConfirm.setOnClickListener(null)
            } else {
                mBind.tvConfirm.setBackgroundResource(R.drawable.btn_normal_4dp)
                mBind.tvConfirm.setOnClickListener {
                    if (alarmDealModel != null) {
                        alarmDealModel?.let { it1 -> onClickListener?.doConfirmResult(it1) }
                    }
                }
            }
        }
        // Confirm starts disabled until a row is picked.
        mBind.tvConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle_d9d9d9_4dp)
        mBind.tvConfirm.setOnClickListener(null)
    }

    interface OnConfirmResultListener {
        fun doConfirmResult(alarmDealModel: AlarmDealModel)
        fun onDismissIt()
    }

    fun onDestroy() {
        // Cancelling also dismisses, so onDismissIt fires here too.
        bottomSheetDialog.cancel()

    }

    fun show(alarmModel: AlarmDealModel?) {
        // The UI and beans are reset on every call, so a choice from an earlier showing does not
        // carry over.
        mBind.llValidAlarm.isSelected = false
        mBind.llInvalidAlarm.isSelected = false
        mBind.ivValidAlarm.setImageResource(R.drawable.icon_vector_valid_alarm_uncheck)
        mBind.ivValidAlarm.background.mutate().setTint(R.color.white.toColorInt())
        mBind.ivInvalidAlarm.setImageResource(R.drawable.icon_vector_invalid_alarm_uncheck)
        mBind.ivInvalidAlarm.background.mutate().setTint(R.color.white.toColorInt())
        mBind.tvConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle_d9d9d9_4dp)
        mBind.tvConfirm.setOnClickListener(null)
        invalidFilterListModelBean = null
        validFilterListModelBean = null
        // If the model is null, the earlier alarmDealModel is kept and nothing opens. If the list
        // has fewer than two entries, the sheet stays closed but the reset above still applies.
        if (alarmModel != null) {
            alarmDealModel = alarmModel
            val alarmEventTypeList = alarmModel.alarmEventTypeList
            if (alarmEventTypeList.size > 1) {
                bottomSheetDialog.setOnShowListener {
                    // Throws ClassCastException if an entry is not a FilterListModelBean.
                    validFilterListModelBean = alarmModel.alarmEventTypeList[0] as FilterListModelBean
                    invalidFilterListModelBean = alarmModel.alarmEventTypeList[1] as FilterListModelBean
                    mBind.tvValidAlarm.setText(validFilterListModelBean?.name)
                    mBind.tvInvalidAlarm.setText(invalidFilterListModelBean?.name)
                }
                bottomSheetDialog.show()
            }
        }
    }

    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }

}
