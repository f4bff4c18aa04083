/*
 * Stand-in for com.sunyuan.calendarlibrary (MonthTitleViewCallBack): makes the title shown above
 * a month; date is the first day of that month, position its place in the list. May return null
 * for no title.
 */
package com.sunyuan.calendarlibrary;

import android.view.View;

import java.util.Date;

public interface MonthTitleViewCallBack {
    View getMonthTitleView(int position, Date date);
}
