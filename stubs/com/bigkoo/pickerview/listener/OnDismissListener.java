/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnDismissListener): told when a
 * picker closes, by submit, cancel, a tap outside or back; o is the picker.
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
