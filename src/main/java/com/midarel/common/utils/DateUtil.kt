package com.midarel.common.utils

import android.content.Context
import com.midarel.common.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date formatting, parsing and day bounds in the device's time zone. Months here are those of
 * java.util.Calendar (0 to 11).
 */
object DateUtil {
    /** yyyy-MM-dd HH:mm, the server's hourly times; longer texts parse as well */
    const val TIME_PATTERN_4 = "yyyy-MM-dd HH:mm"
    /**
     * Alias of the DateUtil_K constant, so both objects share one pattern text.
     */
    const val TIME_PATTERN_7 = DateUtil_K.TIME_PATTERN_7
    /** HH:mm:ss, a time of day */
    const val TIME_PATTERN_8 = "HH:mm:ss"
    const val TIME_PATTERN_21 = DateUtil_K.TIME_PATTERN_21
    const val TIME_PATTERN_22 = DateUtil_K.TIME_PATTERN_22
    /** HH, the hour alone */
    const val TIME_PATTERN_23 = "HH"
    /** yyyy-MM-dd HH, one hour of one day */
    const val TIME_PATTERN_24 = "yyyy-MM-dd HH"
    /** MM/dd, a day label on a chart axis */
    const val TIME_PATTERN_25 = "MM/dd"

    private const val PATTERN_FULL = "yyyy-MM-dd HH:mm:ss"
    private const val PATTERN_HOUR_MINUTE = "HH:mm"
    private const val PATTERN_MONTH_DAY_POINT = "MM.dd"
    private const val PATTERN_FULL_MONTH_DAY = "MM月dd日"
    private const val PATTERN_DAY_KEY = "yyyyMMdd"
    /**
     * A fixed 24 h. Days with a clock change have 23 or 25 h, which is why daysBeforeToday rounds.
     */
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    @JvmStatic
    fun formatDateFromPattern(pattern: String, time: Long): String = DateUtil_K.formatDateFromPattern(pattern, time)

    /**
     * yyyy-MM-dd HH:mm:ss; "" for no time.
     */
    @JvmStatic
    fun getFullDate(time: Long?): String = if (time == null) "" else formatDateFromPattern(PATTERN_FULL, time)

    /**
     * yyyy-MM-dd
     */
    @JvmStatic
    fun getDate(time: Long): String = formatDateFromPattern(TIME_PATTERN_7, time)

    /**
     * yyyy-MM-dd HH, the hour a capture is grouped under (the hour is the last two characters)
     */
    @JvmStatic
    fun getHourFormatDate(time: Long): String = formatDateFromPattern(TIME_PATTERN_24, time)

    /**
     * HH:mm
     */
    @JvmStatic
    fun getHourMmFormatDate(time: Long): String = formatDateFromPattern(PATTERN_HOUR_MINUTE, time)

    @JvmStatic
    fun getStrTime_ymd_hm_ss(time: Long): String = formatDateFromPattern(PATTERN_FULL, time)

    /**
     * yyyyMMdd, a key for the day
     */
    @JvmStatic
    fun getStrTime_yymmdd(time: Long): String = formatDateFromPattern(PATTERN_DAY_KEY, time)

    /**
     * MM-dd
     */
    @JvmStatic
    fun getStrTime_md(time: Long): String = formatDateFromPattern(TIME_PATTERN_22, time)

    /**
     * HH:mm:ss
     */
    @JvmStatic
    fun getStrTime_hms(time: Long): String = formatDateFromPattern(TIME_PATTERN_8, time)

    /**
     * MM.dd
     */
    @JvmStatic
    fun getMonthDatePoint(time: Long): String = formatDateFromPattern(PATTERN_MONTH_DAY_POINT, time)

    /**
     * MM月dd日
     */
    @JvmStatic
    fun getFullMonthDate(time: Long): String = formatDateFromPattern(PATTERN_FULL_MONTH_DAY, time)

    /**
     * Parses text with the pattern; text that does not parse gives the epoch (Date(0)).
     */
    @JvmStatic
    fun parseDateTime(text: String?, pattern: String): Date {
        if (text.isNullOrEmpty()) {
            return Date(0)
        }
        return try {
            // parse reads from the start and ignores the rest, so text longer than the pattern
            // still parses. A null result also maps to the epoch.
            SimpleDateFormat(pattern, Locale.getDefault()).parse(text) ?: Date(0)
        } catch (e: ParseException) {
            Date(0)
        }
    }

    /**
     * The moment past days before now (same time of day).
     */
    @JvmStatic
    fun getPastDate(past: Int): Date {
        val calendar = Calendar.getInstance()
        // DAY_OF_YEAR arithmetic rolls over month and year ends.
        calendar.add(Calendar.DAY_OF_YEAR, -past)
        return calendar.time
    }

    /**
     * The moment day days before date (a negative day is after it).
     */
    @JvmStatic
    fun getFrontDay(date: Date, day: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_YEAR, -day)
        return calendar.time
    }

    /**
     * 00:00:00.000 of date's day.
     */
    @JvmStatic
    fun getDayStartTime(date: Date): Date = Date(DateUtil_K.getMillisOfDateStart(date.time))

    /**
     * 23:59:59.999 of date's day.
     */
    @JvmStatic
    fun getDayEndTime(date: Date): Date = Date(DateUtil_K.getMillisOfDateEnd(date.time))

    /**
     * Start of today.
     */
    @JvmStatic
    fun getDayBegin(): Date = getDayStartTime(Date())

    /**
     * End of today.
     */
    @JvmStatic
    fun getDayEnd(): Date = getDayEndTime(Date())

    /**
     * Start of the first day of this month.
     */
    @JvmStatic
    fun getBeginDayOfMonth(): Date {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is 0 to 11 while DateUtil_K takes 1 to 12, hence the + 1.
        return Date(DateUtil_K.getMillisOfMonthStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1))
    }

    /**
     * End of the last day of this month.
     */
    @JvmStatic
    fun getEndDayOfMonth(): Date {
        val calendar = Calendar.getInstance()
        // No + 1 here: getMillisOfMonthEnd of this object adds it.
        return getMillisOfMonthEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
    }

    /**
     * Start of the first day of this year.
     */
    @JvmStatic
    fun getBeginDayOfYear(): Date {
        val calendar = Calendar.getInstance()
        // Month 1 is January in DateUtil_K.
        return Date(DateUtil_K.getMillisOfMonthStart(calendar.get(Calendar.YEAR), 1))
    }

    /**
     * End of the last day of the month; month as Calendar.MONTH gives it (0 to 11).
     */
    @JvmStatic
    fun getMillisOfMonthEnd(year: Int, month: Int): Date = Date(DateUtil_K.getMillisOfMonthEnd(year, month + 1))

    /**
     * Whole days from time's day to today: 0 today, 1 yesterday, negative for days to come.
     */
    private fun daysBeforeToday(time: Long): Long {
        val todayStart = DateUtil_K.getMillisOfDateStart(System.currentTimeMillis())
        val dayStart = DateUtil_K.getMillisOfDateStart(time)
        // Both ends are day starts, so the difference is whole days except around a clock change.
        // There 23 h / 24 h = 0.96 rounds to 1.
        return Math.round((todayStart - dayStart) / DAY_MILLIS.toDouble())
    }

    /**
     * "Today HH:mm" and "Yesterday HH:mm", older times as yyyy-MM-dd HH:mm.
     */
    @JvmStatic
    fun getStrTimeTodayYes(context: Context, time: Long): String {
        val hourMinute = getHourMmFormatDate(time)
        // Negative results (times after today) and 2 days or more fall to the full date and time.
        return when (daysBeforeToday(time)) {
            0L -> context.getString(R.string.date_util_today) + " " + hourMinute
            1L -> context.getString(R.string.date_util_yesterday) + " " + hourMinute
            else -> formatDateFromPattern(TIME_PATTERN_4, time)
        }
    }

    /**
     * As getStrTimeTodayYes, and the day before yesterday named too.
     */
    @JvmStatic
    fun getStrTimeTodayYesBefore(context: Context, time: Long): String {
        return if (daysBeforeToday(time) == 2L) {
            context.getString(R.string.date_util_day_before_yesterday) + " " + getHourMmFormatDate(time)
        } else {
            getStrTimeTodayYes(context, time)
        }
    }

    /**
     * Message list times: HH:mm for today, "Yesterday HH:mm", "2 days ago HH:mm", older ones as
     * yyyy-MM-dd.
     */
    @JvmStatic
    fun getMessageStrTimeTodayYesBefore(context: Context, time: Long): String {
        val hourMinute = getHourMmFormatDate(time)
        return when (daysBeforeToday(time)) {
            0L -> hourMinute
            1L -> context.getString(R.string.date_util_yesterday) + " " + hourMinute
            2L -> context.getString(R.string.date_util_day_before_yesterday) + " " + hourMinute
            else -> getDate(time)
        }
    }

    /**
     * The day alone: "Today", "Yesterday", "2 days ago", older days as yyyy-MM-dd.
     */
    @JvmStatic
    fun getStrDateTodayYesBefore(time: Long): String {
        return when (daysBeforeToday(time)) {
            0L -> R.string.date_util_today.toStringValue()
            1L -> R.string.date_util_yesterday.toStringValue()
            2L -> R.string.date_util_day_before_yesterday.toStringValue()
            else -> getDate(time)
        }
    }

    /**
     * A duration in seconds in hours, minutes and seconds, zero parts left out: 5400 gives
     * "1h 30min", 45 gives "45s".
     */
    @JvmStatic
    fun secToTimeBeforeByHour(context: Context, seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        val parts = ArrayList<String>()
        if (hours > 0) parts.add(context.getString(R.string.date_util_hours, hours))
        if (minutes > 0) parts.add(context.getString(R.string.date_util_minutes, minutes))
        // Seconds are also added when nothing else is, so 0 gives "0s" and the text is never
        // empty. For example, 3661 gives "1h 1min 1s".
        if (secs > 0 || parts.isEmpty()) parts.add(context.getString(R.string.date_util_seconds, secs))
        return parts.joinToString(" ")
    }
}
