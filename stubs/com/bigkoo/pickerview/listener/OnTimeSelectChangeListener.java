/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectChangeListener):
 * told the date on the wheels each time a wheel comes to rest on another item.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
