/*
 * Stand-in for com.sunyuan.calendarlibrary (OnCalendarSelectDayListener): told the picked days
 * after each tap on a selectable day.
 */
package com.sunyuan.calendarlibrary;

import com.sunyuan.calendarlibrary.model.CalendarDay;
import com.sunyuan.calendarlibrary.model.CalendarSelectDay;

public interface OnCalendarSelectDayListener<T extends CalendarDay> {
    void onCalendarSelectDay(CalendarSelectDay<T> calendarSelectDay);
}
