/*
 * Backs a date-selection screen: initData reads an optional range, mode, bounds and title from the
 * bundle, fills in defaults, and hands them to view.display. The view reports picks through
 * setStartTime and setEndTime. doSave returns them to the caller as a RESULT_OK intent under the
 * same extra keys, then finishes.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.utils.DateUtil
import com.midarel.lingsi.ui.imainviews.ICalendarSelectedActivityView
import java.util.Calendar
import java.util.Date

class CalendarSelectedActivityPresenter : BasePresenter<ICalendarSelectedActivityView>() {
  private var isSingleMode: Boolean = false
  /**
   * -1 marks a time that was not supplied; it reaches the view, and doSave returns it unchanged if
   * no pick replaces it.
   */
  private var startTime: Long = -1
  private var endTime: Long = -1
  private lateinit var mActivity: AppCompatActivity
  private lateinit var mMinDate: Date
  private lateinit var mMaxDate: Date
  override fun initData(activity: AppCompatActivity?) {
    this.mActivity = activity!!
    val startTime = getBundleValue(mActivity, "extra_start_time")
    val endTime = getBundleValue(mActivity, "extra_end_time")
    val isSingleMode = getBundleValue(mActivity, "extra_single_mode")
    val minDate = getBundleValue(mActivity, "extra_min_date")
    val maxDate = getBundleValue(mActivity, "extra_max_date")
    val title = getBundleValue(mActivity, "extra_title")

    // Any non-null title extra is shown through toString, whatever its type.
    title?.apply {
      view.updateTitle(this.toString())
    }

    // A bound counts only when passed as a Long; otherwise the minimum falls back to
    // DateUtil.getPastDate(365).
    mMinDate = if (minDate is Long){
      Date(minDate)
    }else{
      DateUtil.getPastDate(365)
    }

    mMaxDate = if (maxDate is Long) {
      Date(maxDate)
    }else{
      // Calendar.MONTH is zero-based, so in March the value 2 is passed with the current year.
      val calendar = Calendar.getInstance()
      DateUtil.getMillisOfMonthEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
    }

    if (startTime is Long) {
      this.startTime = startTime
    }
    if (endTime is Long) {
      this.endTime = endTime
    }
    if (isSingleMode is Boolean) {
      this.isSingleMode = isSingleMode
    }
    // Single mode hides the group view before the picker is displayed.
    if (this.isSingleMode){
      view.setGroupViewVisible(false)
    }
    view.display(this.isSingleMode, mMinDate, mMaxDate,this.startTime, this.endTime)
  }

  fun setEndTime(timeInMillis: Long) {
    endTime = timeInMillis
  }

  fun setStartTime(timeInMillis: Long) {
    startTime = timeInMillis
  }

  fun doSave() {
    val intent = Intent()
    // These keys match the input keys, so a caller can feed the result straight back in as the
    // next request's extras.
    intent.putExtra("extra_start_time",startTime)
    intent.putExtra("extra_end_time",endTime)
    mActivity.setResult(Activity.RESULT_OK,intent)
    finishAc(mActivity)
  }

  override fun onDestroy() {
  }
}
