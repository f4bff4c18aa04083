package com.midarel.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date formatting and day/month bounds in the device's time zone. Months in this object are 1 to
 * 12, as the calendar views give them.
 */
object DateUtil_K {
    /** yyyy-MM-dd */
    const val TIME_PATTERN_7 = "yyyy-MM-dd"
    /** yyyy.MM.dd, the calendar's chosen start and end days */
    const val TIME_PATTERN_9 = "yyyy.MM.dd"
    /** yyyy年MM月, a month title */
    const val TIME_PATTERN_13 = "yyyy年MM月"
    /** MM月dd日, the day picked in the playback calendar */
    const val TIME_PATTERN_20 = "MM月dd日"
    /** yyyy-MM-dd HH:mm:ss */
    const val TIME_PATTERN_21 = "yyyy-MM-dd HH:mm:ss"
    /** MM-dd */
    const val TIME_PATTERN_22 = "MM-dd"

    @JvmStatic
    fun formatDateFromPattern(pattern: String, time: Long): String {
        // A new formatter on every call, as SimpleDateFormat must not be shared across threads. It
        // uses the default locale and time zone.
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }

    /**
     * 00:00:00.000 of the day holding time.
     */
    @JvmStatic
    fun getMillisOfDateStart(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // HOUR_OF_DAY clears afternoon hours too; HOUR would only reset the 12-hour part.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * 23:59:59.999 of the day holding time.
     */
    @JvmStatic
    fun getMillisOfDateEnd(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.timeInMillis
    }

    /**
     * Start of the day year-month-day, month 1 to 12.
     */
    @JvmStatic
    fun getTimeMillisByDate(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        // set(year, month, day, h, m, s) leaves milliseconds alone, so clear() is needed for the
        // result to end in .000.
        calendar.clear()
        // Calendar months start at 0. It is lenient, so day 0 becomes the last day of the month
        // before.
        calendar.set(year, month - 1, day, 0, 0, 0)
        return calendar.timeInMillis
    }

    /**
     * Start of the first day of the month, month 1 to 12.
     */
    @JvmStatic
    fun getMillisOfMonthStart(year: Int, month: Int): Long = getTimeMillisByDate(year, month, 1)

    /**
     * 23:59:59.999 of the last day of the month, month 1 to 12.
     */
    @JvmStatic
    fun getMillisOfMonthEnd(year: Int, month: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1, 0, 0, 0)
        // getActualMaximum sees the month that was just set: February of a leap year gives 29.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        // Then stretched to 23:59:59.999 of that last day.
        return getMillisOfDateEnd(calendar.timeInMillis)
    }

    /**
     * Number of the last day (28 to 31) of the month holding time.
     */
    @JvmStatic
    fun getLastDayOfMonth(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
