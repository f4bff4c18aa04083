/*
 * Stand-in for notchfit (com.wcl.notchfit.core.OnNotchCallBack): told what NotchFit found once the
 * window is laid out.
 */
package com.wcl.notchfit.core;

import com.wcl.notchfit.args.NotchProperty;

public interface OnNotchCallBack {
    void onNotchReady(NotchProperty notchProperty);
}
