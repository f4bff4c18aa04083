/*
 * A full-screen dimmed popup that drops below an anchor view and shows a range-selection calendar
 * from the calendarlibrary wrapper, then reports the chosen day range to a listener. show() stores
 * the incoming range, rebuilds the calendar through initCalendarView() with the current date
 * bounds and preselected days, places the window, and scrolls to the month of the start time or of
 * today. The selection callback keeps startTime and endTime up to date; confirm hands them to the
 * listener and reset zeroes them. setCalendarViewChoseRange must run before show, because the
 * bounds are only applied when the calendar is rebuilt.
 */
package com.midarel.common.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.midarel.common.R
import com.midarel.common.databinding.PopCalendarBinding
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.LogUtils
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.toColorInt
import com.sunyuan.calendarlibrary.CalendarViewWrapper
import com.sunyuan.calendarlibrary.MonthTitleViewCallBack
import com.sunyuan.calendarlibrary.OnCalendarSelectDayListener
import com.sunyuan.calendarlibrary.SelectionMode
import com.sunyuan.calendarlibrary.model.CalendarDay
import com.sunyuan.calendarlibrary.model.CalendarSelectDay
import java.util.Calendar
import java.util.Date

class CalendarPopWindow(val context: Context) : PopupWindow() {
    /**
     * A value of 0L means no day is selected, and such a value is not preselected in the calendar.
     */
    private var startTime = 0L
    private var endTime = 0L
    /**
     * These are the default bounds until setCalendarViewChoseRange replaces them; they are only
     * read inside initCalendarView.
     */
    private var mMinDate = DateUtil.getPastDate(59)
    private var mMaxDate = DateUtil.getMillisOfMonthEnd(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH))

    private var onPopEventListener: OnPopEventListener? = null

    fun setOnPopEventListener(listener: OnPopEventListener?) {
        onPopEventListener = listener
    }

    private var mBinder: PopCalendarBinding

    init {
        mBinder = PopCalendarBinding.bind(LayoutInflater.from(context).inflate(R.layout.pop_calendar, null))
        contentView = mBinder.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.PopDropDownAnim
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.c_B3000000)))
        val params = mBinder.calendarView.layoutParams
        // Limits the calendar to 40% of the screen height, so a 2000px screen gives an 800px
        // calendar.
        params.height = (ScreenUtils.getScreenHeight(context) * 0.4f).toInt()
        initView()
        // Zeroing marks the range as empty; the calendar's own selection is only rebuilt on the
        // next show.
        mBinder.tvReset.setOnClickListener {
            startTime = 0L
            endTime = 0L
            onPopEventListener?.onClickReset()
        }
        // Confirm does not dismiss the window and passes 0L values when nothing has been chosen.
        mBinder.tvConfirm.setOnClickListener {
            onPopEventListener?.onClickConfirm(startTime, endTime)
        }
    }

    private fun initView() {
        // A tap on the dimmed root area closes the popup, and every dismissal is forwarded to the
        // listener.
        mBinder.rootView.setOnClickListener {
            dismiss()
        }
        setOnDismissListener {
            onPopEventListener?.onDismiss()
        }
    }


    /**
     * @param startRangeTime 选择日历最小限制
     * @param endRangeTime 选择日历最大限制
     */
    fun setCalendarViewChoseRange(startRangeTime: Long?, endRangeTime: Long?): CalendarPopWindow {
        // A null argument falls back to the start of the year for the lower bound and to the end
        // of the current month for the upper bound; returning this lets the call chain into show.
        mMinDate = if (startRangeTime != null) {
            Date(startRangeTime)
        } else {
            DateUtil.getBeginDayOfYear()
        }
        mMaxDate = if (endRangeTime != null) {
            Date(endRangeTime)
        } else {
            DateUtil.getMillisOfMonthEnd(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH))
        }
        return this
    }

    private fun initCalendarView() {
        // Only non-zero times are turned into preselected days, so a zero start or end leaves that
        // end of the range open.
        val day = CalendarSelectDay<CalendarDay>()
        if (startTime != 0L) {
            day.firstSelectDay = getSelectedCalendarDay(startTime)
        }
        if (endTime != 0L) {
            day.lastSelectDay = getSelectedCalendarDay(endTime)
        }
        CalendarViewWrapper.wrap(mBinder.calendarView)
            .setDateRange(mMinDate, mMaxDate)
            .setCalendarSelectDay(day)
            .setSelectionMode(SelectionMode.RANGE)
            .setOnCalendarSelectDayListener(object : OnCalendarSelectDayListener<CalendarDay> {
                override fun onCalendarSelectDay(day: CalendarSelectDay<CalendarDay>) {
                    // Picking only a first day sets both ends to that day, from its start to its
                    // end, so a single tap already yields a one-day range; a later pick of a last
                    // day moves endTime to the end of that day.
                    day.firstSelectDay?.run {
                        startTime = DateUtil.getDayStartTime(Date(toCalendar().timeInMillis)).time
                        endTime = DateUtil.getDayEndTime(Date(startTime)).time
                    }
                    day.lastSelectDay?.run {
                        endTime = DateUtil.getDayEndTime(Date(toCalendar().timeInMillis)).time
                    }
                }
            })
            .setStick(false)
            .setShowMonthTitleView(true)
            .setMonthTitleViewCallBack { i, date ->
                if (date == null) return@setMonthTitleViewCallBack null
                return@setMonthTitleViewCallBack TextView(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setPadding(paddingLeft, DpUtils.dp2px(context, 12f), paddingRight, DpUtils.dp2px(context, 4f))
                    textSize = 16f
                    setTextColor(R.color.c_505359.toColorInt())
                    paint.isFakeBoldText = true
                    gravity = Gravity.CENTER
                    text = DateUtil.formatDateFromPattern("yyyy/MM", date.time)
                }
            }
            .display()
    }

    fun show(anchor: View?, startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        initCalendarView()
        showAsDropDown(anchor)
        // The scroll target is startTime when it is positive, otherwise the current time.
        val currentTime = if (startTime <= 0) {
            System.currentTimeMillis()
        } else {
            startTime
        }
        val selectedCalendarDay = getSelectedCalendarDay(currentTime)
        LogUtils.logd("calendar_pop",selectedCalendarDay.toString())
        val position = mBinder.calendarView.covertToPosition(selectedCalendarDay)
        LogUtils.logd("calendar_pop",position.toString())
        // A position of -1 means the day has no matching position, so no scroll happens; the 100
        // ms delay gives the list time to lay out before scrolling.
        if (position != -1) {
            mBinder.calendarView.postDelayed({
                val layoutManager = mBinder.calendarView.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(position, 0)
            }, 100)
        }
    }

    /**
     * Builds the CalendarDay from the device's local time-zone fields of the timestamp.
     */
    private fun getSelectedCalendarDay(time: Long): CalendarDay {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return CalendarDay(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
    }

    override fun showAsDropDown(anchor: View?) {
        // A second call while the window is visible is ignored, although show has already reset
        // the times and rebuilt the calendar by then.
        if (isShowing) return
        // Below API 24 the standard drop-down placement is used; otherwise the window is placed at
        // the anchor's screen position offset by its height, with clipping turned off.
        if (Build.VERSION.SDK_INT < 24) {
            super.showAsDropDown(anchor)
        } else {
            // On API 24+ place the window manually just below the anchor
            val location = IntArray(2)
            anchor?.getLocationOnScreen(location)
            isClippingEnabled = false
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor?.height!!)
        }
    }

    /**
     * Callbacks for the reset and confirm buttons and for any dismissal of the popup.
     */
    interface OnPopEventListener {
        fun onClickReset()
        fun onClickConfirm(startTime: Long, endTime: Long)
        fun onDismiss()
    }
}
