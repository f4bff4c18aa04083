/*
 * Stand-in for com.sunyuan.calendarlibrary (model.CalendarSelectDay): the picked days: the first
 * and, in range mode, the last one; either may be null.
 */
package com.sunyuan.calendarlibrary.model;

public class CalendarSelectDay<T extends CalendarDay> {

    private T firstSelectDay;
    private T lastSelectDay;

    public T getFirstSelectDay() {
        return firstSelectDay;
    }

    public void setFirstSelectDay(T firstSelectDay) {
        this.firstSelectDay = firstSelectDay;
    }

    public T getLastSelectDay() {
        return lastSelectDay;
    }

    public void setLastSelectDay(T lastSelectDay) {
        this.lastSelectDay = lastSelectDay;
    }
}
