/*
 * Slides a calendar in from the right over the player so a day can be picked, limited to the
 * previous and current month. Event -106 opens it and scrolls to the group's selectedDate. A click
 * on an allowed day hides it and stores that day's millis back under selectedDate. Each month
 * change sends the month's start and end millis as event -127, and a day can be picked only after
 * updateCalenderScheme has marked it. Hiding ends with event -122.
 */
package com.midarel.videoplayerui.cover

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import com.haibin.calendarview.CalendarView
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.gone
import com.midarel.common.utils.increaseClickArea
import com.midarel.videoplayer.receiver.IReceiverGroup
import com.midarel.videoplayerui.R
import java.util.Calendar
import java.util.HashMap
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.calendar_cover.*

class CalendarCover constructor(context: Context) : BaseAnimMenuCover(context),
    LayoutContainer,
    CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener,
    IReceiverGroup.OnGroupValueUpdateListener {
    // Calling the month handler directly sets the title and sends event -127 for the month already
    // on screen, without waiting for the user to scroll.
    override fun onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow()

        val curYear = calendarView.curYear
        val curMonth = calendarView.curMonth
        onMonthChange(curYear, curMonth)
    }

    // Root view of the cover, so synthetic lookups such as calendarView and ivLeft resolve inside
    // it.
    override val containerView: View = view

    override fun onCreateCoverView(context: Context): View {
        return View.inflate(context, R.layout.calendar_cover, null)
    }

    // Listeners and the month range are set up each time the cover is bound, but unbinding removes
    // only the group listener.
    override fun onReceiverBind() {
        super.onReceiverBind()
        groupValue.registerOnGroupValueUpdateListener(this)
        calendarView.setOnMonthChangeListener(this)
        calendarView.setOnCalendarSelectListener(this)
        setupCalendar()
        ivLeft.increaseClickArea()
        ivRight.increaseClickArea()
        ivLeft.setOnClickListener {
            calendarView.scrollToPre(true)
        }
        ivRight.setOnClickListener {
            calendarView.scrollToNext(true)
        }
    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        groupValue.unregisterOnGroupValueUpdateListener(this)
    }

    private fun setupCalendar() {
        val calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        // java.util.Calendar counts months from 0, so adding 1 gives the 1-based month passed to
        // the view's range.
        val month: Int = calendar.get(Calendar.MONTH) + 1 //此处必须+1
        val endDay: Int = DateUtil_K.getLastDayOfMonth(calendar.timeInMillis)
        // Stepping back one month crosses the year boundary correctly: from January this gives
        // December of the year before, so startYear can differ from year.
        calendar.add(Calendar.MONTH, -1)
        val startYear = calendar.get(Calendar.YEAR)
        val startMonth: Int = calendar.get(Calendar.MONTH) + 1 //此处必须+1
        calendarView.setRange(startYear, startMonth, 1, year, month, endDay)
        calendarView.scrollToCurrent()
        // Days without a scheme are intercepted, so only days marked by updateCalenderScheme can
        // be picked.
        calendarView.setOnCalendarInterceptListener(object :
            CalendarView.OnCalendarInterceptListener {
            override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar): Boolean {
                return !calendar.hasScheme()
            }

            override fun onCalendarInterceptClick(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {

            }

        })
    }


    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -99031 -> {
                // The local copy lets the null check smart-cast; the cover closes unless a state
                // getter exists and reports state 3.
                val playerStateGetter = playerStateGetter
                if (playerStateGetter == null || playerStateGetter.state != 3)
                    hideCover()
            }
        }
    }

    override fun onSingleTapConfirmed(event: MotionEvent) {
        super.onSingleTapConfirmed(event)
        hideCover()
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -106 -> {
                // The scroll to the stored day runs in the second callback given to showRightMenu.
                showRightMenu(calendarLayout, {}, {
                    scrollToDate()
                }, {})
            }
            -119 -> {
                hideCover()
            }
        }
    }

    private fun scrollToDate() {
        val selectedDate = groupValue.getLong("selectedDate", System.currentTimeMillis())
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = selectedDate
        calendarView.scrollToCalendar(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DATE)
        )
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
    }

    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        if (isClick) {
            hideCover()
            val timeMillisByDate = DateUtil_K.getTimeMillisByDate(
                calendar.year,
                calendar.month,
                calendar.day
            )
            // Writes only when the clicked day differs from the stored one, so picking the same
            // day again leaves the group value untouched.
            if (timeMillisByDate != groupValue.getLong("selectedDate")) {
                groupValue.putLong("selectedDate", timeMillisByDate)
            }
        }
    }

    override fun onMonthChange(year: Int, month: Int) {
        // Each month change updates the title and sends event -127 with that month's first and
        // last millis.
        tvCalendarDate.text = context.getString(R.string.calendar_date, year, month)
        val bundle = bundleOf(
            "monthStart" to DateUtil_K.getMillisOfMonthStart(year, month),
            "monthEnd" to DateUtil_K.getMillisOfMonthEnd(year, month)
        )
        notifyReceiverEvent(-127, bundle)
    }

    private fun getSchemeCalendar(year: Int, month: Int, day: Int): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    override fun filterKeys(): Array<String>? {
        return arrayOf("isLandscape")
    }

    override fun onValueUpdate(key: String, value: Any?) {
        when (key) {
            "isLandscape" -> {
                // Only a Boolean false closes the cover; true or any non-Boolean value is ignored.
                if (value is Boolean && !value) {
                    hideCover()
                }
            }
        }
    }

    private fun hideCover() {
        // After the slide-out, the layout is hidden and event -122 is sent with needTimeLineHide
        // set to false.
        hideRightMenu(calendarLayout, {}, {
            calendarLayout.gone()
            notifyReceiverEvent(-122, bundleOf("needTimeLineHide" to false))
        }, {})
    }

    // Each string must hold the year in its first four characters, the month in the next two and
    // the day in the rest; shorter strings or non-digits throw. An empty list passes an empty map
    // to the view.
    fun updateCalenderScheme(dateString: List<String>) {
        val calendar = Calendar.getInstance()
        val map = HashMap<String, com.haibin.calendarview.Calendar>()
        dateString.forEach {
            calendar.clear()
            val year = it.substring(0, 4).toInt()
            val month = it.substring(4, 6).toInt()
            val day = it.substring(6, it.length).toInt()
            calendar.timeInMillis = DateUtil_K.getTimeMillisByDate(
                year,
                month,
                day
            )
            val schemeCalendar = getSchemeCalendar(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(
                    Calendar.DATE
                )
            )
            // Keys come from toString, so entries with the same key overwrite each other.
            map[schemeCalendar.toString()] = schemeCalendar
        }
        calendarView.setSchemeDate(map)
    }


}
