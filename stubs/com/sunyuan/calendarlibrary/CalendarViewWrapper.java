/*
 * Stand-in for com.sunyuan.calendarlibrary (CalendarViewWrapper): the chained set-up of a
 * CalendarView. display() hands the settings over and fills the list of months.
 */
package com.sunyuan.calendarlibrary;

import com.sunyuan.calendarlibrary.model.CalendarDay;
import com.sunyuan.calendarlibrary.model.CalendarSelectDay;

import java.util.Date;

public class CalendarViewWrapper {

    final CalendarView calendarView;
    Date minDate;
    Date maxDate;
    CalendarSelectDay<CalendarDay> selectDay = new CalendarSelectDay<>();
    SelectionMode selectionMode = SelectionMode.SINGLE;
    OnCalendarSelectDayListener<CalendarDay> listener;
    boolean stick = true;
    boolean showMonthTitleView = true;
    MonthTitleViewCallBack monthTitleViewCallBack;

    private CalendarViewWrapper(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    public static CalendarViewWrapper wrap(CalendarView calendarView) {
        return new CalendarViewWrapper(calendarView);
    }

    /** First and last selectable day; the list shows the months from one to the other. */
    public CalendarViewWrapper setDateRange(Date minDate, Date maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    /** Days shown as picked when the calendar opens. */
    public CalendarViewWrapper setCalendarSelectDay(CalendarSelectDay<CalendarDay> selectDay) {
        this.selectDay = selectDay == null ? new CalendarSelectDay<CalendarDay>() : selectDay;
        return this;
    }

    public CalendarViewWrapper setSelectionMode(SelectionMode selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public CalendarViewWrapper setOnCalendarSelectDayListener(OnCalendarSelectDayListener<CalendarDay> listener) {
        this.listener = listener;
        return this;
    }

    /** Whether the title of the month at the top stays pinned while the list scrolls. */
    public CalendarViewWrapper setStick(boolean stick) {
        this.stick = stick;
        return this;
    }

    public CalendarViewWrapper setShowMonthTitleView(boolean showMonthTitleView) {
        this.showMonthTitleView = showMonthTitleView;
        return this;
    }

    public CalendarViewWrapper setMonthTitleViewCallBack(MonthTitleViewCallBack callBack) {
        this.monthTitleViewCallBack = callBack;
        return this;
    }

    public void display() {
        calendarView.display(this);
    }
}
