/*
 * Stand-in for com.sunyuan.calendarlibrary (SelectionMode): one day, or a first and last day.
 */
package com.sunyuan.calendarlibrary;

public enum SelectionMode {
    SINGLE,
    RANGE
}
