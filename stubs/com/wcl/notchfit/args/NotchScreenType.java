/*
 * Stand-in for notchfit (com.wcl.notchfit.args.NotchScreenType): how an activity meets the notch.
 * FULL_SCREEN hides the status bar and lets the content run into the notch area.
 */
package com.wcl.notchfit.args;

public enum NotchScreenType {
    FULL_SCREEN
}
