/*
 * Stand-in for notchfit (com.wcl.notchfit.args.NotchProperty): what NotchFit found: whether the
 * screen has a notch (display cutout) and how tall it is at the top.
 */
package com.wcl.notchfit.args;

public class NotchProperty {

    private final boolean notchEnable;
    private final int notchHeight;

    public NotchProperty(boolean notchEnable, int notchHeight) {
        this.notchEnable = notchEnable;
        this.notchHeight = notchHeight;
    }

    public boolean isNotchEnable() {
        return notchEnable;
    }

    public int getNotchHeight() {
        return notchHeight;
    }
}
